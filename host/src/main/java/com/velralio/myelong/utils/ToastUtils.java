package com.velralio.myelong.utils;

import android.content.Context;
import android.widget.Toast;

import com.velralio.myelong.utils.dialogutil.DialogUtils;

public class ToastUtils {

	public static void showToast(Context context, String msg) {
		showToast(context, msg, false);
	}

	/**
	 * @param isLong true for Toast.LENGTH_LONG
	 */
	public static void showToast(Context context, String msg, boolean isLong) {
		Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		showToast(context, context.getString(resId));
	}

	/**
	 * A message dialog with an OK button; a null title shows none.
	 */
	public static void showInfo(Context context, String title, String msg) {
		DialogUtils.showInfo(context, title, msg);
	}
}
