/*
 * Subclasses AddAddressActivity so that its base context, theme, view inflate factory and the
 * intents it uses to bind services, start services and start activities for a result all first go
 * through SimpleActivityHelper. Every helper call is keyed by the same fixed class-name string.
 * Each override then hands the helper's result to the matching superclass method, with the other
 * arguments unchanged.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.android.railway.activity.other.AddAddressActivity;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

public final class baseactivity extends AddAddressActivity {

    /**
     * Key given to every helper call; it equals the superclass's fully qualified name.
     */
    public static final String _pulginName = "com.velralio.android.railway.activity.other.AddAddressActivity";

    /**
     * override Activity attachBaseContext(Context)
     * 
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        // The superclass receives the context the helper returns for this key.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    /**
     * override Activity bindService(Intent, ServiceConnection, int)
     * 
     * @param service
     * @param conn
     * @param flags
     */
    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags);
    }

    /**
     * override Activity onCreate(Bundle)
     * 
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both helper calls run before super.onCreate, ahead of anything the superclass does in
        // its own onCreate.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }

    /**
     * override Activity startActivityForResult(Intent, int)
     * 
     * @param intent
     * @param requestCode
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // This overload has no options, so null is passed to the helper, while requestCode reaches
        // both the helper and super.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent,
                requestCode, null), requestCode);
    }

    /**
     * override Activity startActivityForResult(Intent, int, Bundle)
     * 
     * @param intent
     * @param requestCode
     * @param options
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The same options bundle goes to both the helper and super.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent,
                requestCode, options), requestCode, options);
    }

    /**
     * override Activity startService(Intent)
     * 
     * @param service
     */
    @Override
    public ComponentName startService(Intent service) {
        // Returns whatever super.startService returns for the rewritten intent.
        return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, service));
    }

}
