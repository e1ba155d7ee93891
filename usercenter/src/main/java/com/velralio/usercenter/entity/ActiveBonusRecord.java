package com.velralio.usercenter.entity;

import java.io.Serializable;

/**
 * Serializable holder of bonus totals for one recharge type. The rechargeType and rechargeTypeName
 * fields are declared at the end of the class.
 */
public class ActiveBonusRecord implements Serializable
{
	/**
	 * Kept at 1L. Changing it makes instances serialised earlier fail to deserialise.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 充值类型（通用）
	 */
	public final static String RECHARGETYPE_COMMON = "103098";
	/**
	 * 汽车票
	 */
	public final static String RECHARGETYPE_BUS = "103091";
	public final static String RECHARGETYPE_BOTAO = "103092";
	/**
	 * 如家
	 */
	public final static String RECHARGETYPE_RUJIA = "103093";
	/**
	 * 酒店
	 */
	public final static String RECHARGETYPE_HOTEL = "103094";
	/**
	 * 火车票
	 */
	public final static String RECHARGETYPE_TRAIN = "103095";

	private double soonExpireAmountFee;

	private double amountFee;

	private int num;

	/**
	 * @return the soonExpireAmountFee
	 */
	public double getSoonExpireAmountFee()
	{
		return soonExpireAmountFee;
	}

	/**
	 * @param soonExpireAmountFee
	 *            the soonExpireAmountFee to set
	 */
	public void setSoonExpireAmountFee(double soonExpireAmountFee)
	{
		this.soonExpireAmountFee = soonExpireAmountFee;
	}

	/**
	 * @return the amountFee
	 */
	public double getAmountFee()
	{
		return amountFee;
	}

	/**
	 * @param amountFee
	 *            the amountFee to set
	 */
	public void setAmountFee(double amountFee)
	{
		this.amountFee = amountFee;
	}

	/**
	 * @return the number
	 */
	public int getNum()
	{
		return num;
	}

	/**
	 * @param number
	 *            the number to set
	 */
	public void setNum(int number)
	{
		// The parameter is named number, but the bean property stays num, because the getter and
		// setter names fix it.
		this.num = number;
	}

	/**
	 * @return the rechargeType
	 */
	public String getRechargeType()
	{
		// Recharge-type codes such as RECHARGETYPE_HOTEL are strings, so compare them with equals,
		// not ==.
		return rechargeType;
	}

	/**
	 * @param rechargeType
	 *            the rechargeType to set
	 */
	public void setRechargeType(String rechargeType)
	{
		this.rechargeType = rechargeType;
	}

	/**
	 * @return the rechargeTypeName
	 */
	public String getRechargeTypeName()
	{
		return rechargeTypeName;
	}

	/**
	 * @param rechargeTypeName
	 *            the rechargeTypeName to set
	 */
	public void setRechargeTypeName(String rechargeTypeName)
	{
		this.rechargeTypeName = rechargeTypeName;
	}

	/**
	 * 充值类型
	 */
	private String rechargeType;

	/**
	 * 充值类型名称
	 */
	private String rechargeTypeName;

}
