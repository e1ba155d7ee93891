/*
 * Asks for the orders the card holder may still review, sized by PageSize; unlike
 * GetCommentHotelInfoReq, it has no page index.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetCanCommentOrdersReq extends RequestOption {
    /**
     * 分页尺寸
     */
    public int PageSize;
    /**
     * 卡号
     */
    public long CardNo;
    /**
     * 当前登录用户密码
     */
    public String Pwd;
    /**
     * 当前登录用户token
     */
    public String AccessToken;

}
