/*
 * Holds a card type list returned with an error flag and message; fastjson fills it through named
 * setters.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.usercenter.entity.others.BankCardType;

import java.io.Serializable;
import java.util.List;

/**
 * 信用卡类型
 */
public class BankCardTypeResponse implements Serializable
{

	private static final long serialVersionUID = 1L;

	public boolean IsError = false;

	public String ErrorMessage = "";

	/**
	 * 信用卡类型(招商，上海)
	 */
	public List<BankCardType> CreditCardTypeList;

	@JSONField(name = "IsError")
	public void setIsError(boolean error)
	{
		IsError = error;
	}

	@JSONField(name = "ErrorMessage")
	public void setErrorMessage(String message)
	{
		ErrorMessage = message;
	}

	/**
	 * The setter name differs from the field, so the annotation is what binds the
	 * CreditCardTypeList key to it.
	 */
	@JSONField(name = "CreditCardTypeList")
	public void setCreditCards(List<BankCardType> cards)
	{
		CreditCardTypeList = cards;
	}
}
