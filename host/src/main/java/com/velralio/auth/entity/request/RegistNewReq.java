package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 注册的请求实体.
 */
public class RegistNewReq extends RequestOption {
	/**
	 * confirmPassword.
	 */
	public String confirmPassword;

	/**
	 * dynamicCode.
	 */
	public String dynamicCode;

	/**
	 * email.
	 */
	public String email;

	/**
	 * mobileAreaCode.
	 */
	public String mobileAreaCode;
	
	/**
	 * mobileNo.
	 */
	public String mobileNo;

	/**
	 * password.
	 */
	public String password;

	/**
	 * verifyCode.
	 */
	public String verifyCode;
}
