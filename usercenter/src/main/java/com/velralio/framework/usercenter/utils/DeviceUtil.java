package com.velralio.framework.usercenter.utils;

import android.content.Context;

/**
 * Facts about the device's screen.
 */
public class DeviceUtil {

    /**
     * Height of the display in pixels, e.g. 1920 on a 1080x1920 phone held upright.
     */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
