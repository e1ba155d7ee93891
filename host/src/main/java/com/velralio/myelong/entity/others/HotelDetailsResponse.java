/*
 * Carries the hotel-detail reply: the address, two coordinate pairs, ratings, contact and facility
 * data, error fields and the list of room groups. fastjson fills it through the annotated setters
 * and reads it through the annotated getters. Each accessor is pinned to an explicit key, so the
 * Java method names do not decide the JSON names. The derived checks isApartment and
 * isGPSNeedFixed compute their answers from HotelCategory and CityName and are kept out of
 * serialized output. The class implements Serializable, so instances also have a Java serialized
 * form.
 */
package com.velralio.myelong.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店详情，图片列表，房型列表等返回值
 */
public class HotelDetailsResponse implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String Address;
	private String FacilityCodeForApart;
	/**
	 * The Baidu-system coordinates are kept apart from Latitude and Longitude below, and the class
	 * never converts between the two pairs, so each caller picks the pair it needs.
	 */
	private double BaiduLatitude;
	private double BaiduLongitude;
	private float CommentPoint;
	private String ErrorCode;
	private String ErrorMessage;
	private String FeatureInfo;
	private String GeneralAmenities;
	private int HotelFacilityCode;
	private String HotelId;
	private String HotelName;
	private int ImagesCount;
	/**
	 * IsError, ErrorCode and ErrorMessage are parsed independently and nothing here cross-checks
	 * them, so a caller decides failure from whichever field it reads.
	 */
	private boolean IsError;
	private double Latitude;
	private double Longitude;
	private int NewStarCode;
	private String Phone;
	private String PicUrl;
	private double Rating;
	private int Star;
	private int TotalCommentCount;
	private int HotelCategory;
	private boolean IsFiveToOneHotel;
	/**
	 * Starts as an empty string rather than null, so reading it when the reply omits this key
	 * yields an empty string.
	 */
	private String FiveToOneHotelDesc = "";

    private String CityName;
    private long OpenDate;
    private boolean IsShowSubCouponPrice;
	/**
	 * Filled from the productsGroupByRoom key; it stays null when the reply lacks that key, so
	 * callers must null-check it before iterating.
	 */
	private List<RoomGroup> roomGroups;
	private String TrafficAndAroundInformations;

	/**
	 * Category codes compared against HotelCategory; isApartment counts only codes 2 and 3 as
	 * apartments.
	 */
	public static final int HOTELCATEGORY_NORMAL = 0;
	public static final int HOTELCATEGORY_ECONOMICAL = 1;
	public static final int HOTELCATEGORY_APARTMENT = 2;
	public static final int HOTELCATEGORY_ECONOMICALAPARTMENT = 3;

	/**
	 * 是否为公寓酒店
	 */
	@JSONField(serialize = false)
	public boolean isApartment() {
		// For example, category 3 gives true, category 1 gives false, and an unlisted code such as
		// 5 also gives false.
		return HotelCategory == HOTELCATEGORY_APARTMENT
				|| HotelCategory == HOTELCATEGORY_ECONOMICALAPARTMENT;
	}

	/**
	 * Every accessor pair from here on binds its getter and setter to the same key, so a
	 * parse-then-serialize round trip keeps key names unchanged, unlike the promotion entities.
	 */
	@JSONField(name="FacilityCodeForApart")
	public String getFacilityCodeForApart() {
		return FacilityCodeForApart;
	}

	@JSONField(name="FacilityCodeForApart")
	public void setFacilityCodeForApart(String FacilityCodeForApart) {
		this.FacilityCodeForApart = FacilityCodeForApart;
	}

	/**
	 * The getter name drops the Is prefix, but the annotation keeps the JSON key
	 * IsShowSubCouponPrice in both directions.
	 */
	@JSONField(name="IsShowSubCouponPrice")
    public boolean isShowSubCouponPrice() {
        return IsShowSubCouponPrice;
    }
    @JSONField(name="IsShowSubCouponPrice")
    public void setIsShowSubCouponPrice(boolean IsShowSubCouponPrice) {
        this.IsShowSubCouponPrice = IsShowSubCouponPrice;
    }
	
    @JSONField(name="CityName")
    public String getCityName() {
        return CityName;
    }
    @JSONField(name="CityName")
    public void setCityName(String CityName) {
        this.CityName = CityName;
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
	 * This boolean getter uses a get prefix; the annotation, not the method name, fixes the key as
	 * IsError.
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
    /**
     * Kept as the raw long exactly as parsed; no unit or conversion is applied here.
     */
    @JSONField(name = "OpenDate")
    public long getOpenDate() {
        return OpenDate;
    }
    @JSONField(name = "OpenDate")
    public void setOpenDate(long openDate) {
        this.OpenDate = openDate;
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
	public void setTrafficAndAroundInformations(
			String trafficAndAroundInformations) {
		TrafficAndAroundInformations = trafficAndAroundInformations;
	}

	/**
	 * The getter and setter names differ (getRoomGroups and setGroupRooms), and only the shared
	 * annotation links both to productsGroupByRoom, so the annotation must stay if either method
	 * is renamed.
	 */
	@JSONField(name = "productsGroupByRoom")
	public List<RoomGroup> getRoomGroups() {
		return roomGroups;
	}

	@JSONField(name = "productsGroupByRoom")
	public void setGroupRooms(List<RoomGroup> productsGroupByRoom) {
		this.roomGroups = productsGroupByRoom;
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
	 * Excluded from serialization, so this computed check is not written out as an extra key
	 * beside the parsed fields.
	 */
	@JSONField(serialize = false)
	public boolean isGPSNeedFixed() {
	    // Defaults to false, which is the result for a null or empty CityName and for a name that
	    // matches no listed city.
	    boolean b = false;
	    if(!TextUtils.isEmpty(CityName)) {
	        // Matches by substring: with a listed entry "Foo", a CityName of "Foo City" returns
	        // true, and the loop stops at the first hit.
	        for(String city : HotelSearchParam.CITYS_NEED_FIXED_GPS) {
	            if(CityName.contains(city)) {
	                b = true;
	                break;
	            }
	        }
	    }
		return b;
	}
}
