/*
 * Asks for a cash amount by business type, with card credentials, an order price held as text, and
 * a second card number.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetCashAmountByBizTypeRequest extends RequestOption {
    public int BizType;
    public long CardNo;
    public String Pwd;
    public String AccessToken;
    public String orderPrice;
    public long MemberCardNo;

}
