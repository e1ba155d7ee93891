/*
 * Shows the app's version name under an about header and opens the service agreement screen when
 * the underlined protocol link is tapped. The layout is set in initContentView, and onCreate looks
 * up a view after the superclass call, so that layout must already be in place when super.onCreate
 * returns.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velralio.framework.netmid.response.IResponse;
import com.velralio.myelong.entity.AppInfo;
import com.velralio.myelong.utils.PakageInfoProvider;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;

public class AboutElongActivity extends BaseVolleyActivity<IResponse<?>> {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeader(R.string.setting_about);

		PakageInfoProvider socket = new PakageInfoProvider(
				getApplicationContext());
		AppInfo appInfo = (AppInfo) socket.getAppInfo();

		TextView tv_setting_version = (TextView) findViewById(R.id.tv_setting_version);
		// The version name comes from the package info provider and is shown after a fixed label.
		tv_setting_version.setText("版本号：" + appInfo.getVersionName());
	}

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.setting_about);

		TextView tv_protocol = (TextView) findViewById(R.id.setting_about_protocol);
		// OR-ing in the underline flag keeps the text view's existing paint flags instead of
		// replacing them.
		tv_protocol.setPaintFlags(tv_protocol.getPaintFlags()
				| Paint.UNDERLINE_TEXT_FLAG);
		tv_protocol.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (isWindowLocked())
			return;

		super.onClick(v);

		switch (v.getId()) {

		case R.id.setting_about_protocol:

			Intent intent = new Intent(AboutElongActivity.this, ElongAgreementActivity.class);
			startActivity(intent);
			
			break;

		}

	}

}
