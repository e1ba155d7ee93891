/*
 * Plain serializable record of one coupon's details as a service returns them. It holds check-in
 * and check-out date limits, counts, a discount and type codes, mostly as strings. Its one method
 * decides whether the date-limit area is shown.
 */
package com.velralio.usercenter.entity.others;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 小二返回的优惠券信息
 * 
 */
public class ActivityDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * This is a boxed Integer, so it can be null when no count is given, unlike the int counters
	 * below, which default to 0.
	 */
	public Integer availableCount;
	/**
	 * 0为不可用，1为可用
	 */
	public String avaliable;
	/**
	 * 入住时间开始限制
	 */
	public String checkinTimeStart;
	
	public String districtUseDescription;
	/**
	 * 入住时间结束限制
	 */
	public String checkinTimeEnd;
	/**
	 * 离店时间开始限制
	 */
	public String checkoutTimeStart;
	/**
	 * 退房时间结束限制
	 */
	public String checkoutTimeEnd;
	/**
	 * 限制次数描述
	 */
	public String countLimitDesc;
	public int countLimit;
	/**
	 * 创建时间
	 */
	public String createTime;
	/**
	 * 折扣
	 */
	public BigDecimal discount;
	/**
	 * 酒店优惠券代码
	 */
	public String couponCode;
	public String couponDesc;
	/**
	 * 判断卡券类型，优惠券没有传为0，礼券为1，礼金为2
	 */
	public int couponType;
	public String couponTypeDesc;
	public int couponBase;
	public String couponBaseDesc;
	/**
	 * 优惠券的过期时间
	 */
	public String expireTime;
	/**
	 * 优惠券的适用星期
	 */
	public String effectTime;
	/**
	 * 优惠券每次可使用的房间数
	 */
	public int fullLimit;
	/**
	 * 优惠券来源
	 */
	public String sourceType;

	/**
	 * 是否是已过期的优惠券
	 */
	public boolean isExpired;

	/**
	 * Returns true when either the check-in start or the check-out start is non-null and
	 * non-empty. The end limits are not checked, so with only checkinTimeEnd set the result is
	 * false.
	 */
	public boolean isShowSpLineAndLimitDate()
	{
		return !TextUtils.isEmpty(checkinTimeStart) || !TextUtils.isEmpty(checkoutTimeStart);
	}
}
