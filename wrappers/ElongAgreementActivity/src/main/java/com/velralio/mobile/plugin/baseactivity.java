/*
 * Subclasses an agreement activity so that context attachment, theming, view inflation, service
 * binding and starting, and activity launches each pass through SimpleActivityHelper before
 * reaching the superclass. Every override hands the helper's returned context or intent to the
 * matching super call, keyed by one fixed class-name string.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

public final class baseactivity extends com.velralio.usercenter.activity.ElongAgreementActivity{
    /**
     * Equals the superclass's fully qualified name and is the key passed to every helper call.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.ElongAgreementActivity";
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, intent), serviceConnection, i);
    }
    public void onCreate(Bundle bundle){
        // Both run before super.onCreate so they are in place for any inflation it triggers.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(bundle);
    }
    public void startActivityForResult(Intent intent, int i){
        // The two-argument form passes a null bundle to the helper, and the request code goes to
        // super unchanged.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName,intent,i, null), i);
    }
    public void startActivityForResult(Intent intent, int i, Bundle bundle){
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName,intent,i, bundle), i, bundle);
    }
    public ComponentName startService(Intent intent){
        return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName,intent));
    }
}
