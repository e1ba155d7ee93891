/*
 * Submits the SMS check code for a card number to confirm a mobile-binding change.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class VerifyChangeBindingMobileCheckCodeReq extends RequestOption {

    /**
     *卡号
     */
    public String cardNo;
    /**
     *手机验证码
     */
    public String checkcode;
}
