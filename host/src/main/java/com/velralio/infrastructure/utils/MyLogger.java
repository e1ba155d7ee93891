/*
 * Hands out one MyLogger per tag and forwards each level call to MyLog with that tag. getLogger
 * keeps a shared map from tag to weak reference, so a logger that nothing else holds can be
 * collected and is rebuilt on the next lookup. Both lookups are synchronized on the class, which
 * serializes access to the plain HashMap. printLogPos prefixes a message with the calling site's
 * file, line and method before logging it at debug level.
 */
package com.velralio.infrastructure.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Android标准Log输出的封装. 本类的效果: <br>
 * 
 * 1. 针对都MyLogger.getLogger(String tag)的自动缓存 <br>
 * 2. 本类提供的print法优化了log输出日志位置的打印<br>
 * 
 * @see MyLog
 */
public class MyLogger {

    private static HashMap<String, WeakReference<MyLogger>> loggerMap =
            new HashMap<String, WeakReference<MyLogger>>();

    /**
     * A missing entry and a cleared reference take the same path: a new logger is built and its
     * weak reference replaces the map entry, so repeated calls for "Net" return the same object
     * while it stays reachable.
     */
    public static synchronized MyLogger getLogger(String tag) {
        WeakReference<MyLogger> ref = loggerMap.get(tag);
        MyLogger logger = null;
        if (ref == null) {
            logger = new MyLogger(tag);
            loggerMap.put(tag, new WeakReference<MyLogger>(logger));
        } else {
            logger = ref.get();
            if (logger == null) {
                logger = new MyLogger(tag);
                loggerMap.put(tag, new WeakReference<MyLogger>(logger));
            }
        }
        return logger;
    }

    /**
     * Keys on the simple name, so two classes with the same simple name in different packages
     * share one logger.
     */
    public static synchronized MyLogger getLogger(Class<?> targetClazz) {
        return getLogger(targetClazz.getSimpleName());
    }

    private final String tag;

    private MyLogger(String tag) {
        this.tag = tag;
    }

    private MyLogger(Class<?> targetClazz) {
        this(targetClazz.getSimpleName());
    }

    public int v(String format, Object... args) {
        return MyLog.v(tag, format, args);
    }

    public int d(String format, Object... args) {
        return MyLog.d(tag, format, args);
    }

    public int i(String format, Object... args) {
        return MyLog.i(tag, format, args);
    }

    public int w(String format, Object... args) {
        return MyLog.w(tag, format, args);
    }

    public int e(String msg) {
        return MyLog.e(tag, msg);
    }

    public int e(String msg, Throwable e) {
        return MyLog.e(tag, msg, e);
    }

    public int printLogPos(String msg) {
        // Index 3 is read as the caller's frame, so adding a wrapper method between the caller and
        // this line shifts which frame gets reported.
        StackTraceElement elem = Thread.currentThread().getStackTrace()[3];

        // Produces text such as "Foo.java:42::onCreate", then a newline and the message, passed to
        // d as the format string with no arguments.
        return d(new StringBuilder(String.valueOf(elem.getFileName())).append(":")
                .append(elem.getLineNumber()).append("::")
                .append(elem.getMethodName()).append("\n").append(msg)
                .toString());
    }

    public int printStackTrace(Throwable e) {
        return MyLog.w(tag, e);
    }
}
