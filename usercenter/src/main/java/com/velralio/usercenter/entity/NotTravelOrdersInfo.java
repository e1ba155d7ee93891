/*
 * Serializable bean holding one order's info text, an int order type and a trip date stored as a
 * long.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;

public class NotTravelOrdersInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	// 订单信息
	private String orderInfo;
	// 订单类型
	private int orderType;
	// 出行日期
	private long tripDate;

	public String getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	/**
	 * The order type is a bare int with no codes defined in this class, and it reads as 0 when
	 * never set.
	 */
	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public long getTripDate() {
		return tripDate;
	}

	public void setTripDate(long tripDate) {
		this.tripDate = tripDate;
	}

}
