/*
 * Receives the list of card types with an error flag and message, defaulting to no error and an
 * empty message.
 */
package com.velralio.myelong.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CreditCardTypeResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean IsError = false;
	public String ErrorMessage = "";
	public List<CreditCardType> CreditCardTypeList;
	@JSONField(name = "IsError")
	public void setIsError(boolean isError) {
		IsError = isError;
	}

	@JSONField(name = "ErrorMessage")
	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	/**
	 * The setter is named setCreditCards, but its JSONField name binds the CreditCardTypeList key
	 * to it.
	 */
	@JSONField(name = "CreditCardTypeList")
	public void setCreditCards(List<CreditCardType> creditCards) {
		CreditCardTypeList = creditCards;
	}
}
