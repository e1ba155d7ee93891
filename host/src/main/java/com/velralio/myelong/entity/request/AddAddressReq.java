/*
 * Request data for adding an address-book entry for the logged-in card holder, as public fields on
 * a RequestOption subclass with no logic of its own.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * It carries the same twelve fields as ModifyAddressReq in a different order, so a field added to
 * one is not present in the other unless added there too.
 */
public class AddAddressReq extends RequestOption {
    /**
     * 添加或修改地址门牌号
     */
    public String Address;
    /**
     * 当前登录的会员卡号
     */
    public long CardNo;
    /**
     * 地址簿ID(添加为0，修改为实际ID)
     */
    public long Id;
    /**
     * 是否设置默认地址true/false
     */
    public boolean DefAddress;
    /**
     * 收件人姓名
     */
    public String Name;
    /**
     * 邮编
     */
    public String PostCode;
    /**
     * 收件人电话号码，必须是以1、6、7、8开头的11位数字
     */
    public String PhoneNo;
    /**
     * 当前登录用户名
     */
    public String OperatorName;
    /**
     * 当前登录用户密码
     */
    public String Pwd;
    /**
     * 当前登录用户ip
     */
    public String OperatorIP;
    /**
     * 设备ID
     */
    public String DeviceId;
    /**
     * 机器码
     */
    public String ChannelId;

}
