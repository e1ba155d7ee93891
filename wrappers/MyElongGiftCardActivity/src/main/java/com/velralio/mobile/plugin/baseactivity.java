/*
 * Subclasses the gift card activity so that setup, context attachment, activity launches and
 * service calls first go through SimpleActivityHelper, keyed by one plugin name. Whatever the
 * helper returns is handed to the superclass method.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongGiftCardActivity;

/**
 * Plugin wrapper for MyElongGiftCardActivity
 */
public final class baseactivity extends MyElongGiftCardActivity {
	/**
	 * Key passed to every helper call here; it equals the superclass's fully qualified name.
	 */
	public final static String _pulginName = "com.velralio.usercenter.activity.MyElongGiftCardActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Theme and inflate factory are set before super.onCreate, so views inflated there use
		// them.
		SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void attachBaseContext(Context baseContext) {
		// The incoming baseContext is not forwarded; the superclass gets the helper's context for
		// this plugin name.
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// This variant gives the helper null options.
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null), requestCode);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options), requestCode, options);
	}

	@Override
	public ComponentName startService(Intent service) {
		return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, service));
	}

	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags) {
		// The connection and flags pass through unchanged.
		return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags);
	}
}
