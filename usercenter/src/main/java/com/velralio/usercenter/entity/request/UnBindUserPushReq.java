/*
 * Fields needed to unlink a push id from a user: user, push and device ids, plus byte client and
 * app types.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 取消推送Id和用户id关联  入参
 *
 */
public class UnBindUserPushReq extends RequestOption {
	
	public String UserId;
	
	public String PushId;
	
	public String DeviceId;
	
	public byte ClientType;
	
	public byte AppType;

}
