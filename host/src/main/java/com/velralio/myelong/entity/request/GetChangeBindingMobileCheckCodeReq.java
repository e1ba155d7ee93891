/*
 * Requests a check code for binding a new mobile number to the card; isFirst defaults to false
 * unless set.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetChangeBindingMobileCheckCodeReq extends RequestOption {
    /**
     * 新手机号
     */
    public String mobileNo;
    /**
     * 会员卡号
     */
    public String cardNo;

    public boolean isFirst;

}
