package com.velralio.payment.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Request of payment_get_bankcard_history: the cards a member has paid with before.
 */
public class BankcardHistoryReqeust extends RequestOption {
	public int memberSource;
	public int channelType;
	public int language;
	public String cardNo;
	public int bizType;
}
