/*
 * Reads the version code of the app's own package, found by the Context's package name, through
 * the package manager.
 */
package com.velralio.myelong.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dp.android.elong.crash.LogWriter;

public class DeviceUtil {

	/**
	 * The app's versionCode, -1 if the package cannot be read.
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// The exception is logged and not rethrown, so callers only ever see the -1.
			LogWriter.logException("DeviceUtil", "", e);
			return -1;
		}
	}
}
