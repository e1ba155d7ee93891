/*
 * Requests a verification code for a phone number. CardNo is a long, so leaving it unset sends 0,
 * as the sample does.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 得到验证码
 * 
 */
public class GetMemberVerifyCodeReq extends RequestOption {

	// web.GetVerifyCode
	// request={"CardNo":"0","PhoneNumber":"13800000000"};
	// 返回json，HasError为false且ErrorMessage为null即为成功

	public String PhoneNumber;
	public long CardNo;
}
