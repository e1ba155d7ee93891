package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 查询即将过了可以评论期限的酒店订单详情.
 */
public class GetCommentHotelInfoReq extends RequestOption {

    /**
     * accessToken.
     */
    public String AccessToken;

    /**
     * cardNO.
     */
    public long CardNo;
    /**
     * pageIndex.
     */
    public int PageIndex;
    /**
     * pageSize.
     */
    public int PageSize;
    /**
     * pwd.
     */
    public String Pwd;
}
