/*
 * Event whose exit call finishes the given activity, unless that activity is already finishing.
 */
package com.velralio.auth.event;

import android.app.Activity;

public class ExitAppEvent extends BaseEvent {

    public void exit(Activity context) {
        if (!context.isFinishing()) {
            context.finish();
        }
    }

}
