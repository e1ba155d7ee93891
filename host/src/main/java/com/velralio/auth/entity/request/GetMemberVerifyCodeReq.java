/*
 * Pairs a numeric card number with a phone number string; CardNo defaults to 0 when not set.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetMemberVerifyCodeReq extends RequestOption {

    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * PhoneNumber.
     */
    public String PhoneNumber;

}
