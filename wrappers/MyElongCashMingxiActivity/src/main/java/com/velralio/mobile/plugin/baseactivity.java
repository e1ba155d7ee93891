/*
 * Activity stub that subclasses the plugin activity and, before each call reaches the superclass,
 * passes the base context, theme and view-inflation setup, and outgoing activity and service
 * intents through SimpleActivityHelper, keyed by the plugin class name.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongCashMingxiActivity;

/**
 * Host-side stub for the plugin activity; routes context, theme, intents and services through SimpleActivityHelper.
 */
public final class baseactivity extends MyElongCashMingxiActivity {
    /**
     * Key given to every SimpleActivityHelper call here; it equals the superclass's fully
     * qualified name.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.MyElongCashMingxiActivity";

    @Override
    protected void attachBaseContext(Context context) {
        // The superclass receives the context that the helper builds from the plugin name; the
        // incoming context is not forwarded.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, intent), serviceConnection, i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Theme and inflate factory are applied first so they are already in place when
        // super.onCreate runs.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(bundle);
    }

    @Override
    public void startActivityForResult(Intent intent, int i) {
        // This overload has no options bundle, so the helper gets null; the request code i is
        // passed unchanged.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, i, null), i);
    }

    @Override
    public void startActivityForResult(Intent intent, int i, Bundle bundle) {
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, i, bundle), i, bundle);
    }

    @Override
    public ComponentName startService(Intent intent) {
        return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, intent));
    }
}
