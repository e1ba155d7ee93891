package com.velralio.auth.web;

/**
 * 描述：webView跳转原生
 */
public interface WebViewJumpNative {
	/**
	 * 功能描述:跳转原生。
	 * 
	 * @param uri
	 *            跳转原生的url
	 */
	public void onJump(final String uri);
}
