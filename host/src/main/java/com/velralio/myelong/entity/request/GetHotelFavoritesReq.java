/*
 * Paged request for the card holder's favourite hotels, with an optional CityId and a SortType
 * whose values are not defined in this class.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetHotelFavoritesReq extends RequestOption {

    /**
     * 会员卡号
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

    /**
     * 页面索引，从1开始。
     */
    public int PageIndex;

    /**
     * 分页尺寸
     */
    public int PageSize;

    public String CityId; // 城市Id

    public int SortType;

}
