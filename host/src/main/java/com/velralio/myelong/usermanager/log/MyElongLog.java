/*
 * Forwards user manager log messages to LogWriter.logException, with or without an exception.
 */
package com.velralio.myelong.usermanager.log;

import com.dp.android.elong.crash.LogWriter;

/**
 * Log of the user manager library.
 */
public class MyElongLog {

    /**
     * Passes null as the exception.
     */
    public static void log(String tag, String msg) {
        LogWriter.logException(tag, msg, null);
    }

    public static void log(String tag, String msg, Exception e) {
        LogWriter.logException(tag, msg, e);
    }
}
