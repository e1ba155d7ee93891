package com.velralio.auth.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * 描述：WebView调用的各种接口，观察者模式。
 */
public interface WebViewObserver {
	
	/**
	 * description 页面开始加载时调用
	 *
	 * @param view
	 * @param url
	 *
	 */
	public void onPageStarted(WebView view, String url, Bitmap favicon);
	/**
	 * description 在页面加载结束时调用
	 *
	 * @param view
	 * @param url
	 *
	 */
	public void onPageFinished(WebView view, String url);
	/**
	 * description 加载页面出错时调用，可用来监测错误
	 *
	 * @param view
	 * @param url
	 *
	 */
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl);
}
