/*
 * Holds the hotel detail data from a server response: address, two coordinate pairs, rating and
 * comment figures, facility codes, contact details, error status, a category code and the rooms
 * grouped with their products. Nearly every field has a getter and setter bound by @JSONField to a
 * key of the same name, so fastjson can both parse and re-emit it. Two derived checks, isApartment
 * and isGPSNeedFixed, read the parsed HotelCategory and CityName and are kept out of serialized
 * output.
 */
package com.velralio.auth.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class HotelDetailsResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 普通酒店 */
	public final static int HOTELCATEGORY_NORMAL = 0;
	/** 经济型酒店 */
	public final static int HOTELCATEGORY_ECONOMICAL = 1;
	/** 公寓 */
	public final static int HOTELCATEGORY_APARTMENT = 2;
	/** 经济型公寓 */
	public final static int HOTELCATEGORY_ECONOMICALAPARTMENT = 3;

	private String Address;
	private double BaiduLatitude;
	private double BaiduLongitude;
	private float CommentPoint;
	/**
	 * IsError, ErrorCode and ErrorMessage arrive with the payload. This class does not tie them
	 * together, so callers test getIsError themselves.
	 */
	private String ErrorCode;
	private String ErrorMessage;
	private String GeneralAmenities;
	private int HotelFacilityCode;
	private String HotelId;
	private String HotelName;
	private int ImagesCount;
	private boolean IsError;
	/**
	 * Two coordinate pairs are kept side by side: Latitude/Longitude and the prefixed pair above.
	 * Nothing here converts between them or checks their range.
	 */
	private double Latitude;
	private double Longitude;
	private int NewStarCode;
	/**
	 * OpenDate is a raw long; no unit or epoch is fixed here.
	 */
	private long OpenDate;
	private String Phone;
	private String PicUrl;
	private double Rating;
	private int Star;
	private String TrafficAndAroundInformations;
	/**
	 * roomGroups is the one field whose JSON key differs from its name: it is read from and
	 * written to productsGroupByRoom.
	 */
	private List<RoomGroup> roomGroups;
	private int TotalCommentCount;
	private String FeatureInfo;
	private String CityName;

	private boolean IsShowSubCouponPrice;// 判断红包是否可以下拉
	/**
	 * 公寓id,逗号分隔，返回空代表不是公寓
	 */
	private String FacilityCodeForApart;

	/**
	 * HotelCategory is compared against the HOTELCATEGORY_ constants. A value outside 0 to 3 is
	 * stored as given and counts as not an apartment.
	 */
	private int HotelCategory; // 0：普通；1：经济性 2：公寓；3：经济型公寓

	/**
	 * 是否5变1酒店
	 */
	private boolean IsFiveToOneHotel;
	/**
	 * 5变1酒店描述
	 */
	private String FiveToOneHotelDesc = "";

	/**
	 * The comma-separated text is kept as received, and splitting it is left to callers.
	 * isApartment does not read it and decides only from HotelCategory.
	 */
	@JSONField(name = "FacilityCodeForApart")
	public String getFacilityCodeForApart() {
		return FacilityCodeForApart;
	}

	@JSONField(name = "FacilityCodeForApart")
	public void setFacilityCodeForApart(String facilityCodeForApart) {
		FacilityCodeForApart = facilityCodeForApart;
	}

	/**
	 * The getter drops Is from its method name but keeps IsShowSubCouponPrice as its key, matching
	 * the setter.
	 */
	@JSONField(name = "IsShowSubCouponPrice")
	public boolean isShowSubCouponPrice() {
		return IsShowSubCouponPrice;
	}

	@JSONField(name = "IsShowSubCouponPrice")
	public void setIsShowSubCouponPrice(boolean IsShowSubCouponPrice) {
		this.IsShowSubCouponPrice = IsShowSubCouponPrice;
	}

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
	public void setTrafficAndAroundInformations(
			String trafficAndAroundInformations) {
		TrafficAndAroundInformations = trafficAndAroundInformations;
	}

	@JSONField(name = "productsGroupByRoom")
	public List<RoomGroup> getRoomGroups() {
		return roomGroups;
	}

	/**
	 * Binding depends on this annotation, because the setter name setGroupRooms matches neither
	 * the field nor the key. The list is stored by reference.
	 */
	@JSONField(name = "productsGroupByRoom")
	public void setGroupRooms(List<RoomGroup> productsGroupByRoom) {
		roomGroups = productsGroupByRoom;
	}

	@JSONField(name = "TotalCommentCount")
	public int getTotalCommentCount() {
		return TotalCommentCount;
	}

	@JSONField(name = "TotalCommentCount")
	public void setTotalCommentCount(int TotalCommentCount) {
		this.TotalCommentCount = TotalCommentCount;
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
	 * 是否为公寓或者经济型公寓
	 */
	@JSONField(serialize = false)
	public boolean isApartment() {

		// Returns true only for categories 2 and 3. For example, HotelCategory 2 gives true, while
		// 1 or 0 gives false. The serialize=false annotation keeps this derived value out of
		// fastjson output.
		if (HotelCategory == HOTELCATEGORY_APARTMENT
				|| HotelCategory == HOTELCATEGORY_ECONOMICALAPARTMENT) {
			return true;
		}
		return false;
	}

	@JSONField(name = "IsFiveToOneHotel")
	public boolean isIsFiveToOneHotel() {
		return IsFiveToOneHotel;
	}

	@JSONField(name = "IsFiveToOneHotel")
	public void setIsFiveToOneHotel(boolean isFiveToOneHotel) {
		this.IsFiveToOneHotel = isFiveToOneHotel;
	}

	/**
	 * FiveToOneHotelDesc starts as an empty string, so it reads as empty rather than null until
	 * the setter is called.
	 */
	@JSONField(name = "FiveToOneHotelDesc")
	public String getFiveToOneHotelDesc() {
		return FiveToOneHotelDesc;
	}

	@JSONField(name = "FiveToOneHotelDesc")
	public void setFiveToOneHotelDesc(String fiveToOneHotelDesc) {
		FiveToOneHotelDesc = fiveToOneHotelDesc;
	}

	/**
	 * 城市名包含需要修正GPS的城市时返回true
	 */
	@JSONField(serialize = false)
	public boolean isGPSNeedFixed() {

		boolean needFixed = false;
		// A null or empty CityName returns false without reading the city list.
		if (!TextUtils.isEmpty(CityName)) {
			for (String city : HotelSearchParam.CITYS_NEED_FIXED_GPS) {
				// Each entry is tested as a substring, and the loop stops at the first hit. If the
				// list held an entry A, a CityName made of A plus a suffix also matches, but a
				// different spelling does not.
				if (CityName.contains(city)) {
					needFixed = true;
					break;
				}
			}
		}
		return needFixed;
	}

}
