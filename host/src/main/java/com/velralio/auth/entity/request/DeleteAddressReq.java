package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 删除地址的请求实体.
 */
public class DeleteAddressReq extends RequestOption {

    /**
     * AccessToken.
     */
    public String AccessToken;

    /**
     * AddressId.
     */
    public long AddressId;

    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * ChannelId.
     */
    public String ChannelId;

    /**
     * Pwd.
     */
    public String Pwd;


    /**
     * DeviceId.
     */
    public String DeviceId;
}
