/*
 * Subclasses the gift card details activity so each context, lifecycle and launch hook first goes
 * through SimpleActivityHelper, keyed by the fixed _pulginName string. The helper's result, a
 * context or a rewritten Intent, replaces what the superclass would otherwise receive.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongGiftCardDetailsActivity;

public final  class baseactivity extends MyElongGiftCardDetailsActivity {
	public  final  static String _pulginName ="com.velralio.usercenter.activity.MyElongGiftCardDetailsActivity";

	public baseactivity() {
		super();
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// The incoming newBase is not forwarded; the superclass is attached to whatever context
		// the helper returns for this name.
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Theme and inflate factory are applied before super.onCreate so they are already set when
		// the superclass's own setup runs.
		SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags) {
		return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags);
	}

	@Override
	public ComponentName startService(Intent service) {
		return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, service));
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Passes null options to the helper, while the superclass call keeps its options-free
		// form.
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null), requestCode);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options), requestCode, options);
	}
}
