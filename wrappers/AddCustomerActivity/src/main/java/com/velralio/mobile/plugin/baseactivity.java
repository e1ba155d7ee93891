/*
 * Wraps AddCustomerActivity so its base context, service binding and starts, and activity starts
 * all pass through SimpleActivityHelper before the superclass acts on them. Each helper call
 * receives the same fixed key, _pulginName, and each outgoing intent is swapped for the helper's
 * returned one.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.AddCustomerActivity;

public final class baseactivity extends AddCustomerActivity {

	/**
	 * Key handed to every SimpleActivityHelper call below; it names the wrapped superclass.
	 */
	public static final String _pulginName = "com.velralio.usercenter.activity.AddCustomerActivity";

	@Override
	protected void attachBaseContext(Context newBase) {
		// The helper's result, derived from the key alone, becomes the base context.
		super.attachBaseContext(SimpleActivityHelper
				.overrideAttachBaseContext(_pulginName));
	}

	@Override
	public boolean bindService(Intent intent,
			ServiceConnection connection,
			int flags) {
		return super.bindService(
				SimpleActivityHelper.overrideBindService(this, _pulginName,
						intent), connection, flags);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Theme and inflate factory are applied before super.onCreate, so the superclass's view
		// setup runs with them.
		SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// This overload gives the helper null options; the three-argument overload forwards its
		// own.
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
