/*
 * Wraps the named parent activity so that its base context, theme, view inflation, service binds
 * and starts, and activity launches each pass through SimpleActivityHelper, keyed by one plugin
 * name constant, before the superclass handles them.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

public final class baseactivity extends
		com.velralio.usercenter.activity.MyElongCommonTravellerInformationControlActivity {
	/**
	 * Key passed to every helper call; it matches the superclass's fully qualified name.
	 */
	public static final String _pulginName = "com.velralio.usercenter.activity.MyElongCommonTravellerInformationControlActivity";

	@Override
	protected void attachBaseContext(Context newBase) {
		// The helper builds the base context from the plugin name alone.
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(
				_pulginName));
	}

	@Override
	public boolean bindService(Intent service, ServiceConnection conn,
			int flags) {
		return super.bindService(SimpleActivityHelper.overrideBindService(this,
				_pulginName, service), conn, flags);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Theme and inflate factory are set before super.onCreate, so they already apply while the
		// superclass creates the activity.
		SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// This overload gives the helper null options; the intent it returns is what launches,
		// under the same request code.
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
