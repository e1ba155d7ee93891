/*
 * Serializable record of a recharge that carries a bonus: the amount actually paid as an int, how
 * many coupons come with it, and a coupon type string.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;

public class UnactiveBonusRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	// 实际充值金额
	private int amountFee;
	// 赠送券的数量
	private int num;
	// 优惠券类型
	private String rechargeType;

	/**
	 * amountFee is an int, so it cannot hold fractional amounts.
	 */
	public int getAmountFee() {
		return amountFee;
	}

	public void setAmountFee(int amountFee) {
		this.amountFee = amountFee;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

}
