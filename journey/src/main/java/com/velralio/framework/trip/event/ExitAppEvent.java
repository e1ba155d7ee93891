/*
 * Event that finishes the given activity, skipping the call when it is already finishing.
 */
package com.velralio.framework.trip.event;

import android.app.Activity;

/**
 * 退出app的事件
 */
public class ExitAppEvent extends BaseEvent {

	/**
	 * 根据当前的Activity退出
	 * 
	 * @param activity
	 */
	public void exit(Activity activity) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
