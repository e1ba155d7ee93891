/*
 * Wraps an activity class in a final subclass that sends theme setup, view inflation, the base
 * context, activity starts and service starts through SimpleActivityHelper, keyed by one fixed
 * class-name string. Each override hands the superclass whatever the helper returns in place of
 * the original argument.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

public final class baseactivity extends com.velralio.usercenter.activity.MyElongInvoiceTitleAddActivity {
    /**
     * Key passed to every helper call in this class.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.MyElongInvoiceTitleAddActivity";

 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both helper calls run before super.onCreate, so whatever they set is in place when the
        // superclass's onCreate runs.
        SimpleActivityHelper.onCreateSetTheme(_pulginName,this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // newBase is not forwarded; the base context comes only from the helper's result for the
        // name.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // This overload gives the helper a null options bundle; the three-argument one passes its
        // own.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent,requestCode,null), requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent,requestCode,options), requestCode, options);
    }

  

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(SimpleActivityHelper.overrideStartService(this,_pulginName,service));

    }

    

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // Only the intent goes through the helper; conn and flags reach the superclass unchanged.
        return super.bindService(SimpleActivityHelper.overrideBindService(this,_pulginName,service),conn, flags);

    }

    
}
