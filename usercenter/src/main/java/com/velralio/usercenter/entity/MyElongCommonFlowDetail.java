package com.velralio.usercenter.entity;

/**
 * One step of a progress timeline: when it happened, its state and a description.
 */
public class MyElongCommonFlowDetail {
	private String OperateTime;
	private String OperateState;
	private String OperateDesc;

	public String getOperateTime() {
		return OperateTime;
	}

	public void setOperateTime(String operateTime) {
		OperateTime = operateTime;
	}

	public String getOperateState() {
		return OperateState;
	}

	public void setOperateState(String operateState) {
		OperateState = operateState;
	}

	public String getOperateDesc() {
		return OperateDesc;
	}

	public void setOperateDesc(String operateDesc) {
		OperateDesc = operateDesc;
	}
}
