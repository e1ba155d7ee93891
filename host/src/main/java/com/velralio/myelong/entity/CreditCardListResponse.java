/*
 * Receives a credit card list reply: JSONField setters bind the capitalized JSON keys to the
 * public fields, and the error fields default to no error and empty strings when the reply omits
 * them.
 */
package com.velralio.myelong.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CreditCardListResponse implements Serializable 
{
	private static final long serialVersionUID = 1L;
	public boolean IsError = false;
	public String ErrorMessage = "", ErrorCode = "";
	/**
	 * TotalCount is filled from the reply and is not checked against the size of CreditCards.
	 */
	public int TotalCount;
	public List<CreditCardInfo> CreditCards;
	@JSONField(name = "IsError")
	public void setIsError(boolean isError) {
		IsError = isError;
	}
	@JSONField(name = "ErrorMessage")
	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}
	@JSONField(name = "ErrorCode")
	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}
	@JSONField(name = "TotalCount")
	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}
	@JSONField(name = "CreditCards")
	public void setCreditCards(List<CreditCardInfo> creditCards) {
		CreditCards = creditCards;
	}
}
