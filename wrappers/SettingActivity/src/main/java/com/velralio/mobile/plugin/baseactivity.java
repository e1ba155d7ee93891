/*
 * Subclasses the plugin's SettingActivity so that context attachment, creation, activity starts
 * and service binding or starting each go first through SimpleActivityHelper, keyed by
 * _pulginName. Each override passes the helper's returned value, not the original argument, on to
 * the superclass call.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

/**
 * Host-side stub that routes the plugin activity's context, theme, view
 * inflation, activity starts and service calls through SimpleActivityHelper.
 */
public final class baseactivity extends
		com.velralio.usercenter.activity.SettingActivity {
	/**
	 * Key passed on every helper call to identify this plugin activity.
	 */
	public static final String _pulginName = "com.velralio.usercenter.activity.SettingActivity";

	@Override
	protected void attachBaseContext(Context newBase) {
		// The incoming newBase is discarded, not passed to the helper, so the attached context
		// comes only from the helper.
		newBase = SimpleActivityHelper.overrideAttachBaseContext(_pulginName);
		super.attachBaseContext(newBase);
	}

	@Override
	public boolean bindService(Intent service, ServiceConnection conn,
			int flags) {
		service = SimpleActivityHelper.overrideBindService(this, _pulginName,
				service);
		return super.bindService(service, conn, flags);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both calls run before super.onCreate, since the theme and inflater factory must be in
		// place before the superclass inflates any views.
		SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// options is null here because this overload has no Bundle.
		intent = SimpleActivityHelper.overrideStartActivityForResult(this,
				_pulginName, intent, requestCode, null);
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		intent = SimpleActivityHelper.overrideStartActivityForResult(this,
				_pulginName, intent, requestCode, options);
		super.startActivityForResult(intent, requestCode, options);
	}

	@Override
	public ComponentName startService(Intent service) {
		// Returns whatever the superclass reports for the rewritten intent.
		service = SimpleActivityHelper.overrideStartService(this, _pulginName,
				service);
		return super.startService(service);
	}
}
