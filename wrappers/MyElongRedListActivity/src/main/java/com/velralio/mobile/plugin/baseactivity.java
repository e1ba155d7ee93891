/*
 * A final subclass of MyElongRedListActivity that passes each activity intent, each started or
 * bound service intent and its own base context through SimpleActivityHelper, keyed by
 * _pulginName, and hands what the helper returns to the superclass. In onCreate the two helper
 * calls run before super.onCreate, so they act before the parent's own creation code.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongRedListActivity;

/**
 * 插件activity基类，修改继承即可。
 */
public final class baseactivity extends MyElongRedListActivity {
	/**
	 * Holds the fully qualified name of the class extended here, and every helper call in this
	 * class is keyed by it.
	 */
	public static final String _pulginName = "com.velralio.usercenter.activity.MyElongRedListActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		SimpleActivityHelper.onCreateSetTheme(_pulginName, this);// 设置activity的theme，theme需要从插件包里提取
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		// 重写了生命周期
		super.onCreate(savedInstanceState);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(
				SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options),
				requestCode, options); // 重写启动activity方法
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// This overload gives the helper null options, then calls the matching two-argument super
		// method.
		super.startActivityForResult(
				SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null),
				requestCode); // 重写启动activity方法
	}

	@Override
	public ComponentName startService(Intent service) {
		return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, service)); // 重写start
																											// service
	}

	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags) {
		return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags); // 重写
																														// bindService;
	}

	@Override
	protected void attachBaseContext(Context base) {
		// The incoming base is never forwarded; the context given to super is built by the helper
		// from the plugin name alone.
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName)); // 藉由修改Base
																								// Context注入resource
	}
}
