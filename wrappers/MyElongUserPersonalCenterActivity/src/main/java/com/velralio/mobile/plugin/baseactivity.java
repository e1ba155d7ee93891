/*
 * Subclasses a user-center activity and, before each handoff to the parent, routes creation setup,
 * intents and the base context through SimpleActivityHelper, keyed by one fixed class-name string.
 * The service, activity-start and context overrides hand the helper's returned value to super, so
 * the parent sees the helper's version.
 */
package com.velralio.mobile.plugin;

import android.content.Intent;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongUserPersonalCenterActivity;

public final class baseactivity extends MyElongUserPersonalCenterActivity {

    /**
     * Key passed to every helper call; it equals the parent activity's fully qualified class name.
     */
    public static final java.lang.String _pulginName = "com.velralio.usercenter.activity.MyElongUserPersonalCenterActivity";


    public void onCreate(android.os.Bundle config) {
        // Both helper calls run before super.onCreate, so their setup is in place when the
        // parent's creation runs.
        SimpleActivityHelper.onCreateSetTheme(_pulginName,this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName,this);
        super.onCreate(config);
    }

    public boolean bindService(final android.content.Intent intent, final android.content.ServiceConnection connection, final int flags) {
        return super.bindService(SimpleActivityHelper.overrideBindService(this,_pulginName,intent), connection, flags);
    }

    public android.content.ComponentName startService(final android.content.Intent intent) {
        return super.startService(SimpleActivityHelper.overrideStartService(this,_pulginName,intent));
    }

    @Override
	public void startActivityForResult(Intent intent, int requestCode) {

		// The two-argument form gives the helper null options, matching the three-argument
		// override below.
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent, requestCode, null), requestCode);
	}

    @Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent, requestCode, options), requestCode, options);
	}

    protected void attachBaseContext(android.content.Context context) {
        // The supplied context is never passed on; the helper builds the base context from the
        // name alone.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }


}
