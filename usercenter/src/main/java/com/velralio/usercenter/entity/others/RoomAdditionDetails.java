/*
 * A plain container for a room's descriptive attributes: area, floor, breakfast, bed, network,
 * window, room type, capacity and other. Each is a public String that starts empty rather than
 * null, so readers can use it without a null check.
 */
package com.velralio.usercenter.entity.others;

import java.io.Serializable;

/**
 * 
 * RoomAdditionDetails(房间附加属性)
 */

public class RoomAdditionDetails implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**面积*/
    public String Area ="";
    /**楼层*/
    public String Floor ="";
    /**早餐*/
    public String Breakfast = "";
    
    /**床型*/
    public String Bed = "";
    /**不含尺寸的床型*/
    public String BedWithoutSize= "";
    /**网络*/
    public String Network = "";
    /**窗户*/
    public String Window = "";
    /**房间类型*/
    public String RoomType = "";
    /**可入住人数*/
    public String PersonNum = "";
    /**其他*/
    public String  Other = "";
}
