/*
 * Runs an existing activity as a plugin. Before the superclass sees them, context attachment,
 * theme and view-inflater setup, service binding and starting, and activity launches are routed
 * through SimpleActivityHelper. Every helper call is keyed by the plugin-name constant.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongGeneralInfoActivity;

public final class baseactivity extends MyElongGeneralInfoActivity {

	/**
	 * Key passed to every SimpleActivityHelper call; it equals the parent activity's fully
	 * qualified class name.
	 */
	public static final String _pulginName = "com.velralio.usercenter.activity.MyElongGeneralInfoActivity";

	/**
	 * 忽略传入的Context, 改用SimpleActivityHelper为该插件提供的Context.
	 * */
	@Override
	protected void attachBaseContext(Context newBase) {
		// newBase is never read, so the attached context depends only on the plugin name.
		super.attachBaseContext(SimpleActivityHelper
				.overrideAttachBaseContext(_pulginName));
	}

	/**
	 * 在super.onCreate之前设置插件主题和自定义视图inflate工厂.
	 * */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		// Theme and factory come before super.onCreate so any views the superclass inflates use
		// them.
		SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		super.onCreate(savedInstanceState);
	};
	
	/**
	 * 重载bindService方法, 由SimpleActivityHelper改写Intent后再绑定
	 * */
	@Override
	public boolean bindService(Intent service, ServiceConnection conn,
			int flags) {
		return super.bindService(SimpleActivityHelper.overrideBindService(
				this, _pulginName, service), conn, flags);
	}

	/**
	 * 重载startService方法, 由SimpleActivityHelper改写Intent后再启动
	 * */
	@Override
	public ComponentName startService(Intent service) {
		return super.startService(SimpleActivityHelper.overrideStartService(
				this, _pulginName, service));
	}

	/**
	 * 重载startActivityForResult方法, 由SimpleActivityHelper改写Intent后再启动.
	 * */
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Options are null here, so the helper sees the same call as the overload below without
		// options.
		super.startActivityForResult(SimpleActivityHelper
				.overrideStartActivityForResult(this, _pulginName, intent,
						requestCode, null), requestCode);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		// The same options go to both the helper and super.
		super.startActivityForResult(SimpleActivityHelper
				.overrideStartActivityForResult(this, _pulginName, intent,
						requestCode, options), requestCode, options);
	}
}
