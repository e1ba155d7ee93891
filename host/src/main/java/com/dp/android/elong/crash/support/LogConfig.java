package com.dp.android.elong.crash.support;

/**
 * Log settings the app hands to LogWriter.config.
 */
public class LogConfig {

    public boolean openAutoTest;

    public boolean openDebug;

    public boolean openMonitor;

    public boolean openSendHttpException;

    /**
     * Same meaning as IConfig.WRITE_LOG_TO_WHERE.
     */
    public int WRITE_LOG_TO_WHERE = 2;
}
