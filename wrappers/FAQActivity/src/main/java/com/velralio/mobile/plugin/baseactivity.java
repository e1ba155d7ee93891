/*
 * Runs the parent FAQActivity while passing its theme setup, view inflation, service and activity
 * launches and base context through SimpleActivityHelper, with each call keyed by _pulginName.
 * Each override calls the helper first and hands the returned Intent or Context to the matching
 * superclass method.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.FAQActivity;

public final class baseactivity extends FAQActivity {
    /**
     * Key given to every helper call; it holds the parent class's fully qualified name.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.FAQActivity";

    public void onCreate(Bundle savedInstanceState) {
        // Theme and inflate factory are set before super.onCreate so they apply to views the
        // parent inflates there.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }

    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(SimpleActivityHelper.overrideBindService(this,
                _pulginName, service), conn, flags);
    }

    public ComponentName startService(Intent service) {
        return super.startService(SimpleActivityHelper.overrideStartService(this,
                _pulginName, service));
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,
                _pulginName, intent, requestCode, null), requestCode);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,
                _pulginName, intent, requestCode, options), requestCode, options);
    }

    protected void attachBaseContext(Context newBase) {
        // newBase is not passed on; the base context comes only from the helper.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }
}
