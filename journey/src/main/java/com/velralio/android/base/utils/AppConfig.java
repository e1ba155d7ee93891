/*
 * Caches app-wide values read from the Application: a resource string kept as the from id and the
 * package version name, which static getters then serve. init must run before getFromId,
 * getBuildInfo or getVersion, because they read the state it sets; assert checks guard the first
 * two.
 */
package com.velralio.android.base.utils;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velralio.android.journey.BuildConfig;
import com.velralio.android.journey.R;

public final class AppConfig {
    public static final int API_MIN_LEVEL = 8;
    private static Application appContext;
    private static String fromId;
    private static String version;

    public static String getFromId() {
        assert fromId != null;
        return fromId;
    }

    public static void init(Application context) {
        appContext = context;
        fromId = getResStr(R.string.fromid);

        try {
            PackageInfo pi = appContext.getPackageManager().getPackageInfo(
                    appContext.getPackageName(), 0
            );
            // If the package lookup throws, version stays unset and getVersion returns null.
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // will never happen
        }
    }

    private static String getResStr(int res) {
        assert appContext != null;
        return appContext.getResources().getString(res);
    }

    public static Boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static String getBuildInfo() {
        return getResStr(R.string.build_info);
    }

    public static String getVersion() {
        return version;
    }
}
