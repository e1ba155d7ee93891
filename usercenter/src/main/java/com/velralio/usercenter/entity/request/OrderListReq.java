/*
 * Order list request keyed by a uid, with transport type and query type passed as strings.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Mid请求类--获取订单列表
 *
 */
public class OrderListReq extends RequestOption {
	private static final long serialVersionUID = 1L;
	public String uid;

	public String transportType;

	public String queryType;
}
