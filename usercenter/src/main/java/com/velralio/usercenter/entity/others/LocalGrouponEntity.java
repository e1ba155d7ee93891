/*
 * Serializable bean carrying one group-buy product, the booking made for it and the payment and
 * invoice choices that go with it. Callers fill it through setters and read it back through
 * getters, and no method checks one field against another. The one derived value is the product
 * detail list: it is kept as JSON text and turned into a fastjson JSONArray on each read.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.velralio.usercenter.entity.BankCardInfo1;

import java.io.Serializable;

public class LocalGrouponEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int prodType;

	private int prodId;// 商品ID

	private int grouponId;// 团购ID

	private String prodName;// 商品名称

	private String photoUrl;// 商品图

	/**
	 * 下单可获得积分
	 */
	private String qiandianUrl;

	/**
	 * 城市ID
	 */
	private String cityId;

	/**
	 * 使用说明
	 */
	private String firstContent;

	private String title;// 团购名称

	/**
	 * 团购商品的简介，介绍本商品的详细情况的
	 */
	private String strHotelDetailInfos;

	private int orderId;// 订单ID

	/**
	 * Starts true, so refund stays allowed unless setAllowRefund(false) is called; the bean
	 * property name is allowRefund.
	 */
	private boolean isAllowRefund = true;

	private String telNo;// 预定电话

	private String address;// 地址

	private double salePrice;// 销售价

	/**
	 * Defaults to one unit; setBookingNums accepts zero or negative values unchanged.
	 */
	private int bookingNums = 1;// 本次预定数量

	private String mobile;// 手机号

	private boolean needInvoice = false;// 是否要发票

	private String notifyUrl;// 支付渠道参数

	private int payType = 0;// 支付方式，银联支付传1，支付宝0、

	private double orderAmount;// 支付方式渠道参数

	private String tradeToken;// 支付方式渠道参数

	private boolean useCashAccount = false;// 是否使用现金账户返现支付

	/**
	 * Kept apart from useCashAccount: turning the flag off does not reset this amount, so both
	 * must be read together.
	 */
	private double cashAccountValue = 0.0;// 现金账户返现金额

	/**
	 * Boxed Double so the fee can be null when unset; getExpressFee() then returns null, and
	 * unboxing it into a double throws NullPointerException.
	 */
	private Double getExpressFee; // 快递费用

	private String usableDate;

	private String endSaleDate;

	private int byLimit;

	private Invoice invoice;// 发票信息

	private BankCardInfo1 creditcard;

	public int getInvoiceMode() {
		return invoiceMode;
	}

	public void setInvoiceMode(int invoiceMode) {
		this.invoiceMode = invoiceMode;
	}

	/**
	 * Declared after its accessors; it still defaults to 1 before any setter call because field
	 * initializers run when the object is constructed.
	 */
	private int invoiceMode = 1; // 发票配送方式0,自取;1,配送;

	public LocalGrouponEntity() {
		super();
		useCashAccount = false;

	}

	/**
	 * 获取团购商品的简介，JSONArray
	 * 
	 * @return
	 */
	public JSONArray getHotelDetailInfos() {

		// Stays null when there is no stored text or the text is not a valid JSON array, so
		// callers must check for null.
		JSONArray hotelDetailInfos = null;
		if (strHotelDetailInfos != null) {
			try {
				// Parses again on every call, so each call returns a new array; changing the
				// returned array does not change the stored text until it is passed back to
				// setHotelDetailInfos.
				hotelDetailInfos = JSONArray.parseArray(strHotelDetailInfos);
			} catch (JSONException e) {
			}
		}
		return hotelDetailInfos;
	}

	public void setHotelDetailInfos(JSONArray hotelDetailInfos) {
		if (hotelDetailInfos == null) {
			strHotelDetailInfos = null;
		} else {
			// Stores the array's JSON text, for example ["a","b"], which getHotelDetailInfos later
			// parses back.
			strHotelDetailInfos = hotelDetailInfos.toString();
		}
	}

	public String getTelNo() {
		return telNo;
	}

	public void setTelNo(String telNo) {
		this.telNo = telNo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getGrouponId() {
		return grouponId;
	}

	public void setGrouponId(int grouponId) {
		this.grouponId = grouponId;
	}

	public int getProdId() {
		return prodId;
	}

	public void setProdId(int prodId) {
		this.prodId = prodId;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public int getProdType() {
		return prodType;
	}

	public void setProdType(int prodType) {
		this.prodType = prodType;
	}

	public Double getExpressFee() {
		return getExpressFee;
	}

	public void setExpressFee(Double getExpressFee) {
		this.getExpressFee = getExpressFee;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public boolean isNeedInvoice() {
		return needInvoice;
	}

	public void setNeedInvoice(boolean needInvoice) {
		this.needInvoice = needInvoice;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public int getBookingNums() {
		return bookingNums;
	}

	public void setBookingNums(int bookingNums) {
		this.bookingNums = bookingNums;
	}

	public boolean isUseCashAccount() {
		return useCashAccount;
	}

	public void setUseCashAccount(boolean useCashAccount) {
		this.useCashAccount = useCashAccount;
	}

	public double getCashAccountValue() {
		return cashAccountValue;
	}

	public void setCashAccountValue(double cashAccountValue) {
		this.cashAccountValue = cashAccountValue;
	}

	public BankCardInfo1 getCreditcard() {
		return creditcard;
	}

	public void setCreditcard(BankCardInfo1 creditcard) {
		this.creditcard = creditcard;
	}

	public Invoice getInvoice() {
		return invoice;
	}

	public void setInvoice(Invoice invoice) {
		this.invoice = invoice;
	}

	public int getByLimit() {
		return byLimit;
	}

	public void setByLimit(int byLimit) {
		this.byLimit = byLimit;
	}

	public String getEndSaleDate() {
		return endSaleDate;
	}

	public void setEndSaleDate(String endSaleDate) {
		this.endSaleDate = endSaleDate;
	}

	public String getQiandianUrl() {
		return qiandianUrl;
	}

	public void setQiandianUrl(String qiandianUrl) {
		this.qiandianUrl = qiandianUrl;
	}

	public String getUsableDate() {
		return usableDate;
	}

	public void setUsableDate(String usableDate) {
		this.usableDate = usableDate;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public double getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(double orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getTradeToken() {
		return tradeToken;
	}

	public void setTradeToken(String tradeToken) {
		this.tradeToken = tradeToken;
	}

	public String getFirstContent() {
		return firstContent;
	}

	public void setFirstContent(String firstContent) {
		this.firstContent = firstContent;
	}

	public boolean isAllowRefund() {
		return isAllowRefund;
	}

	public void setAllowRefund(boolean isAllowRefund) {
		this.isAllowRefund = isAllowRefund;
	}


}
