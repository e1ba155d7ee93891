/*
 * Holds the fields for a paged card-history request; this class adds no logic of its own.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetCreditCardListReq extends RequestOption {

    public String AccessToken;
    /**
     * 0：储蓄卡/1：信用卡.
     */
    public int CardHistoryType;
    public long CardNo;
    /**
     * If they are not assigned, PageIndex and PageSize stay at the int default of 0.
     */
    public int PageIndex;
    public int PageSize;
    public String Pwd;
}
