/*
 * Subclasses MyElongBankCardAddActivity so that base-context attachment, theming, view inflation,
 * startActivityForResult, startService and bindService first go through SimpleActivityHelper,
 * keyed by the parent's fully qualified class name. Each override hands whatever the helper
 * returns on to the matching superclass method.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongBankCardAddActivity;

public final class baseactivity extends MyElongBankCardAddActivity {
    /**
     * Holds the same class name that each override passes to the helper as a literal.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.MyElongBankCardAddActivity";

    @Override
    protected void attachBaseContext(Context context) {
        // The incoming context argument is not forwarded; the superclass is attached to whatever
        // context the helper returns for this name.
        super.attachBaseContext(SimpleActivityHelper.
                overrideAttachBaseContext("com.velralio.usercenter.activity.MyElongBankCardAddActivity"));
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        return super.bindService(
                SimpleActivityHelper.
                        overrideBindService(this, "com.velralio.usercenter.activity.MyElongBankCardAddActivity",
                                intent), connection, flags);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        SimpleActivityHelper.
                onCreateSetTheme("com.velralio.usercenter.activity.MyElongBankCardAddActivity", this);
        // Theme and inflate factory are set before super.onCreate so they are already in place
        // when the parent builds its views.
        SimpleActivityHelper.setCustomViewInflateFactory("com.velralio.usercenter.activity.MyElongBankCardAddActivity",
                this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Passes null options so this overload uses the same helper call as the three-argument
        // form below.
        super.startActivityForResult(SimpleActivityHelper.
                overrideStartActivityForResult(this, "com.velralio.usercenter.activity.MyElongBankCardAddActivity", intent,
                        requestCode, null), requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(SimpleActivityHelper.
                overrideStartActivityForResult(this, "com.velralio.usercenter.activity.MyElongBankCardAddActivity", intent,
                        requestCode, options), requestCode, options);
    }

    @Override
    public ComponentName startService(Intent intent) {
        // The service is started with the helper's returned intent, not the caller's.
        return super.startService(
                SimpleActivityHelper.
                        overrideStartService(this, "com.velralio.usercenter.activity.MyElongBankCardAddActivity",
                                intent));
    }
}
