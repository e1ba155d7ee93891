/*
 * Lists member cards for a card number and a phone number, both held as Strings.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetetMyMemberCardsReq extends RequestOption {
    private static final long serialVersionUID = 1L;
    public String cardNo;
    public String phoneNumber;
}
