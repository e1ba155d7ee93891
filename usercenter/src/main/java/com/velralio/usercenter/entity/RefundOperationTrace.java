/*
 * Bean for one step of a refund's progress, holding when the step happened, its status and
 * description text, and the stage number it belongs to. It is the innermost level under
 * RefundOperationTraceGroup.
 */
package com.velralio.usercenter.entity;

public class RefundOperationTrace {
	// 操作时间
	private String OperationTime;
	// 退款当前状态描述
	private String ResultStatusCn;
	// 退款步骤说明
	private String OperationResultDescCn;
	// 退款操作对应的阶段
	private int OperationType;

	public String getOperationTime() {
		return OperationTime;
	}

	public void setOperationTime(String operationTime) {
		OperationTime = operationTime;
	}

	public String getResultStatusCn() {
		return ResultStatusCn;
	}

	public void setResultStatusCn(String resultStatusCn) {
		ResultStatusCn = resultStatusCn;
	}

	public String getOperationResultDescCn() {
		return OperationResultDescCn;
	}

	public void setOperationResultDescCn(String operationResultDescCn) {
		OperationResultDescCn = operationResultDescCn;
	}

	/**
	 * RefundOperationTraceGroup holds the same kind of stage number, but nothing in these classes
	 * checks that a step and its group agree.
	 */
	public int getOperationType() {
		return OperationType;
	}

	public void setOperationType(int operationType) {
		OperationType = operationType;
	}
}
