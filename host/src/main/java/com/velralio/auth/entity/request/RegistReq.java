package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 注册的请求实体.
 */
public class RegistReq extends RequestOption {

	/**
	 * mobileNo.
	 */
	public String mobileNo;

	/**
	 * password.
	 */
	public String password;

	/**
	 * confirmPassword.
	 */
	public String confirmPassword;

	/**
	 * email.
	 */
	public String email;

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
	 * UDID
	 */
	public String udId;
	
	/**
	 * clientType.
	 */
	public byte clientType;
}
