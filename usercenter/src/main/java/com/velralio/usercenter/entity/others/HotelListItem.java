/*
 * Holds one hotel's data from a list response and hands it back through getters, with each
 * annotated accessor naming the key used for that value. Most accessors only store or return a
 * field, so the key in the JSONField, not the field or method name, decides what is read and
 * written. A few getters derive their result instead. The comment total is summed from the good
 * and bad counts, the comment score is scaled and formatted as text, and the location is built
 * from the two coordinates. The category and special-type checks compare stored codes with the
 * constants near the end. No call order is needed beyond setting a field before reading what
 * derives from it.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.List;

/**
 * One hotel row of a list response, mapped by fastjson. Each JSONField name is the capitalised key
 * used both when reading and when writing.
 */
public class HotelListItem implements Serializable {
	/**
	 * Fixed at 1 for Java serialization; changing it makes streams written with the old value fail
	 * to deserialize into this class.
	 */
	private static final long serialVersionUID = 1L;
	private String HotelId;
	private String HotelName;
	/**
	 * StarCode and NewStarCode are stored and returned separately under their own keys; nothing in
	 * this class converts one to the other.
	 */
	private int StarCode;
	
	private int NewStarCode;
	
	/**
	 * Latitude and Longitude are returned as one point by getLocation, latitude first.
	 */
	private double Latitude;
	/**
	 * Both coordinates stay 0.0 until their setters run, so getLocation on an item without them
	 * returns the point (0, 0).
	 */
	private double Longitude;
	private String Address;
	/**
	 * Kept as a whole number; the text form arrives separately under "DistanceName", and neither
	 * is derived from the other here.
	 */
	private int Distance;
	private String PicUrl;
	/**
	 * The setter stores and the getter returns this same list object, so edits a caller makes to
	 * the returned list change this item too.
	 */
	private List<RoomType> RecommendRooms;
	private int GoodCommentCount;
	private int BadCommentCount;
	private int TotalCommentCount;
	private double LowestPrice;
	
	
	/**
	 * Public, and read under "LowestPriceSubCoupon" by its getter below; it stays 0.0 unless
	 * something assigns it.
	 */
	public double LowestPriceSubCoupon;
	
	//首次预订立减
	public boolean isFirstTimeHalf;
	/**
	 * Public like the flag above, so code can read both without the accessors; the flag starts
	 * false and the tag null until set.
	 */
	public String firstTimeHalfTag;

	
	/**
	 * The annotation pins the key to the capitalised "IsFirstTimeHalf"; a key derived from the
	 * method names would lack the "Is" prefix and the capital letter.
	 */
	@JSONField(name = "IsFirstTimeHalf")
	public boolean isFirstTimeHalf() {
		return isFirstTimeHalf;
	}
	@JSONField(name = "IsFirstTimeHalf")
	public void setFirstTimeHalf(boolean isFirstTimeHalf) {
		this.isFirstTimeHalf = isFirstTimeHalf;
	}
	
	@JSONField(name = "FirstTimeHalfTag")
	public String getFirstTimeHalfTag() {
		return firstTimeHalfTag;
	}
	@JSONField(name = "FirstTimeHalfTag")
	public void setFirstTimeHalfTag(String firstTimeHalfTag) {
		this.firstTimeHalfTag = firstTimeHalfTag;
	}
	
	@JSONField(name = "LowestPriceSubCoupon")
	public double getLowestPriceSubCoupon() {
		return LowestPriceSubCoupon;
	}
	
	
	//满减酒店
	public boolean isFullCutHotel;
	
	public String fullCutHotelTag;
	
	/**
	 * Same pattern as the first-booking pair: public fields plus annotated accessors, with the key
	 * pinned to "IsFullCutHotel" although the setter is named setFullCutHotel.
	 */
	@JSONField(name = "IsFullCutHotel")
	public boolean isFullCutHotel() {
		return isFullCutHotel;
	}
	@JSONField(name = "IsFullCutHotel")
	public void setFullCutHotel(boolean isFullCutHotel) {
		this.isFullCutHotel = isFullCutHotel;
	}
	
	@JSONField(name = "FullCutHotelTag")
	public String getFullCutHotelTag() {
		return fullCutHotelTag;
	}
	
	@JSONField(name = "FullCutHotelTag")
	public void setFullCutHotelTag(String fullCutHotelTag) {
		this.fullCutHotelTag = fullCutHotelTag;
	}
	
	
	private String Currency;
	private double Rating;
	private String DistrictName;
	private String HotelGiftDesp;
	private String LastMinutesDesp;
	private String RecomandReason;
	private String BusinessAreaName;
	private String CityID;
	private int HotelSpecialType;
	private String RatingDesp;
	private int Coupon;
	/**
	 * This getter has no JSONField name, so the key it writes comes from the method name. That key
	 * need not match the "Hongbao" key the setter reads.
	 */
	public int getHongbao() {
		return Hongbao;
	}
	@JSONField(name = "Hongbao")
	public void setHongbao(int hongbao) {
		Hongbao = hongbao;
	}

	private int Hongbao;
	private int PromotionTypeID;
	private double LmOriPrice;
	private int HotelFacilityCode;
	private String DistanceName;
	private int FilterFlag;
	private String BusinessAreaId;
	private String DistrictId;
	private boolean IsPhoneOnly;
	/**
	 * The setter stores and the getter returns this same array, so writes into the returned array
	 * change this item.
	 */
	private int[] ThemeIdList;
	private int HotelCategory;
	private boolean IsUnsigned;
	/**
	 * The default of -1 means "no score received". getCommentPoint turns that into null, which
	 * keeps it apart from a real score of 0.
	 */
	private double CommentPoint = -1;
	
	
	/**
	 * Each setter from here on names its key explicitly, and the matching getters further down
	 * repeat the same names, so a value written out is read back under the same key.
	 */
	@JSONField(name = "HotelId")
	public void setHotelId(String hotelId) {
		HotelId = hotelId;
	}

	@JSONField(name = "HotelName")
	public void setHotelName(String hotelName) {
		HotelName = hotelName;
	}

	@JSONField(name = "StarCode")
	public void setStarCode(int starCode) {
		StarCode = starCode;
	}
	
	@JSONField(name = "NewStarCode")
	public void setNewStarCode(int newStarCode) {
		NewStarCode = newStarCode;
	}

	@JSONField(name = "Latitude")
	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	@JSONField(name = "Longitude")
	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	@JSONField(name = "Address")
	public void setAddress(String address) {
		Address = address;
	}

	@JSONField(name = "Distance")
	public void setDistance(int distance) {
		Distance = distance;
	}

	@JSONField(name = "PicUrl")
	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	@JSONField(name = "RecommendRooms")
	public void setRecommendRooms(List<RoomType> recommendRooms) {
		RecommendRooms = recommendRooms;
	}

	@JSONField(name = "GoodCommentCount")
	public void setGoodCommentCount(int goodCommentCount) {
		GoodCommentCount = goodCommentCount;
	}

	@JSONField(name = "BadCommentCount")
	public void setBadCommentCount(int badCommentCount) {
		BadCommentCount = badCommentCount;
	}

	/**
	 * The value stored here is never returned. getTotalCommentCount sums the good and bad counts
	 * instead.
	 */
	@JSONField(name = "TotalCommentCount")
	public void setTotalCommentCount(int totalCommentCount) {
		TotalCommentCount = totalCommentCount;
	}

	@JSONField(name = "LowestPrice")
	public void setLowestPrice(double lowestPrice) {
		LowestPrice = lowestPrice;
	}

	@JSONField(name = "Currency")
	public void setCurrency(String currency) {
		Currency = currency;
	}

	@JSONField(name = "Rating")
	public void setRating(double rating) {
		Rating = rating;
	}

	@JSONField(name = "DistrictName")
	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	@JSONField(name = "HotelGiftDesp")
	public void setHotelGiftDesp(String hotelGiftDesp) {
		HotelGiftDesp = hotelGiftDesp;
	}

	@JSONField(name = "LastMinutesDesp")
	public void setLastMinutesDesp(String lastMinutesDesp) {
		LastMinutesDesp = lastMinutesDesp;
	}

	@JSONField(name = "RecomandReason")
	public void setRecomandReason(String recomandReason) {
		RecomandReason = recomandReason;
	}

	@JSONField(name = "BusinessAreaName")
	public void setBusinessAreaName(String businessAreaName) {
		BusinessAreaName = businessAreaName;
	}

	@JSONField(name = "CityID")
	public void setCityID(String cityID) {
		CityID = cityID;
	}

	@JSONField(name = "HotelSpecialType")
	public void setHotelSpecialType(int hotelSpecialType) {
		HotelSpecialType = hotelSpecialType;
	}

	@JSONField(name = "RatingDesp")
	public void setRatingDesp(String ratingDesp) {
		RatingDesp = ratingDesp;
	}

	@JSONField(name = "Coupon")
	public void setCoupon(int coupon) {
		Coupon = coupon;
	}

	@JSONField(name = "PromotionTypeID")
	public void setPromotionTypeID(int promotionTypeID) {
		PromotionTypeID = promotionTypeID;
	}

	@JSONField(name = "LmOriPrice")
	public void setLmOriPrice(double lmOriPrice) {
		LmOriPrice = lmOriPrice;
	}

	@JSONField(name = "HotelFacilityCode")
	public void setHotelFacilityCode(int hotelFacilityCode) {
		HotelFacilityCode = hotelFacilityCode;
	}

	@JSONField(name = "DistanceName")
	public void setDistanceName(String distanceName) {
		DistanceName = distanceName;
	}

	@JSONField(name = "FilterFlag")
	public void setFilterFlag(int filterFlag) {
		FilterFlag = filterFlag;
	}

	@JSONField(name = "BusinessAreaId")
	public void setBusinessAreaId(String businessAreaId) {
		BusinessAreaId = businessAreaId;
	}

	@JSONField(name = "DistrictId")
	public void setDistrictId(String districtId) {
		DistrictId = districtId;
	}

	/**
	 * The getter is named isPhoneOnly and this setter setIsPhoneOnly; the shared annotation keeps
	 * both on the "IsPhoneOnly" key.
	 */
	@JSONField(name = "IsPhoneOnly")
	public void setIsPhoneOnly(boolean isPhoneOnly) {
		IsPhoneOnly = isPhoneOnly;
	}

	@JSONField(name = "ThemeIdList")
	public void setThemeIdList(int[] themeIdList) {
		ThemeIdList = themeIdList;
	}

	@JSONField(name = "HotelCategory")
	public void setHotelCategory(int hotelCategory) {
		HotelCategory = hotelCategory;
	}

	@JSONField(name = "IsUnsigned")
	public void setIsUnsigned(boolean isUnsigned) {
		IsUnsigned = isUnsigned;
	}
	
	@JSONField(name = "HotelId")
	public String getHotelId() {
		return HotelId;
	}

	@JSONField(name = "HotelName")
	public String getHotelName() {
		return HotelName;
	}

	@JSONField(name = "StarCode")
	public int getStarCode() {
		return StarCode;
	}
	
	@JSONField(name = "NewStarCode")
	public int getNewStarCode() {
		return NewStarCode;
	}

	@JSONField(name = "Latitude")
	public double getLatitude() {
		return Latitude;
	}

	@JSONField(name = "Longitude")
	public double getLongitude() {
		return Longitude;
	}

	@JSONField(name = "Address")
	public String getAddress() {
		return Address;
	}

	@JSONField(name = "Distance")
	public int getDistance() {
		return Distance;
	}

	@JSONField(name = "PicUrl")
	public String getPicUrl() {
		return PicUrl;
	}

	@JSONField(name = "RecommendRooms")
	public List<RoomType> getRecommendRooms() {
		return RecommendRooms;
	}

	@JSONField(name = "GoodCommentCount")
	public int getGoodCommentCount() {
		return GoodCommentCount;
	}

	@JSONField(name = "BadCommentCount")
	public int getBadCommentCount() {
		return BadCommentCount;
	}

	/**
	 * Returns GoodCommentCount + BadCommentCount, not the field. For example, 30 good and 2 bad
	 * gives 32, whatever TotalCommentCount was set to. This sum is also what gets written under
	 * "TotalCommentCount".
	 */
	@JSONField(name = "TotalCommentCount")
	public int getTotalCommentCount() {
		// Both counts start at 0, so with neither key received the total is 0.
		return GoodCommentCount + BadCommentCount;
	}
	
	/**
	 * Takes the raw score as a double, but the matching getter returns a formatted String. The
	 * written form is therefore the scaled text, not this value.
	 */
	@JSONField(name = "CommentPoint")
	public void setCommentPoint(double point) {
		this.CommentPoint = point;
	}

	/**
	 * Below 0 (including the unset default of -1) gives null. Exactly 0 gives "". Any positive
	 * score is multiplied by 100 and shown with no decimals: 0.956 becomes "96".
	 */
	@JSONField(name = "CommentPoint")
	public String getCommentPoint() {
		// Checked in this order, negative first and then zero, so the unset -1 never reaches the
		// formatter. Example: after setCommentPoint(0) the result is "", while a fresh item gives
		// null.
		if (CommentPoint < 0) {
			return null;
		} else if (CommentPoint == 0) {
			return "";
		} else {
			// The format follows the device's default locale, so separators can vary. For example,
			// a score of 12.5 shows as "1,250" under an English locale.
			NumberFormat format = NumberFormat.getInstance();
			// With no fraction digits, the scaled value is rounded to a whole number instead of
			// truncated.
			format.setMaximumFractionDigits(0);
			// A new formatter is built on each call, so no formatter state is shared between items
			// or threads. Example: a score of 0.8 is scaled to 80 and returned as "80".
			String result = format.format(CommentPoint * 100);
			return result;
		}

	}

	@JSONField(name = "LowestPrice")
	public double getLowestPrice() {
		return LowestPrice;
	}

	@JSONField(name = "Currency")
	public String getCurrency() {
		return Currency;
	}

	@JSONField(name = "Rating")
	public double getRating() {
		return Rating;
	}

	@JSONField(name = "DistrictName")
	public String getDistrictName() {
		return DistrictName;
	}

	@JSONField(name = "HotelGiftDesp")
	public String getHotelGiftDesp() {
		return HotelGiftDesp;
	}

	@JSONField(name = "LastMinutesDesp")
	public String getLastMinutesDesp() {
		return LastMinutesDesp;
	}

	@JSONField(name = "RecomandReason")
	public String getRecomandReason() {
		return RecomandReason;
	}

	@JSONField(name = "BusinessAreaName")
	public String getBusinessAreaName() {
		return BusinessAreaName;
	}

	@JSONField(name = "CityID")
	public String getCityID() {
		return CityID;
	}

	@JSONField(name = "HotelSpecialType")
	public int getHotelSpecialType() {
		return HotelSpecialType;
	}

	@JSONField(name = "RatingDesp")
	public String getRatingDesp() {
		return RatingDesp;
	}

	@JSONField(name = "Coupon")
	public int getCoupon() {
		return Coupon;
	}

	@JSONField(name = "PromotionTypeID")
	public int getPromotionTypeID() {
		return PromotionTypeID;
	}

	@JSONField(name = "LmOriPrice")
	public double getLmOriPrice() {
		return LmOriPrice;
	}

	@JSONField(name = "HotelFacilityCode")
	public int getHotelFacilityCode() {
		return HotelFacilityCode;
	}

	@JSONField(name = "DistanceName")
	public String getDistanceName() {
		return DistanceName;
	}

	@JSONField(name = "FilterFlag")
	public int getFilterFlag() {
		return FilterFlag;
	}

	@JSONField(name = "BusinessAreaId")
	public String getBusinessAreaId() {
		return BusinessAreaId;
	}

	@JSONField(name = "DistrictId")
	public String getDistrictId() {
		return DistrictId;
	}

	@JSONField(name = "IsPhoneOnly")
	public boolean isPhoneOnly() {
		return IsPhoneOnly;
	}

	@JSONField(name = "ThemeIdList")
	public int[] getThemeIdList() {
		return ThemeIdList;
	}

	@JSONField(name = "HotelCategory")
	public int getHotelCategory() {
		return HotelCategory;
	}

	@JSONField(name = "IsUnsigned")
	public boolean isUnsigned() {
		return IsUnsigned;
	}

	/* 是否是龙萃酒店 */
	public boolean isLongCuiHotel() {
		// True only when HotelSpecialType equals 2; the default 0 and the 7DAYS code 1 both give
		// false.
		return HotelSpecialType == HOTEL_SPECIAL_TYPE_LONGCUI;
	}

	/**
	 * Builds a new LatLng on every call from the current coordinates, so later coordinate changes
	 * are not reflected in points already handed out.
	 */
	public LatLng getLocation() {
		// Arguments go latitude first and then longitude; swapping them would put the point in the
		// wrong place.
		return new LatLng(Latitude, Longitude);
	}
	
	/* 经济型公寓与公寓 */
	public boolean isApartment() {
		// True for codes 2 and 3, and false for 0, 1 and any other value; for example, a
		// HotelCategory of 3 returns true.
		return HotelCategory == HOTEL_CATEGORY_APARTMENT || HotelCategory == HOTEL_CATEGORY_ECOMOMICALAPARTMENT;
	}

	/**********************************************
	 * 0: 正常酒店 1 : 经济型 2: 公寓 3: 经济型公寓
	 **********************************************/
	public static final int HOTEL_CATEGORY_NORMAL = 0;
	/**
	 * isApartment tests HotelCategory against the last two of these codes.
	 */
	public static final int HOTEL_CATEGORY_ECONOMICAL = 1;
	public static final int HOTEL_CATEGORY_APARTMENT = 2;
	public static final int HOTEL_CATEGORY_ECOMOMICALAPARTMENT = 3;

	/**********************************************
	 * 0: 普通类型 1 : 7DAYS 2 : 龙萃
	 **********************************************/
	public static final int HOTEL_SPECIAL_TYPE_NORMAL = 0; // 普通类型
	/**
	 * isLongCuiHotel compares HotelSpecialType with the last of these codes.
	 */
	public static final int HOTEL_SPECIAL_TYPE_7DAYS = 1; // 7DAYS
	public static final int HOTEL_SPECIAL_TYPE_LONGCUI = 2;// 龙萃
	
	/**
	 * Starts false; it is read and written under "IsAroundSale" even though its getter carries a
	 * doubled "isIs" prefix.
	 */
	private boolean IsAroundSale;
	
	@JSONField(name = "IsAroundSale")
	public boolean isIsAroundSale() {
		return IsAroundSale;
	}

	@JSONField(name = "IsAroundSale")
	public void setIsAroundSale(boolean isAroundSale) {
		this.IsAroundSale = isAroundSale;
	}
	
	private boolean IsFavorite;

	@JSONField(name = "IsFavorite")
	public boolean isFavorite() {
		return IsFavorite;
	}

	/**
	 * The parameter name differs, but it sets IsFavorite under the "IsFavorite" key.
	 */
	@JSONField(name = "IsFavorite")
	public void setIsFavorite(boolean isIncludeFavorites) {
		this.IsFavorite = isIncludeFavorites;
	}
	
	/**
	 * The setter drops the "Is" prefix, so the shared JSONField name is what keeps reading and
	 * writing on one key.
	 */
	private boolean IsFiveToOneHotel;

	@JSONField(name = "IsFiveToOneHotel")
	public boolean isFiveToOneHotel() {
		return IsFiveToOneHotel;
	}

	@JSONField(name = "IsFiveToOneHotel")
	public void setFiveToOneHotel(boolean isFiveToOneHotel) {
		this.IsFiveToOneHotel = isFiveToOneHotel;
	}	
	
	/**
	 * Unlike most fields here this one starts lower-case, but its accessors still use the
	 * capitalised "IsDiscountHotel" key.
	 */
	private boolean isDiscountHotel;

	@JSONField(name = "IsDiscountHotel")
	public boolean isDiscountHotel() {
		return isDiscountHotel;
	}

	@JSONField(name = "IsDiscountHotel")
	public void setIsDiscountHotel(boolean isDiscountHotel) {
		this.isDiscountHotel = isDiscountHotel;
	}
	
	/**
	 * Plain text read and written under "DiscountHotelTag"; null until set.
	 */
	private String discountHotelTag;

	@JSONField(name = "DiscountHotelTag")
	public String getDiscountHotelTag() {
		return discountHotelTag;
	}
	@JSONField(name = "DiscountHotelTag")
	public void setDiscountHotelTag(String discountHotelTag) {
		this.discountHotelTag = discountHotelTag;
	}	
	
	
}
