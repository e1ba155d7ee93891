/*
 * Subclasses the plugin activity and passes its class name to SimpleActivityHelper in each
 * override, which supplies the theme, view inflation factory, base context and rewritten intents
 * before control continues into the superclass.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongCommonTravellerInformationListActivity;

/**
 * Plugin host wrapper that routes context, theme, inflation, activity and service calls
 * through SimpleActivityHelper for the wrapped plugin activity.
 */
public final class baseactivity extends MyElongCommonTravellerInformationListActivity {
    /**
     * Holds the superclass's fully qualified name, which every helper call uses as its key.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.MyElongCommonTravellerInformationListActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and inflate factory are installed before super.onCreate, so any layout inflated
        // during the superclass's creation already uses them.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The context handed to the superclass comes from the helper, looked up by plugin name
        // alone.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // Only the intent is rewritten; the connection and flags pass through unchanged.
        return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode,
                options), requestCode, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // This overload has no options, so the helper receives null for them.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode,null),
                requestCode);
    }

    @Override
    public ComponentName startService(Intent intent) {
        return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, intent));
    }
}
