package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 登录的请求实体.
 */
public class LoginReq extends RequestOption {
	/**
	 * loginNo.
	 */
	public String loginNo;

	/**
	 * password.
	 */
	public String password;

	/**
	 * sessionTime.
	 */
	public int sessionTime;

	/**
	 * verifyCode.
	 */
	public String verifyCode;

	/**
	 * channelId.
	 */
	public String channelId;

	/**
	 * clientIp.
	 */
	public String clientIp;
	
	/**
	 * deviceId.
	 */
	public String deviceId;
	
	/**
	 * clientType.
	 */
	public int clientType;
}
