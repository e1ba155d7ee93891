package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 获取验证码的请求实体.
 */
public class GetRechargeVCodeReq extends RequestOption {

    /**
     * AccessToken.
     */
    public String AccessToken;

    /**
     * CardNo.
     */
    public long CardNo;


    /**
     * Pwd.
     */
    public String Pwd;

    /**
     * DeviceId.
     */
    public String DeviceId;
}
