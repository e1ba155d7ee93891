/*
 * Fetches app configuration identified by a single AppKey string.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetAppConfigReq extends RequestOption {

	public String AppKey;
}
