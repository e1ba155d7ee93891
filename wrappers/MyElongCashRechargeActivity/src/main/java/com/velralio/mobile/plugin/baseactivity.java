/*
 * Subclasses the recharge activity so that context attachment, service binding and starting, and
 * activity launches first pass through SimpleActivityHelper, each call tagged with the same
 * class-name string. The helper's returned context or intent then goes to the superclass.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongCashRechargeActivity;

public final class baseactivity extends MyElongCashRechargeActivity {
    /**
     * Equals the literal that every override passes to the helper.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.MyElongCashRechargeActivity";

    protected void attachBaseContext(Context context) {
        // The incoming context is ignored, and the helper supplies the base context based only on
        // the class name.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext("com.velralio.usercenter.activity.MyElongCashRechargeActivity"));
    }

    public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        return super.bindService(SimpleActivityHelper.overrideBindService(this, "com.velralio.usercenter.activity.MyElongCashRechargeActivity", intent), connection, flags);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so any layout the superclass inflates there already sees the
        // theme and factory.
        SimpleActivityHelper.onCreateSetTheme("com.velralio.usercenter.activity.MyElongCashRechargeActivity", this);
        SimpleActivityHelper.setCustomViewInflateFactory("com.velralio.usercenter.activity.MyElongCashRechargeActivity", this);
        super.onCreate(savedInstanceState);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // Passes null options to the helper, which matches this overload having no options.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, "com.velralio.usercenter.activity.MyElongCashRechargeActivity", intent, requestCode, null), requestCode);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, "com.velralio.usercenter.activity.MyElongCashRechargeActivity", intent, requestCode, options), requestCode, options);
    }

    public ComponentName startService(Intent intent) {
        return super.startService(SimpleActivityHelper.overrideStartService(this, "com.velralio.usercenter.activity.MyElongCashRechargeActivity", intent));
    }
}
