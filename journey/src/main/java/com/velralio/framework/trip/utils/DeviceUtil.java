package com.velralio.framework.trip.utils;

import android.content.Context;

public class DeviceUtil {

	/**
	 * Height of the screen's display area in pixels.
	 */
	public static int getWindowHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
