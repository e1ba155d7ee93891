package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 获取现金账户余额请求实体｡.
 */
public class CashAmountByBizTypeReq extends RequestOption {

    /**
     * accessToken
     */
    public String AccessToken;

    /**
     * bizType.
     */
    public int BizType;

    /**
     * cardNo.
     */
    public long CardNo;

    /**
     * memberCardNo
     */
    public long MemberCardNo;

    /**
     * pwd.
     */
    public String Pwd;

    /**
     * orderPrice.
     */
    public String orderPrice;


}
