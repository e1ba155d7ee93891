package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 注册手机短信验证码获取.
 * */
public class GetDynamicRegisterCodeReq extends RequestOption {

	/**
	 * mobileNo.
	 */
	public String mobileNo;

}
