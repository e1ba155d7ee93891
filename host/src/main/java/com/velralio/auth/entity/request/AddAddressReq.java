package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 新增地址的实体类.
 */
public class AddAddressReq extends RequestOption {

    /**
     * 地址.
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

    /**
     * DeviceId.
     */
    public String DeviceId;

}
