/*
 * Keeps the inputs of a hotel comment in progress: an image path, hotel and user names, room
 * number, comment text and three int choices. Each field is public and also has a plain getter and
 * setter, so code may use either route to read or change it.
 */
package com.velralio.auth.entity;

import java.io.Serializable;

public class HotelCommentDraft implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    public static final String TAG = HotelCommentDraft.class.getSimpleName();

    public String bitmapPath;
    
    /** 酒店名字 */
    public String hotelName;
    
    /** 用户名字 */
    public String userName;
    
    /** 房间编号 */
    public String roomNum;
    
    /** 向朋友推荐 */
    public int suggestOrNot;
    
    /** 点评 */
    public String comment;
    
    /** 匿名发布点评 */
    public int anonymousOrNot;
    
    /** 出行方式 */
    public int travelTypeIndex = -1;

    

    public String getBitmapPath() {
        return bitmapPath;
    }


    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }


    public String getHotelName() {
        return hotelName;
    }


    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }


    public String getUserName() {
        return userName;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getRoomNum() {
        return roomNum;
    }


    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }


    /**
     * suggestOrNot and anonymousOrNot hold ints, not booleans, and nothing here limits which
     * values they take.
     */
    public int getSuggestOrNot() {
        return suggestOrNot;
    }


    public void setSuggestOrNot(int suggestOrNot) {
        this.suggestOrNot = suggestOrNot;
    }


    public String getComment() {
        return comment;
    }


    public void setComment(String comment) {
        this.comment = comment;
    }


    public int getAnonymousOrNot() {
        return anonymousOrNot;
    }


    public void setAnonymousOrNot(int anonymousOrNot) {
        this.anonymousOrNot = anonymousOrNot;
    }


    /**
     * Returns -1 until an index is set, which differs from the 0 that the two other int fields
     * start with, so index 0 can be told apart from an untouched draft.
     */
    public int getTravelTypeIndex() {
        return travelTypeIndex;
    }


    public void setTravelTypeIndex(int travelTypeIndex) {
        this.travelTypeIndex = travelTypeIndex;
    }

}
