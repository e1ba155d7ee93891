/*
 * Holds the parameters of one hotel search request and turns them into JSON through fastjson, with
 * each getter and setter annotated with a JSONField name equal to the field it wraps. Check-in and
 * check-out are kept as Calendar objects but serialized as strings by Utils.toJSONDate, and their
 * getters rebuild a date that has been set to null. setKeywordPara rewrites the keyword and
 * location fields for one picked keyword type, and clearKeywordPara puts those fields back to a
 * neutral state. clone copies the fields by hand, including independent copies of the two
 * Calendars. isGPSNeedFixed checks CityName against a fixed list of city names.
 */
package com.velralio.myelong.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.utils.CalendarUtils;
import com.velralio.myelong.utils.Utils;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Extends RequestOption so it can be handed to the request layer, and implements Serializable with
 * a fixed serialVersionUID of 1L.
 */
public class HotelSearchParam extends RequestOption implements Serializable
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = "HotelSearchParam";
    // 需要传入GPS的城市：香港，澳门，台北，新北，基隆，桃园，九份，台中，新竹，南投，彰化，云林，苗栗，花莲，台东，宜兰，高雄，垦丁，嘉义，台南，屏东，澎湖，金门
    public static final String[] CITYS_NEED_FIXED_GPS = {"香港", "澳门", "台北", "新北", "基隆",
            "桃园", "九份", "台中", "新竹", "南投", "彰化", "云林", "苗栗", "花莲", "台东", "宜兰", "高雄",
            "垦丁", "嘉义", "台南", "屏东", "澎湖", "金门"};
    // store hotel keyword infos
    public String AreaType;
    /**
     * AreaId starts as "" while AreaType and AreaName start as null; setKeywordPara and
     * clearKeywordPara later write "" or keyword values into all three.
     */
    public String AreaId = "";
    public String AreaName;
    /**
     * CityName is the only field isGPSNeedFixed reads; CityID is set separately and is not kept in
     * step with it here.
     */
    public String CityName = "北京";
    public String HotelName = "";
    /**
     * Starts as null, becomes "0" after clearKeywordPara or keyword type -1, and becomes the
     * keyword id after type 5.
     */
    public String HotelBrandID; //5:品牌
    public String IntelligentSearchText = "";
    public int Radius = 5000;
    public String StarCode = "-1";
    public int OrderBy = 0;
    public boolean IsPositioning = false;
    /**
     * Holds one of the SEARCH_TYPE_* codes; setKeywordPara only ever writes 0 or 1 here.
     */
    public int SearchType = 0;
    public double Longitude = 0;
    public double Latitude = 0;
    /**
     * Default 0 equals FILTER_ALL; isLMHotelSearch compares this field with FILTER_LM.
     */
    public int Filter;
    public int PageSize = 30;
    /**
     * Page numbering starts at 0, with 30 results per page by default.
     */
    public int PageIndex = 0;
    /**
     * Default 1332; keyword type 9 ORs in 128, giving 1460.
     */
    public int MutilpleFilter = 1332;
    public String CityID = "0101";
    public long CardNo = 0L;
    public int MemberLevel = 0;
    public boolean IsNewVersion;
    public String MobileSort;
    public String FacilitiesFilter;
    public String ThemesFilter;
    public int HighestPrice = 0;
    public int LowestPrice = 0;
    public String Currency = "RMB";
    public boolean IsApartment;
    public boolean IsAroundSale;
    public boolean IsSearchAgain;
    public int NumbersOfRoom = 0;
    public boolean HasHongbao = false;
    
    // 询单
    public Calendar CheckInDate = CalendarUtils.getCalendarInstance();
    /**
     * Both dates come from CalendarUtils.getCalendarInstance() as field initializers, which run
     * before the constructor body moves this one forward.
     */
    public Calendar CheckOutDate = CalendarUtils.getCalendarInstance();
    /**
     * Values stored in Filter.
     */
    public static final int FILTER_ALL = 0;
    public static final int FILTER_LM = 1;
    public static final int FILTER_NO_LM = 2;
    public static final int FILTER_LONGCUI = 3;
    /**
     * Values stored in SearchType.
     */
    public static final int SEARCH_TYPE_GENERAL = 0;
    public static final int SEARCH_TYPE_NEARBY = 1;
    public static final int SEARCH_TYPE_NEARBY_POI = 2;
    public static final int SEARCH_TYPE_LM = 3;
    /**
     * Values for OrderBy; each descending code is its ascending code plus 100, so price 1 becomes
     * 101 and star 3 becomes 103.
     */
    public static final int SORTTYPE_ELONG_RECOMMEND = 0; // 艺龙推荐
    public static final int SORTTYPE_PRICE = 1; // 价格由低到高
    public static final int SORTTYPE_DISTANCE = 2; // 距离由近到远
    public static final int SORTTYPE_STAR = 3; // 星级由小到大
    public static final int SORTTYPE_PRICE_DESC = 101; // 价格由高到低
    public static final int SORTTYPE_STAR_DESC = 103; // 星级由大到小
    public static final int SORTTYPE_COMMENT = 105; // 点评由高到低
    
    /**
     * Field initializers have already made both Calendars, so adding one day here puts check-out
     * one calendar day after check-in on a fresh instance.
     */
    public HotelSearchParam() {
        // 默认离店日期为入住次日
        CheckOutDate.add(Calendar.DATE, 1);
    }
    
    @JSONField(name = "HasHongbao")
    public boolean isHasHongbao() {
        return HasHongbao;
    }
    
    @JSONField(name = "AreaType")
    public String getAreaType() {
        return AreaType;
    }
    
    @JSONField(name = "AreaType")
    public void setAreaType(String areaType) {
        AreaType = areaType;
    }
    
    @JSONField(name = "AreaId")
    public String getAreaId() {
        return AreaId;
    }
    
    public void setAreaId(String areaId) {
        AreaId = areaId;
    }
    
    public void setHasHongbao(boolean hasHongbao) {
        HasHongbao = hasHongbao;
    }
    
    @JSONField(name = "CityName")
    public String getCityName() {
        return CityName;
    }
    
    @JSONField(name = "HotelName")
    public String getHotelName() {
        return HotelName;
    }
    
    @JSONField(name = "HighestPrice")
    public int getHighestPrice() {
        return HighestPrice;
    }
    
    @JSONField(name = "LowestPrice")
    public int getLowestPrice() {
        return LowestPrice;
    }
    
    @JSONField(name = "AreaName")
    public String getAreaName() {
        return AreaName;
    }
    
    @JSONField(name = "Radius")
    public int getRadius() {
        return Radius;
    }
    
    /**
     * Returns a formatted string, not the Calendar the setter takes, so JSON output carries the
     * date text; a null date is replaced by a new instance, so reading this getter can change the
     * object.
     */
    @JSONField(name = "CheckInDate")
    public String getCheckInDate() {
        if (CheckInDate == null) {
            CheckInDate = CalendarUtils.getCalendarInstance();
        }
        return Utils.toJSONDate(CheckInDate);
    }
    
    @JSONField(name = "CheckOutDate")
    public String getCheckOutDate() {
        // The rebuilt check-out is one day after a new calendar instance and is not derived from
        // CheckInDate.
        if (CheckOutDate == null) {
            CheckOutDate = CalendarUtils.getCalendarInstance();
            CheckOutDate.add(Calendar.DATE, 1);
        }
        return Utils.toJSONDate(CheckOutDate);
    }
    
    @JSONField(name = "StarCode")
    public String getStarCode() {
        return StarCode;
    }
    
    @JSONField(name = "OrderBy")
    public int getOrderBy() {
        return OrderBy;
    }
    
    /**
     * The annotation pins the key to "IsPositioning", where the bean name taken from isPositioning
     * would be "positioning"; the same holds for the other is-prefixed getters.
     */
    @JSONField(name = "IsPositioning")
    public boolean isPositioning() {
        return IsPositioning;
    }
    
    @JSONField(name = "SearchType")
    public int getSearchType() {
        return SearchType;
    }
    
    @JSONField(name = "Longitude")
    public double getLongitude() {
        return Longitude;
    }
    
    @JSONField(name = "Latitude")
    public double getLatitude() {
        return Latitude;
    }
    
    @JSONField(name = "PageSize")
    public int getPageSize() {
        return PageSize;
    }
    
    @JSONField(name = "PageIndex")
    public int getPageIndex() {
        return PageIndex;
    }
    
    @JSONField(name = "Filter")
    public int getFilter() {
        return Filter;
    }
    
    @JSONField(name = "HotelBrandID")
    public String getHotelBrandID() {
        return HotelBrandID;
    }
    
    @JSONField(name = "IsSearchAgain")
    public boolean isSearchAgain() {
        return IsSearchAgain;
    }
    
    @JSONField(name = "MutilpleFilter")
    public int getMutilpleFilter() {
        return MutilpleFilter;
    }
    
    @JSONField(name = "CityID")
    public String getCityID() {
        return CityID;
    }
    
    /**
     * Held as a long; the default 0 is sent unless a card number is set.
     */
    @JSONField(name = "CardNo")
    public long getCardNo() {
        return CardNo;
    }
    
    @JSONField(name = "MemberLevel")
    public int getMemberLevel() {
        return MemberLevel;
    }
    
    @JSONField(name = "IsNewVersion")
    public boolean isNewVersion() {
        return IsNewVersion;
    }
    
    @JSONField(name = "IntelligentSearchText")
    public String getIntelligentSearchText() {
        return IntelligentSearchText;
    }
    
    @JSONField(name = "MobileSort")
    public String getMobileSort() {
        return MobileSort;
    }
    
    @JSONField(name = "FacilitiesFilter")
    public String getFacilitiesFilter() {
        return FacilitiesFilter;
    }
    
    @JSONField(name = "ThemesFilter")
    public String getThemesFilter() {
        return ThemesFilter;
    }
    
    @JSONField(name = "Currency")
    public String getCurrency() {
        return Currency;
    }
    
    @JSONField(name = "IsApartment")
    public boolean isIsApartment() {
        return IsApartment;
    }
    
    @JSONField(name = "IsAroundSale")
    public boolean isIsAroundSale() {
        return IsAroundSale;
    }
    
    @JSONField(name = "NumbersOfRoom")
    public int getNumbersOfRoom() {
        return NumbersOfRoom;
    }
    
    @JSONField(name = "CityName")
    public void setCityName(String cityName) {
        CityName = cityName;
    }
    
    @JSONField(name = "HotelName")
    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }
    
    @JSONField(name = "HighestPrice")
    public void setHighestPrice(int highestPrice) {
        HighestPrice = highestPrice;
    }
    
    @JSONField(name = "LowestPrice")
    public void setLowestPrice(int lowestPrice) {
        LowestPrice = lowestPrice;
    }
    
    @JSONField(name = "AreaName")
    public void setAreaName(String areaName) {
        AreaName = areaName;
    }
    
    @JSONField(name = "Radius")
    public void setRadius(int radius) {
        Radius = radius;
    }
    
    /**
     * Stores the caller's Calendar itself, so later changes the caller makes to that object show
     * up in this request; clone is where copies are made.
     */
    @JSONField(name = "CheckInDate")
    public void setCheckInDate(Calendar checkInDate) {
        CheckInDate = checkInDate;
    }
    
    /**
     * Accepts null; getCheckOutDate then builds a new date the next time it is read.
     */
    @JSONField(name = "CheckOutDate")
    public void setCheckOutDate(Calendar checkOutDate) {
        CheckOutDate = checkOutDate;
    }
    
    @JSONField(name = "StarCode")
    public void setStarCode(String starCode) {
        StarCode = starCode;
    }
    
    @JSONField(name = "OrderBy")
    public void setOrderBy(int orderBy) {
        OrderBy = orderBy;
    }
    
    @JSONField(name = "IsPositioning")
    public void setIsPositioning(boolean isPositioning) {
        IsPositioning = isPositioning;
    }
    
    @JSONField(name = "SearchType")
    public void setSearchType(int searchType) {
        SearchType = searchType;
    }
    
    @JSONField(name = "Longitude")
    public void setLongitude(double longitude) {
        Longitude = longitude;
    }
    
    @JSONField(name = "Latitude")
    public void setLatitude(double latitude) {
        Latitude = latitude;
    }
    
    @JSONField(name = "PageSize")
    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
    
    @JSONField(name = "PageIndex")
    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }
    
    @JSONField(name = "Filter")
    public void setFilter(int filter) {
        Filter = filter;
    }
    
    @JSONField(name = "HotelBrandID")
    public void setHotelBrandID(String hotelBrandID) {
        HotelBrandID = hotelBrandID;
    }
    
    @JSONField(name = "IsSearchAgain")
    public void setIsSearchAgain(boolean isSearchAgain) {
        IsSearchAgain = isSearchAgain;
    }
    
    @JSONField(name = "MutilpleFilter")
    public void setMutilpleFilter(int mutilpleFilter) {
        MutilpleFilter = mutilpleFilter;
    }
    
    @JSONField(name = "CityID")
    public void setCityID(String cityID) {
        CityID = cityID;
    }
    
    @JSONField(name = "CardNo")
    public void setCardNo(long cardNo) {
        CardNo = cardNo;
    }
    
    @JSONField(name = "MemberLevel")
    public void setMemberLevel(int memberLevel) {
        MemberLevel = memberLevel;
    }
    
    @JSONField(name = "IsNewVersion")
    public void setIsNewVersion(boolean isNewVersion) {
        IsNewVersion = isNewVersion;
    }
    
    @JSONField(name = "IntelligentSearchText")
    public void setIntelligentSearchText(String intelligentSearchText) {
        IntelligentSearchText = intelligentSearchText;
    }
    
    @JSONField(name = "MobileSort")
    public void setMobileSort(String mobileSort) {
        MobileSort = mobileSort;
    }
    
    @JSONField(name = "FacilitiesFilter")
    public void setFacilitiesFilter(String facilitiesFilter) {
        FacilitiesFilter = facilitiesFilter;
    }
    
    @JSONField(name = "ThemesFilter")
    public void setThemesFilter(String themesFilter) {
        ThemesFilter = themesFilter;
    }
    
    @JSONField(name = "Currency")
    public void setCurrency(String currency) {
        Currency = currency;
    }
    
    @JSONField(name = "IsApartment")
    public void setIsApartment(boolean isApartment) {
        IsApartment = isApartment;
    }
    
    @JSONField(name = "IsAroundSale")
    public void setIsAroundSale(boolean isAroundSale) {
        IsAroundSale = isAroundSale;
    }
    
    @JSONField(name = "NumbersOfRoom")
    public void setNumbersOfRoom(int numbersOfRoom) {
        NumbersOfRoom = numbersOfRoom;
    }
    
    /**
     * Serializes through the annotated getters, so calling toString also refills any null date
     * field.
     */
    public String toString() {
        return JSON.toJSONString(this);
    }
    
    /**
     * Builds a new instance and copies fields by hand. Fields not listed here, namely
     * NumbersOfRoom and HasHongbao, keep the defaults of a fresh instance, so a new field must be
     * added here to carry over.
     */
    public HotelSearchParam clone() {
        // The fresh instance already holds default values and two new Calendars, which the
        // assignments below overwrite.
        HotelSearchParam newObject = new HotelSearchParam();
        
        newObject.AreaName = AreaName;
        newObject.AreaId = AreaId;
        newObject.AreaType = AreaType;
        newObject.CardNo = CardNo;
        
        // 这里应该clone值而不是引用
        newObject.CheckInDate = CheckInDate == null ? null : (Calendar) CheckInDate.clone();
        // A null date stays null in the copy, and the copy's getters rebuild it when they are
        // read.
        newObject.CheckOutDate = CheckOutDate == null ? null : (Calendar) CheckOutDate.clone();
        
        newObject.CityID = CityID;
        newObject.CityName = CityName;
        newObject.Currency = Currency;
        newObject.FacilitiesFilter = FacilitiesFilter;
        newObject.Filter = Filter;
        newObject.HighestPrice = HighestPrice;
        newObject.HotelBrandID = HotelBrandID;
        newObject.HotelName = HotelName;
        newObject.IntelligentSearchText = IntelligentSearchText;
        newObject.IsApartment = IsApartment;
        newObject.IsAroundSale = IsAroundSale;
        newObject.IsNewVersion = IsNewVersion;
        newObject.IsPositioning = IsPositioning;
        newObject.IsSearchAgain = IsSearchAgain;
        newObject.Latitude = Latitude;
        newObject.Longitude = Longitude;
        newObject.LowestPrice = LowestPrice;
        newObject.MemberLevel = MemberLevel;
        newObject.MobileSort = MobileSort;
        newObject.MutilpleFilter = MutilpleFilter;
        newObject.OrderBy = OrderBy;
        newObject.PageIndex = PageIndex;
        newObject.PageSize = PageSize;
        newObject.Radius = Radius;
        newObject.SearchType = SearchType;
        newObject.StarCode = StarCode;
        newObject.ThemesFilter = ThemesFilter;
        
        // The result shares String references with this object, which is harmless because Strings
        // are immutable, but it holds its own Calendars.
        return newObject;
    }
    
    /**
     * 是否是利米酒店搜索
     */
    @JSONField(serialize = false)
    public boolean isLMHotelSearch() {
        // True only when Filter is 1; the LM and LONGCUI filters, and the default 0, give false.
        return Filter == FILTER_LM;
    }
    
    /**
     * Dispatches on the keyword type; each branch sets the fields its search needs and clears the
     * others it conflicts with. A type not listed falls to default and changes nothing. A null
     * keyword throws NullPointerException at getType().
     */
    @JSONField(serialize = false)
    public void setKeywordPara(HotelKeyword m_keyWordData) {
        switch (m_keyWordData.getType()) {
            // Free-text search: the name goes to IntelligentSearchText and area and brand are
            // cleared, but HotelName, Latitude and Longitude keep their earlier values.
            case -1:
                IntelligentSearchText = m_keyWordData.getName();
                AreaName = "";
                AreaId = "";
                AreaType = "";
                HotelBrandID = "0";
                IsPositioning = false;
                SearchType = 0;
                break;
            // Types 1, 2 and 99 turn the keyword into a nearby search around its coordinates,
            // clearing all text and area fields and setting SearchType 1.
            case 1:
            case 2:
            case 99:
                AreaName = "";
                AreaId = "";
                AreaType = "";
                IntelligentSearchText = "";
                HotelName = "";
                IsPositioning = true;
                Latitude = m_keyWordData.getLat();
                Longitude = m_keyWordData.getLng();
                SearchType = 1;
                break;
            // Trade-area keyword: the area id and name are filled in and AreaType is set to the
            // trade constant; Latitude and Longitude are not reset.
            case 3:
                AreaName = m_keyWordData.getName();
                AreaId = m_keyWordData.getId();
                AreaType = AppConstants.AREA_TYPE_TRADE;
                IntelligentSearchText = "";
                HotelName = "";
                IsPositioning = false;
                SearchType = 0;
                break;
            // Only the brand and SearchType change, so a brand can be combined with an area or
            // text already set.
            case 5:
                HotelBrandID = m_keyWordData.getId();
                SearchType = 0;
                break;
            // Same as type 3 but with AreaType set to the district constant.
            case 6:
                AreaName = m_keyWordData.getName();
                AreaId = m_keyWordData.getId();
                AreaType = AppConstants.AREA_TYPE_DISTRICT;
                IntelligentSearchText = "";
                HotelName = "";
                IsPositioning = false;
                SearchType = 0;
                break;
            // Text search like type -1, with HotelName and HotelBrandID left unchanged and an
            // extra filter bit set.
            case 9:
                IntelligentSearchText = m_keyWordData.getName();
                // Sets bit 128, so applying type 9 twice still gives 1460. Only clearKeywordPara
                // puts back the 1332 default.
                MutilpleFilter |= 128;
                AreaName = "";
                AreaId = "";
                AreaType = "";
                IsPositioning = false;
                SearchType = 0;
                break;
            default:
                break;
        }
    }
    
    /**
     * Returns every keyword-driven field to its starting state. HotelBrandID becomes "0" here,
     * while a fresh instance holds null, and MutilpleFilter goes back to 1332, clearing the 128
     * bit set by type 9.
     */
    @JSONField(serialize = false)
    public void clearKeywordPara() {
        // Unlike setKeywordPara, this also zeroes the coordinates and clears HotelName whatever
        // keyword was last applied.
        AreaType = "";
        AreaId = "";
        AreaName = "";
        HotelName = "";
        IntelligentSearchText = "";
        HotelBrandID = "0";
        IsPositioning = false;
        Latitude = 0;
        Longitude = 0;
        SearchType = 0;
        MutilpleFilter = 1332;
    }
    
    /**
     * 判断城市是否需要固定gps
     */
    @JSONField(serialize = false)
    public boolean isGPSNeedFixed() {
        // A null or empty CityName gives false without scanning the list.
        boolean result = false;
        if (!TextUtils.isEmpty(CityName)) {
            for (String str : CITYS_NEED_FIXED_GPS) {
                // Substring match, so a CityName with extra characters around a listed name still
                // matches; the loop stops at the first hit.
                if (CityName.contains(str)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
    
}
