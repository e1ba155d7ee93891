/*
 * Asks for a check code to change a card's bound mobile number; isFirst is false unless set.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetChangeBindingMobileCheckCodeReq extends RequestOption {
    public String  cardNo;
    public String  mobileNo;
    public boolean isFirst;
}
