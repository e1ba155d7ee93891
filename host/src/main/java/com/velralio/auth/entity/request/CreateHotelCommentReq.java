package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

import java.util.Calendar;

/**
 * 提交评论的请求实体.
 */
public class CreateHotelCommentReq extends RequestOption {

    /**
     * cardNo.
     */
    public String cardNo;

    /**
     * checkinDate.
     */
    public Calendar checkinDate;

    /**
     * content.
     */
    public String content;

    /**
     * deviceId.
     */
    public String deviceId;

    /**
     * hotelId.
     */
    public String hotelId;

    /**
     * ip.
     */
    public String ip;

    /**
     * nickName.
     */
    public String nickName;

    /**
     * orderId.
     */
    public String orderId;

    /**
     * recommend.
     */
    public int recommend;

    /**
     * roomNum.
     */
    public String roomNum;

    /**
     * roomTypeId.
     */
    public String roomTypeId;

    /**
     * roomTypeName.
     */
    public String roomTypeName;

    /**
     * sessionId.
     */
    public String sessionId;

    /**
     * source.
     */
    public int source;

    /**
     * Title.
     */
    public String Title;

}
