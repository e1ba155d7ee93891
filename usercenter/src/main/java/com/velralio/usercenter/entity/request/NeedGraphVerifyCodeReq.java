/*
 * Asks whether a graphic verify code is needed, sending only the client IP.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class NeedGraphVerifyCodeReq extends RequestOption{
	public String clientIp;//客户端IP
}
