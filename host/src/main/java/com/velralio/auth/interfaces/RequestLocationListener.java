/*
 * Listener for the Baidu location SDK. Its onReceiveLocation callback ignores every location it is
 * given, so the class holds only a log tag.
 */
package com.velralio.auth.interfaces;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class RequestLocationListener implements BDLocationListener {
    public static final String TAG = "RequestLocationListener";

    // 百度地图 获取到地址信息
    @Override
    public void onReceiveLocation(BDLocation location) {
    }

}
