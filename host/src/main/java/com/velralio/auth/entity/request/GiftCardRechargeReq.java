/*
 * Holds public fields that callers set before sending the request; nothing is validated here.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GiftCardRechargeReq extends RequestOption {

    public String AccessToken;
    public long CardNo;
    public String GiftCardNo;
    public String GiftCardPwd;
    public String GraphCode;
    /**
     * MemberCardNo is a second long next to CardNo; both default to 0.
     */
    public long MemberCardNo;
    public String Pwd;
}
