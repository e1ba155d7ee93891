/*
 * Paged request for the card holder's bonus records, with password and token.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetBonusRecordsReq extends RequestOption {
    /**
     * PageIndex and PageSize default to 0 when not set.
     */
    public int PageIndex;

    public int PageSize;

    //当前登录用户卡号
    public long CardNo;

    //当前登录用户token
    public String AccessToken;

    //当前登录用户密码
    public String Pwd;
}
