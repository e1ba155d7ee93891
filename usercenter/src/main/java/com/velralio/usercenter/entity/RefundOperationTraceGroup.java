/*
 * Groups the refund steps of one stage: an int stage number plus the list of RefundOperationTrace
 * entries for that stage, nested inside RefundOrderOperationTraceInfo.
 */
package com.velralio.usercenter.entity;

import java.util.List;

public class RefundOperationTraceGroup {
	// 退款操作对应的阶段
	private int OperationType;
	// 退款操作内容列表
	private List<RefundOperationTrace> RefundOperationTraceList;

	public int getOperationType() {
		return OperationType;
	}

	public void setOperationType(int operationType) {
		OperationType = operationType;
	}

	/**
	 * Returns the stored list itself, so changes made by callers also change this group.
	 */
	public List<RefundOperationTrace> getRefundOperationTraceList() {
		return RefundOperationTraceList;
	}

	public void setRefundOperationTraceList(List<RefundOperationTrace> refundOperationTraceList) {
		RefundOperationTraceList = refundOperationTraceList;
	}
}
