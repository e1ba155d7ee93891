package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 校验短信验证码的请求实体.
 */
public class VerifySmsCheckCodeReq extends RequestOption {

    /**
     * AccessToken.
     */
    public String AccessToken;

    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * Code.
     */
    public String Code;

    /**
     * MobileNo.
     */
    public String MobileNo;

    /**
     * Pwd.
     */
    public String Pwd;
}
