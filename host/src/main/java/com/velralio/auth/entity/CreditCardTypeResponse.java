/*
 * Response wrapper for the card type list, with IsError defaulting to false and ErrorMessage to an
 * empty string.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 信用卡类型
 */
public class CreditCardTypeResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 是否出现错误 */
	public boolean IsError = false;
	/** 错误信息 */
	public String ErrorMessage = "";
	/** 信用卡类型列表数据 */
	public List<CreditCardType> CreditCardTypeList;

	@JSONField(name = "IsError")
	public void setIsError(boolean isError) {
		IsError = isError;
	}

	@JSONField(name = "ErrorMessage")
	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	@JSONField(name = "CreditCardTypeList")
	public void setCreditCards(List<CreditCardType> creditCards) {
		CreditCardTypeList = creditCards;
	}
}
