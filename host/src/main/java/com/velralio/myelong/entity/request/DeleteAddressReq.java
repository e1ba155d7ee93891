/*
 * Request to remove one address-book entry by AddressId for the card holder, with credentials and
 * device identifiers.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Unlike the add and modify requests, it carries an AccessToken but no operator name or IP.
 */
public class DeleteAddressReq extends RequestOption {

    /**
     * 当前登录的会员卡号
     */
    public long CardNo;
    /**
     * 地址簿ID
     */
    public long AddressId;
    /**
     * 当前登录用户密码
     */
    public String Pwd;
    /**
     * 当前登录用户token
     */
    public String AccessToken;
    /**
     * 设备ID
     */
    public String DeviceId;
    /**
     * 机器码
     */
    public String ChannelId;
}
