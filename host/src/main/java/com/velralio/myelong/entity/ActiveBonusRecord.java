/*
 * Holds one bonus summary row: a total amount, a count, a second amount for the part the name
 * calls soon-expiring, and a recharge type code with its display name. Fields are read and written
 * only through plain getters and setters, and the class is Serializable through BaseParam.
 */
package com.velralio.myelong.entity;

public class ActiveBonusRecord extends BaseParam{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Known values for rechargeType; the setter does not check that a value is one of these four.
	 */
	public static final String RECHARGETYPE_RUJIA = "103093";
	public static final String RECHARGETYPE_HOTEL = "103094";
	public static final String RECHARGETYPE_TRAIN = "103095";
	public static final String RECHARGETYPE_COMMON = "103098";
	
	private double amountFee;
	private int num;
	private String rechargeType;
	private String rechargeTypeName;
	private double soonExpireAmountFee;
	
	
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
