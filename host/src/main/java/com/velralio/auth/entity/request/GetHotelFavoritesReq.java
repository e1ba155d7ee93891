package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 获取酒店收藏列表的请求实体.
 */
public class GetHotelFavoritesReq extends RequestOption {

    /**
     * AccessToken.
     */
    public String AccessToken;

    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * CityId.
     */
    public String CityId;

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

    /**
     * SortType.
     */
    public int SortType;
}
