package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 快捷登录验证码获取.
 */
public class GetDynamicLoginCodeReq extends RequestOption {

	/**
	 * mobileNo.
	 */
	public String mobileNo;

}
