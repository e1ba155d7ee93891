/*
 * Statistics request identified by IP, card number, email and phone, all held as Strings.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 统计接机次数 StatParkingOrders
 * 
 */
public class GetMemeberVerifyStatReq extends RequestOption{
	//web.StatParkingOrders
	//request={"Ip":"","CardNo":"","Email":"","PhoneNumber":""}; 
	//返回json，HasError为false且ErrorMessage为null即为成功
	
	public String Ip;
	/**
	 * CardNo is a String here, whereas GetMemberVerifyCodeReq holds it as a long.
	 */
	public String CardNo;
	public String Email;
	public String PhoneNumber;
}
