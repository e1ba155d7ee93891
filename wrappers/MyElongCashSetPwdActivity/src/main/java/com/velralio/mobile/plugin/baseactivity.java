/*
 * Subclasses an activity so that its base context, theme, view inflation, service binding and
 * starts, and activity launches are each passed through SimpleActivityHelper under a single plugin
 * name before the superclass handles them.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongCashSetPwdActivity;

/**
 * Plugin stub for MyElongCashSetPwdActivity that routes context, theme, service
 * and activity calls through SimpleActivityHelper.
 */
public final class baseactivity extends MyElongCashSetPwdActivity {
	
   /**
    * Key passed to every helper call in this class to select the plugin's settings.
    */
   public static final String _pulginName= "com.velralio.usercenter.activity.MyElongCashSetPwdActivity";

    @Override
    protected void attachBaseContext(final android.content.Context context) {
        // The superclass receives the helper's context for the plugin name rather than the given
        // context.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags);
    }

    @Override
    public void onCreate(final android.os.Bundle savedInstanceState) {
    	// Theme and inflate factory are applied first so they are in place before the superclass
    	// onCreate runs.
    	SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
    	SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // This two-argument form has no options bundle, so null is passed to the helper.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode,null), requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
        // The same bundle goes both to the helper and to the superclass call.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, bundle), requestCode, bundle);
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, service));
    }


}
