package com.velralio.payment.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Request of myelong_getPayProdsByOrderId: the products an order can be paid with. cardNo and
 * accessToken are sent for a signed-in user only.
 */
public class GetPayProdsRequest extends RequestOption {
	public int bizType;
	// 语言，7801 中文
	public int language;
	public String orderId;
	public double orderAmount;
	public String tradeToken;
	public int channelType;
	public long cardNo;
	public String accessToken;
}
