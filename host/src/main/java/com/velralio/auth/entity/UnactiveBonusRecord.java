/*
 * Adds three values to BaseParam: an int amount fee, an int count and a recharge type string, each
 * stored and returned as set without checks.
 */
package com.velralio.auth.entity;

public class UnactiveBonusRecord extends BaseParam{

	private static final long serialVersionUID = 1L;
	
	private int amountFee;
	private int num;
	private String rechargeType;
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
