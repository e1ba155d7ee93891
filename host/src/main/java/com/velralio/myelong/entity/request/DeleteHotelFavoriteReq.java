package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**************************************************
 * www接口入参类
 *
 **************************************************/

public class DeleteHotelFavoriteReq extends RequestOption {
    /**
     * 当前用户密码
     */
    public String Pwd;
    /**
     * 会员卡号
     */
    public long CardNo;
    /**
     * 令牌
     */
    public String AccessToken;
    /**
     * 酒店Id
     */
    public String HotelId;

}
