package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 删除酒店收藏的请求实体.
 */
public class DeleteHotelFavoriteReq extends RequestOption {

    /**
     * AccessToken.
     */
    public String AccessToken;

    /**
     * CardNo.
     */
    public long CardNo;

    /**
     * HotelId.
     */
    public String HotelId;

    /**
     * Pwd.
     */
    public String Pwd;
}
