/*
 * Request body for adding a credit card, built like AddBankCardReq. Getter and setter pairs share
 * one @JSONField key each, and the key set is identical to AddBankCardReq's: accessToken, cardNo,
 * CreditCard, operatorIp, operatorName and pwd.
 */
package com.velralio.usercenter.entity.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.usercenter.entity.BankCardInfo1;

public class AddCreditCardReq extends RequestOption {

	private String accessToken;
	private String cardNo;
	/**
	 * The field name starts with a capital letter. The setter assigns it without "this." and still
	 * works because its parameter is the lower-case creditCard.
	 */
	private BankCardInfo1 CreditCard;
	private String operatorName;
	private String operatorIp;
	private String pwd;

	@JSONField(name = "accessToken")
	public String getAccessToken() {
		return accessToken;
	}

	@JSONField(name = "accessToken")
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	@JSONField(name = "cardNo")
	public String getCardNo() {
		return cardNo;
	}

	@JSONField(name = "cardNo")
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * Uses the same CreditCard key and BankCardInfo1 type as AddBankCardReq, so both requests
	 * carry card details in one shape.
	 */
	@JSONField(name = "CreditCard")
	public BankCardInfo1 getCreditCard() {
		return CreditCard;
	}

	@JSONField(name = "CreditCard")
	public void setCreditCard(BankCardInfo1 creditCard) {
		CreditCard = creditCard;
	}

	@JSONField(name = "operatorIp")
	public String getOperatorIp() {
		return operatorIp;
	}

	@JSONField(name = "operatorIp")
	public void setOperatorIp(String operatorIp) {
		this.operatorIp = operatorIp;
	}

	@JSONField(name = "operatorName")
	public String getOperatorName() {
		return operatorName;
	}

	@JSONField(name = "operatorName")
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	@JSONField(name = "pwd")
	public String getPwd() {
		return pwd;
	}

	@JSONField(name = "pwd")
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

}
