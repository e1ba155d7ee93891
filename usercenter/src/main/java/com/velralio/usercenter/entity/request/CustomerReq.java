package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class CustomerReq extends RequestOption {

	/**
	 * { "CardNo": "0", "OperatorName": "", "OperatorIP": "", "Id": "",
	 * "Name": "", "IdType": "", "IdTypeName": "", "Sex": "", "PhoneNo":
	 * "15888888", "Email": "user@mail.example", "IdNumber": "2333333" }
	 */
	public long CardNo;
	public String OperatorName;
	public String OperatorIP;
	public long Id;
	public String Name;
	/**
	 * IdType is an int, though the sample carries it as a string. Id and CardNo are longs that
	 * default to 0.
	 */
	public int IdType;
	public String IdTypeName;
	public String Sex;
	public String PhoneNo;
	public String Email;
	public String IdNumber;

}
