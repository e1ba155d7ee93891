package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 根据卡号获取奖金记录的请求实体.
 */
public class GetBonusRecordsReq extends RequestOption {

    /**
     * AccessToken.
     */
    public String AccessToken;

    /**
     * cardNo.
     */
    public long CardNo;
    /**
     * PageIndex.
     */
    public int PageIndex;
    /**
     * PageSize.
     */
    public int PageSize;
    /**
     * Pwd.
     */
    public String Pwd;
}
