/*
 * Wraps the bank card edit activity so that each service start, service bind and
 * startActivityForResult call passes its Intent through SimpleActivityHelper, keyed by the name
 * constant, before the platform call runs; the helper also supplies the base context, theme and
 * inflate factory.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongBankCardEditActivity;

public final class baseactivity extends MyElongBankCardEditActivity {
	/**
	 * Key passed to every helper call in this class.
	 */
	public static final String _pulginName = "com.velralio.usercenter.activity.MyElongBankCardEditActivity";

	@Override
	public ComponentName startService(Intent service) {
		// The Intent returned by the helper, not the caller's, is the one handed to the platform.
		service = SimpleActivityHelper.overrideStartService(this, _pulginName, service);
		return super.startService(service);
	}

	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags) {
		service = SimpleActivityHelper.overrideBindService(this, _pulginName, service);
		return super.bindService(service, conn, flags);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null);
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options);
		super.startActivityForResult(intent, requestCode, options);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// The incoming newBase is discarded; the context comes only from the helper's lookup by
		// name.
		newBase = SimpleActivityHelper.overrideAttachBaseContext(_pulginName);
		super.attachBaseContext(newBase);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Theme and inflate factory are set before super.onCreate so they are already in place
		// when the parent's onCreate runs.
		SimpleActivityHelper.onCreateSetTheme(_pulginName,this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName,this);
		super.onCreate(savedInstanceState);
	}
}
