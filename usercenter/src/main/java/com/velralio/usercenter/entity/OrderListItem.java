/*
 * Serializable row of an order list where every value, including prices, flags and times, is kept
 * as a String exactly as received.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;

public class OrderListItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String appStatus;
	public String orderId;
	public String orderDate;
	public String startCityName;
	public String endCityName;
	public String startTime;
	public String endTime;
	public String orderPrice;
	public String gorderId;
	/**
	 * canPay, isUnsubscribe, canDelete, is12306 and isCanCancel are Strings rather than booleans,
	 * so callers compare text values instead of testing true or false.
	 */
	public String canPay;
	public String isUnsubscribe;
	public String canDelete;
	public String mode;
	public String is12306;
	public String startStationName;
	public String endStationName;
	public String token;
	public String isCanCancel;
	public String trainUserName;
	public String vehicleType;

	public String orderStatusDesc; // 订单状态描述，需要解析
	public String appStatusName;
	public String appStatusColor;
	public String payDeadLine; // 待支付订单状态时，此值代表支付截至时间
	public String merchantOrderId; // 商户订单号
	public String transNo; // 通道流水
	public String toPayOrderStatusInfo; // 待支付订单状态时，此值存在
	public String orderTypeName; // 订单类型
}
