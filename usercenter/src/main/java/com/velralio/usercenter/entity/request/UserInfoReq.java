/*
 * User info request identified by card number, password and access token.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class UserInfoReq extends RequestOption {
	public long cardNo;
	public String pwd;
	public String accessToken;
}
