/*
 * Subclasses the plugin activity so that its context, theme, view inflation and outgoing service
 * and activity intents go through SimpleActivityHelper, always keyed by one fixed plugin name. The
 * helper's context is attached first, theme and inflate factory are applied in onCreate, and each
 * later start or bind call hands the superclass the intent the helper returns.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongPersonEventActivity;

/**
 * Host-side proxy for the plugin activity; routes context, theme, service and
 * activity-start calls through SimpleActivityHelper for the named plugin.
 */
public final class baseactivity extends MyElongPersonEventActivity {
    /**
     * Equals the superclass's fully qualified name and is the key passed to every helper call.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.MyElongPersonEventActivity";

    // The given base context is replaced by the plugin's own context.
    protected void attachBaseContext(Context base) {
        // The base argument is never passed on.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Both setup calls run before super.onCreate, so the superclass's onCreate already sees
        // them.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // The two-argument form passes null options to the helper; requestCode reaches both
        // unchanged.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null), requestCode);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options), requestCode, options);
    }

    public ComponentName startService(Intent service) {
        return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, service));
    }
}
