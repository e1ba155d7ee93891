/*
 * Location listener with an empty receive method, so delivered locations are ignored unless
 * overridden.
 */
package com.velralio.myelong.interfaces;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 百度定位回调
 */
public class RequestLocationListener implements BDLocationListener {
	public final static String TAG = "RequestLocationListener";

	@Override
	public void onReceiveLocation(BDLocation bdLoc) {
	}
}
