/*
 * One step in an order's flow: a description text plus a flag that marks whether this step is the
 * current one.
 */
package com.velralio.auth.entity;

public class OrderVisualFlowItem {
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
	
	private String FlowDesc;
	private boolean IsCurrentFlow;
}
