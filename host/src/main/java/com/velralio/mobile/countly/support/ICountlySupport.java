package com.velralio.mobile.countly.support;

import com.velralio.myelong.usermanager.User;

/**
 * What Countly asks the app about the user and the device for each record.
 */
public interface ICountlySupport {

    User getUser();

    GPSPoint getGPSPoint();

    String getDeviceId();

    String getPushId();

    String getBizChannel();

    /**
     * True to also append every record to a local text file.
     */
    boolean isNeedWriteCountlyDataToLocaltxt();
}
