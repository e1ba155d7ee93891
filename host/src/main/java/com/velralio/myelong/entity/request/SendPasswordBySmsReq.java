/*
 * Asks for the password to be sent by SMS to a mobile number, together with a check code and
 * device id.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class SendPasswordBySmsReq extends RequestOption {

    /**
     * 手机号
     */
    public String mobileNo;

    /**
     * 验证码
     */
    public String checkCode;

    // 机器码
    public String deviceId;


}
