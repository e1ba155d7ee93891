/*
 * Request body for adding a postal address to member CardNo, held in public fields with no
 * accessors or checks.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class AddAddressReq extends RequestOption {

	public long CardNo;
	public String Pwd;
	public String OperatorName;
	public String OperatorIP;
	public String Name;
	public String PhoneNo;
	public String Province;
	public String City;
	public String Address;
	public String AreaCode;
	public String PostCode;
	/**
	 * DefAddress is a primitive boolean, so it is false unless the caller sets it.
	 */
	public boolean DefAddress;
	public String ChannelId;
	public String DeviceId;
	public long Id;

}
