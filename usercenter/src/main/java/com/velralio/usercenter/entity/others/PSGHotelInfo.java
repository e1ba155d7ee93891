/*
 * Holds one hotel entry from a recommendation list as a plain data bean that fastjson reads and
 * writes through its accessors. Each property has a private field named exactly like its JSON key,
 * and every getter and setter carries a JSONField annotation with that same key. Output therefore
 * keeps the payload's capitalization instead of fastjson's default lower-camel names taken from
 * the methods. No method computes, checks or converts anything: each setter stores its argument
 * and each getter returns the field, so prices, counts, flags and codes pass through unchanged.
 * The class is Serializable, so instances can also go through Java serialization.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 酒店信息列表
 * 
 */
public class PSGHotelInfo implements Serializable {
    /**
     * A fixed version id keeps Java serialization from computing one from the class shape, so
     * adding a method does not by itself reject previously serialized instances.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Free text kept exactly as received; nothing here checks its length or whether it is empty.
     */
    private String PSGRecommendReason;
    // 在TC推荐列表的位置
    private int RecommendIndex;
    /**
     * Ids in this bean are Strings, so they are stored and returned as text with no parsing or
     * format check.
     */
    private String HotelId;
    private String HotelName;
    // 酒店星级，-10代表经济型，-20代表客栈类
    private int StarCode;
    // 升级的星级，原星级转换成数字，然后加1.
    private int NewStarCode;
    /**
     * Coordinates have no range check. If the key is never set, both read back as 0.0, which is
     * indistinguishable from a real zero.
     */
    private double Latitude;
    private double Longitude;
    private String Address;
    /**
     * Distance and DistanceName are separate values; no code here derives the text from the number
     * or keeps the two consistent.
     */
    private int Distance;
    /**
     * The picture link is stored as a plain String and never validated.
     */
    private String PicUrl;
    /**
     * The type is fully qualified because RoomType comes from com.velralio.myelong.entity.others and
     * is not imported into this package.
     */
    private List<RoomType> RecommendRooms;
    /**
     * GoodCommentCount, BadCommentCount and TotalCommentCount are set independently, so nothing
     * guarantees that the total equals good plus bad.
     */
    private int GoodCommentCount;
    private int BadCommentCount;
    private int TotalCommentCount;
    /**
     * Stored as a double with no rounding, so a value like 199.9 may carry binary fraction error
     * when used in arithmetic.
     */
    private double LowestPrice;
    /**
     * The currency is held apart from LowestPrice and LmOriPrice; nothing here links a price to
     * its currency.
     */
    private String Currency;
    /**
     * Rating has no bounds check; an unset rating reads as 0.0.
     */
    private double Rating;
    private String DistrictName;
    // 酒店的优惠信息描述
    private String HotelGiftDesp;
    /**
     * Another free-text field, passed through unchanged like HotelGiftDesp.
     */
    private String LastMinutesDesp;
    // 推荐语
    private String RecomandReason;
    // 酒店所在商圈名称
    private String BusinessAreaName;
    // 酒店所在城市id
    private String CityID;
    // 酒店的特殊类型
    private int HotelSpecialType;
    // 酒店评分说明(推荐等)
    private String RatingDesp;
    // 是否显示优惠券标识：0|1|2|3
    private int Coupon;
    // 促销类型 //团1|抢2|特3|浏览记录4
    private int PromotionTypeID;
    // 划线价格
    private double LmOriPrice;
    /**
     * A long holds 64 bits, so this code is read and written as a whole number without narrowing
     * to int.
     */
    private long HotelFacilityCode;
    private String DistanceName;
    // 酒店多种标签信息,区分度灯
    private int FilterFlag;
    /**
     * BusinessAreaId and DistrictId pair with BusinessAreaName and DistrictName, but each is set
     * on its own with no cross-check.
     */
    private String BusinessAreaId;
    private String DistrictId;
    // 已移动标签
    private boolean IsPhoneOnly;
    // 标签integer数组 [100,12,13,101]
    private int[] ThemeIdList;
    // 酒店类型
    private int HotelCategory;
    // 是否含有AC标签
    private boolean IsUnsigned;
    // 酒店是否周边团购
    private boolean IsAroundSale;

    /**
     * 酒店标签 数字转文字（50长钟点房、55当日特价、65免费接送、70当地最低）
     */
    private String Tag;

    /**
     * Tag is text already converted from the numeric codes listed above. Both accessors pin the
     * key to Tag.
     */
    @JSONField(name = "Tag")
    public String getTag() {
        // Returns the stored text as is; no numeric-to-text conversion happens in this class.
        return Tag;
    }

    /**
     * The setter is pinned to the same key as the getter, so reading and writing use one name.
     */
    @JSONField(name = "Tag")
    public void setTag(String tag) {
        Tag = tag;
    }

    /**
     * 是否是红包产品
     */
    private int Hongbao;

    /**
     * This is stored as an int rather than a boolean, so the key carries whatever number the
     * payload sends.
     */
    @JSONField(name = "Hongbao")
    public int getHongbao() {
        // An instance that never received this key returns 0, the int default.
        return Hongbao;
    }

    @JSONField(name = "Hongbao")
    public void setHongbao(int hongbao) {
        Hongbao = hongbao;
    }

    /**
     * Setters carry the same keys as their getters, so a bean written out and parsed back maps
     * every value to the same field.
     */
    @JSONField(name = "RecommendIndex")
    public void setRecommendIndex(int recommendIndex) {
        RecommendIndex = recommendIndex;
    }

    @JSONField(name = "PSGRecommendReason")
    public void setPSGRecommendReason(String pSGRecommendReason) {
        PSGRecommendReason = pSGRecommendReason;
    }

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
        // Only the reference is stored, so later changes to the caller's list also appear through
        // getRecommendRooms.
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

    @JSONField(name = "TotalCommentCount")
    public void setTotalCommentCount(int totalCommentCount) {
        // Stored as given; no check against the good and bad counts.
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

    /**
     * The key is spelled RecomandReason, and it is a separate field from PSGRecommendReason.
     */
    @JSONField(name = "RecomandReason")
    public void setRecomandReason(String recomandReason) {
        RecomandReason = recomandReason;
    }

    @JSONField(name = "BusinessAreaName")
    public void setBusinessAreaName(String businessAreaName) {
        BusinessAreaName = businessAreaName;
    }

    /**
     * The key is spelled CityID, unlike the Id suffix used by HotelId, BusinessAreaId and
     * DistrictId.
     */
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
        // Any int is accepted; nothing restricts it to a set of values.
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
    public void setHotelFacilityCode(long hotelFacilityCode) {
        // The full long is kept without masking or splitting.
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
     * The getter isPhoneOnly() drops the Is prefix, and the pinned name keeps the key as
     * IsPhoneOnly.
     */
    @JSONField(name = "IsPhoneOnly")
    public void setIsPhoneOnly(boolean isPhoneOnly) {
        IsPhoneOnly = isPhoneOnly;
    }

    @JSONField(name = "ThemeIdList")
    public void setThemeIdList(int[] themeIdList) {
        // The array reference is kept, not copied, so edits to the caller's array change this bean
        // too.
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

    @JSONField(name = "RecommendIndex")
    public int getRecommendIndex() {
        // Returns 0 when no position was set, so an unset bean looks like the first position.
        return RecommendIndex;
    }

    @JSONField(name = "PSGRecommendReason")
    public String getPSGRecommendReason() {
        return PSGRecommendReason;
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
        // Returns null when no list was set, so callers must handle a missing list as well as an
        // empty one.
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

    @JSONField(name = "TotalCommentCount")
    public int getTotalCommentCount() {
        // Returns only the stored total, not a sum of the other counts.
        return TotalCommentCount;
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
        // A missing key reads as 0.0, just like LowestPrice.
        return LmOriPrice;
    }

    @JSONField(name = "HotelFacilityCode")
    public long getHotelFacilityCode() {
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

    /**
     * Without this annotation the bean property would be phoneOnly. The pinned name keeps
     * IsPhoneOnly for serialization.
     */
    @JSONField(name = "IsPhoneOnly")
    public boolean isPhoneOnly() {
        // Returns false when nothing set the flag, the boolean default.
        return IsPhoneOnly;
    }

    @JSONField(name = "ThemeIdList")
    public int[] getThemeIdList() {
        // Returns the same array instance that was stored, or null if the key never arrived.
        return ThemeIdList;
    }

    @JSONField(name = "HotelCategory")
    public int getHotelCategory() {
        return HotelCategory;
    }

    /**
     * The getter name drops the Is prefix, and the pinned name keeps the key as IsUnsigned rather
     * than unsigned.
     */
    @JSONField(name = "IsUnsigned")
    public boolean isUnsigned() {
        return IsUnsigned;
    }

    /**
     * The getter name repeats the Is prefix. The annotation keeps the key as IsAroundSale whatever
     * the method is called.
     */
    @JSONField(name = "IsAroundSale")
    public boolean isIsAroundSale() {
        // False by default, so a missing key reads as not applicable rather than unknown.
        return IsAroundSale;
    }

    @JSONField(name = "IsAroundSale")
    public void setIsAroundSale(boolean isAroundSale) {
        // This setter sits apart from the others but carries the same key as the getter above it,
        // so both directions agree.
        IsAroundSale = isAroundSale;
    }
}
