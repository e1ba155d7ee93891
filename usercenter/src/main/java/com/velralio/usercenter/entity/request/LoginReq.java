/*
 * Password login body for a phone or email identifier, with channel, device, client type, client
 * IP, an optional verify code and a session length.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 手机或者邮箱登录
 */
public class LoginReq extends RequestOption {

	// {"loginNo":"137777777","password":"123456","channelId":"88",
	// "deviceId":"c5:f6:28:0d:17:a7","sessionTime":388800}
	public String loginNo; // 手机或者邮箱
	public String password;
	public String channelId;
	public String deviceId;
	public String verifyCode;
	public int clientType;// 1，代表88电影票
	public String clientIp;
	public int sessionTime;
}
