/*
 * Shows the service agreement under its header by loading an HTML page bundled in the app's assets
 * into a web view.
 */
package com.velralio.usercenter.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.velralio.framework.netmid.response.IResponse;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;

public class ElongAgreementActivity extends BaseVolleyActivity<IResponse<?>> {

	private WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeader(R.string.elong_agreement);
	}

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.agreement);
		mWebView = (WebView) findViewById(R.id.webView);
		// The page is read from the local asset folder, so loading it needs no network.
		mWebView.loadUrl("file:///android_asset/ElongServiceAgreement.htm");
	}
}
