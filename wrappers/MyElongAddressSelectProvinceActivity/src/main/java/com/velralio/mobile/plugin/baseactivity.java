/*
 * Wraps a plugin activity so each overridden framework hook hands its argument to
 * SimpleActivityHelper, keyed by one plugin class name, and gives the helper's result to the
 * superclass.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongAddressSelectProvinceActivity;

/**
 * Plugin stub activity that routes its base context, theme, view inflation,
 * activity starts and service calls through {@link SimpleActivityHelper}.
 */
public final class baseactivity extends MyElongAddressSelectProvinceActivity {

	/**
	 * Matches the imported superclass name and is the key for every helper call below.
	 */
	public static final String _pulginName="com.velralio.usercenter.activity.MyElongAddressSelectProvinceActivity";
	@Override
	protected void attachBaseContext(Context newBase) {
		// newBase is not forwarded; the superclass gets the context the helper returns for this
		// name.
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the theme and inflate factory apply to any layout the
		// superclass inflates.
		SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		super.onCreate(savedInstanceState);
	}
	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags) {
		// Only the intent is replaced; conn and flags pass through unchanged.
		return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags);
	}
	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options), requestCode, options);
	}
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// This form passes null options to the helper.
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null), requestCode);
	}
	@Override
	public ComponentName startService(Intent service) {
		return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, service));
	}
	
}
