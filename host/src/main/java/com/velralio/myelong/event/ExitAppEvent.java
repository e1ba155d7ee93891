/*
 * Event whose exit method closes the activity it is given.
 */
package com.velralio.myelong.event;

import android.app.Activity;

/**
 * 退出应用
 *
 **/
public class ExitAppEvent extends BaseEvent{

    /**
     * Skipping finish() on an activity that is already finishing makes repeated exit events
     * harmless.
     */
    public void exit(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

}
