/*
 * Wraps an existing feedback activity so that its base context, theme, view inflation, activity
 * starts, service starts and service binds all go through SimpleActivityHelper, each call keyed by
 * the class name in _pulginName. Every override lets the helper build a replacement context or
 * Intent, then hands it to the superclass implementation.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.FeedbackActivity;

public final class baseactivity extends FeedbackActivity {

    /**
     * Key passed to every helper call; it names the wrapped activity class.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.FeedbackActivity";

    @Override
    protected void attachBaseContext(Context newBase) {
        // The superclass receives the context the helper returns for this key; newBase is not
        // passed on.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    @Override
    public boolean bindService(Intent i, ServiceConnection conn, int flags) {
        Intent newIntent = SimpleActivityHelper.overrideBindService(
                baseactivity.this, _pulginName, i);
        return super.bindService(newIntent, conn, flags);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and inflate factory are set before super.onCreate, where the superclass may
        // inflate its layout.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Null options let this two-argument form share the helper path of the three-argument
        // overload.
        Intent newIntent = SimpleActivityHelper
                .overrideStartActivityForResult(baseactivity.this, _pulginName,
                        intent, requestCode, null);
        super.startActivityForResult(newIntent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode,
                                       Bundle options) {
        Intent newIntent = SimpleActivityHelper
                .overrideStartActivityForResult(baseactivity.this, _pulginName,
                        intent, requestCode, options);
        super.startActivityForResult(newIntent, requestCode, options);
    }

    @Override
    public ComponentName startService(Intent i) {
        Intent newIntent = SimpleActivityHelper.overrideStartService(
                baseactivity.this, _pulginName, i);
        return super.startService(newIntent);
    }
}
