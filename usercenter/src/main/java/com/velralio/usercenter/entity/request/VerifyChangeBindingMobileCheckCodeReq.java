/*
 * Carries the account and the SMS check code to verify before the bound mobile is changed.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class VerifyChangeBindingMobileCheckCodeReq extends RequestOption{
	public String cardNo;// 账号
	public String checkcode;//手机验证码
}
