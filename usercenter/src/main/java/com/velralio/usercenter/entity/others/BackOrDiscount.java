/*
 * Pairs the amount of a full-cut or full-discount offer with its discount amount. Each value is
 * bound to a JSON key of the same name through fastjson-annotated getters and setters, so parsing
 * and output use identical keys.
 */
package com.velralio.usercenter.entity.others;

public class BackOrDiscount
{
	/**
	 * 满减满折时的金额
	 */
	private double BackMoney;
	/**
	 * 满减满折时有折
	 */
	private double DiscountMoney;

	@com.alibaba.fastjson.annotation.JSONField(name = "BackMoney")
	public double getBackMoney()
	{
		return BackMoney;
	}

	@com.alibaba.fastjson.annotation.JSONField(name = "BackMoney")
	public void setBackMoney(double value)
	{
		BackMoney = value;
	}

	@com.alibaba.fastjson.annotation.JSONField(name = "DiscountMoney")
	public double getDiscountMoney()
	{
		return DiscountMoney;
	}

	@com.alibaba.fastjson.annotation.JSONField(name = "DiscountMoney")
	public void setDiscountMoney(double value)
	{
		DiscountMoney = value;
	}
}
