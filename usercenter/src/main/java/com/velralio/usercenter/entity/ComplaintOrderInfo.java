/*
 * Holds one complaint against a hotel order: ids, hotel, stay dates, status, price, payment, and
 * the discount, coupon, bonus and cashback amounts.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;

/**
 * Every amount and date here is a string and oTAProductSourceType is the only int, so any sum or
 * comparison must parse the values first.
 */
public class ComplaintOrderInfo implements Serializable
{

	private static final long serialVersionUID = 1L;

	/**
	 * 订单号
	 */
	public String OrderID;

	/**
	 * 投诉号
	 */
	public String ComplaintID;

	/**
	 * 投诉项目
	 */
	public String RoomTypeName;

	/**
	 * OTA产品来源
	 */
	public String oTAProductSourceName;

	/**
	 * oTA产品来源类型
	 */
	public int oTAProductSourceType;

	/**
	 * 价格
	 */
	public String SumPrice;

	/**
	 * 预计到店时间
	 */
	public String ArriveDate;

	/**
	 * 离店时间
	 */
	public String LeaveDate;

	/**
	 * 状态
	 */
	public String ComplaintStatusName;

	/**
	 * 投诉酒店
	 */
	public String HotelName;

	/**
	 * 酒店ID
	 */
	public String MHotelId;

	/**
	 * 有效折扣优惠金额
	 */
	public String ValidDiscountAmount;

	/**
	 * 有效直接折扣金额
	 */
	public String TotalDirectDiscountAmount;

	/**
	 * 优惠券有效金额
	 */
	public String ValidCouponAmount;

	/**
	 * 有效奖励金额
	 */
	public String ValidBonusAmount;

	/**
	 * 有效折扣促销优惠金额
	 */
	public String ValidDiscountPromotionAmount;

	/**
	 * 返现金额
	 */
	public String TotalCashBackAmount;

	/**
	 * 付款方式
	 */
	public String Payment;

}
