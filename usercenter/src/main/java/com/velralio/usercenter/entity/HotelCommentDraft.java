/*
 * Keeps an unfinished hotel comment: image path, hotel name, guest, room number, recommendation
 * and anonymity flags, comment text and travel type index. Fields are public, with plain getters
 * and setters that store values unchecked.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;

/**
 * 
 *  酒店评论草稿
 */
public class HotelCommentDraft implements Serializable{

	private static final long serialVersionUID = 1L;
	public static final String TAG = "HotelCommentDraft";

	/**
	 * 酒店图片
	 */
	public String bitmapPath;
	
	/**
	 * 酒店名称
	 */
	public String hotelName;
	
	/**
	 * 入住人
	 */
	public String userName;
	
	/**
	 * Kept as text, so a room number need not be numeric.
	 */
	public String roomNum;
	
	/**
	 * 是否推荐
	 */
	public int suggestOrNot;
	
	/**
	 * 评论内容
	 */
	public String comment;
	
	/**
	 * 是否匿名
	 */
	public int anonymousOrNot;
	
	/**
	 * 游玩类型
	 */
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

	public int getTravelTypeIndex() {
		return travelTypeIndex;
	}

	public void setTravelTypeIndex(int travelTypeIndex) {
		this.travelTypeIndex = travelTypeIndex;
	}
}
