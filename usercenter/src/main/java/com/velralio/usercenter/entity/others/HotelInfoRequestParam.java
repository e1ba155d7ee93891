/*
 * Collects the parameters of a hotel detail query and renders them as JSON through toString, using
 * fastjson and the annotated getters. A new instance defaults to checking in on the calendar
 * CalendarUtils returns and checking out one day later. The card number is taken from the User
 * singleton at construction. The date getters format the calendars through Utils.toJSONDate, and
 * rebuild any calendar that was set to null before formatting it.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.CalendarUtils;
import com.velralio.usercenter.utils.Utils;

import java.io.Serializable;
import java.util.Calendar;

public class HotelInfoRequestParam implements Serializable {
	public final static String TAG = "HotelInfoRequestParam";
	private static final long serialVersionUID = 1L;

	public String HotelId;
	public Calendar CheckInDate = CalendarUtils.getCalendarInstance();
	public Calendar CheckOutDate = CalendarUtils.getCalendarInstance();
	public boolean CurrencySupport = true;
	public long CardNo = 0L;
	public boolean IncludePrePay = true;
	public boolean IncludeMultiSuppliers = true;
	public boolean HasHongbao;
	public boolean IncludeJW = true;

	public int ImageType = 0;// 0-含酒店房型图片,1-只含酒店购物图片,2-只含房型图片
	public int ImageSize = 1;// 图片大小：0-大，1-中，2-小
	public int RoomTypeImageList_imageSize = 1;// 房型图片大小 0-大1-中2-小
    public String CityID;
    public String CityName;
	public int RoomHoldingRule = 1;//0-原RoomHolding, 1-RoomHolding1
	public boolean IsUnsigned = false;
	public String pageOpenEvent;
	public boolean IsAroundSale;


	public HotelInfoRequestParam() {
		super();
		// Moves only CheckOutDate, so by default the stay spans one day; for example, check-in on
		// the 10th gives check-out on the 11th.
		this.CheckOutDate.add(Calendar.DATE, 1);
		// Copied once here, so a card number that changes on User later is not seen unless CardNo
		// is reassigned.
		this.CardNo = User.getInstance().getCardNo();
	}

	@JSONField(name = "HasHongbao")
	public boolean isHasHongbao() {
		return HasHongbao;
	}

	@JSONField(name = "HotelId")
	public String getHotelId() {
		return HotelId;
	}

	@JSONField(name = "CheckInDate")
	public String getCheckInDate() {
		// A null CheckInDate is replaced in place, so this getter also writes the field.
		if (this.CheckInDate == null)
			this.CheckInDate = CalendarUtils.getCalendarInstance();
		return Utils.toJSONDate(this.CheckInDate);
	}

	@JSONField(name = "CheckOutDate")
	public String getCheckOutDate() {
		if (this.CheckOutDate == null) {
			// A null CheckOutDate is rebuilt from a fresh calendar plus one day, not from
			// CheckInDate. With check-in set to the 20th and check-out null, check-out becomes one
			// day after the fresh calendar's date, whatever the check-in is.
			this.CheckOutDate = CalendarUtils.getCalendarInstance();
			this.CheckOutDate.add(Calendar.DATE, 1);
		}
		return Utils.toJSONDate(this.CheckOutDate);
	}

	@JSONField(name = "CurrencySupport")
	public boolean isCurrencySupport() {
		return CurrencySupport;
	}

	@JSONField(name = "CardNo")
	public long getCardNo() {
		return CardNo;
	}

	@JSONField(name = "IncludePrePay")
	public boolean isIncludePrePay() {
		return IncludePrePay;
	}

	@JSONField(name = "IncludeMultiSuppliers")
	public boolean isIncludeMultiSuppliers() {
		return IncludeMultiSuppliers;
	}

	@JSONField(name = "IncludeJW")
	public boolean isIncludeJW() {
		return IncludeJW;
	}

	@JSONField(name = "ImageType")
	public int getImageType() {
		return ImageType;
	}

	@JSONField(name = "ImageSize")
	public int getImageSize() {
		return ImageSize;
	}

	@JSONField(name = "RoomTypeImageList_imageSize")
	public int getRoomTypeImageList_imageSize() {
		return RoomTypeImageList_imageSize;
	}

	@JSONField(name = "RoomHoldingRule")
	public int getRoomHoldingRule() {
		return RoomHoldingRule;
	}

	@JSONField(name = "IsUnsigned")
	public boolean isIsUnsigned() {
		return IsUnsigned;
	}

	@JSONField(name = "IsAroundSale")
	public boolean isIsAroundSale() {
		return IsAroundSale;
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
}
