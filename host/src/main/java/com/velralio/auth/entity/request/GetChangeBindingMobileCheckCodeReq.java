package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 获取更换绑定的新手机号验证码
 */
public class GetChangeBindingMobileCheckCodeReq extends RequestOption {

	/**
	 * mobile
	 */
	public String mobileNo;
	
	/**
	 * cardno
	 */
	public String cardNo;
	
	/**
	 * 是否第一步
	 */
	public boolean isFirst;
}
