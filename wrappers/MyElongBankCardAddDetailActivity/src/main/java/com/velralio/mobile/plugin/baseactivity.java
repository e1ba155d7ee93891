/*
 * Subclasses a bank card activity and passes its base context, theme, view inflation, service
 * calls and activity launches through helper calls keyed by one fixed class name. Each override
 * hands its input to the helper first, then gives the result to the superclass.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongBankCardAddDetailActivity;

public final class baseactivity extends MyElongBankCardAddDetailActivity{
	/**
	 * Key passed to every helper call, so all overrides look up the same entry.
	 */
	public static final String _pulginName = "com.velralio.usercenter.activity.MyElongBankCardAddDetailActivity";
	@Override
	protected void attachBaseContext(Context newBase)
	{
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
	}
	
	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags)
	{
		service = SimpleActivityHelper.overrideBindService(this,_pulginName, service);
		return super.bindService(service, conn, flags);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Theme and inflate factory are set before super.onCreate runs, so they are in place when
		// the superclass sets up its views.
		SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode)
	{
		// The launched intent is the one the helper returns, not the caller's; null stands for the
		// options this overload lacks.
		intent = SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName, intent, requestCode, null);
		super.startActivityForResult(intent, requestCode);
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options)
	{
		intent = SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName, intent, requestCode, options);
		super.startActivityForResult(intent, requestCode, options);
	}
	
	@Override
	public ComponentName startService(Intent service)
	{
		// As with bindService, the helper's returned intent replaces the caller's before the
		// service starts.
		service = SimpleActivityHelper.overrideStartService(this,_pulginName, service);
		return super.startService(service);
	}
}
