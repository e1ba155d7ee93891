/*
 * Subclasses FAQDetailsActivity so that each overridden framework call first hands its arguments,
 * plus a fixed plugin name, to a static helper, then passes what the helper returns up to the
 * superclass. The name constant is the one shared value tying every call to the same plugin entry.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.FAQDetailsActivity;

/**
 * Plugin stub for FAQDetailsActivity: routes base context, theme, inflation,
 * service and activity-start calls through SimpleActivityHelper.
 */
public final  class baseactivity extends FAQDetailsActivity{

    /**
     * The key passed to every helper call; its value is the superclass's fully qualified class
     * name.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.FAQDetailsActivity";


    @Override
    protected void attachBaseContext(Context newBase) {
        // The superclass gets the context the helper returns, looked up by plugin name alone;
        // newBase itself is not passed on.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // Only the Intent is replaced by the helper's result; the connection and flags pass
        // through as given.
        return super.bindService(SimpleActivityHelper.overrideBindService(this,_pulginName, service), conn, flags);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and inflate factory are set before super.onCreate runs, so they apply to whatever
        // the superclass builds while it is created.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The helper gets null options, matching the two-argument superclass call used here.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent,requestCode,null), requestCode);
    }
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The same options bundle goes both to the helper and to the superclass.
        super.startActivityForResult(SimpleActivityHelper.
                overrideStartActivityForResult(this,_pulginName,intent,requestCode,options), requestCode,options);
    }
    @Override
    public ComponentName startService(Intent service) {
        return super.startService(SimpleActivityHelper.overrideStartService(this,_pulginName,service));
    }
}
