/*
 * Top level of a refund progress record, holding a status description, an amount note, a vouch
 * flag and a list of per-stage RefundOperationTraceGroup entries. Each of those entries holds its
 * own RefundOperationTrace steps.
 */
package com.velralio.usercenter.entity;

import java.util.List;

public class RefundOrderOperationTraceInfo {
	private String RefundStatusDesc;
	private String AmountTips;// 退款金额说明
	// 退款分阶段操作描述列表
	private List<RefundOperationTraceGroup> RefundOperationTraceGroupList;
	// 是否vouch过
	private boolean IsVouch;

	public String getRefundStatusDesc() {
		return RefundStatusDesc;
	}

	public void setRefundStatusDesc(String refundStatusDesc) {
		RefundStatusDesc = refundStatusDesc;
	}

	public String getAmountTips() {
		return AmountTips;
	}

	public void setAmountTips(String amountTips) {
		AmountTips = amountTips;
	}

	/**
	 * The list is null until set, so code that walks stages and then steps must check for null at
	 * both levels.
	 */
	public List<RefundOperationTraceGroup> getRefundOperationTraceGroupList() {
		return RefundOperationTraceGroupList;
	}

	public void setRefundOperationTraceGroupList(List<RefundOperationTraceGroup> refundOperationTraceGroupList) {
		RefundOperationTraceGroupList = refundOperationTraceGroupList;
	}

	public boolean isIsVouch() {
		return IsVouch;
	}

	public void setIsVouch(boolean isVouch) {
		IsVouch = isVouch;
	}

}
