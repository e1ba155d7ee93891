package com.velralio.infrastructure.utils;

import android.util.Log;

/**
 * Android's Log with String.format messages; MyLogger hands its calls here.
 */
public class MyLog {

    public static int v(String tag, String format, Object... args) {
        return Log.v(tag, format(format, args));
    }

    public static int d(String tag, String format, Object... args) {
        return Log.d(tag, format(format, args));
    }

    public static int i(String tag, String format, Object... args) {
        return Log.i(tag, format(format, args));
    }

    public static int w(String tag, String format, Object... args) {
        return Log.w(tag, format(format, args));
    }

    public static int w(String tag, Throwable tr) {
        return Log.w(tag, tr);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }

    /**
     * The format itself when there are no arguments, so a lone "%" is printed as it is.
     */
    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
