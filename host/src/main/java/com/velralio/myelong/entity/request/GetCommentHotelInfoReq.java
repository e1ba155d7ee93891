/*
 * Paged request for the card holder's hotel review info, with password and token. PageIndex starts
 * at 1, so its default of 0 must be overwritten before use.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetCommentHotelInfoReq extends RequestOption {
    /**
     * 分页索引，从1开始。
     */
    public int PageIndex;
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
