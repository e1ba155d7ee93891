/*
 * Holds a card number, an email, an IP, a phone number and a verify code as public fields.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class VerifyMemberReq extends RequestOption {
    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * Email.
     */
    public String Email;

    /**
     * Ip.
     */
    public String Ip;

    /**
     * PhoneNumber.
     */
    public String PhoneNumber;


    /**
     * VerifyCode is a String, null until set, and it is the one field with no comment of its own.
     */
    public String VerifyCode;
}
