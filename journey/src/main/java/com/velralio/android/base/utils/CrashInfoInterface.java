package com.velralio.android.base.utils;

/**
 * Hooks naming the crash log file and adding text after its header.
 */
public interface CrashInfoInterface {

    /**
     * @return log文件名
     */
    String createLogName();

    /**
     * 自定义记录appinfo之外的信息
     *
     * @return 附在header info 之后
     */
    String recordAppInfo();

}
