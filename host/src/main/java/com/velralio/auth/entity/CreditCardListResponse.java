/*
 * Response wrapper for a card list query. The error flag, message and code default to false and
 * empty strings, so a key missing from the JSON leaves them at those defaults, while CreditCards
 * stays null and TotalCount stays 0. Each setter's @JSONField name matches its capitalized public
 * field.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 信用卡查询返回数据实体
 */
public class CreditCardListResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 是否出现错误 */
	public boolean IsError = false;
	/** 错误信息 */
	public String ErrorMessage = "";
	/** 错误代码 */
	public String ErrorCode = "";
	/** 信用卡列表数据 */
	public List<CreditCardInfo> CreditCards;
	/** 返回数据的总数 */
	public int TotalCount;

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
