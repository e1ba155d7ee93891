/*
 * Static helpers for sizing download progress and launching the system APK installer.
 */
package com.velralio.myelong.upgrade.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 升级工具类
 */
public class UpdateUtils {

	/**
	 * 字节转换为MB, 保留两位小数
	 */
	public static float byteToMB(int bt) {
		// Rounds to two decimals by scaling by 100: 1,572,864 bytes is 1.5, times 100 is 150, back
		// to 1.5.
		int mb = 1024 * 1024;
		float f = (float) bt / (mb);
		float temp = Math.round(f * 100);
		return temp / 100;
	}

	/**
	 * 字节转换为KB
	 */
	public static int byteToKB(int bt) {
		// Integer division happens before rounding, so 2047 bytes gives 1.
		return Math.round(bt / 1024);
	}

	/**
	 * 安装APK
	 */
	public static void installNewApk(Context context, File installFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(installFile), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}



}
