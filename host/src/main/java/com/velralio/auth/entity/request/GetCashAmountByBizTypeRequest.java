/*
 * Holds public fields that callers set directly before sending; nothing here checks or fills them.
 */
package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 获取现金账户余额请求实体｡.
 */
public class GetCashAmountByBizTypeRequest extends RequestOption {

    public String AccessToken;
    public int BizType;
    public long CardNo;
    public long MemberCardNo;
    public String Pwd;
    /**
     * orderPrice is a String rather than a number, and stays null until assigned.
     */
    public String orderPrice;

}
