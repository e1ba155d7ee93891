package com.dp.android.elong.crash.constants;

/**
 * Values the crash handler reads when it writes and reports a crash.
 */
public class AppConstants {

    /**
     * Sent as "appName" in every crash report.
     */
    public static final String APPNAME = "velralio_go";

    /**
     * Folder of crash.log and crash.bak, ending in a separator. ActivityCrashHandler.init sets it
     * to the app's cache folder.
     */
    public static String CACHEDIR = "";
}
