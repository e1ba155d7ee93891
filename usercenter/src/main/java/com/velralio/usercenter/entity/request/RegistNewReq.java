/*
 * Registration request holding area code, mobile number, password and its confirmation, dynamic
 * code, email and verify code as public strings; nothing here checks that the password and its
 * confirmation match.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class RegistNewReq extends RequestOption {

    /**
     * 手机号码区号
     */
    public String mobileAreaCode;

    /**
     * 手机号码
     */
    public String mobileNo;

    /**
     * 密码
     */
    public String password;

    /**
     * 动态码
     */
    public String dynamicCode;

    /**
     * 邮箱
     */
    public String email;

    /**
     * 确认密码
     */
    public String confirmPassword;

    /**
     * 验证码
     */
    public String verifyCode;

}
