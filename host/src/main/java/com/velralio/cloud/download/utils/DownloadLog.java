/*
 * Sends download messages to Logcat under the fixed tag DownloadLog, at debug or info level.
 */
package com.velralio.cloud.download.utils;

import android.util.Log;

/**
 * 下载日志, written only while DownloadUtils.DEBUG is on.
 */
public class DownloadLog {
	private static final String TAG = "DownloadLog";

	public static void d(String msg) {
		if (DownloadUtils.DEBUG) {
			Log.d(TAG, msg);
		}
	}

	public static void i(String msg) {
		if (DownloadUtils.DEBUG) {
			Log.i(TAG, msg);
		}
	}
}
