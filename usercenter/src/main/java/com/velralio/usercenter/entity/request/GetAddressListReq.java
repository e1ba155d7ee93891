package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetAddressListReq extends RequestOption {
	/**
	 * The sample below pages with PageIndex=1 and PageSize=10. CardNo is a long and reads 0 when
	 * unset.
	 */
	public long CardNo;
	/**
	 * 当前页码
	 */
	public int PageIndex;
	/**
	 * 每页记录数
	 */
	public int PageSize;
	public String Pwd;
	public String ChannelId;
	public String DeviceId;
	//
	// [cardNo=100000001,
	// OperatorName=<邮箱>,
	// OperatorIP=203.0.113.10,
	// accessToken=<ACCESS_TOKEN>,
	// pwd=888888,
	// channelId=88,
	// deviceId=c5:f6:28:0d:17:a7,
	// PageIndex=1,
	// PageSize=10]
}
