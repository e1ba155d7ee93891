/*
 * Single-method callback taking a URL; WebViewClientImpl accepts one through setJumpNative.
 */
package com.velralio.usercenter.web;

public interface WebViewJumpNative {

    public void onJump(String url);
}
