package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 修改地址的请求实体.
 */
public class ModifyAddressReq extends RequestOption {

    /**
     * Address.
     */
    public String Address;

    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * ChannelId.
     */
    public String ChannelId;

    /**
     * DefAddress.
     */
    public boolean DefAddress;

    /**
     * DeviceId.
     */
    public String DeviceId;

    /**
     * Id.
     */
    public long Id;

    /**
     * Name.
     */
    public String Name;

    /**
     * OperatorIP.
     */
    public String OperatorIP;

    /**
     * OperatorName.
     */
    public String OperatorName;

    /**
     * PhoneNo.
     */
    public String PhoneNo;

    /**
     * PostCode.
     */
    public String PostCode;

    /**
     * Pwd.
     */
    public String Pwd;
}
