/*
 * Wraps an existing activity so that its base context, theme, view inflation, service binding and
 * starting, and activity launches each pass through SimpleActivityHelper, keyed by one fixed name
 * string. Each override hands its Intent or context to the helper and passes the helper's result
 * to the superclass method, keeping the other arguments as given.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongInvoiceTitleListActivity;

public final class baseactivity extends MyElongInvoiceTitleListActivity {
	/**
	 * Key passed to every helper call in this class.
	 */
	public final static String _pulginName = "com.velralio.usercenter.activity.MyElongInvoiceTitleListActivity";

	protected void attachBaseContext(Context base) {
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
	}

	public boolean bindService(Intent service, final ServiceConnection conn, int bindFlags) {
		return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, bindFlags);
	}

	public void onCreate(Bundle savedInstanceState) {
		// Both helper calls run before super.onCreate, so the theme and inflate factory are
		// already set when the superclass's onCreate executes.
		SimpleActivityHelper.onCreateSetTheme(_pulginName,this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		super.onCreate(savedInstanceState);
	}
	
 
	public void startActivityForResult(Intent intent, int requestCode)
	{
		// This overload has no options bundle, so it passes null to the helper; the three-argument
		// overload below passes its options through.
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode,null), requestCode);
	}
	public void startActivityForResult(Intent intent, int requestCode, Bundle options)
	{
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options), requestCode, options);
	}

	public ComponentName startService(Intent service) {
		return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, service));
	}
}
