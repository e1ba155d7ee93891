package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Mid请求类--注册
 *
 */
public class RegistReq extends RequestOption {

    /**
     * 手机号码
     */
    public String mobileNo;

    /**
     * 密码
     */
    public String password;

    /**
     * 邮箱
     */
    public String email;

    /**
     * 确认密码
     */
    public String confirmPassword;

    /**
     * 客户端类型
     */
    public byte clientType;

    /**
     * 渠道ID
     */
    public String channelId;

    /**
     * 设备ID
     */
    public String deviceId;

    /**
     * IMEI
     */
    public String udId;

    /**
     * 客户端IP
     */
    public String clientIp;
}
