/*
 * One step of an order's flow: its description and whether it is the current step, which is false
 * until set.
 */
package com.velralio.usercenter.entity.others;

public class OrderVisualFlowItem {

	// 订单流程描述
	private String FlowDesc;

	public String getFlowDesc() {
		return FlowDesc;
	}

	public void setFlowDesc(String flowDesc) {
		FlowDesc = flowDesc;
	}

	public boolean getIsCurrentFlow() {
		return IsCurrentFlow;
	}

	public void setIsCurrentFlow(boolean isCurrentFlow) {
		IsCurrentFlow = isCurrentFlow;
	}

	private boolean IsCurrentFlow;
}
