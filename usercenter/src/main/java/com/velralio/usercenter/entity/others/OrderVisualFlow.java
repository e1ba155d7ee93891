/*
 * Holds an order number and its list of flow steps; setOrderFlows keeps the caller's list itself
 * rather than a copy.
 */
package com.velralio.usercenter.entity.others;

import java.util.List;

public class OrderVisualFlow {

	private List<OrderVisualFlowItem> OrderFlows;

	private long OrderNo;

	public List<OrderVisualFlowItem> getOrderFlows() {
		return OrderFlows;
	}

	public void setOrderFlows(List<OrderVisualFlowItem> orderFlows) {
		OrderFlows = orderFlows;
	}

	public long getOrderNo() {
		return OrderNo;
	}

	public void setOrderNo(long orderNo) {
		OrderNo = orderNo;
	}

}
