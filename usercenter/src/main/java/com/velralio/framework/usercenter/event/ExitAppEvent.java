/*
 * Finishes an activity on request, skipping any activity that is already finishing.
 */
package com.velralio.framework.usercenter.event;

import android.app.Activity;

/**
 * 退出应用程序事件
 */
public class ExitAppEvent extends BaseEvent {

    public void exit(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
