/*
 * Request body for changing a bank card, carrying the access token, card number, card details and
 * password. The fastjson annotations on the getters fix each JSON key name, so the capitalised
 * keys are kept.
 */
package com.velralio.usercenter.entity.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.usercenter.entity.BankCardInfo1;

public class ModifyBankCardReq extends RequestOption {
	private String AccessToken;
	private String CardNo;
	private BankCardInfo1 bankCardInfo;
	private String Pwd;;

	@JSONField(name="AccessToken")
	public String getAccessToken() {
		return AccessToken;
	}

	public void setAccessToken(String accessToken) {
		AccessToken = accessToken;
	}
	
	@JSONField(name="CardNo")
	public String getCardNo() {
		return CardNo;
	}

	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}
	
	/**
	 * The card details are written out under the key CreditCard, not under a name taken from the
	 * field or the getter.
	 */
	@JSONField(name="CreditCard")
	public BankCardInfo1 getBankCard() {
		return bankCardInfo;
	}
	public void setBankCardInfo1(BankCardInfo1 bankCard){
		this.bankCardInfo = bankCard;
	}
	
	@JSONField(name="Pwd")
	public String getPwd() {
		return Pwd;
	}

	public void setPwd(String pwd) {
		Pwd = pwd;
	}

}
