package com.dp.android.elong.crash.support;

import android.app.Activity;

/**
 * What the crash log asks the app about its user and location. The app hands one in through
 * LogWriter.init.
 */
public interface ILogSupport {

    boolean isLogin();

    String getUserPhoneNo();

    long getUserCardNo();

    String getSessionToken();

    boolean isLocateSuccess();

    String getCityName();

    String getAddressName();

    double getLatitude();

    double getLongitude();

    String getPluginsVersionInfo();

    Activity getTopActivity();

    String getNewApiKey();

    String getApiVersion();
}
