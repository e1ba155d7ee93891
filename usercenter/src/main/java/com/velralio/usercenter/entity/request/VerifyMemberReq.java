/*
 * Member verification request: account number, phone, email, verify code and caller IP, all as
 * public fields.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class VerifyMemberReq extends RequestOption{
	public long CardNo;// 账号
	public String PhoneNumber;//手机号
	public String Email;//EMail
	public String VerifyCode;//验证码
	public String Ip;//ip
}
