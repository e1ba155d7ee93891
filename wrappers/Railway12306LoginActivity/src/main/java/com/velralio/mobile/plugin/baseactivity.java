/*
 * Subclasses the railway login activity so that its context, theme, view inflation and every
 * outgoing activity or service intent pass through SimpleActivityHelper first. Each override hands
 * the helper the same fixed name and forwards the helper's result to the superclass.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.android.railway.activity.Railway12306LoginActivity;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

public final class baseactivity extends Railway12306LoginActivity {
	/**
	 * Fixed key passed to every helper call in this class.
	 */
	public static final String _pulginName = "com.velralio.android.railway.activity.Railway12306LoginActivity";

	@Override
	protected void attachBaseContext(Context newBase) {
		// newBase is not forwarded; the superclass gets only the context the helper builds from
		// the name.
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
	}

	@Override
	public boolean bindService(Intent intent, ServiceConnection conn, int flags) {
		return super.bindService(SimpleActivityHelper.overrideBindService(this,_pulginName, intent), conn, flags);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both helper calls run before super.onCreate, so theme and inflate factory are set when
		// the superclass builds its views.
		SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// This overload has no options, so null is passed to the shared helper.
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode,null), requestCode);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,Bundle options) {
		super.startActivityForResult( SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent,requestCode, options),requestCode, options);
	}

	@Override
	public ComponentName startService(Intent intent) {
		return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, intent));
	}
}
