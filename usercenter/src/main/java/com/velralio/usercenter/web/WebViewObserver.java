/*
 * Receives the page start, finish and load-error events that WebViewClientImpl forwards when an
 * observer is set. On an alipay:back URL, onPageStarted is not called.
 */
package com.velralio.usercenter.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewObserver {

	public void onPageStarted(WebView view, String url, Bitmap favicon);

	public void onPageFinished(WebView view, String url);

	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl);

}
