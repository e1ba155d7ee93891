/*
 * Subclasses an activity so that each service start or bind, result launch, base-context attach
 * and creation first passes through SimpleActivityHelper under one fixed plugin name. Each intent
 * override gives the superclass the helper's returned intent.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongRefundOrderActivity;

public final class baseactivity extends MyElongRefundOrderActivity{
    /**
     * Key passed to every helper call, equal to the superclass's qualified name.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.MyElongRefundOrderActivity";
    @Override
    public ComponentName startService(Intent service) {
        Intent ret = SimpleActivityHelper.overrideStartService(this, _pulginName, service);
        return super.startService(ret);
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        Intent ret = SimpleActivityHelper.overrideBindService(this, _pulginName, service);
        return super.bindService(ret,conn,flags);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // newBase is not used; the superclass gets whatever context the helper returns.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Both run before super.onCreate, so the superclass's creation code sees them.
        SimpleActivityHelper.onCreateSetTheme(_pulginName,this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName,this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // With no options in this overload, null goes to the helper and the two-argument
        // superclass method is used.
        Bundle opts = null;
        Intent ret = SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent,requestCode,opts);
        super.startActivityForResult(ret,requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        Intent ret = SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent,requestCode,options);
        super.startActivityForResult(ret, requestCode, options);
    }
}
