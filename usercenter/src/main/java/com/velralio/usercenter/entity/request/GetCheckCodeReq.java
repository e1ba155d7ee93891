/*
 * Requests a verification code for one login identifier.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetCheckCodeReq extends RequestOption {
	// 发送验证码
	/**
	 * 手机号码或者邮箱
	 */
	public String loginNo;
}
