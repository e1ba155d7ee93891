/*
 * Holds one hotel order as a mutable data holder, where each private field is read and written
 * only through a matching public getter and setter, with no validation, conversion or derived
 * values. Dates and times such as ArriveDate, CreateTime and PromisedTime stay plain strings, so
 * any parsing or ordering of them happens elsewhere. Nested order data (guests, contactor, visual
 * flow, status actions and third-party payment info) is held as references to other entity types
 * and lists. Callers fill the object field by field, and nothing requires an order of setter calls
 * or checks that fields agree with each other.
 */
package com.velralio.auth.entity.others;

import com.velralio.auth.entity.HotelContactor;
import com.velralio.auth.entity.HotelOrderGuest;
import com.velralio.auth.entity.NewOrderStatusActionsListEntity;
import com.velralio.auth.entity.OrderVisualFlow;
import com.velralio.auth.entity.ThirdPartyPaymentInfo;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used; until a setter runs,
 * numeric fields read as 0, booleans as false and every string, list and object field as null.
 */
public class HotelOrderEntity {

    /**
     * The four FEEDBACK_STATUS_* values 0 to 3 are the codes meant for FeedbackStatus, but its
     * setter accepts any int, so a value outside 0 to 3 is stored unchanged. Because an unset int
     * is 0, a fresh object reports FEEDBACK_STATUS_CANFEEDBACK rather than
     * FEEDBACK_STATUS_UNKNOWN.
     */
    public static final int FEEDBACK_STATUS_CANFEEDBACK = 0;//可以反馈
    public static final int FEEDBACK_STATUS_CANNOTFEEDBACK = 1;//已反馈，不可再反馈
    public static final int FEEDBACK_STATUS_ONPROCESSING = 2;//客服处理中
    public static final int FEEDBACK_STATUS_UNKNOWN = 3;//未知状态
    /**
     * 反馈状态码，取值见 FEEDBACK_STATUS_* 常量
     */
    private int FeedbackStatus;
    /**
     * Kept separately from FeedbackStatus; nothing here keeps the description text in step with
     * the code.
     */
    private String FeedbackStatusDesc;
    /**
     * 许诺的最新确认时间
     */
    private String PromisedTime;


    /**
     * 入住人信息
     */
    private List<HotelOrderGuest> Gutests;


    /**
     * 入住日期
     */
    private String ArriveDate;


    /**
     * The CanEdit*, Cancelable and Is* flags all default to false, so an order whose flags were
     * never set reports that no edit, cancel or payment continuation is allowed.
     */
    private boolean CanEditContactor;


    private boolean CanEditGuests;


    /**
     * Kept as a raw int code; CancelStatus, ClientOperate, Payment and RatePlanId are not checked
     * against any set of values here.
     */
    private int CancelStatus;


    private boolean Cancelable;

    private String CardNumber;

    /**
     * 城市名称
     */
    private String CityName;


    private int ClientOperate;


    private String ClientStatusCode;

    private String ClientStatusDesc;

    /**
     * 联系人
     */
    private HotelContactor Contactor;


    /**
     * Cost, DoubleCredit and SumPrice are doubles while CounponAmount is an int and payAmount a
     * string, so amounts for the same order arrive in different types and any arithmetic across
     * them needs an explicit conversion by the caller.
     */
    private double Cost;

    /**
     * 优惠券金额
     */
    private int CounponAmount;

    /**
     * 创建时间
     */
    private String CreateTime;

    /**
     * 创建人姓名
     */
    private String CreatorName;

    /**
     * 币种
     */
    private String Currency;

    /**
     * 双倍返现
     */
    private double DoubleCredit;

    /**
     * Stored independently of Gutests and GuestCount; setting the guest list does not update this
     * name or the count.
     */
    private String GuestName;

    /**
     * 酒店地址
     */
    private String HotelAddress;

    /**
     * 酒店编号
     */
    private String HotelId;

    /**
     * 酒店名称
     */
    private String HotelName;

    /**
     * 酒店电话
     */
    private String HotelPhone;

    /**
     * 是否可以修改
     */
    private boolean IsCanBeEdited;

    /**
     * 是否可以继续支付
     */
    private boolean IsCanContinuePay;

    /**
     * 是否确认完成
     */
    private boolean IsConfirmed;

    /**
     * 是否特价房型
     */
    private boolean IsSpecialPrice;

    /**
     * 最新修改时间
     */

    private String LatestChangeTime;

    /**
     * 离店时间
     */
    private String LeaveDate;

    /**
     * 订单可操作项
     */
    private List<Integer> OrderActions;

    /**
     * 订单号
     */
    private long OrderNo;

    /**
     * 订单跟踪信息
     */
    private List<OrderVisualFlow> OrderVisualFlow;

    /**
     * 付款方式
     */
    private int Payment;

    /**
     * 酒店图片地址
     */
    private String PicUrl;


    private int RatePlanId;

    /**
     * 客房数量
     */
    private int RoomCount;

    /**
     * 房型编号
     */
    private String RoomTypeId;

    /**
     * 房型名称
     */
    private String RoomTypeName;

    /**
     * StateCode and StateName are separate strings; nothing links the code to its name.
     */
    private String StateCode;

    private String StateName;

    private double SumPrice;


    /**
     * TimeEarly, TimeLate and VouchSet are opaque strings passed through without parsing.
     */
    private String TimeEarly;


    private String TimeLate;

    private String VouchSet;

    private int GuestCount;

    /**
     * Each nested entity is stored by reference as given, so a caller that later mutates the
     * passed object also changes what this order reports.
     */
    private NewOrderStatusActionsListEntity NewOrderStatus;

    public NewOrderStatusActionsListEntity getNewOrderStatus() {
        return NewOrderStatus;
    }

    public void setNewOrderStatus(NewOrderStatusActionsListEntity newOrderStatus) {
        // The parameter differs from the field only by letter case, so the bare name on the left
        // resolves to the field; renaming the parameter to NewOrderStatus would turn this into a
        // self-assignment and leave the field null.
        NewOrderStatus = newOrderStatus;
    }

    public String getArriveDate() {
        return ArriveDate;
    }

    public void setArriveDate(String ArriveDate) {
        this.ArriveDate = ArriveDate;
    }

    /**
     * Boolean getters use the get prefix rather than is, so JavaBeans introspection exposes this
     * as the property canEditContactor, derived from the getter name.
     */
    public boolean getCanEditContactor() {
        return CanEditContactor;
    }

    public void setCanEditContactor(boolean CanEditContactor) {
        this.CanEditContactor = CanEditContactor;
    }

    public boolean getCanEditGuests() {
        return CanEditGuests;
    }

    public void setCanEditGuests(boolean CanEditGuests) {
        this.CanEditGuests = CanEditGuests;
    }

    public int getCancelStatus() {
        return CancelStatus;
    }

    public void setCancelStatus(int CancelStatus) {
        this.CancelStatus = CancelStatus;
    }

    public boolean getCancelable() {
        return Cancelable;
    }

    public void setCancelable(boolean Cancelable) {
        this.Cancelable = Cancelable;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String CardNumber) {
        this.CardNumber = CardNumber;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public int getClientOperate() {
        return ClientOperate;
    }

    public void setClientOperate(int ClientOperate) {
        this.ClientOperate = ClientOperate;
    }

    public String getClientStatusCode() {
        return ClientStatusCode;
    }

    public void setClientStatusCode(String ClientStatusCode) {
        this.ClientStatusCode = ClientStatusCode;
    }

    public String getClientStatusDesc() {
        return ClientStatusDesc;
    }

    public void setClientStatusDesc(String ClientStatusDesc) {
        this.ClientStatusDesc = ClientStatusDesc;
    }


    public double getCost() {
        return Cost;
    }

    public void setCost(double Cost) {
        this.Cost = Cost;
    }

    public int getCounponAmount() {
        return CounponAmount;
    }

    public void setCounponAmount(int CounponAmount) {
        this.CounponAmount = CounponAmount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreatorName() {
        return CreatorName;
    }

    public void setCreatorName(String CreatorName) {
        this.CreatorName = CreatorName;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public double getDoubleCredit() {
        return DoubleCredit;
    }

    public void setDoubleCredit(double DoubleCredit) {
        this.DoubleCredit = DoubleCredit;
    }

    public int getGuestCount() {
        return GuestCount;
    }

    public void setGuestCount(int GuestCount) {
        this.GuestCount = GuestCount;
    }

    public String getGuestName() {
        return GuestName;
    }

    public void setGuestName(String GuestName) {
        this.GuestName = GuestName;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public void setHotelAddress(String HotelAddress) {
        this.HotelAddress = HotelAddress;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String HotelId) {
        this.HotelId = HotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }

    public String getHotelPhone() {
        return HotelPhone;
    }

    public void setHotelPhone(String HotelPhone) {
        this.HotelPhone = HotelPhone;
    }

    public boolean getIsCanBeEdited() {
        return IsCanBeEdited;
    }

    public void setIsCanBeEdited(boolean IsCanBeEdited) {
        this.IsCanBeEdited = IsCanBeEdited;
    }

    public boolean getIsCanContinuePay() {
        return IsCanContinuePay;
    }

    public void setIsCanContinuePay(boolean IsCanContinuePay) {
        this.IsCanContinuePay = IsCanContinuePay;
    }

    public boolean getIsConfirmed() {
        return IsConfirmed;
    }

    public void setIsConfirmed(boolean IsConfirmed) {
        this.IsConfirmed = IsConfirmed;
    }

    public boolean getIsSpecialPrice() {
        return IsSpecialPrice;
    }

    public void setIsSpecialPrice(boolean IsSpecialPrice) {
        this.IsSpecialPrice = IsSpecialPrice;
    }

    public String getLatestChangeTime() {
        return LatestChangeTime;
    }

    public void setLatestChangeTime(String LatestChangeTime) {
        this.LatestChangeTime = LatestChangeTime;
    }

    public String getLeaveDate() {
        return LeaveDate;
    }

    public void setLeaveDate(String LeaveDate) {
        this.LeaveDate = LeaveDate;
    }


    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this order's actions; the result is null when the setter was never called.
     */
    public List<Integer> getOrderActions() {
        return OrderActions;
    }

    public void setOrderActions(List<Integer> OrderActions) {
        this.OrderActions = OrderActions;
    }

    /**
     * OrderNo is a long that defaults to 0 when unset, so this class alone cannot tell 0 apart
     * from an order number that was never set.
     */
    public long getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(long OrderNo) {
        this.OrderNo = OrderNo;
    }

    /**
     * The field shares the name OrderVisualFlow with its element type; inside the generic type
     * argument the name resolves to the type, while in the return statement it resolves to the
     * field.
     */
    public List<OrderVisualFlow> getOrderVisualFlow() {
        return OrderVisualFlow;
    }

    public void setOrderVisualFlow(List<OrderVisualFlow> OrderVisualFlow) {
        this.OrderVisualFlow = OrderVisualFlow;
    }

    public int getPayment() {
        return Payment;
    }

    public void setPayment(int Payment) {
        this.Payment = Payment;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }


    public int getRatePlanId() {
        return RatePlanId;
    }

    public void setRatePlanId(int RatePlanId) {
        this.RatePlanId = RatePlanId;
    }


    public int getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(int RoomCount) {
        this.RoomCount = RoomCount;
    }

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    public void setRoomTypeId(String RoomTypeId) {
        this.RoomTypeId = RoomTypeId;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String RoomTypeName) {
        this.RoomTypeName = RoomTypeName;
    }

    public String getStateCode() {
        return StateCode;
    }

    public void setStateCode(String StateCode) {
        this.StateCode = StateCode;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public double getSumPrice() {
        return SumPrice;
    }

    public void setSumPrice(double SumPrice) {
        this.SumPrice = SumPrice;
    }


    public String getTimeEarly() {
        return TimeEarly;
    }

    public void setTimeEarly(String TimeEarly) {
        this.TimeEarly = TimeEarly;
    }

    public String getTimeLate() {
        return TimeLate;
    }

    public void setTimeLate(String TimeLate) {
        this.TimeLate = TimeLate;
    }


    public String getVouchSet() {
        return VouchSet;
    }

    public void setVouchSet(String VouchSet) {
        this.VouchSet = VouchSet;
    }


    public void setRatePlanName(String ratePlanName) {
        RatePlanName = ratePlanName;
    }

    public String getRatePlanName() {
        return RatePlanName;
    }

    /**
     * Declared after its accessors; Java lets methods use a field declared later in the class
     * body, so its position has no effect on behavior.
     */
    private String RatePlanName;

    public void setGutests(List<HotelOrderGuest> gutests) {
        // The list is kept by reference rather than copied, and the same holds for setContactor
        // and the other nested setters.
        Gutests = gutests;
    }

    public List<HotelOrderGuest> getGutests() {
        return Gutests;
    }

    public void setContactor(HotelContactor contactor) {
        Contactor = contactor;
    }

    public HotelContactor getContactor() {
        return Contactor;
    }

    public void setThirdPartyPaymentInfo(ThirdPartyPaymentInfo thirdPartyPaymentInfo) {
        // The field is named after its type ThirdPartyPaymentInfo; in this assignment the simple
        // name resolves to the field because a variable takes precedence over a type in expression
        // context, so the value is stored in the field.
        ThirdPartyPaymentInfo = thirdPartyPaymentInfo;
    }

    public ThirdPartyPaymentInfo getThirdPartyPaymentInfo() {
        return ThirdPartyPaymentInfo;
    }

    private ThirdPartyPaymentInfo ThirdPartyPaymentInfo;

    /**
     * Returns the stored code as is; comparing it against the FEEDBACK_STATUS_* constants keeps
     * callers tied to the values declared above.
     */
    public int getFeedbackStatus() {
        return FeedbackStatus;
    }

    public void setFeedbackStatus(int feedbackStatus) {
        FeedbackStatus = feedbackStatus;
    }

    public String getFeedbackStatusDesc() {
        return FeedbackStatusDesc;
    }

    public void setFeedbackStatusDesc(String statusDesc) {
        this.FeedbackStatusDesc = statusDesc;
    }

    public String getPromisedTime() {
        return PromisedTime;
    }

    public void setPromisedTime(String promisedTime) {
        this.PromisedTime = promisedTime;
    }

    /**
     * Unlike the other fields, this one starts with a lowercase letter, as do notifyUrl, payAmount
     * and tradeNo, so binding by field name sees mixed casing across this class, while
     * getter-based binding yields lowercase-first names for all of them.
     */
    private boolean isNewFlow;

    public boolean getIsNewFlow() {
        return isNewFlow;
    }

    public void setIsNewFlow(boolean isNewFlow) {
        this.isNewFlow = isNewFlow;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    private String notifyUrl;

    /**
     * payAmount is held as a string, unlike the numeric Cost and SumPrice, so it is returned
     * exactly as set with no formatting or rounding.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    private String payAmount;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * tradeNo is a string kept apart from the long OrderNo; nothing here relates the two.
     */
    private String tradeNo;

}
