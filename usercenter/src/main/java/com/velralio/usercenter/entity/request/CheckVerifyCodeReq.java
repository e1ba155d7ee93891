package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 检验验证码
 *
 */
public class CheckVerifyCodeReq extends RequestOption {
	/**
	 * {"loginNo":"13800000000"}
	 */
	public String loginNo;
}
