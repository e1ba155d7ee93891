/*
 * Updates an existing address, using the same set of fields as AddAddressReq; Id names the address
 * to change.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class ModifyAddressReq extends RequestOption {
	public long CardNo;
	public String Pwd;
	public String OperatorName;
	public String OperatorIP;
	public long Id;
	public String Name;
	public String PhoneNo;
	public String Province;
	public String City;
	public String Address;
	public String AreaCode;
	public String PostCode;
	/**
	 * DefAddress is a primitive boolean, so an update that never sets it sends false.
	 */
	public boolean DefAddress;
	public String ChannelId;
	public String DeviceId;
}
