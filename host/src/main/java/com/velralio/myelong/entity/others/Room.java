/*
 * Holds one bookable room product as fastjson reads it (pay type, price info, guarantee rules,
 * arrival-time options, promotions and tags) and derives booking decisions from those fields. The
 * tag queries scan Tags for an available tag of one id, and the promotion lookups return the first
 * entry in Promotions of a matching type. The guarantee methods combine PayType, vouchSet and
 * HoldingTimeOptions with PriceInfo amounts multiplied by the room count. Most derived methods
 * expect Tags, Promotions and PriceInfo to be set before they run, and getRoomBedType also needs
 * setRoomGroupInfo to have been called. The derived getters are marked serialize = false, so
 * writing the object back to JSON does not add them as properties.
 */
package com.velralio.myelong.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.auth.entity.others.HoldingTimeItem;
import com.velralio.auth.entity.others.RoomAdditionInfo;
import com.velralio.myelong.utils.MathUtils;
import com.velralio.myelong.utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * 房型信息
 */
public class Room implements Serializable {

    /**
     * 去哪儿网住增送
     */
    public static final int COUPON_FANXIAN = 1;
    /**
     * 去哪儿网抵用券
     */
    public static final int COUPON_LIJIAN = 9;
    /**
     * 艺龙网返红包类型
     */
    public static final int HONGBAO_FANXIAN = 10;
    /**
     * 艺龙网抵用券类型
     */
    public static final int HONGBAO_LIJIAN = 11;
    /**
     * 艺龙网入住返类型
     */
    public static final int HONGBAO_RUJIA = 13;
    /**
     * 电子发票
     */
    public static final int INVOICE_MODE_ELONG = 1;
    /**
     * 前台发票
     */
    public static final int INVOICE_MODE_HOTEL = 2;
    /**
     * 到店支付
     */
    public static final int PAYTYPE_PAYATHOTEL = 0;
    /**
     * 在线预付
     */
    public static final int PAYTYPE_PREPAY = 1;
    /**
     * 日下可订
     */
    public static final int PRODUCTTAG_AROUNDPRICE = 5;
    /**
     * 极速确认
     */
    public static final int PRODUCTTAG_FASTBOOK = 7;
    /**
     * 礼包
     */
    public static final int PRODUCTTAG_GIFT = 4;
    /**
     * 半价房
     */
    public static final int PRODUCTTAG_HALFPRICE = 8;
    /**
     * 最后几间房
     */
    public static final int PRODUCTTAG_LASTMINUTE = 2;
    /**
     * 龙翠价
     */
    public static final int PRODUCTTAG_LONGCUI = 3;
    /**
     * 手机专享
     */
    public static final int PRODUCTTAG_PHONEONLY = 1;
    /**
     * 限时抢购
     */
    public static final int PRODUCTTAG_TIMELIMIT = 6;
    public static final long serialVersionUID = 1L;
    /**
     * 首晚立减或折扣
     */
    public static final int FIRSTNIGHT_DISCOUNT = 14;
    /**
     * Second promotion type that getFirstNightDiscount accepts alongside FIRSTNIGHT_DISCOUNT (14);
     * either value selects the first-night promotion.
     */
    public static final int FIRSTNIGHT_DISCOUNT_TYPE2 = 15;

    /**
     * 取消政策类型
     */
    public int CancelType;

    /**
     * 房型是否可用
     */
    public boolean IsAvailable;

    /**
     * 会员等级
     */
    public int MemberLevel;

    /**
     * 最低库存数
     */
    public int MinStocks;

    /**
     * 是否需要英文名
     */
    public boolean NeedEnName;

    /**
     * 支付类型
     */
    public int PayType;

    /**
     * 价格补充信息列表
     */
    public List<PrepayRule> PrepayRules;

    /**
     * 房间价格信息
     */
    public PriceInfo PriceInfo;

    /**
     * 可用优惠券信息
     */
    public List<HotelCoupon> Promotions;

    /**
     * Read and written under the JSON key "ProductId" through the annotated accessors below.
     */
    public String ProductId;

    /**
     * 费率计划编码
     */
    public int RatePlanId;

    /**
     * 房型编码
     */
    public String RoomId;

    /**
     * 产品标识
     */
    public String RpId;

    /**
     * 酒店标识
     */
    public String SHotelID;

    /**
     * 产品标签
     */
    public List<ProductTagInfo> Tags;

    /**
     * 担保支付信息，PayType=0时可用
     */
    public VouchAddedInfo VouchAdded;

    /**
     * Guarantee rules read by needVouch, both getVouchMoney methods, isNoContidionVouch and
     * isRoomCountVouch. When it is null, needVouch is false and only prepaid rooms (PayType 1) get
     * a non-zero guarantee amount.
     */
    public VouchSet vouchSet;

    /**
     * isRoomAvailable accepts only values from 1 to 10. The JSON key is "MinCheckInRooms", with a
     * capital I, which differs from the field name.
     */
    public int MinCheckinRooms;

    /**
     * needVouch looks only at entry 0, while the guarantee-amount methods read the entry chosen by
     * their index argument.
     */
    public List<HoldingTimeItem> HoldingTimeOptions;

    public int InvoiceMode;  //发票模式  代理或者酒店

    /**
     * Plain flag filled from JSON. isIsOnTimeConfirm does not read it and answers from Tags
     * instead.
     */
    public boolean IsOnTimeConfirm;

    /**
     * Starts at 0 when the JSON carries no value. Only the setter carries the JSON name.
     */
    public int OnTimeConfirmAmount = 0;
    
    // 产品名称
    private String ProductName;
    // 是否首晚特价房
    private boolean isFirstTimeHalf;
    /**
     * Read and written under the JSON key "prePayNoConfirm" by the annotated accessors below.
     */
    public List<String> prePayNoConfirm;

    /**
     * Text filled through the annotated setter. The getter has no JSON annotation.
     */
    public String ImmediatelyPrompt;

    @JSONField(name = "prePayNoConfirm")
    public List<String> getPrePayNoConfirm() {
        return prePayNoConfirm;
    }

    @JSONField(name = "prePayNoConfirm")
    public void setPrePayNoConfirm(List<String> prePayNoConfirm) {
        this.prePayNoConfirm = prePayNoConfirm;
    }

    /**
     * Backs the JSON key "FirstTimeHalfTag". It is paired with isFirstTimeHalf, which maps to
     * "IsFirstTimeHalf".
     */
    private String firstTimeHalfTag;

    @JSONField(name = "IsFirstTimeHalf")
    public boolean isFirstTimeHalf() {
        return isFirstTimeHalf;
    }

    @JSONField(name = "IsFirstTimeHalf")
    public void setFirstTimeHalf(boolean firstTimeHalfFlag) {
        this.isFirstTimeHalf = firstTimeHalfFlag;
    }

    @JSONField(name = "FirstTimeHalfTag")
    public String getFirstTimeHalfTag() {
        return firstTimeHalfTag;
    }

    @JSONField(name = "FirstTimeHalfTag")
    public void setFirstTimeHalfTag(String realFirstTimeHalfTag) {
        this.firstTimeHalfTag = realFirstTimeHalfTag;
    }

    /**
     * Only a setter is annotated for RatePlanId, so the value is read from JSON under that key.
     * Code reads it through the public field.
     */
    @JSONField(name = "RatePlanId")
    public void setRatePlanId(int ratePlanId) {
        RatePlanId = ratePlanId;
    }

    @JSONField(name = "CancelType")
    public void setCancelType(int cancelType) {
        CancelType = cancelType;
    }

    @JSONField(name = "HoldingTimeOptions")
    public List<HoldingTimeItem> getHoldingTimeOptions() {
        return HoldingTimeOptions;
    }

    @JSONField(name = "HoldingTimeOptions")
    public void setHoldingTimeOptions(List<HoldingTimeItem> holdingTimeOptions) {
        HoldingTimeOptions = holdingTimeOptions;
    }

    @JSONField(name = "InvoiceMode")
    public int getInvoiceMode() {
        return InvoiceMode;
    }

    @JSONField(name = "InvoiceMode")
    public void setInvoiceMode(int invoiceMode) {
        InvoiceMode = invoiceMode;
    }

    @JSONField(name = "IsAvailable")
    public boolean getIsAvailable() {
        return IsAvailable;
    }

    @JSONField(name = "IsAvailable")
    public void setIsAvailable(boolean isAvailable) {
        IsAvailable = isAvailable;
    }

    @JSONField(name = "MemberLevel")
    public int getMemberLevel() {
        return MemberLevel;
    }

    @JSONField(name = "MemberLevel")
    public void setMemberLevel(int memberLevel) {
        MemberLevel = memberLevel;
    }

    @JSONField(name = "MinStocks")
    public int getMinStocks() {
        return MinStocks;
    }

    @JSONField(name = "MinStocks")
    public void setMinStocks(int minStocks) {
        MinStocks = minStocks;
    }

    @JSONField(name = "NeedEnName")
    public boolean getNeedEnName() {
        return NeedEnName;
    }

    @JSONField(name = "NeedEnName")
    public void setNeedEnName(boolean needEnName) {
        NeedEnName = needEnName;
    }

    @JSONField(name = "PayType")
    public int getPayType() {
        return PayType;
    }

    @JSONField(name = "PayType")
    public void setPayType(int payType) {
        PayType = payType;
    }

    @JSONField(name = "PrepayRules")
    public List<PrepayRule> getPrepayRules() {
        return PrepayRules;
    }

    @JSONField(name = "PrepayRules")
    public void setPrepayRules(List<PrepayRule> prepayRules) {
        PrepayRules = prepayRules;
    }

    @JSONField(name = "PriceInfo")
    public PriceInfo getPriceInfo() {
        return PriceInfo;
    }

    @JSONField(name = "PriceInfo")
    public void setPriceInfo(PriceInfo priceInfo) {
        PriceInfo = priceInfo;
    }

    @JSONField(name = "ProductId")
    public String getProductId() {
        return ProductId;
    }

    @JSONField(name = "ProductId")
    public void setProductId(String productId) {
        ProductId = productId;
    }

    @JSONField(name = "Promotions")
    public List<HotelCoupon> getPromotions() {
        return Promotions;
    }

    @JSONField(name = "Promotions")
    public void setPromotions(List<HotelCoupon> promotions) {
        Promotions = promotions;
    }

    @JSONField(name = "RoomId")
    public String getRoomId() {
        return RoomId;
    }

    @JSONField(name = "RoomId")
    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    @JSONField(name = "RpId")
    public String getRpId() {
        return RpId;
    }

    @JSONField(name = "RpId")
    public void setRpId(String rpId) {
        RpId = rpId;
    }

    @JSONField(name = "Tags")
    public List<ProductTagInfo> getTags() {
        return Tags;
    }

    @JSONField(name = "Tags")
    public void setTags(List<ProductTagInfo> tags) {
        Tags = tags;
    }

    @JSONField(name = "VouchAdded")
    public VouchAddedInfo getVouchAdded() {
        return VouchAdded;
    }

    @JSONField(name = "VouchAdded")
    public void setVouchAdded(VouchAddedInfo vouchAdded) {
        VouchAdded = vouchAdded;
    }

    @JSONField(name = "VouchSet")
    public VouchSet getVouchSet() {
        return vouchSet;
    }

    @JSONField(name = "VouchSet")
    public void setVouchSet(VouchSet vouchSet) {
        this.vouchSet = vouchSet;
    }

    @JSONField(name = "MinCheckInRooms")
    public int getMinCheckinRooms() {
        return MinCheckinRooms;
    }

    @JSONField(name = "MinCheckInRooms")
    public void setMinCheckinRooms(int minCheckinRooms) {
        MinCheckinRooms = minCheckinRooms;
    }

    /**
     * Only a setter exists, so SHotelID is filled from JSON and read through the public field.
     */
    @JSONField(name = "SHotelID")
    public void setSHotelID(String shotleid) {
        SHotelID = shotleid;
    }

    public int getOnTimeConfirmAmount() {
        return OnTimeConfirmAmount;
    }

    @JSONField(name = "OnTimeConfirmAmount")
    public void setOnTimeConfirmAmount(int onTimeConfirmAmount) {
        OnTimeConfirmAmount = onTimeConfirmAmount;
    }

    public String getImmediatelyPrompt() {
        return ImmediatelyPrompt;
    }

    @JSONField(name = "ImmediatelyPrompt")
    public void setImmediatelyPrompt(String immediatelyPrompt) {
        ImmediatelyPrompt = immediatelyPrompt;
    }

    // 价格转换
    @JSONField(serialize = false)
    public int getPriceAfterExchange(double price) {
        // needExchang decides the path. A foreign-currency price is multiplied by the exchange
        // rate first, and both paths round with Math.rint, which rounds halves to the even
        // neighbour. Example: price 15 at rate 6.5 gives 97.5, which rounds to 98, and a local
        // price of 100.5 rounds to 100.
        if (needExchang()) {
            // 国外酒店的价格数据都先转化成人民币单位，int类型
            price = Math.rint(price * PriceInfo.getExchangeRate());
        } else {
            price = Math.rint(price);
        }
        // The rounded double is passed to Utils.convertToDoubleAndThenToInteger, and its result is
        // returned as the int price.
        return Utils.convertToDoubleAndThenToInteger(price);
    }

    @JSONField(serialize = false)
    public boolean isIsPhoneOnly() {
        List<ProductTagInfo> tags = getTags();
        // Expects Tags to be set. Returns true on the first available tag whose id is
        // PRODUCTTAG_PHONEONLY (1), and false when the list is empty or has no such tag.
        for (ProductTagInfo tag : tags) {
            if (tag.isAvailable() && tag.getId() == PRODUCTTAG_PHONEONLY) {
                return true;
            }
        }
        return false;
    }

    @JSONField(serialize = false)
    public boolean isIsLastMinutesRoom() {
        List<ProductTagInfo> tags = getTags();
        // Same scan as isIsPhoneOnly, matching PRODUCTTAG_LASTMINUTE (2). A tag with that id that
        // is not available does not count.
        for (ProductTagInfo tag : tags) {
            if (tag.isAvailable() && tag.getId() == PRODUCTTAG_LASTMINUTE) {
                return true;
            }
        }
        return false;
    }

    @JSONField(serialize = false)
    public boolean isLongCui() {
        List<ProductTagInfo> tags = getTags();
        // Same scan, matching PRODUCTTAG_LONGCUI (3).
        for (ProductTagInfo tag : tags) {
            if (tag.isAvailable() && tag.getId() == PRODUCTTAG_LONGCUI) {
                return true;
            }
        }
        return false;
    }

    @JSONField(serialize = false)
    public String getGiftDescription() {
        List<ProductTagInfo> tags = getTags();
        for (ProductTagInfo tag : tags) {
            // Returns the description of the first available gift tag (id 4) whose description is
            // non-empty. Gift tags with an empty or null description are skipped, and null means
            // no usable gift text.
            if (tag.isAvailable() && tag.getId() == PRODUCTTAG_GIFT && !TextUtils.isEmpty(tag.getDescription())) {
                return tag.getDescription();
            }
        }
        return null;
    }

    @JSONField(serialize = false)
    public boolean isIsTimeLimit() {
        List<ProductTagInfo> tags = getTags();
        // Same tag scan, matching PRODUCTTAG_TIMELIMIT (6).
        for (ProductTagInfo tag : tags) {
            if (tag.isAvailable() && tag.getId() == PRODUCTTAG_TIMELIMIT) {
                return true;
            }
        }
        return false;
    }

    @JSONField(serialize = false)
    public boolean isAroundSale() {
        List<ProductTagInfo> tags = getTags();
        // Same tag scan, matching PRODUCTTAG_AROUNDPRICE (5).
        for (ProductTagInfo tag : tags) {
            if (tag.isAvailable() && tag.getId() == PRODUCTTAG_AROUNDPRICE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否能极速确认
     */
    @JSONField(serialize = false)
    public boolean isIsOnTimeConfirm() {
        // The answer comes from an available PRODUCTTAG_FASTBOOK (7) tag in Tags, not from the
        // IsOnTimeConfirm field or OnTimeConfirmAmount.
        List<ProductTagInfo> tags = getTags();
        for (ProductTagInfo tag : tags) {
            if (tag.isAvailable() && tag.getId() == PRODUCTTAG_FASTBOOK) {
                return true;
            }
        }
        return false;
    }

    @JSONField(serialize = false)
    public boolean isPrepayRoom() {
        // The literal 1 is the value of PAYTYPE_PREPAY, and any other PayType counts as not
        // prepaid.
        return PayType == 1;
    }

    /**
     * 是否需要担保信息
     */
    @JSONField(serialize = false)
    public boolean needVouch() {
        // Answers whether a guarantee is needed before any room count or arrival time is chosen,
        // so it stays false when vouchSet is null.
        boolean needVouch = false;
        if (vouchSet != null) {
            // With neither condition flag set, the guarantee applies in every case.
            if (!vouchSet.IsRoomCountVouch && !vouchSet.IsArriveTimeVouch) {// 无条件担保
                needVouch = true;
            } else if (vouchSet.IsRoomCountVouch && 1 >= vouchSet.RoomCount) {
                needVouch = true;
            } else if (vouchSet.IsArriveTimeVouch && HoldingTimeOptions != null && HoldingTimeOptions.size() >= 1) {
                HoldingTimeItem h_item = HoldingTimeOptions.get(0);
                needVouch = h_item.NeedVouch;
            }
        }
        return needVouch;
    }

    @JSONField(serialize = false)
    public double getRoomFirstDayPrice(int roomIndex) {
        // Multiplies the per-room first-day price by the room count and hands the product to
        // MathUtils.roudingDouble with precision 2. Example: 299.5 for 2 rooms gives 599.0.
        // PriceInfo must be set.
        return MathUtils.roudingDouble(PriceInfo.FirstDayPrice * roomIndex, 2);
    }

    @JSONField(serialize = false)
    public double getRoomTotalPrice(int roomIndex) {
        // Same as getRoomFirstDayPrice but uses TotalPrice, the whole-stay price for one room.
        // Example: 500 for 3 rooms gives 1500.0.
        return MathUtils.roudingDouble(PriceInfo.TotalPrice * roomIndex, 2);
    }

    @JSONField(serialize = false)
    public double getRoomTotalPriceRmb(int roomIndex) {
        // RMB counterpart of getRoomTotalPrice, built from PriceInfo.TotalPriceRmb.
        return MathUtils.roudingDouble(PriceInfo.TotalPriceRmb * roomIndex, 2);
    }

    /**
     * 根据到店时间获取担保的金额
     *
     * @param index 到店时间选项序号
     * @param roomIndex 房间数
     */
    @JSONField(serialize = false)
    public double getVouchMoneyByArriveTime(int index, int roomIndex) {
        // Starts at 0, so every path that picks no amount reports no guarantee.
        double vouchSum = 0;

        // A prepaid room always reports the full total for all rooms, whatever vouchSet says.
        if (PayType == 1) {
            vouchSum = getRoomTotalPrice(roomIndex);
        } else {
            if (vouchSet != null) {

                // For an unconditional guarantee, VouchMoneyType 1 returns the first-day amount
                // and 2 returns the full total. Any other type falls through, and because both
                // flags are false, neither branch below runs and the result is 0.
                if (!vouchSet.IsRoomCountVouch && !vouchSet.IsArriveTimeVouch) {// 无条件担保
                    if (vouchSet.VouchMoneyType == 1)//首日
                    {
                        vouchSum = getRoomFirstDayPrice(roomIndex);
                        return vouchSum;
                    }
                    if (vouchSet.VouchMoneyType == 2)//全额
                    {
                        vouchSum = getRoomTotalPrice(roomIndex);
                        return vouchSum;
                    }
                }

                // The room-count rule takes the full total whatever VouchMoneyType is. Example:
                // RoomCount 3, roomIndex 3 and TotalPrice 500 give 1500. With roomIndex 2, an
                // arrival-time rule, if present, decides instead.
                if (vouchSet.IsRoomCountVouch && roomIndex >= vouchSet.RoomCount) { // 需要担保
                    vouchSum = getRoomTotalPrice(roomIndex);
                } else if (vouchSet.IsArriveTimeVouch) {
                    if (HoldingTimeOptions != null && HoldingTimeOptions.size() >= 1) {
                        // index selects the holding-time option the guest picked, so it must lie
                        // within HoldingTimeOptions. Unlike needVouch, this method reads that
                        // option rather than entry 0.
                        HoldingTimeItem h_item = HoldingTimeOptions.get(index);

                        // If the chosen option needs no guarantee, or VouchMoneyType is neither 1
                        // nor 2, the amount stays 0.
                        if (h_item.NeedVouch) {
                            if (vouchSet.VouchMoneyType == 1) {//首日
                                vouchSum = getRoomFirstDayPrice(roomIndex);

                            } else if (vouchSet.VouchMoneyType == 2) {//全额
                                vouchSum = getRoomTotalPrice(roomIndex);
                            }
                        }
                    } else {
                        // With an arrival-time rule but no options to choose from, the full total
                        // is used.
                        vouchSum = getRoomTotalPrice(roomIndex);
                    }
                }

            }
        }
        // Falls to 0 when vouchSet is null, or when neither rule applies to this room count.
        return vouchSum;
    }

    /**
     * 根据到店时间获取担保的人民币金额
     *
     * @param index 到店时间选项序号
     * @param roomIndex 房间数
     */
    @JSONField(serialize = false)
    public double getVouchMoneyRmbByArriveTime(int index, int roomIndex) {
        // Follows the same decision path as getVouchMoneyByArriveTime, but every amount comes from
        // PriceInfo's RMB fields.
        double vouchSum = 0;

        if (PayType == 1) {
            vouchSum = getRoomTotalPriceRmb(roomIndex);
        } else {
            if (vouchSet != null) {

                if (!vouchSet.IsRoomCountVouch && !vouchSet.IsArriveTimeVouch) {// 无条件担保
                    if (vouchSet.VouchMoneyType == 1)//首日
                    {
                        // There is no RMB first-day helper, so FirstDayPriceRmb is scaled and
                        // rounded here the same way getRoomFirstDayPrice does it.
                        vouchSum = MathUtils.roudingDouble(PriceInfo.FirstDayPriceRmb * roomIndex, 2);
                        return vouchSum;
                    }
                    if (vouchSet.VouchMoneyType == 2)//全额
                    {
                        vouchSum = getRoomTotalPriceRmb(roomIndex);
                        return vouchSum;
                    }
                }

                // Full RMB total whenever the room-count rule applies. Example: RoomCount 2,
                // roomIndex 2 and TotalPriceRmb 420 give 840.
                if (vouchSet.IsRoomCountVouch && roomIndex >= vouchSet.RoomCount) { // 需要担保
                    vouchSum = getRoomTotalPriceRmb(roomIndex);
                } else if (vouchSet.IsArriveTimeVouch) {
                    if (HoldingTimeOptions != null && HoldingTimeOptions.size() >= 1) {
                        // index must lie within HoldingTimeOptions, as in the non-RMB method.
                        HoldingTimeItem h_item = HoldingTimeOptions.get(index);

                        if (h_item.NeedVouch) {
                            if (vouchSet.VouchMoneyType == 1)//首日
                            {
                                vouchSum = MathUtils.roudingDouble(PriceInfo.FirstDayPriceRmb * roomIndex, 2);
                            } else if (vouchSet.VouchMoneyType == 2)//全额
                            {
                                vouchSum = getRoomTotalPriceRmb(roomIndex);
                            }
                        }
                    } else {
                        // With no holding-time options, the full RMB total is taken.
                        vouchSum = getRoomTotalPriceRmb(roomIndex);
                    }
                }

            }
        }
        return vouchSum;
    }

    /**
     * 无条件担保（既非到店时间担保也非房间数担保）
     */
    @JSONField(serialize = false)
    public boolean isNoContidionVouch() {
        // False when vouchSet is null. It is true only when both the arrival-time flag and the
        // room-count flag are off.
        if (vouchSet != null && !vouchSet.IsArriveTimeVouch && !vouchSet.IsRoomCountVouch) {
            return true;
        } else {
            return false;
        }
    }

    @JSONField(serialize = false)
    public boolean isRoomCountVouch(int index) {
        // Same threshold as the guarantee-amount methods: true when the room-count rule is on and
        // index is at least RoomCount. Example: RoomCount 2 makes index 2 true and index 1 false.
        if (vouchSet != null && (vouchSet.IsRoomCountVouch && index >= vouchSet.RoomCount)) {
            return true;
        }
        return false;
    }

    @JSONField(serialize = false)
    public boolean isRoomAvailable() {
        // Needs the availability flag plus a minimum room count from 1 to 10. Example:
        // MinCheckinRooms 0 or 11 makes the room unavailable even when IsAvailable is true.
        if (IsAvailable && MinCheckinRooms > 0 && MinCheckinRooms <= 10) {
            return true;
        }
        return false;
    }

    @JSONField(serialize = false)
    public boolean canUseCoupon() {
        // True only when getCoupon finds a promotion of type COUPON_FANXIAN (1) or COUPON_LIJIAN
        // (9). Red-packet types from getHongbao do not count.
        return getCoupon() != null ? true : false;
    }

    /**
     * 是否需要进行货币转换
     */
    @JSONField(serialize = false)
    public boolean needExchang() {
        // Example: currency "USD" with rate 6.9 gives true. "RMB", a null currency, or a rate of 0
        // or below gives false, and getPriceAfterExchange then only rounds.
        return PriceInfo.getCurrency() != null && !"RMB".equals(PriceInfo.getCurrency())
                && PriceInfo.getExchangeRate() > 0;
    }

    @JSONField(serialize = false)
    public HotelDiscount getFirstNightDiscount() {
        List<HotelCoupon> promotions = getPromotions();

        // A new HotelDiscount is built on each call and filled from the coupon, so callers never
        // share the coupon object itself.
        HotelDiscount tempDiscount = new HotelDiscount();

        HotelDiscount returnDiscount = null;

        // Expects Promotions to be set. The first promotion of type 14 or 15 wins and later
        // matches are ignored, and the result is null when there is none.
        for (HotelCoupon coupon : promotions) {
            if (coupon.getPromotionType() == Room.FIRSTNIGHT_DISCOUNT
                    || coupon.getPromotionType() == Room.FIRSTNIGHT_DISCOUNT_TYPE2) {

                tempDiscount.setPromotionId(coupon.getPromotionId());
                tempDiscount.setPromotionType(coupon.getPromotionType());
                tempDiscount.setMaxDiscount(coupon.getUpperLimit());
                tempDiscount.setDiscountRate(coupon.getDiscountRate());
                tempDiscount.setTrueUpperlimit(coupon.getTrueUpperlimit());
                tempDiscount.setProHotelProductID(coupon.getProHotelProductID());
                returnDiscount = tempDiscount;

                break;
            }
        }
        return returnDiscount;
    }

    @JSONField(serialize = false)
    public HotelCoupon getHongbao() {
        List<HotelCoupon> promotions = getPromotions();
        HotelCoupon hongbao = null;

        // Returns the first promotion of type HONGBAO_FANXIAN (10), HONGBAO_LIJIAN (11) or
        // HONGBAO_RUJIA (13) as the same object held in Promotions, or null when none matches.
        for (HotelCoupon coupon : promotions) {
            if (coupon.getPromotionType() == Room.HONGBAO_FANXIAN || coupon.getPromotionType() == Room.HONGBAO_LIJIAN
                    || coupon.getPromotionType() == Room.HONGBAO_RUJIA) {

                hongbao = coupon;
                break;
            }
        }
        return hongbao;
    }

    @JSONField(serialize = false)
    public HotelCoupon getCoupon() {
        List<HotelCoupon> herpCoupons = getPromotions();
        HotelCoupon coupon = null;

        // Returns the first promotion of type 1 or 9, or null. canUseCoupon depends on this null
        // result.
        for (HotelCoupon hotelCoupon : herpCoupons) {
            if (hotelCoupon.getPromotionType() == Room.COUPON_FANXIAN
                    || hotelCoupon.getPromotionType() == Room.COUPON_LIJIAN) {
                coupon = hotelCoupon;
                break;
            }
        }
        return coupon;
    }

    /* 二级maincontroller组装的数据,不走json自动生成引用关系 */
    // 房间床类型（所有类型）
    @JSONField(serialize = false)
    public String getRoomBedType() {
        // roomGroupInfo is not filled from JSON, so setRoomGroupInfo must run before this method
        // is called.
        String bedType = "";
        List<RoomAdditionInfo> roomDefaultDetailInfo = getRoomGroupInfo().getAdditionInfoList();
        if (roomDefaultDetailInfo == null || roomDefaultDetailInfo.size() == 0) {
            return "";
        }

        boolean isHasBedType = false;
        for (RoomAdditionInfo info : roomDefaultDetailInfo) {
            // The first addition entry whose Key is exactly "bed" supplies the text. Without one,
            // the method returns an empty string rather than null.
            if ("bed".equals(info.Key)) {
                bedType = info.Content;
                isHasBedType = true;
                break;
            } else
                isHasBedType = false;

        }
        return isHasBedType ? bedType : "";
    }

    /**
     * Set only through setRoomGroupInfo and kept out of serialized output. getRoomBedType reads
     * it.
     */
    @JSONField(serialize = false)
    private RoomGroupInfo roomGroupInfo;

    @JSONField(serialize = false)
    public RoomGroupInfo getRoomGroupInfo() {
        return roomGroupInfo;
    }

    @JSONField(serialize = false)
    public void setRoomGroupInfo(RoomGroupInfo roomGroupInfo) {
        this.roomGroupInfo = roomGroupInfo;
    }

    @JSONField(name = "ProductName")
    public String getProductName() {
        return ProductName;
    }

    @JSONField(name = "ProductName")
    public void setProductName(String productName) {
        this.ProductName = productName;
    }

    @JSONField(serialize = false)
    public double getHuaJia() {
        List<ProductTagInfo> tags = getTags();
        // Scans the tags in order. The first available tag that both has a matching id and passes
        // its price check supplies the result, and a tag that fails the check lets the scan
        // continue.
        if (tags != null && tags.size() > 0) {
            for (ProductTagInfo tag : tags) {
                if (tag.isAvailable()) {
                    switch (tag.getId()) {
                        case PRODUCTTAG_LASTMINUTE:
                        case PRODUCTTAG_TIMELIMIT:
                        case PRODUCTTAG_HALFPRICE:
                            // Last-minute, time-limited and half-price tags report the original
                            // price, but only when the average price is below it. Example: average
                            // 280 and original 350 return 350, while an average of 350 returns
                            // nothing here.
                            if (getPriceInfo().getAveragePrice() < getPriceInfo().getOriginalPrice()) {
                                return getPriceInfo().getOriginalPrice();
                            }
                            break;
                        case PRODUCTTAG_LONGCUI:
                            // A LONGCUI tag compares against LongCuiOriginalPrice instead of the
                            // ordinary original price.
                            if (getPriceInfo().getAveragePrice() < getPriceInfo().getLongCuiOriginalPrice()) {
                                return getPriceInfo().getLongCuiOriginalPrice();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Returns 0 when no tag qualifies, including when Tags is null or empty.
        return 0;
    }

    @JSONField(serialize = false)
    public double getHuaJiaRmb() {
        List<ProductTagInfo> tags = getTags();
        // Same rules as getHuaJia, applied to the RMB average, original and LongCui prices.
        if (tags != null && tags.size() > 0) {
            for (ProductTagInfo tag : tags) {
                if (tag.isAvailable()) {
                    switch (tag.getId()) {
                        case PRODUCTTAG_LASTMINUTE:
                        case PRODUCTTAG_TIMELIMIT:
                        case PRODUCTTAG_HALFPRICE:
                            if (getPriceInfo().getAveragePriceRmb() < getPriceInfo().getOriginalPriceRmb()) {
                                return getPriceInfo().getOriginalPriceRmb();
                            }
                            break;
                        case PRODUCTTAG_LONGCUI:
                            if (getPriceInfo().getAveragePriceRmb() < getPriceInfo().getLongCuiOriginalPriceRmb()) {
                                return getPriceInfo().getLongCuiOriginalPriceRmb();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Returns 0 when no tag qualifies in RMB terms.
        return 0;
    }
}
