/*
 * Holds a token, a card number, a mobile number, a password and a version string as public fields.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * ClientType is a plain int here, not an enum, so this class accepts any int value; it is 0 when
 * left unset.
 */
public class SendCheckCodeSmsReq extends RequestOption {

    /**
     * AccessToken.
     */
    public String AccessToken;

    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * ClientType.
     */
    public int ClientType;

    /**
     * MobileNo.
     */
    public String MobileNo;

    /**
     * Pwd.
     */
    public String Pwd;

    /**
     * Version.
     */
    public String Version;
}
