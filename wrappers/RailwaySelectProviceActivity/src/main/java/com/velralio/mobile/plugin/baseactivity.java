/*
 * Subclasses a railway activity so that its base context, theme, view inflation and outgoing
 * service and activity intents all pass through SimpleActivityHelper, keyed by one class-name
 * constant. Each intent override hands the original intent to the helper and forwards the returned
 * intent to the superclass, leaving the other arguments unchanged.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.android.railway.activity.RailwaySelectProviceActivity;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

/**
 * Stub activity for the plugin activity; routes context, service and activity
 * calls through {@link SimpleActivityHelper}.
 */
public final class baseactivity extends RailwaySelectProviceActivity {

    /**
     * Holds the superclass's qualified name and is the key passed to every helper call below.
     */
    public final static String _pulginName = "com.velralio.android.railway.activity.RailwaySelectProviceActivity";
    
    @Override
    protected void attachBaseContext(Context newBase) {
		// The helper's context replaces newBase, which is never passed on.
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(this._pulginName));
	}
    
    @Override
	public boolean bindService(Intent service, ServiceConnection conn,
			int flags) {
		return super.bindService(
				SimpleActivityHelper.overrideBindService(this, _pulginName,
						service), conn, flags);
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Theme and inflate factory are set before super.onCreate so they are in place while the
    	// superclass's onCreate runs.
    	SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
    	SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }
    
    @Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// This overload has no options, so the helper receives null for them.
		super.startActivityForResult(SimpleActivityHelper
				.overrideStartActivityForResult(this, _pulginName, intent,
						requestCode, null), requestCode);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		super.startActivityForResult(SimpleActivityHelper
				.overrideStartActivityForResult(this, _pulginName, intent,
						requestCode, options), requestCode, options);
	}
	
	@Override
	public ComponentName startService(Intent service) {
		return super.startService(SimpleActivityHelper.overrideStartService(
				this, _pulginName, service));
	}
}
