/*
 * Subclasses the invoice address list activity so that its base context, service binding, service
 * starts and activity launches are each first passed through SimpleActivityHelper with the plugin
 * class name, then handed to the superclass. onCreate sets the theme and view inflate factory
 * before the superclass builds the screen.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongInvoiceAddressListActivity;

/**
 * 
 * 在下方定义_pulginName 变量，代表真正需要运行的插件类
 * 例如 public static final String _pulginName = "com.velralio.mobile.activity.LoginActivity";

*/
public final  class baseactivity extends MyElongInvoiceAddressListActivity {

	/**
	 * Passed to every helper call below; it names the same class this activity extends.
	 */
	public static final String _pulginName = "com.velralio.usercenter.activity.MyElongInvoiceAddressListActivity";
	@Override
	protected void attachBaseContext(Context newBase) {
		// The superclass receives the helper's context for the plugin name in place of newBase.
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
	}

	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags) {
		return super.bindService(
				SimpleActivityHelper.overrideBindService(this,_pulginName, service), conn, flags);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 重置plugin activity使用的theme与main一致
		SimpleActivityHelper.onCreateSetTheme(_pulginName,this);
		// Both helper calls come before super.onCreate, so the superclass's setup runs with the
		// theme and inflate factory already set.
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName ,this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// The helper gets null options here, matching this two-argument overload.
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(
				this,_pulginName,intent, requestCode, null), requestCode);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(
				this,_pulginName, intent, requestCode, options), requestCode, options);
	}

	@Override
	public ComponentName startService(Intent service) {
		return super.startService(
				SimpleActivityHelper.overrideStartService(this, _pulginName,service));
	}

	
	

}
