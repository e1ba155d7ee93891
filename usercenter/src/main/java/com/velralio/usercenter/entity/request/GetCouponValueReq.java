/*
 * Queries coupon value for member CardNo, sending the password and access token with it.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetCouponValueReq extends RequestOption {

	// "cardNo":"100000001","accessToken":"<ACCESS_TOKEN>","pwd":"888888"}
	public long CardNo;
	public String Pwd;
	public String AccessToken;
}
