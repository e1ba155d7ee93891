/*
 * Data for submitting a hotel review, held as public fields on a RequestOption subclass with no
 * validation; every field name is camel case except Title.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

import java.util.Calendar;

/**
 * checkinDate and all String fields start as null, and recommend and source start as 0, so source
 * must be set to 1 explicitly, as its own doc requires.
 */
public class CreateHotelCommentReq extends RequestOption{
    /**
     * 酒店Id
     */
    public String hotelId;
    /**
     * 订单号
     */
    public String orderId;
    /**
     * 是否推荐（1，推荐；0，不推荐）
     */
    public int recommend;
    /**
     * 标题
     */
    public String Title;
    /**
     * 评论内容
     */
    public String content;
    /**
     * 评论选择的客户Id
     */
    public String cardNo;
    /**
     * 评论昵称
     */
    public String nickName;
    /**
     * 点评来源，客户端固定传1
     */
    public int source;
    /**
     * 用户ip
     */
    public String ip;
    /**
     * 点评用户设备Id
     */
    public String deviceId;
    /**
     * 当前会话Id
     */
    public String sessionId;
    /**
     * 评论房间状态（离店为1，在住为2）
     */
    public String roomNum;
    /**
     * 点评房间类型Id
     */
    public String roomTypeId;
    /**
     * 点评房间类型名称
     */
    public String roomTypeName;
    /**
     * 入住时间
     */
    public Calendar checkinDate;

}
