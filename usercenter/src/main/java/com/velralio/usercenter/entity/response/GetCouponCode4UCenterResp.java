/*
 * Coupon code response with separate lists of usable and expired codes, plus the IsError,
 * ErrorCode and ErrorMessage trio.
 */
package com.velralio.usercenter.entity.response;

import com.velralio.usercenter.entity.others.ActivityDetails;

import java.io.Serializable;
import java.util.List;

/**
 * 未使用优惠码 返回列表
 *
 */
public class GetCouponCode4UCenterResp implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 可用的优惠码列表
	 */
	public List<ActivityDetails> availableActivityDetails;

	/**
	 * 失效的优惠码列表
	 */
	public List<ActivityDetails> disabledActivityDetails;

	/**
	 * Either list stays null when it is never filled.
	 */
	public boolean IsError;

	public String ErrorCode;

	public String ErrorMessage;
}
