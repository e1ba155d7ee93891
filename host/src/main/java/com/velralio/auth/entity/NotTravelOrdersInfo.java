/*
 * Serializable holder for one order not yet travelled: a text list of trip entries, an int order
 * type and a trip date as a long, each stored and returned exactly as set.
 */
package com.velralio.auth.entity;

import java.io.Serializable;

/**
 * 火车票本地优惠券未出行的订单信息
 */
public class NotTravelOrdersInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String orderInfo;
	private int orderType;
	/**
	 * tripDate is a raw long; nothing here fixes its unit or time zone.
	 */
	private long tripDate;
	
	/**
	 * 例如[{"Trip":0,"line":5,"seat":1},{"Trip":0,"line":5,"seat":1}]
	 */
	public String getOrderInfo() {
		return orderInfo;
	}
	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	/**
	 * 订单类型：0-火车票订单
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
