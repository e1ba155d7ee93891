/*
 * Holds the parameters of a hotel search as a mutable bean that fastjson turns into JSON: public
 * fields carry the values, the getters' @JSONField names decide the keys, and the two Calendar
 * dates are written as strings through Utils.toJSONDate. A new instance starts as a one-night stay
 * from today, on page 0 with 30 rows and a radius of 5000. setKeywordPara rewrites the location,
 * text, brand and search-type fields from a HotelKeyword's type, and clearKeywordPara puts those
 * fields back. clone gives a copy with its own date objects, and the checks marked serialize =
 * false read Filter and CityName without adding keys.
 */
package com.velralio.auth.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.auth.utils.CalendarUtils;
import com.velralio.myelong.entity.others.HotelKeyword;
import com.velralio.myelong.utils.Utils;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.myelong.AppConstants;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 酒店搜索条件
 */
public class HotelSearchParam extends RequestOption implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String TAG = "HotelSearchParam";

    /**
     * Entries are matched as substrings of CityName by isGPSNeedFixed, so a longer city name that
     * contains one of them also counts.
     */
    public static final String[] CITYS_NEED_FIXED_GPS = new String[]{"香港", "澳门", "台北",
            "新北", "基隆", "桃园", "九份", "台中", "新竹", "南投", "彰化", "云林", "苗栗", "花莲", "台东",
            "宜兰", "高雄", "垦丁", "嘉义", "台南", "屏东", "澎湖", "金门"};

    /**
     * Values for Filter; isLMHotelSearch returns true only for FILTER_LM (1), so FILTER_LONGCUI
     * and the other values all read as non-LM.
     */
    public static final int FILTER_ALL = 0;
    public static final int FILTER_LM = 1;
    public static final int FILTER_NO_LM = 2;
    public static final int FILTER_LONGCUI = 3;


    /**
     * Codes for OrderBy; each _DESC code is the code of the same name without the suffix plus 100,
     * e.g. SORTTYPE_PRICE 1 becomes 101 and SORTTYPE_STAR 3 becomes 103.
     */
    public static final int SORTTYPE_ELONG_RECOMMEND = 0;
    public static final int SORTTYPE_PRICE = 1;
    public static final int SORTTYPE_DISTANCE = 2;
    public static final int SORTTYPE_STAR = 3;
    public static final int SORTTYPE_PRICE_DESC = 101;
    public static final int SORTTYPE_STAR_DESC = 103;
    public static final int SORTTYPE_COMMENT = 105;

    // 搜索类型-智能搜索
    public static final int SEARCH_TYPE_GENERAL = 0;
    // 搜索类型-附近搜索
    public static final int SEARCH_TYPE_NEARBY = 1;
    // 搜索类型-周边搜索
    public static final int SEARCH_TYPE_NEARBY_POI = 2;
    // 搜索类型-龙萌
    public static final int SEARCH_TYPE_LM=3;

    /**
     * 行政区或商圈ID（不定长字符串）(空搜索参数)
     **/
    public String AreaId = "";
    /**
     * 城市名(必填)
     **/
    public String CityName = "北京";
    /**
     * 指定要搜索的酒店名（不定长字符串）
     **/
    public String HotelName = "";
    /**
     * 可选。必须为整数。默认为0。查询最高价格
     **/
    public int HighestPrice = 0;
    /**
     * 可选。必须为整数。默认为0。查询最低价格
     **/
    public int LowestPrice = 0;
    /**
     * 行政区或商圈名(空搜索参数)
     **/
    public String AreaName;
    /**
     * 可选。必须为整数。默认为5000。搜索半径
     **/
    public int Radius = 5000;
    /**
     * 开始日期(必填)
     **/
    public Calendar CheckInDate;
    /**
     * 结束日期(必填)
     **/
    public Calendar CheckOutDate;
    /**
     * 可选。默认为-1
     **/
    public String StarCode = "-1";
    /**
     * 可选。排序规则。默认为0.
     **/
    public int OrderBy = 0;
    /**
     * 可选。当指定IsPositioning为true，Longitude，Latitude必填
     **/
    public boolean IsPositioning = false;
    /**
     * 可选。搜索类型(0 智能搜索，1 附近搜索，2 周边搜索)
     **/
    public int SearchType = 0;
    /**
     * 可选。经度。默认为0
     **/
    public double Longitude = 0;
    /**
     * 可选。纬度。默认为0
     **/
    public double Latitude = 0.0;
    /**
     * 每页条数
     **/
    public int PageSize = 30;
    /**
     * 当前页码
     **/
    public int PageIndex = 0;
    /**
     * 可选。筛选类型（见FILTER_*）
     **/
    public int Filter;
    /**
     * 品牌ID（不定长字符串，传“0”表示全部品牌）
     **/
    public String HotelBrandID;
    /**
     * 可选。是否重新搜索
     **/
    public boolean IsSearchAgain;
    /**
     * 可选。多条件筛选项，默认为1332
     **/
    public int MutilpleFilter = 1332;
    /**
     * 用户所在城市id
     **/
    public String CityID = "0101";
    /**
     * 会员卡号，默认为0
     **/
    public long CardNo = 0;
    /**
     * 可选。用户会员卡级别
     **/
    public int MemberLevel = 0;
    /**
     * 是否为新版本请求
     */
    public boolean IsNewVersion;
    /**
     * 用户输入的智能搜索框数据
     */
    public String IntelligentSearchText = "";
    /**
     * 可选。排序方式
     **/
    public String MobileSort;
    /**
     * 可选。酒店设施筛选
     **/
    public String FacilitiesFilter;
    /**
     * 可选。酒店主题筛选
     **/
    public String ThemesFilter;
    /**
     * 币种类别
     **/
    public String Currency = "RMB";

    /**
     * 是否为公寓类型
     */
    public boolean IsApartment;
    /**
     * 是否查询同商圈低价
     */
    public boolean IsAroundSale;
    /**
     * 房间数
     */
    public int NumbersOfRoom = 0;

    /**
     * 是否含抢红包
     */
    public boolean HasHongbao = false;

    /**
     * CheckOutDate is fetched separately rather than derived from CheckInDate, then moved one day
     * forward; Calendar.add carries over month and year ends.
     */
    public HotelSearchParam() {
        // 默认当天日期，添加一天日期
        CheckInDate = CalendarUtils.getCalendarInstance();
        CheckOutDate = CalendarUtils.getCalendarInstance();
        CheckOutDate.add(Calendar.DATE, 1);
    }

    /**
     * The explicit name keeps the key HasHongbao; without it the bean convention would derive
     * hasHongbao from the getter name isHasHongbao.
     */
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
        this.AreaType = areaType;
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

    /**
     * Holds AppConstants.AREA_TYPE_TRADE after a type 3 keyword and AREA_TYPE_DISTRICT after a
     * type 6 keyword; the text, coordinate and hotel-name branches of setKeywordPara and
     * clearKeywordPara set it to empty. It starts null, unlike AreaId, which starts empty.
     */
    public String AreaType;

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
     * Serializing the object calls this getter, so a null CheckInDate is replaced in place by
     * today's date and stays set afterwards; the key gets whatever Utils.toJSONDate makes of the
     * Calendar, not the Calendar itself.
     */
    @JSONField(name = "CheckInDate")
    public String getCheckInDate() {
        if(CheckInDate == null){
            CheckInDate = CalendarUtils.getCalendarInstance();
        }
        return Utils.toJSONDate(CheckInDate);
    }

    @JSONField(name = "CheckOutDate")
    public String getCheckOutDate() {
        // The fallback is tomorrow counted from now, not from CheckInDate, so with a null
        // check-out the pair is one night apart only when check-in is today.
        if(CheckOutDate == null){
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
     * Named explicitly because the bean convention would turn isPositioning into the key
     * positioning. setKeywordPara types 1, 2 and 99 set this together with Longitude and Latitude.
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
        return this.PageSize;
    }

    @JSONField(name = "PageIndex")
    public int getPageIndex() {

        return PageIndex;
    }

    @JSONField(name = "Filter")
    public int getFilter() {
        return this.Filter;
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

    /**
     * The annotation pins the key to IsApartment; the bean convention alone would derive
     * isApartment from this getter name.
     */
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

    // SetMethod
    @JSONField(name = "CityName")
    public void setCityName(String m_CityName) {
        // isGPSNeedFixed reads CityName on every call, so changing it here changes that result;
        // CityID is a separate field and is not updated.
        this.CityName = m_CityName;
    }

    @JSONField(name = "HotelName")
    public void setHotelName(String m_HotelName) {
        this.HotelName = m_HotelName;
    }

    @JSONField(name = "HighestPrice")
    public void setHighestPrice(int m_HighestPrice) {
        this.HighestPrice = m_HighestPrice;
    }

    @JSONField(name = "LowestPrice")
    public void setLowestPrice(int m_LowestPrice) {
        this.LowestPrice = m_LowestPrice;
    }

    @JSONField(name = "AreaName")
    public void setAreaName(String m_AreaName) {
        this.AreaName = m_AreaName;
    }

    @JSONField(name = "Radius")
    public void setRadius(int m_Radius) {
        this.Radius = m_Radius;
    }

    /**
     * Stores the caller's Calendar itself, so a later add() or set() on that object by the caller
     * also shifts this search's check-in; null is accepted and getCheckInDate then falls back to
     * today.
     */
    @JSONField(name = "CheckInDate")
    public void setCheckInDate(Calendar m_CheckInDate) {
        this.CheckInDate = m_CheckInDate;
    }

    @JSONField(name = "CheckOutDate")
    public void setCheckOutDate(Calendar m_CheckOutDate) {
        // Shares the caller's Calendar in the same way as setCheckInDate; a null value makes
        // getCheckOutDate fall back to tomorrow.
        this.CheckOutDate = m_CheckOutDate;
    }

    @JSONField(name = "StarCode")
    public void setStarCode(String m_StarCode) {
        this.StarCode = m_StarCode;
    }

    @JSONField(name = "OrderBy")
    public void setOrderBy(int m_OrderBy) {
        this.OrderBy = m_OrderBy;
    }

    @JSONField(name = "IsPositioning")
    public void setIsPositioning(boolean m_IsPositioning) {
        this.IsPositioning = m_IsPositioning;
    }

    @JSONField(name = "SearchType")
    public void setSearchType(int m_SearchType) {
        this.SearchType = m_SearchType;
    }

    @JSONField(name = "Longitude")
    public void setLongitude(double m_Longitude) {
        this.Longitude = m_Longitude;
    }

    @JSONField(name = "Latitude")
    public void setLatitude(double m_Latitude) {
        this.Latitude = m_Latitude;
    }

    @JSONField(name = "PageSize")
    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    @JSONField(name = "PageIndex")
    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    /**
     * 设置筛选条件
     */
    @JSONField(name = "Filter")
    public void setFilter(int value) {
        this.Filter = value;
    }

    @JSONField(name = "HotelBrandID")
    public void setHotelBrandID(String value) {
        this.HotelBrandID = value;
    }

    @JSONField(name = "IsSearchAgain")
    public void setIsSearchAgain(boolean m_IsSearchAgain) {
        this.IsSearchAgain = m_IsSearchAgain;
    }

    @JSONField(name = "MutilpleFilter")
    public void setMutilpleFilter(int mutilpleFilter) {
        // Overwrites the whole value, including the 128 bit that a type 9 keyword sets.
        this.MutilpleFilter = mutilpleFilter;
    }

    @JSONField(name = "CityID")
    public void setCityID(String m_CityID) {
        this.CityID = m_CityID;
    }

    @JSONField(name = "CardNo")
    public void setCardNo(long m_CardNo) {
        this.CardNo = m_CardNo;
    }

    @JSONField(name = "MemberLevel")
    public void setMemberLevel(int m_MemberLevel) {
        this.MemberLevel = m_MemberLevel;
    }

    @JSONField(name = "IsNewVersion")
    public void setIsNewVersion(boolean isNewVersion) {
        this.IsNewVersion = isNewVersion;
    }

    @JSONField(name = "IntelligentSearchText")
    public void setIntelligentSearchText(String m_IntelligentSearchText) {
        this.IntelligentSearchText = m_IntelligentSearchText;
    }

    @JSONField(name = "MobileSort")
    public void setMobileSort(String mobileSort) {
        MobileSort = mobileSort;
    }

    @JSONField(name = "FacilitiesFilter")
    public void setFacilitiesFilter(String value) {
        this.FacilitiesFilter = value;
    }

    @JSONField(name = "ThemesFilter")
    public void setThemesFilter(String value) {
        this.ThemesFilter = value;
    }

    @JSONField(name = "Currency")
    public void setCurrency(String currency) {
        Currency = currency;
    }

    @JSONField(name = "IsApartment")
    public void setIsApartment(boolean IsApartment) {
        this.IsApartment = IsApartment;
    }

    @JSONField(name = "IsAroundSale")
    public void setIsAroundSale(boolean IsAroundSale) {
        this.IsAroundSale = IsAroundSale;
    }

    @JSONField(name = "NumbersOfRoom")
    public void setNumbersOfRoom(int value) {
        this.NumbersOfRoom = value;
    }




    @Override
    public String toString() {
        // Goes through fastjson, so the text uses the @JSONField key names, renders the dates
        // through getCheckInDate and getCheckOutDate (filling them in if null), and leaves out the
        // methods marked serialize = false.
        return JSON.toJSONString(this);
    }

    /**
     * The copy gets its own Calendar objects for check-in and check-out, so calling add() or
     * set() on one instance's dates leaves the other's alone. Fields not assigned below, such as
     * NumbersOfRoom and HasHongbao, keep the values a new
     * instance starts with.
     */
    @Override
    public HotelSearchParam clone() {
        HotelSearchParam mClone = new HotelSearchParam();
        mClone.AreaName = AreaName;
        mClone.AreaId = AreaId;
        mClone.AreaType = AreaType;
        mClone.CardNo = CardNo;
        // A null date stays null in the copy; getCheckInDate or getCheckOutDate fills it in on the
        // copy's first serialization.
        mClone.CheckInDate = CheckInDate == null ? null : (Calendar) CheckInDate.clone();
        mClone.CheckOutDate = CheckOutDate == null ? null : (Calendar) CheckOutDate.clone();
        mClone.CityID = CityID;
        mClone.CityName = CityName;
        mClone.Currency = Currency;
        mClone.FacilitiesFilter = FacilitiesFilter;
        mClone.Filter = Filter;
        mClone.HighestPrice = HighestPrice;
        mClone.HotelBrandID = HotelBrandID;
        mClone.HotelName = HotelName;
        mClone.IntelligentSearchText = IntelligentSearchText;
        mClone.IsApartment = IsApartment;
        mClone.IsAroundSale = IsAroundSale;
        mClone.IsNewVersion = IsNewVersion;
        mClone.IsPositioning = IsPositioning;
        mClone.IsSearchAgain = IsSearchAgain;
        mClone.Latitude = Latitude;
        mClone.Longitude = Longitude;
        mClone.LowestPrice = LowestPrice;
        mClone.MemberLevel = MemberLevel;
        mClone.MobileSort = MobileSort;
        mClone.MutilpleFilter = MutilpleFilter;
        mClone.OrderBy = OrderBy;
        mClone.PageIndex = PageIndex;
        mClone.PageSize = PageSize;
        mClone.Radius = Radius;
        mClone.SearchType = SearchType;
        mClone.StarCode = StarCode;
        mClone.ThemesFilter = ThemesFilter;
        return mClone;
    }


    /**
     * Marked serialize = false so this is-getter does not add a key of its own to the JSON. It
     * looks only at Filter, not at SearchType, so SearchType set to SEARCH_TYPE_LM alone does not
     * make it true.
     */
    @JSONField(serialize = false)
    public boolean isLMHotelSearch() {
        if (Filter == FILTER_LM) {
            return true;
        }
        return false;
    }

    @JSONField(serialize = false)
    public void setKeywordPara(HotelKeyword m_keyWordData) {
        // Each branch overwrites only the fields it names and leaves the rest from earlier calls;
        // a type with no case, such as 4, falls to default and changes nothing. A null keyword
        // throws NullPointerException here.
        switch (m_keyWordData.getType()) {
            // Free-text keyword: area and brand go back to neutral values, but HotelName, Latitude
            // and Longitude keep whatever they held.
            case -1:
                /* 智能搜索文本 */
                IntelligentSearchText = m_keyWordData.getName();
                AreaName = "";
                AreaId="";
                AreaType = "";
                HotelBrandID = "0";
                IsPositioning = false;
                SearchType = HotelSearchParam.SEARCH_TYPE_GENERAL;
                break;
            // Types 1, 2 and 99 switch to coordinate search with the keyword's lat and lng; all
            // text and area fields are emptied, but HotelBrandID is left as it was.
            case 1:
            case 2:
            case 99:
                /* 按坐标进行附近搜索 */
                AreaName = "";
                AreaId="";
                AreaType = "";
                IntelligentSearchText = ""; //地标搜索不带智能搜索字段
                HotelName = "";
                IsPositioning = true;
                Latitude = m_keyWordData.getLat();
                Longitude = m_keyWordData.getLng();
                SearchType = HotelSearchParam.SEARCH_TYPE_NEARBY;
                break;
            // Types 3 and 6 are identical except for AreaType, trade area here and district for 6;
            // both turn off positioning but leave Latitude and Longitude holding their old values.
            case 3:
                AreaName = m_keyWordData.getName();
                AreaId=m_keyWordData.getId();
                AreaType = AppConstants.AREA_TYPE_TRADE;
                IntelligentSearchText = "";
                HotelName = "";
                IsPositioning = false;
                SearchType = HotelSearchParam.SEARCH_TYPE_GENERAL;
                break;
            // A brand keyword touches only HotelBrandID and SearchType, so any area, search text
            // or positioning set before stays active next to the brand; for example, after a type
            // 1 keyword IsPositioning stays true even though SearchType goes back to
            // SEARCH_TYPE_GENERAL.
            case 5:
                /* 按品牌搜索 */
                HotelBrandID = m_keyWordData.getId();
                SearchType = HotelSearchParam.SEARCH_TYPE_GENERAL;
                break;
            case 6:
                AreaName = m_keyWordData.getName();
                AreaId=m_keyWordData.getId();
                AreaType = AppConstants.AREA_TYPE_DISTRICT;
                IntelligentSearchText = "";
                HotelName = "";
                IsPositioning = false;
                SearchType = HotelSearchParam.SEARCH_TYPE_GENERAL;
                break;
            // Each call with type 9 sets bit 128 in MutilpleFilter.
            // From the default 1332, one call gives 1460 and a second leaves it at 1460. Only
            // clearKeywordPara sets it back to 1332.
            case 9:
                /* 酒店名 */
                IntelligentSearchText = m_keyWordData.getName();
                // 输入酒店名关键字后不再按区域搜索，区域字段置空
                MutilpleFilter |= 128;
                AreaName = "";
                AreaId="";
                AreaType = "";
                IsPositioning = false;
                SearchType = HotelSearchParam.SEARCH_TYPE_GENERAL;
                break;
            default:
                break;
        }
    }

    /**
     * 清除关键字特殊参数
     */
    @JSONField(serialize = false)
    public void clearKeywordPara() {
        // Resets only the keyword-driven fields, while dates, prices, Filter, paging and sort
        // order keep their values. MutilpleFilter returns to 1332, clearing the 128 bit set for
        // hotel-name keywords.
        AreaType = "";
        AreaId="";
        AreaName = "";
        HotelName = "";
        IntelligentSearchText = "";
        // The brand is reset to "0", whereas a new instance leaves HotelBrandID null, so a cleared
        // object and a fresh one differ in this field.
        HotelBrandID = "0";
        IsPositioning = false;
        Latitude = 0;
        Longitude = 0;
        SearchType = HotelSearchParam.SEARCH_TYPE_GENERAL;
        MutilpleFilter = 1332;
    }

    /**
     * 判断城市名是否属于需要修正GPS的城市（如香港、台湾等）。
     */
    @JSONField(serialize = false)
    public boolean isGPSNeedFixed() {
        // A null or empty CityName returns false without scanning. Otherwise the first entry
        // contained in CityName gives true: "台北市" contains "台北" and returns true, while the
        // default "北京" matches no entry and returns false.
        if (!TextUtils.isEmpty(CityName)) {
            for (String cityName : CITYS_NEED_FIXED_GPS) {
                if (CityName.contains(cityName)) {
                    return true;
                }
            }
        }
        return false;
    }

}
