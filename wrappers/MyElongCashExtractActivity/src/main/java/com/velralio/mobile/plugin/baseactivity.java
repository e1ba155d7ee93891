/*
 * Plugin stub for the hosted cash-extract activity: each overridden lifecycle, activity-start and
 * service call hands its arguments plus the plugin name to SimpleActivityHelper and passes the
 * helper's return value on to the matching superclass method.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongCashExtractActivity;

/**
 * Plugin stub that routes the hosted activity's context, theme and
 * activity/service calls through SimpleActivityHelper.
 */
public final class baseactivity extends MyElongCashExtractActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Theme and inflate factory are set before super.onCreate, so they are in place before the
		// superclass sets up its content.
		SimpleActivityHelper
				.onCreateSetTheme(_pulginName, this);
		SimpleActivityHelper.setCustomViewInflateFactory(
				_pulginName, this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// The incoming newBase is not forwarded; the superclass receives only the context the
		// helper builds from the plugin name.
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(
				SimpleActivityHelper.overrideStartActivityForResult(this,
						_pulginName, intent, requestCode, null), requestCode);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		// Same as the two-argument overload, except that options goes to both the helper and the
		// superclass call.
		super.startActivityForResult(
				SimpleActivityHelper.overrideStartActivityForResult(this,
						_pulginName, intent, requestCode, options),
				requestCode, options);
	}

	@Override
	public ComponentName startService(Intent intent) {
		return super.startService(SimpleActivityHelper
					.overrideStartService(this, _pulginName, intent));
	}

	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags) {
		return super.bindService(SimpleActivityHelper
					.overrideBindService(this, _pulginName, service), conn, flags);
	}
	
	/**
	 * Plugin key passed to every helper call; it equals the fully qualified name of the
	 * superclass.
	 */
	public final static String _pulginName = "com.velralio.usercenter.activity.MyElongCashExtractActivity";
}
