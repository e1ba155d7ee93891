package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 动态登陆请求实体类.
 */
public class LoginByDynamicCodeReq extends RequestOption {

    /**
     * 动态密码.
     */
    public String dynamicCode;

    /**
     * 登陆号码.
     */
    public String mobileNo;

    /**
     * sessionTime.
     */
    public int sessionTime;

    /**
     * verifyCode.
     */
    public String verifyCode;

}
