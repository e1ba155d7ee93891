/*
 * Models one bookable room type and rate as fastjson fills it: each @JSONField setter maps a
 * response key onto a field, including private ones such as IsAvailable. Booking rules are worked
 * out on demand from that data. Availability comes from IsAvailable and MinCheckinRooms. Vouch
 * need and amount come from the attached VouchSet together with PayType, HoldingTimeOptions and
 * the nightly prices. Room facts come from the key/content pairs in AdditionInfoList. getCurrency
 * and getRoomAdditionDetails write back into fields, so later results depend on whether they have
 * already run.
 */
package com.velralio.usercenter.entity.others;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.entity.others.HotelCoupon;
import com.velralio.myelong.utils.MathUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class RoomType implements Serializable {

	private static final long serialVersionUID = 1L;
	public String SHotelID;
	public String RoomTypeId;
	public String RoomTypeName;
	public double FirstDayPrice;
	public double AveragePrice;
	public double TotalPrice;
	/**
	 * Private and written only by setIsAvailable; read only in isRoomAvailable.
	 */
	private boolean IsAvailable;
	/**
	 * 最大预订数量
	 */
	public int MinCheckinRooms;
	/**
	 * 最优优惠
	 */
	public HotelCoupon hotelCoupon;
	/**
	 * 红包
	 */
	public HotelCoupon hotelHongbao;
	/**
	 * 房型简介
	 */
	public String Description;
	/**
	 * 房间图片URL
	 */
	public String PicUrl;
	/**
	 * 房型RatePlanID
	 */
	public int RatePlanId;

	/**
	 * 担保信息
	 */
	public VouchSet vouchSet;

	/**
	 * 在线支付房型属性
	 */
	public List<PrepayRule> PrepayRules;
	
	/**
	 * Compared with PAYTYPE_PREPAY only, so any value other than 1 counts as not prepaid in both
	 * isPrepayRoom and getVouchMoneyByArriveTime.
	 */
	public int PayType;

	/**
	 * 取消类型
	 */
	public int CancelType;
	/**
	 * 取消说明
	 */
	public String CancelDesc;

	/**
	 * 所有可预订的房间数
	 */
	public int MinRoomStocks;
	private boolean IsOnTimeConfirm;

	/**
	 * Stays 0 unless the response supplies an OnTimeConfirmAmount key.
	 */
	private int OnTimeConfirmAmount = 0;
	private String ImmediatelyPrompt;
	public boolean IsLastMinutesRoom;
	/**
	 * 原价
	 */
	public double OriginalPrice;
	/**
	 * 汇率转换的系数
	 */
	public double ExchangeRate;
	/**
	 * 入住币种
	 */
	public String Currency;
	/**
	 * 入住人姓名是否必须输入英文
	 */
	public boolean IsCustomerNameEn;
	/**
	 * 房型详情,加床说明
	 */
	public List<RoomAdditionInfo> AdditionInfoList;
	/**
	 * 房型详情
	 */
	private RoomAdditionDetails AdditionDetails;
	/**
	 * 会员等级
	 */
	public int CustomerLevel;
	/**
	 * 可选到店时间列表
	 */
	public List<HoldingTimeItem> HoldingTimeOptions;
	public String GiftDescription;
	/**
	 * 客人类型
	 */
	public String GuestType;

	public double LongCuiOriginalPrice;
	/**
	 * 是否限时抢购
	 */
	public boolean IsTimeLimit;

	/**
	 * 支付类型：到店付、预付
	 */
	public static final int PAYTYPE_PAYATHOTEL = 0;
	public static final int PAYTYPE_PREPAY = 1;

	/**
	 * 发票模式：1 艺龙提供发票，2 酒店提供发票
	 */
	public static final int INVOICE_MODE_ELONG = 1;
	public static final int INVOICE_MODE_HOTEL = 2;

	/**
	 * 是否仅手机支持
	 */
	public boolean IsPhoneOnly;
	/**
	 * 发票模式：1 艺龙提供发票，2 酒店提供发票
	 */
	public int InvoiceMode;
	
	public VouchAddedInfo VouchAdded;

	/**
	 * fastjson calls each annotated setter with the value of the named key; a key absent from the
	 * response leaves its field at the Java default (0, false or null).
	 */
	@JSONField(name = "IsLastMinutesRoom")
	public void setIsLastMinutesRoom(boolean isLastMinutesRoom) {
		IsLastMinutesRoom = isLastMinutesRoom;
	}

	@JSONField(name = "CancelType")
	public void setCancelType(int cancelType) {
		CancelType = cancelType;
	}

	@JSONField(name = "CancelDesc")
	public void setCancelDesc(String cancelDesc) {
		CancelDesc = cancelDesc;
	}

	@JSONField(name = "IsPhoneOnly")
	public void setIsPhoneOnly(boolean isPhoneOnly) {
		IsPhoneOnly = isPhoneOnly;
	}

	@JSONField(name = "InvoiceMode")
	public void setInvoiceMode(int invoiceMode) {
		InvoiceMode = invoiceMode;
	}

	@JSONField(name = "SHotelID")
	public void setSHotelID(String sHotelID) {
		SHotelID = sHotelID;
	}

	@JSONField(name = "RoomTypeId")
	public void setRoomTypeId(String roomTypeId) {
		RoomTypeId = roomTypeId;
	}

	@JSONField(name = "RoomTypeName")
	public void setRoomTypeName(String roomTypeName) {
		RoomTypeName = roomTypeName;
	}

	@JSONField(name = "FirstDayPrice")
	public void setFirstDayPrice(double firstDayPrice) {
		FirstDayPrice = firstDayPrice;
	}

	@JSONField(name = "AveragePrice")
	public void setAveragePrice(double averagePrice) {
		AveragePrice = averagePrice;
	}

	@JSONField(name = "TotalPrice")
	public void setTotalPrice(double totalPrice) {
		TotalPrice = totalPrice;
	}

	@JSONField(name = "IsAvailable")
	public void setIsAvailable(boolean isAvailable) {
		IsAvailable = isAvailable;
	}

	@JSONField(name = "HotelCoupon")
	public void setHotelCoupon(HotelCoupon hotelCoupon) {
		this.hotelCoupon = hotelCoupon;
	}

	@JSONField(name = "HotelHongbao")
	public HotelCoupon getHotelHongbao() {
		return hotelHongbao;
	}

	@JSONField(name = "HotelHongbao")
	public void setHotelHongbao(HotelCoupon hotelHongbao) {
		this.hotelHongbao = hotelHongbao;
	}

	@JSONField(name = "Description")
	public void setDescription(String description) {
		Description = description;
	}

	@JSONField(name = "PicUrl")
	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	@JSONField(name = "RatePlanId")
	public void setRatePlanId(int ratePlanId) {
		RatePlanId = ratePlanId;
	}

	@JSONField(name = "VouchSet")
	public void setVouchSet(VouchSet vouchSet) {
		this.vouchSet = vouchSet;
	}

	@JSONField(name = "PrepayRules")
	public void setPrepayRules(List<PrepayRule> prepayRules) {
		PrepayRules = prepayRules;
	}

	@JSONField(name = "VouchAdded")
	public void setVouchAdded(VouchAddedInfo vouchAdded) {
		VouchAdded = vouchAdded;
	}

	@JSONField(name = "PayType")
	public void setPayType(int payType) {
		PayType = payType;
	}

	@JSONField(name = "MinCheckinRooms")
	public void setMinCheckinRooms(int minCheckinRooms) {
		MinCheckinRooms = minCheckinRooms;
	}

	@JSONField(name = "GuestType")
	public void setGuestType(String guestType) {
		GuestType = guestType;
	}

	@JSONField(name = "Currency")
	public void setCurrency(String currency) {
		Currency = currency;
	}

	@JSONField(name = "OriginalPrice")
	public void setOriginalPrice(double originalPrice) {
		OriginalPrice = originalPrice;
	}

	@JSONField(name = "ExchangeRate")
	public void setExchangeRate(double exchangeRate) {
		ExchangeRate = exchangeRate;
	}

	@JSONField(name = "IsCustomerNameEn")
	public void setIsCustomerNameEn(boolean isCustomerNameEn) {
		IsCustomerNameEn = isCustomerNameEn;
	}

	@JSONField(name = "AdditionInfoList")
	public void setAdditionInfoList(List<RoomAdditionInfo> additionInfoList) {
		AdditionInfoList = additionInfoList;
	}

	@JSONField(name = "CustomerLevel")
	public void setCustomerLevel(int customerLevel) {
		CustomerLevel = customerLevel;
	}

	@JSONField(name = "HoldingTimeOptions")
	public void setHoldingTimeOptions(List<HoldingTimeItem> holdingTimeOptions) {
		HoldingTimeOptions = holdingTimeOptions;
	}

	@JSONField(name = "LongCuiOriginalPrice")
	public void setLongCuiOriginalPrice(double longCuiOriginalPrice) {
		LongCuiOriginalPrice = longCuiOriginalPrice;
	}

	@JSONField(name = "MinRoomStocks")
	public void setMinRoomStocks(int minRoomStocks) {
		MinRoomStocks = minRoomStocks;
	}

	@JSONField(name = "IsTimeLimit")
	public void setIsTimeLimit(boolean isTimeLimit) {
		IsTimeLimit = isTimeLimit;
	}

	@JSONField(name = "GiftDescription")
	public void setGiftDescription(String giftDescription) {
		GiftDescription = giftDescription;
	}

	/**
	 * Decides from the VouchSet alone, in this order: no VouchSet means no vouch; neither flag set
	 * means always vouch; a room-count rule with RoomCount of 1 or less means vouch; otherwise an
	 * arrive-time rule takes the NeedVouch of the first holding option. Example: IsRoomCountVouch
	 * true, RoomCount 2 and IsArriveTimeVouch false give false. Unlike isRoomCountVouch, it takes
	 * no room count.
	 */
	public boolean needVouch() {
		if (vouchSet == null) {
			return false;
		} else if (!vouchSet.IsRoomCountVouch
				&& !vouchSet.IsArriveTimeVouch) {
			return true;
		} else if (vouchSet.IsRoomCountVouch
				&& 1 >= vouchSet.RoomCount) {
			return true;
		} else if (vouchSet.IsArriveTimeVouch) {
			// Only the first arrival option is checked; with no options the method falls through
			// to false.
			if(HoldingTimeOptions!=null && HoldingTimeOptions.size()>=1)return HoldingTimeOptions.get(0).NeedVouch;
		}
		return false;
	}

	/**
	 * 是否需要汇率转换
	 * 
	 * @return
	 */
	public boolean needExchang() {
		// Reads the field directly, so an empty Currency with a positive rate gives true until
		// getCurrency has replaced it with RMB. A zero or negative ExchangeRate always gives
		// false.
		if (Currency != null && !"RMB".equals(Currency) && ExchangeRate > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 币种单位
	 * 
	 * @return
	 */
	public String getCurrency() {
		// Writes the default back into the field, so after this call needExchang and any direct
		// read of Currency see RMB instead of null or empty.
		if (TextUtils.isEmpty(Currency)) {
			Currency = "RMB";
		}
		return Currency;
	}

	/**
	 * 是否预付房型
	 * 
	 * @return
	 */
	public boolean isPrepayRoom() {
		return PayType == PAYTYPE_PREPAY;
	}

	/**
	 * 是否支持床型选择
	 * 
	 * @return
	 */
	public boolean isRoomBedSelectable() {
		if (AdditionInfoList == null || AdditionInfoList.isEmpty()) {
			return false;
		}
		// Scans every entry. An entry qualifies only if its key is exactly bed and its content
		// holds both characters, so content 大/双床 returns true while 大床 alone returns false.
		int count = AdditionInfoList.size();
		for (int i = 0; i < count; i++) {
			RoomAdditionInfo info = AdditionInfoList.get(i);
			// 床信息同时包含大和双，则支持切换
			if ("bed".equals(info.Key) && !TextUtils.isEmpty(info.Content)
					&& info.Content.contains("大") && info.Content.contains("双")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 是否存在优惠券选择
	 * 
	 * @return
	 */
	public boolean canUseCoupon() {
		// TrueUpperlimit must be strictly positive, so a coupon object with a limit of 0 counts as
		// unusable; canUseRedPacket applies the same test to hotelHongbao.
		if (hotelCoupon != null && hotelCoupon.TrueUpperlimit > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 是否存在红包选择
	 * 
	 * @return
	 */
	public boolean canUseRedPacket() {
		if (hotelHongbao != null && hotelHongbao.TrueUpperlimit > 0) {
			return true;
		}
		return false;
	}

	/**
	 *  无条件担保
	 * @return
	 */
	public boolean isNoContidionVouch() {
		// Matches the second branch of needVouch: a VouchSet with neither the arrive-time flag nor
		// the room-count flag set.
		if (vouchSet == null) {
			return false;
		} else if (vouchSet != null &&
				vouchSet.IsArriveTimeVouch == false && vouchSet.IsRoomCountVouch == false) {
			return true;
		}
		return false;
	}
	
	/**
	 * 是否是条件担保且满足房间数条件
	 * @param roomCount
	 * @return
	 */
	public boolean isRoomCountVouch(int roomCount) {
		// The threshold is inclusive: with RoomCount 3, booking 3 rooms returns true and booking 2
		// returns false. A false flag or a missing VouchSet always returns false.
		if (vouchSet != null &&
				vouchSet.IsRoomCountVouch
				&& roomCount >= vouchSet.RoomCount) {
			return true;
		}
		return false;
	}

	/**
	 * 获取附加信息描述
	 * 
	 * @return
	 */
	public RoomAdditionDetails getRoomAdditionDetails() {
		// With no entries, a fresh empty details object replaces the cached one on every call.
		if (AdditionInfoList == null || AdditionInfoList.size() == 0) {
			AdditionDetails = new RoomAdditionDetails();
			return AdditionDetails;
		}
		// Built once and cached. A later setAdditionInfoList does not rebuild it, so callers keep
		// seeing details from the list present at the first non-empty call.
		if (AdditionDetails == null) {
			AdditionDetails = new RoomAdditionDetails();
			int count = AdditionInfoList.size();
			for (int i = 0; i < count; i++) {
				RoomAdditionInfo roomAdditionInfo = AdditionInfoList.get(i);
				// When a key repeats, the last entry overwrites the earlier ones; keys outside
				// these eight are ignored.
				if ("bed".equals(roomAdditionInfo.Key)) {
					AdditionDetails.Bed = roomAdditionInfo.Content;
				} else if ("breakfast".equals(roomAdditionInfo.Key)) {
					AdditionDetails.Breakfast = roomAdditionInfo.Content;
				} else if ("area".equals(roomAdditionInfo.Key)) {
					AdditionDetails.Area = roomAdditionInfo.Content;
				} else if ("floor".equals(roomAdditionInfo.Key)) {
					AdditionDetails.Floor = roomAdditionInfo.Content;
				} else if ("network".equals(roomAdditionInfo.Key)) {
					AdditionDetails.Network = roomAdditionInfo.Content;
				} else if ("roomtype".equals(roomAdditionInfo.Key)) {
					AdditionDetails.RoomType = roomAdditionInfo.Content;
				} else if ("personnum".equals(roomAdditionInfo.Key)) {
					AdditionDetails.PersonNum = roomAdditionInfo.Content;
				} else if ("other".equals(roomAdditionInfo.Key)) {
					AdditionDetails.Other = roomAdditionInfo.Content;
				}
			}
		}

		return AdditionDetails;
	}

	/**
	 * Returns the amount to guarantee or prepay for roomCount rooms. Prepay rooms always take the
	 * full total. Without a VouchSet the amount is 0. An unconditional vouch uses the first-night
	 * or the full price according to VouchMoneyType, and any other type gives 0. Example:
	 * FirstDayPrice 200, VouchMoneyType 1 and 2 rooms give 400.
	 */
	public double getVouchMoneyByArriveTime(int arriveTimeIndex, int roomCount) {
		double vouchMoney = 0d;
		// 预付
		if (PayType == PAYTYPE_PREPAY) {
			vouchMoney = getRoomTotalPrice(roomCount);
		} else if (vouchSet == null) {
			// do nothing
		} else if (vouchSet.IsRoomCountVouch == false
				&& vouchSet.IsArriveTimeVouch == false) {
			// 无条件
			if (vouchSet.VouchMoneyType == VouchSet.VOUCH_MONEY_TYPE_FIRST_NIGHT_VOUCH) {
				// 首晚价格
				vouchMoney = getRoomFirstDayPrice(roomCount);
			} else if (vouchSet.VouchMoneyType == VouchSet.VOUCH_MONEY_TYPE_FULL_NIGHT_VOUCH) {
				// 全部价格
				vouchMoney = getRoomTotalPrice(roomCount);
			}
		} else {
			// Reaching the room-count threshold charges the full total whatever the money type.
			// Below it, only an arrive-time rule can add an amount, so a room-count-only rule
			// under the threshold yields 0.
			if (vouchSet.IsRoomCountVouch
					&& roomCount >= vouchSet.RoomCount) {
				// 超过间数限制, 按全部价格
				vouchMoney = getRoomTotalPrice(roomCount);
			} else {
				// 条件化
				if (vouchSet.IsArriveTimeVouch) {
					// arriveTimeIndex must be a valid index into HoldingTimeOptions, or get throws
					// IndexOutOfBoundsException. The chosen slot's NeedVouch decides whether
					// anything is charged.
					if(HoldingTimeOptions!=null && HoldingTimeOptions.size()>=1){
						HoldingTimeItem item = HoldingTimeOptions
								.get(arriveTimeIndex);
						if (item.NeedVouch) {
							if (vouchSet.VouchMoneyType == VouchSet.VOUCH_MONEY_TYPE_FIRST_NIGHT_VOUCH) {
								// 首晚价格
								vouchMoney = getRoomFirstDayPrice(roomCount);
							} else if (vouchSet.VouchMoneyType == VouchSet.VOUCH_MONEY_TYPE_FULL_NIGHT_VOUCH) {
								// 全部价格
								vouchMoney = getRoomTotalPrice(roomCount);
							}
						}
					}else{
						// With an arrive-time rule but no options to choose from, the full total
						// is charged.
						vouchMoney = getRoomTotalPrice(roomCount);
					}
				}
			}
		}
		return vouchMoney;
	}

	/**
	 * 总价 totalPrice
	 * 
	 * @param roomCount
	 * @return
	 */
	public double getRoomTotalPrice(int roomCount) {
		// Multiplies the per-room total by the room count and passes the product to
		// MathUtils.roudingDouble with argument 2. For example, 299.5 for 3 rooms gives a product
		// of 898.5.
		return MathUtils.roudingDouble(TotalPrice * roomCount, 2);
	}

	/**
	 * 首晚价格
	 * 
	 * @param roomCount
	 * @return
	 */
	public double getRoomFirstDayPrice(int roomCount) {
		// Same scheme over FirstDayPrice; serves as the first-night vouch amount in
		// getVouchMoneyByArriveTime.
		return MathUtils.roudingDouble(FirstDayPrice * roomCount, 2);
	}

	/**
	 * 是否可预订
	 * 
	 * @return
	 */
	public boolean isRoomAvailable() {
		// Needs IsAvailable true and MinCheckinRooms between 1 and 10 inclusive, so a value of 0
		// or 11 makes the room unbookable even when IsAvailable is set.
		return IsAvailable && MinCheckinRooms > 0 && MinCheckinRooms <= 10;
	}

	/**
	 * 获取床型
	 * 
	 * @return
	 */
	public String getRoomBedType() {
		// Returns the content of the first bed entry, which may itself be null, or an empty string
		// when there is no list or no match. Unlike getRoomAdditionDetails, the first duplicate
		// wins and nothing is cached.
		if (AdditionInfoList == null || AdditionInfoList.size() == 0) {
			return "";
		}
		for (RoomAdditionInfo info : AdditionInfoList) {
			if ("bed".equals(info.Key)) {
				return info.Content;
			}
		}
		return "";
	}

	/**
	 * 获取网络信息
	 * 
	 * @return
	 */
	public String getNetworkInfo() {
		// Same first-match lookup as getRoomBedType, for the network key.
		if (AdditionInfoList == null || AdditionInfoList.size() == 0) {
			return "";
		}
		for (RoomAdditionInfo info : AdditionInfoList) {
			if ("network".equals(info.Key)) {
				return info.Content;
			}
		}
		return "";
	}

	/**
	 * 获取早餐信息
	 * 
	 * @return
	 */
	public String getBreakfastInfo() {
		// Same first-match lookup as getRoomBedType, for the breakfast key.
		if (AdditionInfoList == null || AdditionInfoList.size() == 0) {
			return "";
		}
		for (RoomAdditionInfo info : AdditionInfoList) {
			if ("breakfast".equals(info.Key)) {
				return info.Content;
			}
		}
		return "";
	}

	/**
	 * Exposes the private flag that only setIsOnTimeConfirm writes.
	 */
	public boolean isIsOnTimeConfirm() {
		return IsOnTimeConfirm;
	}

	@JSONField(name = "IsOnTimeConfirm")
	public void setIsOnTimeConfirm(boolean isOnTimeConfirm) {
		IsOnTimeConfirm = isOnTimeConfirm;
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

}
