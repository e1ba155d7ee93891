/*
 * Callback interface that receives a message's text as a single string.
 */
package com.velralio.myelong.interfaces;

/**
 * 短消息获取监听接口
 */
public interface OnSMSReceiveListener {
	void getSms( String sms);
}
