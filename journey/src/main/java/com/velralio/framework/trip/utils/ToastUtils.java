package com.velralio.framework.trip.utils;

import android.app.Activity;

import com.velralio.framework.trip.prompt.ElongToast;

public class ToastUtils {

	/**
	 * Shows the message in the framework's toast.
	 */
	public static void showToast(Activity activity, String message) {
		new ElongToast(activity).showMessage(message);
	}
}
