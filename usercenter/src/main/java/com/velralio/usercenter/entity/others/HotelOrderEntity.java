package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.usercenter.entity.RefundOrderOperationTraceInfo;

/**
 * A hotel order as the refund list shows it: hotel, stay dates (JSON dates), amount paid and
 * refunded, refund tip and refund progress. refundOpen is the list's own state (progress shown
 * or folded) and is not part of the JSON.
 */
public class HotelOrderEntity {
	private String HotelName;
	private String ArriveDate;
	private String LeaveDate;
	private String PayAmount;
	private double RefundAmount;
	private String RefundTip;
	private RefundOrderOperationTraceInfo refundOrderOperationTraceInfo;
	private boolean refundOpen;

	public String getHotelName() {
		return HotelName;
	}

	public void setHotelName(String hotelName) {
		HotelName = hotelName;
	}

	public String getArriveDate() {
		return ArriveDate;
	}

	public void setArriveDate(String arriveDate) {
		ArriveDate = arriveDate;
	}

	public String getLeaveDate() {
		return LeaveDate;
	}

	public void setLeaveDate(String leaveDate) {
		LeaveDate = leaveDate;
	}

	public String getPayAmount() {
		return PayAmount;
	}

	public void setPayAmount(String payAmount) {
		PayAmount = payAmount;
	}

	public double getRefundAmount() {
		return RefundAmount;
	}

	public void setRefundAmount(double refundAmount) {
		RefundAmount = refundAmount;
	}

	public String getRefundTip() {
		return RefundTip;
	}

	public void setRefundTip(String refundTip) {
		RefundTip = refundTip;
	}

	public RefundOrderOperationTraceInfo getRefundOrderOperationTraceInfo() {
		return refundOrderOperationTraceInfo;
	}

	public void setRefundOrderOperationTraceInfo(RefundOrderOperationTraceInfo refundOrderOperationTraceInfo) {
		this.refundOrderOperationTraceInfo = refundOrderOperationTraceInfo;
	}

	@JSONField(serialize = false, deserialize = false)
	public boolean isRefundOpen() {
		return refundOpen;
	}

	@JSONField(serialize = false, deserialize = false)
	public void setRefundOpen(boolean refundOpen) {
		this.refundOpen = refundOpen;
	}
}
