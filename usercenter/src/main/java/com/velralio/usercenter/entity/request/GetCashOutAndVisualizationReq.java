/*
 * Paged list request for a card's cash-out entries. The card number is a String, and page size and
 * page index are ints.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 得到提现和可视化列表
 *
 */
public class GetCashOutAndVisualizationReq extends RequestOption {
	private static final long serialVersionUID = 1L;

	/**
	 * cardNo
	 */
	public String cardNo;
	/**
	 * 分页每页显示条数
	 */
	public int pageSize;
	/**
	 * 分页页码
	 */
	public int pageIndex;
}
