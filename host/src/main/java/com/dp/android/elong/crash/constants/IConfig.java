package com.dp.android.elong.crash.constants;

/**
 * Settings of the crash log. LogWriter.config copies a LogConfig into these fields.
 */
public class IConfig {

    /**
     * Where crashes go: 1 = a local file, 2 = the server (sent on the next start), 3 = nowhere.
     */
    public static int WRITE_LOG_TO_WHERE = 2;

    /**
     * 是否开启调试模式
     */
    public static boolean DEBUG_ON = false;
}
