package com.velralio.payment.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Request of payment_VerifyCreditCardForNew: checks a card number (encrypted) and asks which
 * fields paying with it needs. A new card has CardHistoryId 0.
 */
public class VerifyCreditCardForNewReq extends RequestOption {
	// 会员卡号
	public String cardNo;
	public long CardHistoryId;
	public int CardHistoryType;
	public int bizType;
	public int channelType;
	public int language;
	public String bankcardNo;

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardHistoryId(long cardHistoryId) {
		CardHistoryId = cardHistoryId;
	}

	public void setCardHistoryType(int cardHistoryType) {
		CardHistoryType = cardHistoryType;
	}

	public void setBizType(int bizType) {
		this.bizType = bizType;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public void setBankcardNo(String bankcardNo) {
		this.bankcardNo = bankcardNo;
	}
}
