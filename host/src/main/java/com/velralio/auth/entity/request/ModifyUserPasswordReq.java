package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 重置密码的请求实体.
 */
public class ModifyUserPasswordReq extends RequestOption {

    /**
     * ImgCheckCode.
     */
    public String ImgCheckCode;

    /**
     * MobileNo.
     */
    public String MobileNo;

    /**
     * NewPwd.
     */
    public String NewPwd;

    /**
     * NewPwdDupicate.
     */
    public String NewPwdDupicate;

    /**
     * SmsCheckCode.
     */
    public String SmsCheckCode;
}
