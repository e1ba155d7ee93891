/*
 * Wraps an existing bank card list activity so that its setup and outgoing service and activity
 * requests pass through SimpleActivityHelper. Each override hands the helper the fixed plugin name
 * and gives its returned context or intent to the superclass.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongBankCardListActivity;

public final class baseactivity extends MyElongBankCardListActivity {

    /**
     * Equals the superclass's fully qualified name and is the key passed on every helper call.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.MyElongBankCardListActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // set custom theme
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);

        // Theme and inflate factory are set here so they are in place before the superclass's
        // onCreate runs.
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The superclass receives the helper's context for this plugin name rather than newBase.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }


    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags);
    }

    @Override
    public ComponentName startService(Intent serviceIntent) {
        return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, serviceIntent));

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Passes null options to the helper, since this overload has none.
        super.startActivityForResult(
                SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null),
                requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Forwards the caller's options both to the helper and to the superclass.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent,
                requestCode, options), requestCode, options);
    }
}
