/*
 * Subclasses an existing activity so that its theme, view inflation, base context, and outgoing
 * service and activity launches all go through SimpleActivityHelper, keyed by one fixed class-name
 * string. Each override gets a replacement context or intent from the helper and hands that
 * replacement to the superclass in place of the original.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongHongBaoDetailActivity;

public final class baseactivity extends MyElongHongBaoDetailActivity 
 {
	//静态的类的名字
	public static final String _pulginName = "com.velralio.usercenter.activity.MyElongHongBaoDetailActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Theme and inflate factory are both set before super.onCreate, so they are already in
		// place while the superclass's onCreate runs.
		SimpleActivityHelper.onCreateSetTheme(_pulginName,baseactivity.this);
		//这里是核心
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName,baseactivity.this);
		super.onCreate(savedInstanceState);
	}


	@Override
	protected void attachBaseContext(Context newBase) {
		// The incoming newBase is not used; only the helper's context reaches the superclass.
		Context contextReplace = SimpleActivityHelper.overrideAttachBaseContext(_pulginName);
		// 必须调用这个函数，否则新建的Context无法使用
		super.attachBaseContext(contextReplace);
	}


	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags) {
		Intent serviceReplace = SimpleActivityHelper.overrideBindService(baseactivity.this,_pulginName, service);
		return super.bindService(serviceReplace,conn,flags);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// The two-argument overload passes null options so both overloads share one helper call.
		Intent intentReplace = SimpleActivityHelper.overrideStartActivityForResult(baseactivity.this,_pulginName, intent,requestCode,null);
		super.startActivityForResult(intentReplace,requestCode);
	}


	@Override
	public ComponentName startService(Intent service) {
		Intent serviceReplace = SimpleActivityHelper.overrideStartService(baseactivity.this,_pulginName, service);
		return super.startService(serviceReplace);
	}


	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {

		Intent intentReplace = SimpleActivityHelper.overrideStartActivityForResult(baseactivity.this,_pulginName, intent,requestCode,options);
		super.startActivityForResult(intentReplace,requestCode,options);
	}

}
