package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 动态密码登录
 *
 */
public class LoginByDynamicCodeReq extends RequestOption {

	/**
	 * mobileNo string 登录号码 verifyCode string 验证码
	 * {"mobileNo":"33345678","verifyCode":"316450"}
	 */
	public String mobileNo;
	public String verifyCode;
	/**
	 * sessionTime is an int and reads 0 when unset. dynamicCode is separate from verifyCode.
	 */
	public int sessionTime;

	public String dynamicCode;
}
