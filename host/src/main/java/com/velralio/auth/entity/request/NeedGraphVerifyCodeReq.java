package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 查询是否需要验证码.
 */
public class NeedGraphVerifyCodeReq  extends RequestOption {

	/**
	 * clientIp.
	 */
	public String clientIp;
}
