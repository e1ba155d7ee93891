/*
 * Pairs an order number with the list of flow steps shown for it; the setter keeps the caller's
 * list by reference and does not copy it.
 */
package com.velralio.auth.entity;

import java.util.List;

public class OrderVisualFlow {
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

	private List<OrderVisualFlowItem> OrderFlows;
	private long OrderNo;
	
}
