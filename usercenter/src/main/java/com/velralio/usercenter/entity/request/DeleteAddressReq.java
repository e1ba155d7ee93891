/*
 * Deletes address AddressId from member CardNo, sending the password, token, channel id and device
 * id along with it.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class DeleteAddressReq extends RequestOption {

	public long CardNo;
	public long AddressId;
	public String Pwd;
	public String AccessToken;
	public String ChannelId;
	public String DeviceId;
}
