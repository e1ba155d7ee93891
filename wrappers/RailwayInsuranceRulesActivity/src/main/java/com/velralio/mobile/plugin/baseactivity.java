/*
 * Runs the railway insurance rules activity under a fixed name key that every override passes to
 * SimpleActivityHelper. The base context, theme, view inflate factory and the intents for services
 * and activities are each obtained from the helper before the superclass acts on them. In
 * onCreate, the helper calls come before the superclass call.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.android.railway.activity.RailwayInsuranceRulesActivity;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

/**
 * Host activity that routes context, theme, service and activity calls through the plugin helper.
 */
public final class baseactivity extends RailwayInsuranceRulesActivity  {
    /**
     * Key for every helper call; it holds the superclass's fully qualified name.
     */
    public static final String _pulginName = "com.velralio.android.railway.activity.RailwayInsuranceRulesActivity";

    /****************************************插件加载代码**********************************************/

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context attached is whatever the helper returns for this key.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }


    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {


        // Both calls come before super.onCreate, so the theme and inflate factory are in place
        // before the superclass inflates any views.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public ComponentName startService(Intent service) {
        // The helper's returned intent is the one started.
        return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, service));
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // The connection and flags go through unchanged; only the intent passes through the
        // helper.
        return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Passes null options so both overloads reach the helper with the same arguments.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null), requestCode);
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Options reach both the helper and the superclass.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options), requestCode, options);
    }


}
