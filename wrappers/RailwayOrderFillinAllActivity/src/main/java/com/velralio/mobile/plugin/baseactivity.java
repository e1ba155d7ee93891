/*
 * Wraps the RailwayOrderFillinAllActivity subclass so that its base context, theme, view
 * inflation, startActivityForResult, startService and bindService first pass through
 * SimpleActivityHelper, keyed by one fixed class-name string. In each override, the Context or
 * Intent the helper returns goes to the superclass in place of the caller's.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.android.railway.activity.RailwayOrderFillinAllActivity;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

public final class baseactivity extends RailwayOrderFillinAllActivity
{
    /**
     * The superclass receives the Context built by the helper for the plugin name, not the one the
     * framework passed in.
     */
    protected void attachBaseContext(final Context context) {
        final Context overrideAttachBaseContext = SimpleActivityHelper.overrideAttachBaseContext("com.velralio.android.railway.activity.RailwayOrderFillinAllActivity");
        super.attachBaseContext(overrideAttachBaseContext);
    }
    
    /**
     * The helper's returned Intent is bound, with the caller's connection and flags unchanged.
     */
    public boolean bindService(final Intent intent, final ServiceConnection serviceConnection, final int n) {
        final Intent overrideBindService = SimpleActivityHelper.overrideBindService(this, "com.velralio.android.railway.activity.RailwayOrderFillinAllActivity", intent);
        return super.bindService(overrideBindService, serviceConnection, n);
    }
    
    /**
     * Android needs the theme and LayoutInflater factory in place before views are inflated, so
     * both are applied ahead of super.onCreate.
     */
    protected void onCreate(final Bundle bundle) {
        SimpleActivityHelper.onCreateSetTheme("com.velralio.android.railway.activity.RailwayOrderFillinAllActivity", this);
        SimpleActivityHelper.setCustomViewInflateFactory("com.velralio.android.railway.activity.RailwayOrderFillinAllActivity", this);
        super.onCreate(bundle);
    }
    
    /**
     * The request code and a null options Bundle go to the helper, and the Intent it returns is
     * the one started.
     */
    public void startActivityForResult(final Intent intent, final int n) {
        final Intent overrideStartActivityForResult = SimpleActivityHelper.overrideStartActivityForResult(this, "com.velralio.android.railway.activity.RailwayOrderFillinAllActivity", intent, n, null);
        super.startActivityForResult(overrideStartActivityForResult, n);
    }
    
    /**
     * The same options Bundle goes both to the helper and to the superclass start.
     */
    public void startActivityForResult(final Intent intent, final int n, final Bundle bundle) {
        final Intent overrideStartActivityForResult = SimpleActivityHelper.overrideStartActivityForResult(this, "com.velralio.android.railway.activity.RailwayOrderFillinAllActivity", intent, n, bundle);
        super.startActivityForResult(overrideStartActivityForResult, n, bundle);
    }
    
    public ComponentName startService(final Intent intent) {
        final Intent overrideStartService = SimpleActivityHelper.overrideStartService(this, "com.velralio.android.railway.activity.RailwayOrderFillinAllActivity", intent);
        return super.startService(overrideStartService);
    }
    
    /**
     * Equals the literal passed to every helper call above, so keep them matching if the wrapped
     * class changes.
     */
    public static final String _pulginName = "com.velralio.android.railway.activity.RailwayOrderFillinAllActivity";
}
