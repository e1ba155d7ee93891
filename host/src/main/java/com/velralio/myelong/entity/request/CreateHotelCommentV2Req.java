/*
 * Data for a hotel review with images. It is like CreateHotelCommentReq but uses capitalised field
 * names, adds an ImgList of HotelCommentImgInfo and a travel type, and drops the session Id and
 * source fields.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.myelong.entity.HotelCommentImgInfo;

import java.util.Calendar;
import java.util.List;

/**
 * travelType is a boxed Integer, so it stays null unless assigned, while Recommend defaults to 0,
 * which its doc reads as not recommended.
 */
public class CreateHotelCommentV2Req extends RequestOption{
    /**
     * 酒店Id
     */
    public String HotelId;
    /**
     * 订单号
     */
    public String OrderId;
    /**
     * 是否推荐（1，推荐；0，不推荐）
     */
    public int Recommend;
    /**
     * 标题
     */
    public String Title;
    /**
     * 评论内容
     */
    public String Content;
    /**
     * 点评房间类型名称
     */
    public String RoomTypeName;
    /**
     * 上传图片
     */
    public List<HotelCommentImgInfo> ImgList;
    /**
     * 点评用户设备Id
     */
    public String DeviceId;
    /**
     * 评论房间状态（离店为1，在住为2）
     */
    public String RoomNum;
    /**
     * 点评房间类型Id
     */
    public String RoomTypeId;
    /**
     * 用户ip
     */
    public String Ip;
    /**
     * 评论用户卡号
     */
    public String CardNo;
    /**
     * 评论用户昵称
     */
    public String NickName;
    /**
     * 入住时间
     */
    public Calendar CheckinDate;
    /**
     * 出行人类型1出行人 2 预订人 3代订人
     */
    public Integer travelType;

}
