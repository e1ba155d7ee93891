/*
 * Paged query for a member's frequent travellers, filtered by an int CustomerType that defaults to
 * 0.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 常用出行人
 */
public class CustomersRequest extends RequestOption {
	private static final long serialVersionUID = 1L;
	/**
	 * //99 客户端给与此标识
	 */
	public long CardNo;

	public int CustomerType;
	/***
	 * 当前页码
	 */
	public int PageIndex;
	/**
	 * 每页显示数据条数
	 */
	public int PageSize;
}
