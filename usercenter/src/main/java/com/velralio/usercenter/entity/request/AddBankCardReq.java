/*
 * Request body for adding a bank card to a member account. Private fields are reached only through
 * getter and setter pairs. Each pair carries the same fastjson @JSONField name, so writing and
 * parsing JSON use one key per property.
 */
package com.velralio.usercenter.entity.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.usercenter.entity.BankCardInfo1;

public class AddBankCardReq extends RequestOption {

	/**
	 * cardNo is a String here, while several sibling requests hold the member number as a long.
	 */
	private String cardNo;
	private BankCardInfo1 bankCardInfo;
	private String pwd;
	private String operatorName;
	private String operatorIp;
	private String accessToken;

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
	 * The card details go out and come in under the key CreditCard, not the Java property name
	 * bankCardInfo. Changing this annotation changes the wire key in both directions.
	 */
	@JSONField(name = "CreditCard")
	public BankCardInfo1 getBankCardInfo() {
		return bankCardInfo;
	}

	@JSONField(name = "CreditCard")
	public void setBankCardInfo(BankCardInfo1 bankCardInfo) {
		this.bankCardInfo = bankCardInfo;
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
