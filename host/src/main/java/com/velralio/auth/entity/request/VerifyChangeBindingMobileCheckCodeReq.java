package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 校验更换绑定的新手机号验证码
 */
public class VerifyChangeBindingMobileCheckCodeReq extends RequestOption {

	/**
	 * checkcode
	 */
	public String checkcode;
	
	/**
	 * cardNo
	 */
	public String cardNo;
}
