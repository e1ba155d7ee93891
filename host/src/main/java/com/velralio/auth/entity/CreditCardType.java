/*
 * Card type record with an id, a name, int Cvv and IdentityCard values, and product codes. Only
 * the first four fields have annotated getters; ProductCode and ProductSubCode are reached through
 * their public fields alone.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 信用卡类型
 */
public class CreditCardType extends BaseParam
{
	private static final long serialVersionUID = 1L;

	public String Id;

	public String Name;

	public int Cvv;

	public int IdentityCard;

	/** Payment product codes of the card, sent with a card payment. */
	public String ProductCode;

	public String ProductSubCode;

	@JSONField(name = "Id")
	public String getId()
	{
		return Id;
	}
	
	@JSONField(name = "Name")
	public String getName()
	{
		return Name;
	}
	
	@JSONField(name = "Cvv")
	public int getCvv()
	{
		return Cvv;
	}
	
	@JSONField(name = "IdentityCard")
	public int getIdentityCard()
	{
		return IdentityCard;
	}
}
