/*
 * Models a hotel detail reply that fastjson fills and writes through the @JSONField accessors. In
 * each case the annotation's name, not the method name, fixes the JSON key. Most members are plain
 * getter/setter pairs over private fields. Three derived checks, isApartment, isGPSNeedFixed and
 * hasCoupon(), are marked serialize = false, so they are worked out from the loaded fields on each
 * call and are never written out as keys. hasCoupon() reads the room groups that arrive under
 * productsGroupByRoom and looks into each group's products and their coupons.
 */
package com.velralio.usercenter.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.entity.others.HotelCoupon;
import com.velralio.myelong.entity.others.Room;

import java.io.Serializable;
import java.util.List;

public class HotelDetailsResponse implements Serializable {
	/**
	 * Fixed at 1; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	// 普通
	public static final int HOTELCATEGORY_NORMAL = 0;
	// 经济
	public static final int HOTELCATEGORY_ECONOMICAL = 1;
	// 公寓式酒店
	public static final int HOTELCATEGORY_APARTMENT = 2;
	// 经济式公寓
	public static final int HOTELCATEGORY_ECONOMICALAPARTMENT = 3;
	/**
	 * The Baidu coordinates are held apart from Latitude and Longitude below. Each pair is read
	 * from its own JSON key, and nothing here converts one into the other.
	 */
	private double BaiduLatitude;
	private double BaiduLongitude;
	private float CommentPoint;
	private long OpenDate;
	/**
	 * A public flag with no accessor, separate from the hasCoupon() method: that method computes
	 * its answer from roomGroups and never sets this field.
	 */
	public boolean hasCoupon;
	private double Latitude;
	private double Longitude;

	private double Rating;
	private boolean IsError;
	private String ErrorCode;
	private String ErrorMessage;
	private int TotalCommentCount;
	private String FeatureInfo;
	/**
	 * Compared against the HOTELCATEGORY_* constants above by isApartment().
	 */
	private int HotelCategory;

	private String GeneralAmenities;
	private String CityName;
	private String Address;
	private int HotelFacilityCode;
	private String FacilityCodeForApart;
	private String HotelId;
	private String HotelName;
	private int ImagesCount;
	private int NewStarCode;
	private String Phone;
	private int Star;
	private String TrafficAndAroundInformations;
	private String PicUrl;
	/**
	 * Starts as an empty string, so the getter returns an empty string rather than null when the
	 * JSON carries no FiveToOneHotelDesc key.
	 */
	private String FiveToOneHotelDesc ="";
	/**
	 * Filled from the productsGroupByRoom key, and stays null when that key is absent, a case
	 * hasCoupon() handles.
	 */
	private List<RoomGroup> roomGroups;

	@JSONField(name = "HotelConfirmRate")
	public String getHotelConfirmRate() {
		return HotelConfirmRate;
	}

	@JSONField(name = "HotelConfirmRate")
	public void setHotelConfirmRate(String hotelConfirmRate) {
		HotelConfirmRate = hotelConfirmRate;
	}

	@JSONField(name = "PreSuccessRate")
	public String getPreSuccessRate() {
		return PreSuccessRate;
	}

	@JSONField(name = "PreSuccessRate")
	public void setPreSuccessRate(String preSuccessRate) {
		PreSuccessRate = preSuccessRate;
	}

	@JSONField(name = "Satisfaction")
	public String getSatisfaction() {
		return Satisfaction;
	}

	@JSONField(name = "Satisfaction")
	public void setSatisfaction(String satisfaction) {
		Satisfaction = satisfaction;
	}

	@JSONField(name = "HotelConfirmRateDiff")
	public int getHotelConfirmRateDiff() {
		return HotelConfirmRateDiff;
	}

	@JSONField(name = "HotelConfirmRateDiff")
	public void setHotelConfirmRateDiff(int hotelConfirmRateDiff) {
		HotelConfirmRateDiff = hotelConfirmRateDiff;
	}

	@JSONField(name = "PreSuccessRateDiff")
	public int getPreSuccessRateDiff() {
		return PreSuccessRateDiff;
	}

	@JSONField(name = "PreSuccessRateDiff")
	public void setPreSuccessRateDiff(int preSuccessRateDiff) {
		PreSuccessRateDiff = preSuccessRateDiff;
	}

	@JSONField(name = "SatisfactionDiff")
	public int getSatisfactionDiff() {
		return SatisfactionDiff;
	}

	@JSONField(name = "SatisfactionDiff")
	public void setSatisfactionDiff(int satisfactionDiff) {
		SatisfactionDiff = satisfactionDiff;
	}

	/**
	 * The three rates arrive as text, while their matching differences below are ints.
	 */
	private String HotelConfirmRate;

	private String PreSuccessRate;

	private String Satisfaction;

	/**
	 * The three difference fields start at -999 and keep that value when their key is missing, so
	 * a caller can tell "no value" apart from a real difference of 0.
	 */
	private int HotelConfirmRateDiff = -999;

	private int PreSuccessRateDiff = -999;

	private int SatisfactionDiff = -999;

    @JSONField(name = "FacilityCodeForApart")
    public String getFacilityCodeForApart() {
        return FacilityCodeForApart;
    }

    @JSONField(name = "FacilityCodeForApart")
    public void setFacilityCodeForApart(String facilityCodeForApart) {
        FacilityCodeForApart = facilityCodeForApart;
    }

    /**
     * The getter and setter differ in name (isShowSubCouponPrice vs setIsShowSubCouponPrice); the
     * shared annotation is what binds both to the IsShowSubCouponPrice key.
     */
    @JSONField(name = "IsShowSubCouponPrice")
	public boolean isShowSubCouponPrice() {
		return IsShowSubCouponPrice;
	}
	@JSONField(name = "IsShowSubCouponPrice")
	public void setIsShowSubCouponPrice(boolean isShowSubCouponPrice) {
		IsShowSubCouponPrice = isShowSubCouponPrice;
	}

    private boolean IsShowSubCouponPrice;

	@JSONField(name = "CityName")
	public String getCityName() {
		return CityName;
	}

	@JSONField(name = "CityName")
	public void setCityName(String cityName) {
		CityName = cityName;
	}

	@JSONField(name = "Address")
	public String getAddress() {
		return Address;
	}

	@JSONField(name = "Address")
	public void setAddress(String address) {
		Address = address;
	}

	@JSONField(name = "BaiduLatitude")
	public double getBaiduLatitude() {
		return BaiduLatitude;
	}

	@JSONField(name = "BaiduLatitude")
	public void setBaiduLatitude(double baiduLatitude) {
		BaiduLatitude = baiduLatitude;
	}

	@JSONField(name = "BaiduLongitude")
	public double getBaiduLongitude() {
		return BaiduLongitude;
	}

	@JSONField(name = "BaiduLongitude")
	public void setBaiduLongitude(double baiduLongitude) {
		BaiduLongitude = baiduLongitude;
	}

	@JSONField(name = "CommentPoint")
	public float getCommentPoint() {
		return CommentPoint;
	}

	@JSONField(name = "CommentPoint")
	public void setCommentPoint(float commentPoint) {
		CommentPoint = commentPoint;
	}

	@JSONField(name = "ErrorCode")
	public String getErrorCode() {
		return ErrorCode;
	}

	@JSONField(name = "ErrorCode")
	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}

	@JSONField(name = "ErrorMessage")
	public String getErrorMessage() {
		return ErrorMessage;
	}

	@JSONField(name = "ErrorMessage")
	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	@JSONField(name = "GeneralAmenities")
	public String getGeneralAmenities() {
		return GeneralAmenities;
	}

	@JSONField(name = "GeneralAmenities")
	public void setGeneralAmenities(String generalAmenities) {
		GeneralAmenities = generalAmenities;
	}

	@JSONField(name = "HotelFacilityCode")
	public int getHotelFacilityCode() {
		return HotelFacilityCode;
	}

	@JSONField(name = "HotelFacilityCode")
	public void setHotelFacilityCode(int hotelFacilityCode) {
		HotelFacilityCode = hotelFacilityCode;
	}

	@JSONField(name = "HotelId")
	public String getHotelId() {
		return HotelId;
	}

	@JSONField(name = "HotelId")
	public void setHotelId(String hotelId) {
		HotelId = hotelId;
	}

	@JSONField(name = "HotelName")
	public String getHotelName() {
		return HotelName;
	}

	@JSONField(name = "HotelName")
	public void setHotelName(String hotelName) {
		HotelName = hotelName;
	}

	@JSONField(name = "ImagesCount")
	public int getImagesCount() {
		return ImagesCount;
	}

	@JSONField(name = "ImagesCount")
	public void setImagesCount(int imagesCount) {
		ImagesCount = imagesCount;
	}

	/**
	 * This boolean getter uses a get prefix, and the annotation still maps it to the IsError key.
	 */
	@JSONField(name = "IsError")
	public boolean getIsError() {
		return IsError;
	}

	@JSONField(name = "IsError")
	public void setIsError(boolean isError) {
		IsError = isError;
	}

	@JSONField(name = "Latitude")
	public double getLatitude() {
		return Latitude;
	}

	@JSONField(name = "Latitude")
	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	@JSONField(name = "Longitude")
	public double getLongitude() {
		return Longitude;
	}

	@JSONField(name = "Longitude")
	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	@JSONField(name = "NewStarCode")
	public int getNewStarCode() {
		return NewStarCode;
	}

	@JSONField(name = "NewStarCode")
	public void setNewStarCode(int newStarCode) {
		NewStarCode = newStarCode;
	}

	@JSONField(name = "OpenDate")
	public long getOpenDate() {
		return OpenDate;
	}

	@JSONField(name = "OpenDate")
	public void setOpenDate(long openDate) {
		OpenDate = openDate;
	}

	@JSONField(name = "Phone")
	public String getPhone() {
		return Phone;
	}

	@JSONField(name = "Phone")
	public void setPhone(String phone) {
		Phone = phone;
	}

	@JSONField(name = "PicUrl")
	public String getPicUrl() {
		return PicUrl;
	}

	@JSONField(name = "PicUrl")
	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	@JSONField(name = "Rating")
	public double getRating() {
		return Rating;
	}

	@JSONField(name = "Rating")
	public void setRating(double rating) {
		Rating = rating;
	}

	@JSONField(name = "Star")
	public int getStar() {
		return Star;
	}

	@JSONField(name = "Star")
	public void setStar(int star) {
		Star = star;
	}

	@JSONField(name = "TrafficAndAroundInformations")
	public String getTrafficAndAroundInformations() {
		return TrafficAndAroundInformations;
	}

	@JSONField(name = "TrafficAndAroundInformations")
	public void setTrafficAndAroundInformations(String trafficAndAroundInformations) {
		TrafficAndAroundInformations = trafficAndAroundInformations;
	}

	/**
	 * The getter and setter names differ (getRoomGroups, setGroupRooms), so the annotation on both
	 * is what lets fastjson read and write the list under productsGroupByRoom.
	 */
	@JSONField(name = "productsGroupByRoom")
	public List<RoomGroup> getRoomGroups() {
		return roomGroups;
	}

	@JSONField(name = "productsGroupByRoom")
	public void setGroupRooms(List<RoomGroup> group) {
		roomGroups = group;
	}

	@JSONField(name = "TotalCommentCount")
	public int getTotalCommentCount() {
		return TotalCommentCount;
	}

	@JSONField(name = "TotalCommentCount")
	public void setTotalCommentCount(int totalCommentCount) {
		TotalCommentCount = totalCommentCount;
	}

	@JSONField(name = "FeatureInfo")
	public String getFeatureInfo() {
		return FeatureInfo;
	}

	@JSONField(name = "FeatureInfo")
	public void setFeatureInfo(String featureInfo) {
		FeatureInfo = featureInfo;
	}

	@JSONField(name = "HotelCategory")
	public int getHotelCategory() {
		return HotelCategory;
	}

	@JSONField(name = "HotelCategory")
	public void setHotelCategory(int hotelCategory) {
		HotelCategory = hotelCategory;
	}

	/**
	 * True only for HOTELCATEGORY_APARTMENT (2) and HOTELCATEGORY_ECONOMICALAPARTMENT (3); for
	 * example, a category of 1 gives false. It is not serialized, so it never becomes a JSON key.
	 */
	@JSONField(serialize = false)
	public boolean isApartment() {
		return (this.HotelCategory == HotelDetailsResponse.HOTELCATEGORY_APARTMENT)
				|| (this.HotelCategory == HotelDetailsResponse.HOTELCATEGORY_ECONOMICALAPARTMENT);
	}

	@JSONField(name = "IsFiveToOneHotel")
	public boolean isIsFiveToOneHotel() {
		return IsFiveToOneHotel;
	}

	@JSONField(name = "IsFiveToOneHotel")
	public void setIsFiveToOneHotel(boolean isFiveToOneHotel) {
		IsFiveToOneHotel = isFiveToOneHotel;
	}

	@JSONField(name = "FiveToOneHotelDesc")
	public String getFiveToOneHotelDesc() {
		return FiveToOneHotelDesc;
	}

	@JSONField(name = "FiveToOneHotelDesc")
	public void setFiveToOneHotelDesc(String fiveToOneHotelDesc) {
		FiveToOneHotelDesc = fiveToOneHotelDesc;
	}
	
	/**
	 * Matches by substring, so CityName only has to contain one entry of
	 * HotelSearchParam.CITYS_NEED_FIXED_GPS somewhere within it.
	 */
	@JSONField(serialize =false)
	public boolean isGPSNeedFixed(){
		boolean result = false;
		// A null or empty CityName returns false without scanning the list.
		if(!TextUtils.isEmpty(CityName)){

			for (String city:HotelSearchParam.CITYS_NEED_FIXED_GPS){
				if(CityName.contains(city)){
					// Returns at the first matching entry; result stays false only when no entry
					// matches.
					return true;
				}
			}
		}

		return result;
	}

	private boolean IsFiveToOneHotel;

	/**
	 * True when at least one product in any room group carries a coupon whose upper limit is above
	 * zero. Like the other derived checks, it is kept out of serialization.
	 */
	@JSONField(serialize = false)
	public boolean hasCoupon() {
		boolean result = false;
		// A null roomGroups list yields false. Further in, groups with no products and rooms with
		// no coupon are skipped rather than counted.
		if (roomGroups != null) {
			// The label lets the inner break leave both loops at the first hit, instead of leaving
			// only the room loop.
			loop: for (RoomGroup group : roomGroups) {
				List<Room> rooms = group.getProducts();
				if (rooms != null) {
					for (Room room : rooms) {
						HotelCoupon coupon = room.getCoupon();
						// A coupon with an upper limit of 0 does not count. For example, one group
						// whose rooms have limits 0 and 50 yields true from the second room, while
						// limits 0 and 0 yield false.
						if (coupon != null && coupon.getUpperLimit() > 0) {
							result = true;
							break loop;
						}
					}
				}
			}
		}
		return result;
	}
}
