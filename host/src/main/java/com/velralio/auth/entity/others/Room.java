/*
 * Holds one bookable room product as fastjson reads it: pay type, prices, tags, promotions,
 * guarantee ("vouch") settings and arrival holding-time options. The @JSONField accessors map the
 * server's capitalized keys onto the public fields. Methods marked serialize=false are derived
 * helpers that are left out of JSON output. Tag helpers scan Tags for an available tag with a
 * given id, and promotion helpers scan Promotions by type. Price and vouch helpers read PriceInfo,
 * vouchSet and HoldingTimeOptions, so Tags, Promotions and PriceInfo must be non-null before the
 * helpers that read them are called.
 */
package com.velralio.auth.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.auth.utils.MathUtils;
import com.velralio.myelong.entity.others.PrepayRule;
import com.velralio.myelong.entity.others.PriceInfo;
import com.velralio.myelong.entity.others.ProductTagInfo;
import com.velralio.myelong.entity.others.VouchAddedInfo;
import com.velralio.myelong.entity.others.VouchSet;
import com.velralio.myelong.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class Room implements Serializable{
	
	public static final long serialVersionUID = 1L;
	
	/**
	 * PayType values; isPrepayRoom and both vouch-money methods compare against PAYTYPE_PREPAY.
	 */
	public static final int PAYTYPE_PAYATHOTEL = 0;// 到店付
	public static final int PAYTYPE_PREPAY = 1;//在线付款
	
	/**
	 * Tag ids compared with ProductTagInfo.getId() by the tag query helpers and by
	 * getHuaJia/getHuaJiaRmb.
	 */
	public static final int PRODUCTTAG_PHONEONLY = 1;// 手机专享 
	public static final int PRODUCTTAG_LASTMINUTE = 2;// 今日特价
	public static final int PRODUCTTAG_LONGCUI = 3;// 龙催房
	public static final int PRODUCTTAG_GIFT = 4;// 礼
	public static final int PRODUCTTAG_AROUNDPRICE = 5;// 周边特价
	public static final int PRODUCTTAG_TIMELIMIT = 6;
	public static final int PRODUCTTAG_FASTBOOK = 7;
	public static final int PRODUCTTAG_HALFPRICE = 8;// 半价购
	
	/**
	 * Promotion type codes compared with HotelCoupon.getPromotionType(); getCoupon matches these
	 * two.
	 */
	public static final int COUPON_FANXIAN = 1;// 返现
	public static final int COUPON_LIJIAN = 9;// 立减
	
	/**
	 * getHongbao matches any of these three types.
	 */
	public static final int HONGBAO_FANXIAN = 10;// 红包返现
	public static final int HONGBAO_LIJIAN = 11;// 红包立减
	public static final int HONGBAO_RUJIA = 13;
	
	/**
	 * getFirstNightDiscount accepts either of these two types.
	 */
	public static final int FIRSTNIGHT_DISCOUNT = 14;// 首晚折扣
	public static final int FIRSTNIGHT_DISCOUNT_TYPE2 = 15;// 首晚折扣
	
	/**
	 * 由平台开具发票
	 */
	public static final int INVOICE_MODE_ELONG = 1;
	/**
	 * 由酒店开具发票
	 */
	public static final int INVOICE_MODE_HOTEL = 2;

	public Room() {
		super();
	}
	
	public List<PrepayRule> PrepayRules;
	public List<ProductTagInfo> Tags;
	public List<HotelCoupon> Promotions;
	public PriceInfo PriceInfo;
	public VouchAddedInfo VouchAdded;
	public int PayType;   //0 到店付 ；1 在线付
	/**
	 * The JSON key is "MinCheckInRooms" (capital I), per the accessors; isRoomAvailable accepts
	 * only 1 to 10.
	 */
	public int MinCheckinRooms;
	public String RoomId;
	public int MinStocks;
	public String ProductId;
	public String RpId;
	public int RatePlanId;
	public boolean NeedEnName;
	public int CancelType;// 取消规则类型
	public boolean IsAvailable;
	public int InvoiceMode;   //发票开具方式 (1:由平台开具,2:由酒店开具)
	public int MemberLevel;
    public List<String> prePayNoConfirm;
	/**
	 * Guarantee rules read by needVouch, the vouch-money methods, isNoContidionVouch and
	 * isRoomCountVouch; null means no guarantee.
	 */
	public VouchSet vouchSet;
	public String SHotelID;
	private boolean isFirstTimeHalf;//是否首半价
	private String firstTimeHalfTag;//首半价tag
	/**
	 * Not serialized; getRoomBedType needs it set through setRoomGroupInfo first.
	 */
	@JSONField(serialize=false)
	private RoomGroupInfo roomGroupInfo;//所在的房型组明细
	private String ProductName;
	
	/**
	 * Arrival-time options; the vouch-money methods index into this list and needVouch reads only
	 * element 0.
	 */
	public List<HoldingTimeItem> HoldingTimeOptions;

    /**
     * Maps the lower-camel key explicitly, unlike the capitalized keys used elsewhere.
     */
    @JSONField(name = "prePayNoConfirm")
	public List<String> getPrePayNoConfirm() {
		return prePayNoConfirm;
	}
    @JSONField(name = "prePayNoConfirm")
	public void setPrePayNoConfirm(List<String> prePayNoConfirm) {
		this.prePayNoConfirm = prePayNoConfirm;
	}
    
    /**
     * The boolean getter is named isFirstTimeHalf, yet the JSON key stays "IsFirstTimeHalf".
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

	/**
	 * Only the setter is annotated; RatePlanId is read directly through the public field.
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
    public void setHoldingTimeOptions(List<HoldingTimeItem> HoldingTimeOptions) { 
        this.HoldingTimeOptions = HoldingTimeOptions; 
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
     * SHotelID has an annotated setter only; reads go through the public field.
     */
    @JSONField(name = "SHotelID") 
	public void setSHotelID(String sHotelID) {
		SHotelID = sHotelID;
	}
    /********
     * 秒预订
     */
    
    public int OnTimeConfirmAmount=0;
    
	/**
	 * Only the setter carries a JSON mapping for this field.
	 */
	public int getOnTimeConfirmAmount() {
		return OnTimeConfirmAmount;
	}
	 @JSONField(name = "OnTimeConfirmAmount") 
	public void setOnTimeConfirmAmount(int onTimeConfirmAmount) {
		OnTimeConfirmAmount = onTimeConfirmAmount;
	}
	 
	 public String ImmediatelyPrompt;

	public String getImmediatelyPrompt() {
		return ImmediatelyPrompt;
	}
	@JSONField(name = "ImmediatelyPrompt") 
	public void setImmediatelyPrompt(String immediatelyPrompt) {
		ImmediatelyPrompt = immediatelyPrompt;
	}
    
    

    /**
     * 获取转换后的显示价格
     * @return
     */
    @JSONField(serialize=false) 
    public int getPriceAfterExchange(double targetPrice){
    	double exchangePrice = Math.rint(needExchang()?targetPrice * PriceInfo.getExchangeRate():targetPrice);
    	return Utils.convertToDoubleAndThenToInteger(exchangePrice);
    }
    /**
     * 是否是手机专享房
     * @return
     */
    @JSONField(serialize=false) 
    public boolean isIsPhoneOnly() {
    	for(ProductTagInfo info:this.getTags()){
    		if(info.isAvailable()){
    			if(info.getId()==Room.PRODUCTTAG_PHONEONLY){
    				return true;
    			}
    		}
    	}
    	return false;
    }
    
	@JSONField(serialize=false) 
    public boolean isIsLastMinutesRoom() {
    	for(ProductTagInfo info:this.getTags()){
    		if(info.isAvailable()){
    			if(info.getId()==Room.PRODUCTTAG_LASTMINUTE){
    				return true;
    			}
    		}
    	}
    	return false;
	}
	@JSONField(serialize=false) 
	public boolean isLongCui() {
		for(ProductTagInfo info:this.getTags()){
    		if(info.isAvailable()){
    			if(info.getId()==Room.PRODUCTTAG_LONGCUI){
    				return true;
    			}
    		}
    	}
    	return false;
	}

	@JSONField(serialize=false) 
	public String getGiftDescription() {
		for(ProductTagInfo info:this.getTags()){
			if(info.isAvailable()){
				if(info.getId()==Room.PRODUCTTAG_GIFT){
					if(!TextUtils.isEmpty(info.getDescription())){
						return info.getDescription();
					}
				}
			}
		}
		return null;
	}
	@JSONField(serialize=false) 
	public boolean isIsTimeLimit() {
		for(ProductTagInfo info:this.getTags()){
    		if(info.isAvailable()){
    			if(info.getId()==Room.PRODUCTTAG_TIMELIMIT){
    				return true;
    			}
    		}
    	}
    	return false;
	}
	@JSONField(serialize=false) 
	public boolean isAroundSale() {
		for(ProductTagInfo info:this.getTags()){
    		if(info.isAvailable()){
    			if(info.getId()==Room.PRODUCTTAG_AROUNDPRICE){
    				return true;
    			}
    		}
    	}
    	return false;
	}
	@JSONField(serialize=false) 
	public boolean isIsOnTimeConfirm() {
		for(ProductTagInfo info:this.getTags()){
    		if(info.isAvailable()){
    			if(info.getId()==Room.PRODUCTTAG_FASTBOOK){
    				return true;
    			}
    		}
    	}
    	return false;
	}
	@JSONField(serialize=false) 
	public boolean isPrepayRoom(){//是否是在线付产品
		return PayType == PAYTYPE_PREPAY;
	}
	
	/**
	 * 是否需要担保
	 * @return
	 */
	@JSONField(serialize=false) 
	public boolean needVouch(){
		boolean result = false;
		if(vouchSet!=null){
			if(!vouchSet.IsRoomCountVouch && !vouchSet.IsArriveTimeVouch){
				//无条件担保：所有人都需要担保
				result = true;
			}else if(vouchSet.IsRoomCountVouch && 1 >= vouchSet.RoomCount){
				//指定房间数担保
				result = true;
			}else if(vouchSet.IsArriveTimeVouch && HoldingTimeOptions!=null&&HoldingTimeOptions.size()>=1){
				//根据预计到店时间担保，目前只处理第一个时间段
				result = HoldingTimeOptions.get(0).NeedVouch;
			}
		}
		return result;
	}

	
	/**
	 * 当前房间数第一天价格
	 * @return
	 */
	@JSONField(serialize=false) 
	public double getRoomFirstDayPrice(int roomNum){
		return MathUtils.roudingDouble((this.PriceInfo.FirstDayPrice * roomNum),2);
	}
	
	/**
	 * 当前房间数的总额
	 * @return
	 */
	@JSONField(serialize=false) 
	public double getRoomTotalPrice(int roomNum){
		return MathUtils.roudingDouble((this.PriceInfo.TotalPrice * roomNum),2);
	}
	
	@JSONField(serialize=false) 
	public double getRoomTotalPriceRmb(int roomNum){
		return MathUtils.roudingDouble((this.PriceInfo.TotalPriceRmb * roomNum),2);
	}
	
	/**
	 * 当前房间数选择一个到店时间所要担保的钱数
	 * @return
	 */
	@JSONField(serialize=false) 
	public double getVouchMoneyByArriveTime(int indexInHoldingTimeList,int roomNum){
		double needVouchMoney = 0;
		if(this.PayType == Room.PAYTYPE_PREPAY){
			needVouchMoney = this.getRoomTotalPrice(roomNum);
		}else{
			if(vouchSet!=null){
				if(!vouchSet.IsRoomCountVouch && !vouchSet.IsArriveTimeVouch){
					//无条件担保
					if(vouchSet.VouchMoneyType == 1){
						//担保第一天房费
						needVouchMoney = getRoomFirstDayPrice(roomNum);
					}else if(vouchSet.VouchMoneyType == 2){
						//担保总房费
						needVouchMoney = getRoomTotalPrice(roomNum);
					}
				}
				// Compares the requested roomNum against RoomCount, whereas needVouch compares 1;
				// both flags false makes this and the next branch skip, so the unconditional
				// amount stands.
				if(vouchSet.IsRoomCountVouch && roomNum >= vouchSet.RoomCount){
					//指定数量担保
					needVouchMoney = getRoomTotalPrice(roomNum);
				}else if(vouchSet.IsArriveTimeVouch){
					//指定时间担保
					if(HoldingTimeOptions!=null&&HoldingTimeOptions.size()>=1){
						HoldingTimeItem item = this.HoldingTimeOptions.get(indexInHoldingTimeList);
						if(item.NeedVouch){
							if(vouchSet.VouchMoneyType == 1){
								//担保第一天房费
								needVouchMoney = getRoomFirstDayPrice(roomNum);
							}else if(vouchSet.VouchMoneyType == 2){
								//担保总房费
								needVouchMoney = getRoomTotalPrice(roomNum);
							}
						}
					}else{
						//无条件担保
						needVouchMoney = getRoomTotalPrice(roomNum);
					}
				}
			}
		}
		return needVouchMoney;
	}
	
	@JSONField(serialize=false) 
	public double getVouchMoneyRmbByArriveTime(int indexInHoldingTimeList,int roomNum){
		double needVouchMoney = 0;
		if(this.PayType == Room.PAYTYPE_PREPAY){
			needVouchMoney = this.getRoomTotalPriceRmb(roomNum);
		}else{
			if(vouchSet!=null){
				if(!vouchSet.IsRoomCountVouch && !vouchSet.IsArriveTimeVouch){
					//无条件担保
					if(vouchSet.VouchMoneyType == 1){
						//担保第一天房费
						needVouchMoney = MathUtils.roudingDouble((this.PriceInfo.FirstDayPriceRmb * roomNum),2);
					}else if(vouchSet.VouchMoneyType == 2){
						//担保总房费
						needVouchMoney = getRoomTotalPriceRmb(roomNum);
					}
				}
				if(vouchSet.IsRoomCountVouch && roomNum >= vouchSet.RoomCount){
					//指定数量担保
					needVouchMoney = getRoomTotalPriceRmb(roomNum);
				}else if(vouchSet.IsArriveTimeVouch){
					//指定时间担保
					if(HoldingTimeOptions!=null&&HoldingTimeOptions.size()>=1){
						HoldingTimeItem item = this.HoldingTimeOptions.get(indexInHoldingTimeList);
						if(item.NeedVouch){
							if(vouchSet.VouchMoneyType == 1){
								//担保第一天房费
								needVouchMoney = MathUtils.roudingDouble((this.PriceInfo.FirstDayPriceRmb * roomNum),2);
							}else if(vouchSet.VouchMoneyType == 2){
								//担保总房费
								needVouchMoney = getRoomTotalPriceRmb(roomNum);
							}
						}
					}else{
						//无条件担保
						needVouchMoney = getRoomTotalPriceRmb(roomNum);
					}
				}
			}
		}
		return needVouchMoney;
	}
	
	@JSONField(serialize=false) 
	public boolean isNoContidionVouch(){
		return (vouchSet != null) && (!vouchSet.IsArriveTimeVouch && !vouchSet.IsRoomCountVouch);
	}
	
	@JSONField(serialize=false) 
	public boolean isRoomCountVouch(int roomNum){
		return ((vouchSet != null)&&vouchSet.IsRoomCountVouch) && (roomNum >= vouchSet.RoomCount);
	}
	
	@JSONField(serialize=false) 
	public boolean isRoomAvailable(){
		return IsAvailable && MinCheckinRooms>0 && MinCheckinRooms<=10;
	}
	
	/**
	 * 房间是否可以使用优惠券
	 * @return
	 */
	@JSONField(serialize=false) 
	public boolean canUseCoupon(){
		// Delegates to getCoupon, so Promotions must be non-null.
		return getCoupon() != null;
	}
	
	/**
	 * 价格是否需要按汇率转换
	 * @return
	 */
	@JSONField(serialize=false) 
	public boolean needExchang(){
		// Conversion applies only for a non-null currency other than "RMB" with a positive rate.
		// For example, "USD" with rate 0 gives false, so getPriceAfterExchange returns the raw
		// price rounded.
		return this.PriceInfo.getCurrency()!=null
				&& !"RMB".equals(this.PriceInfo.getCurrency())
				&& this.PriceInfo.getExchangeRate()>0;
	}

	/**
	 * 首晚折扣
	 * @return
	 */
	@JSONField(serialize=false) 
	public HotelDiscount getFirstNightDiscount(){
		// Copies the first promotion of type 14 or 15 into a new HotelDiscount, with UpperLimit
		// becoming MaxDiscount, then stops. Returns null when no such promotion exists.
		HotelDiscount discount = null;
		List<HotelCoupon> list = getPromotions();
		for (HotelCoupon hotelCoupon : list) {
			if(hotelCoupon.getPromotionType() == Room.FIRSTNIGHT_DISCOUNT || hotelCoupon.getPromotionType() == Room.FIRSTNIGHT_DISCOUNT_TYPE2){	
				discount = new HotelDiscount();
				discount.setPromotionId(hotelCoupon.getPromotionId());
				discount.setPromotionType(hotelCoupon.getPromotionType());
				discount.setMaxDiscount(hotelCoupon.getUpperLimit());
				discount.setDiscountRate(hotelCoupon.getDiscountRate());
				discount.setTrueUpperlimit(hotelCoupon.getTrueUpperlimit());
				discount.setProHotelProductID(hotelCoupon.getProHotelProductID());
				break;
			}
		}
		return discount;
	}

	@JSONField(serialize=false) 
	public HotelCoupon getHongbao(){
		// Returns the first promotion whose type is any red-packet code, in list order, or null.
		List<HotelCoupon> list = getPromotions();
		for (HotelCoupon hotelCoupon : list) {
			if(hotelCoupon.getPromotionType() == Room.HONGBAO_FANXIAN
				|| hotelCoupon.getPromotionType() == Room.HONGBAO_LIJIAN
				|| hotelCoupon.getPromotionType() == Room.HONGBAO_RUJIA){
				return hotelCoupon;
			}
		}
		return null;
	}
	
	@JSONField(serialize=false) 
	public HotelCoupon getCoupon(){
		// Returns the first cash-back or instant-discount promotion in list order; other types are
		// skipped; null if none.
		List<HotelCoupon> list = getPromotions();
		for (HotelCoupon hotelCoupon : list) {
			if(hotelCoupon.getPromotionType() == Room.COUPON_FANXIAN || hotelCoupon.getPromotionType() == Room.COUPON_LIJIAN){
				return hotelCoupon;
			}
		}
		return null;
	}
	
	/**
	 * 获取房型床型
	 * @return
	 */
	@JSONField(serialize=false) 
	public String getRoomBedType() {
		// Returns the Content of the first addition entry whose Key is exactly "bed". A null or
		// empty list, or no match, gives "". roomGroupInfo must have been set.
		RoomGroupInfo groupInfo = getRoomGroupInfo();
		List<RoomAdditionInfo> infoList = groupInfo.getAdditionInfoList();
		if(infoList == null || infoList.size() == 0) return "";
		for (RoomAdditionInfo info : infoList) {
			if("bed".equals(info.Key)){
				return info.Content;
			}
		}
		return "";
	}
    @JSONField(serialize=false) 
	public RoomGroupInfo getRoomGroupInfo() {
		return roomGroupInfo;
	}
    @JSONField(serialize=false) 
	public void setRoomGroupInfo(RoomGroupInfo roomGroupInfo) {
		this.roomGroupInfo = roomGroupInfo;
	}
    
    @JSONField(name = "ProductName") 
	public String getProductName() {
		return ProductName;
	}
    
    @JSONField(name = "ProductName") 
	public void setProductName(String productName) {
		ProductName = productName;
	}

    /**
     * 获取该房间的划价
     */
	@JSONField(serialize=false) 
    public double getHuaJia() {
        List<ProductTagInfo> list = getTags();
        if (list == null || list.size() <= 0) {
        	return 0;
        }
    	
        for (ProductTagInfo item : list) {
			if(item.isAvailable()){
	        	switch (item.getId()) {
				case Room.PRODUCTTAG_GIFT:
					break;
				case Room.PRODUCTTAG_LASTMINUTE:
				case Room.PRODUCTTAG_TIMELIMIT:
				case Room.PRODUCTTAG_HALFPRICE:
					if(getPriceInfo().getAveragePrice() < getPriceInfo().getOriginalPrice()) {
						return getPriceInfo().getOriginalPrice();
					}
					break;
				case Room.PRODUCTTAG_LONGCUI:
					if(getPriceInfo().getAveragePrice() < getPriceInfo().getLongCuiOriginalPrice()) {
						return getPriceInfo().getLongCuiOriginalPrice();
					}
					break;
				}
			}
		}
        return 0;
    }
	@JSONField(serialize=false) 
	public double getHuaJiaRmb() {
		List<ProductTagInfo> list = getTags();
        if (list == null || list.size() <= 0) {
        	return 0;
        }
    	
        for (ProductTagInfo item : list) {
        	if(item.isAvailable()){
	        	switch (item.getId()) {
				case Room.PRODUCTTAG_GIFT:
					break;
				case Room.PRODUCTTAG_LASTMINUTE:
				case Room.PRODUCTTAG_TIMELIMIT:
				case Room.PRODUCTTAG_HALFPRICE:
					if(getPriceInfo().getAveragePriceRmb() < getPriceInfo().getOriginalPriceRmb()) {
						return getPriceInfo().getOriginalPriceRmb();
					}
					break;
				case Room.PRODUCTTAG_LONGCUI:
					if(getPriceInfo().getAveragePriceRmb() < getPriceInfo().getLongCuiOriginalPriceRmb()) {
						return getPriceInfo().getLongCuiOriginalPriceRmb();
					}
					break;
				}
        	}
		}
		return 0;
	}

}
