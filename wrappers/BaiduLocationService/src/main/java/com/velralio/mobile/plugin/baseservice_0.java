package com.velralio.mobile.plugin;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.f;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

/**
 * Stub service that routes its base context and service starts through
 * {@link SimpleActivityHelper} for the plugin class named by {@link #_pulginName}.
 */
public final class baseservice_0  extends f {
    public static final  String _pulginName = "com.baidu.location.f";
    @Override
    protected void attachBaseContext(Context base) {
        // The incoming base is ignored; the superclass gets the context the helper builds from the
        // plugin name.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    @Override
    public void startService_2(Intent serviceToStart) {
        // Each start request goes through the helper with this service and the plugin name first.
        super.startService_2(SimpleActivityHelper.overrideStartService(this,_pulginName,serviceToStart));
    }
}
