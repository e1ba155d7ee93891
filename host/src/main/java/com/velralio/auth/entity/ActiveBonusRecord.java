/*
 * Serializable record for one bonus recharge type, holding its total amount, the amount about to
 * expire and a count. The four RECHARGETYPE constants are string codes to compare with
 * rechargeType, and the setter accepts any string without checking it.
 */
package com.velralio.auth.entity;

public class ActiveBonusRecord extends BaseParam {
    /**
     * Stays at 1 so that instances serialized earlier still deserialize; changing it makes them
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
	public static final String RECHARGETYPE_RUJIA = "103093";
	public static final String RECHARGETYPE_HOTEL = "103094";
	public static final String RECHARGETYPE_TRAIN = "103095";
	public static final String RECHARGETYPE_COMMON = "103098";
	private double amountFee;	
	private double soonExpireAmountFee;
	private int num;	
	private String rechargeType;
	private String rechargeTypeName;
	
	
	
	public double getSoonExpireAmountFee() {
		return soonExpireAmountFee;
	}
	public void setSoonExpireAmountFee(double soonExpireAmountFee) {
		this.soonExpireAmountFee = soonExpireAmountFee;
	}
	public double getAmountFee() {
		return amountFee;
	}
	public void setAmountFee(double amountFee) {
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
	public String getRechargeTypeName() {
		return rechargeTypeName;
	}
	public void setRechargeTypeName(String rechargeTypeName) {
		this.rechargeTypeName = rechargeTypeName;
	}

	
}
