/*
 * Holds fixed values: a minimum API level and package name.
 */
package com.velralio.android.base.utils;

public class Constants {
    public static final int API_MIN_LEVEL = 8;

    public static final String RENREN_PKG_NAME = "com.xianbida.cailaner.framework.mobile.android";
}
