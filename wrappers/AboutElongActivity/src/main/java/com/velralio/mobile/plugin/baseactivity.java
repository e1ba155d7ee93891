/*
 * Subclasses AboutElongActivity so that attaching the context, binding or starting a service, and
 * starting an activity each first pass through SimpleActivityHelper, keyed by _pulginName. The
 * superclass method is then called with whatever the helper returns.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.AboutElongActivity;

/**
 * Plugin host wrapper around AboutElongActivity: context, theme, inflation,
 * activity starts and service calls are routed through SimpleActivityHelper.
 */
public final class baseactivity extends AboutElongActivity
{
    /**
     * Key passed to every helper call in this class; it holds the superclass's fully qualified
     * name.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.AboutElongActivity";

    protected void attachBaseContext(Context context)
    {
        // The incoming context is not passed on; the helper supplies the base context from the
        // name alone.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    public boolean bindService(Intent intent, ServiceConnection connection, int flags)
    {
        intent = SimpleActivityHelper.overrideBindService(this, _pulginName, intent);
        return super.bindService(intent, connection, flags);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Both helper calls run before super.onCreate, so they take effect before the superclass's
        // creation code runs.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }

    public void startActivityForResult(Intent intent, int requestCode)
    {
        // This overload has no options bundle, so it passes null options to the helper, unlike the
        // overload below.
        intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null);
        super.startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options)
    {
        intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options);
        super.startActivityForResult(intent, requestCode, options);
    }

    public ComponentName startService(Intent intent)
    {
        intent = SimpleActivityHelper.overrideStartService(this, _pulginName, intent);
        return super.startService(intent);
    }
}
