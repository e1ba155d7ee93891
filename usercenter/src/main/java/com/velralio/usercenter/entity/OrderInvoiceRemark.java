/*
 * Serializable invoice remark for a hotel order, holding the hotel name, the room count and the
 * check-in and check-out dates. fastjson maps these through annotated accessors whose keys equal
 * the property names. The fields are also public, so code can read or write them without going
 * through the accessors.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OrderInvoiceRemark implements Serializable {

	private static final long serialVersionUID = 1L;

	@JSONField(name = "hotelName")
	public String getHotelName() {
		return hotelName;
	}

	@JSONField(name = "hotelName")
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	/**
	 * roomNum is an Integer rather than an int, so it stays null when the key is missing instead
	 * of reading as 0.
	 */
	@JSONField(name = "roomNum")
	public Integer getRoomNum() {
		return roomNum;
	}

	@JSONField(name = "roomNum")
	public void setRoomNum(Integer roomNum) {
		this.roomNum = roomNum;
	}

	/**
	 * Both dates are kept as Strings, so no parsing or ordering check between check-in and
	 * check-out happens here.
	 */
	@JSONField(name = "checkInDate")
	public String getCheckInDate() {
		return checkInDate;
	}

	@JSONField(name = "checkInDate")
	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	@JSONField(name = "checkOutDate")
	public String getCheckOutDate() {
		return checkOutDate;
	}

	@JSONField(name = "checkOutDate")
	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String hotelName;
	public Integer roomNum;
	public String checkInDate;
	public String checkOutDate;
}
