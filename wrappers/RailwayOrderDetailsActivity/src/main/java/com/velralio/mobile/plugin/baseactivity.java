/*
 * Wraps the host activity class so that its setup and outgoing component calls are first routed
 * through SimpleActivityHelper, keyed by _pulginName. The base context, theme and view inflation
 * are set up here, and each service start or bind and each activity launch has its intent
 * rewritten by the helper. Every override then hands the helper's result to the matching
 * superclass method.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

public final class baseactivity extends
		com.velralio.android.railway.activity.RailwayOrderDetailsActivity {
	/**
	 * The key passed to every helper call, equal to the fully qualified name of the superclass.
	 */
	public static final String _pulginName = "com.velralio.android.railway.activity.RailwayOrderDetailsActivity";

	@Override
	protected void attachBaseContext(Context paramContext) {
		// The helper supplies the plugin's context; the given one is not used
		paramContext = SimpleActivityHelper.overrideAttachBaseContext(
				_pulginName);
		super.attachBaseContext(paramContext);
	}
	
	@Override
	public boolean bindService(Intent paramIntent,
			ServiceConnection paramServiceConnection, int paramInt) {
		// Only the intent is replaced; the connection and flags reach super unchanged.
		paramIntent = SimpleActivityHelper.overrideBindService(this,
				_pulginName, paramIntent);
		return super.bindService(paramIntent, paramServiceConnection, paramInt);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Theme and inflate factory are set before super.onCreate so that views the superclass
		// inflates there already use them.
		SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void startActivityForResult(Intent paramIntent, int paramInt) {
		// Null options let this overload share the helper's rewrite path with the three-argument
		// one.
		paramIntent = SimpleActivityHelper.overrideStartActivityForResult(this,
				_pulginName, paramIntent, paramInt, null);
		super.startActivityForResult(paramIntent, paramInt);
	}

	@Override
	public void startActivityForResult(Intent paramIntent, int paramInt,
			Bundle paramBundle) {
		paramIntent = SimpleActivityHelper.overrideStartActivityForResult(this,
				_pulginName, paramIntent, paramInt, paramBundle);
		super.startActivityForResult(paramIntent, paramInt, paramBundle);
	}

	@Override
	public ComponentName startService(Intent paramIntent) {
		// As with bindService, the helper rewrites the intent before super starts the service.
		paramIntent = SimpleActivityHelper.overrideStartService(this,
				_pulginName, paramIntent);
		return super.startService(paramIntent);
	}
}
