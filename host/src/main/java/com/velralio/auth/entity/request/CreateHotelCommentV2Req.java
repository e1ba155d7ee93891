package com.velralio.auth.entity.request;

import com.velralio.auth.entity.HotelCommentImgInfo;
import com.velralio.framework.netmid.request.RequestOption;

import java.util.Calendar;
import java.util.List;

/**
 * 发布酒店点评,新接口支持图片点评.
 */
public class CreateHotelCommentV2Req extends RequestOption {

    /**
     * CardNo.
     */
    public String CardNo;

    /**
     * CheckinDate.
     */
    public Calendar CheckinDate;

    /**
     * Content.
     */
    public String Content;

    /**
     * DeviceId.
     */
    public String DeviceId;

    /**
     * HotelId.
     */
    public String HotelId;

    /**
     * Ip.
     */
    public String Ip;

    /**
     * NickName.
     */
    public String NickName;

    /**
     * OrderId.
     */
    public String OrderId;

    /**
     * Recommend.
     */
    public int Recommend;

    /**
     * RoomNum.
     */
    public String RoomNum;

    /**
     * RoomTypeId.
     */
    public String RoomTypeId;

    /**
     * RoomTypeName.
     */
    public String RoomTypeName;

    /**
     * Title.
     */
    public String Title;

    /**
     * travelType.
     */
    public Integer travelType;

    /**
     * ImgList.
     */
    public List<HotelCommentImgInfo> ImgList;

}
