/*
 * Collects a local group-buy product and the order built on it. Product data includes the id,
 * name, price and usage rules, and order inputs include the quantity, mobile, invoice, payment,
 * wallet use, card, amount and token. Nearly every member is a plain getter and setter over a
 * private field. The one exception is the detail-info array, which is held as JSON text and parsed
 * on read. Defaults give a new order one item, no order id, no invoice, no wallet use and refunds
 * allowed.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;

import java.io.Serializable;

/**
 * LocalGrouponEntity
 * 
 * @introduction 本地团购对象实体维护类
 */
public class LocalGrouponEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** 团购Id */
	private int grouponId;

	/** 产品Id */
	private int prodId;

	/** 产品名称 */
	private String prodName;

	/** 产品类型 */
	private int prodType;

	/** 价格 */
	private double salePrice;

	/** 邮费 */
	private Double getExpressFee;

	/** 图片 */
	private String photoUrl;

	/** 城市Id */
	private String cityId;

	/** 使用日期相关 */
	private String usableDate;

	/** 团购限时购买 */
	private int byLimit;

	/** 截止销售时间 */
	private String endSaleDate;

	private String qiandianUrl;

	/** 商品电话 */
	private String telNo;

	/** 商品标题 */
	private String title;

	/** 使用规则 */
	private String firstContent;

	/**是否允许退款*/
	private boolean isAllowRefund = true;
	
	/** 商品地址 */
	private String address;

	/** 订单参数相关详细信息 */
	private String strHotelDetailInfos;

	/** 数量 */
	private int bookingNums = 1;

	/** 订单号 */
	private int orderId = 0;

	// 下单所需
	/** 手机号码 */
	private String mobile;

	/** 是否需要发票 */
	private boolean needInvoice = false;

	/** 配送方式 */
	private int payType = 0;

	/** 领取方式 */
	private int invoiceMode = 1;

	/** 是否使用手机钱包 */
	private boolean useCashAccount = false;

	/** 手机钱包抵扣金额 */
	private double cashAccountValue = 0.0;

	/** 信用卡信息 */
	private CreditCardInfo creditcard;

	/** 发票实体信息 */
	private Invoice invoice;

	/** 回调URL */
	private String notifyUrl;

	/** 订单总金额 */
	private double orderAmount;

	/** 交易安全码 */
	private String tradeToken;

	/**
	 * Sets useCashAccount to false, the value its initializer already gives it.
	 */
	public LocalGrouponEntity()
	{
		useCashAccount = false;
	}

	/**
	 * 获取订单细节参数，解析失败时返回 null
	 * 
	 * @return 订单细节参数
	 */
	public JSONArray getHotelDetailInfos()
	{
		// A new array is parsed from the stored text on each call, so changes to a returned array
		// are lost unless it is passed back to setHotelDetailInfos.
		JSONArray array = null;
		if (strHotelDetailInfos != null)
		{

			try
			{
				// Text that fails to parse makes this method return null, with no logging, the
				// same result as when nothing was stored.
				array = JSONArray.parseArray(strHotelDetailInfos);
			}
			catch (JSONException e)
			{

			}
		}
		return array;
	}

	/**
	 * 设置订单细节参数
	 */
	public void setHotelDetailInfos(JSONArray strJparams)
	{
		// Null clears the stored text; otherwise the array's JSON string replaces it.
		if (null == strJparams)
		{
			strHotelDetailInfos = null;
		}
		else
		{
			strHotelDetailInfos = strJparams.toString();
		}
	}

	public String getTelNo()
	{
		return telNo;
	}

	public void setTelNo(String telNo)
	{
		this.telNo = telNo;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public int getGrouponId()
	{
		return grouponId;
	}

	public void setGrouponId(int grouponId)
	{
		this.grouponId = grouponId;
	}

	public int getProdId()
	{
		return prodId;
	}

	public void setProdId(int prodId)
	{
		this.prodId = prodId;
	}

	public String getProdName()
	{
		return prodName;
	}

	public void setProdName(String prodName)
	{
		this.prodName = prodName;
	}

	public int getProdType()
	{
		return prodType;
	}

	public void setProdType(int prodType)
	{
		this.prodType = prodType;
	}

	/**
	 * Unlike salePrice, the fee is a boxed Double and starts null, so unboxing the result without
	 * a null check throws NullPointerException.
	 */
	public Double getExpressFee()
	{
		return getExpressFee;
	}

	public void setExpressFee(Double getExpressFee)
	{
		this.getExpressFee = getExpressFee;
	}

	public String getMobile()
	{
		return mobile;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public boolean isNeedInvoice()
	{
		return needInvoice;
	}

	public void setNeedInvoice(boolean needInvoice)
	{
		this.needInvoice = needInvoice;
	}

	public int getPayType()
	{
		return payType;
	}

	public void setPayType(int payType)
	{
		this.payType = payType;
	}

	public int getInvoiceMode()
	{
		return invoiceMode;
	}

	/**
	 * invoiceMode starts at 1 and payType at 0, and both ints are passed through without range
	 * checks.
	 */
	public void setInvoiceMode(int invoiceMode)
	{
		this.invoiceMode = invoiceMode;
	}

	public double getSalePrice()
	{
		return salePrice;
	}

	public void setSalePrice(double salePrice)
	{
		this.salePrice = salePrice;
	}

	public int getBookingNums()
	{
		return bookingNums;
	}

	/**
	 * No check is made here, so a count of 0 or below is stored as given; the default is 1.
	 */
	public void setBookingNums(int bookingNums)
	{
		this.bookingNums = bookingNums;
	}

	public boolean isUseCashAccount()
	{
		return useCashAccount;
	}

	public void setUseCashAccount(boolean useCashAccount)
	{
		this.useCashAccount = useCashAccount;
	}

	public double getCashAccountValue()
	{
		return cashAccountValue;
	}

	/**
	 * The wallet amount is stored independently of useCashAccount and orderAmount, and nothing
	 * here checks that it fits within the order total.
	 */
	public void setCashAccountValue(double cashAccountValue)
	{
		this.cashAccountValue = cashAccountValue;
	}

	public CreditCardInfo getCreditcard()
	{
		return creditcard;
	}

	/**
	 * The card and invoice objects are held by reference, so later edits to them show through this
	 * entity.
	 */
	public void setCreditcard(CreditCardInfo creditcard)
	{
		this.creditcard = creditcard;
	}

	public Invoice getInvoice()
	{
		return invoice;
	}

	public void setInvoice(Invoice invoice)
	{
		this.invoice = invoice;
	}

	public int getByLimit()
	{
		return byLimit;
	}

	public void setByLimit(int byLimit)
	{
		this.byLimit = byLimit;
	}

	public String getEndSaleDate()
	{
		return endSaleDate;
	}

	public void setEndSaleDate(String endSaleDate)
	{
		this.endSaleDate = endSaleDate;
	}

	public String getQiandianUrl()
	{
		return qiandianUrl;
	}

	public void setQiandianUrl(String qiandianUrl)
	{
		this.qiandianUrl = qiandianUrl;
	}

	public String getUsableDate()
	{
		return usableDate;
	}

	public void setUsableDate(String usableDate)
	{
		this.usableDate = usableDate;
	}

	public String getPhotoUrl()
	{
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl)
	{
		this.photoUrl = photoUrl;
	}

	public String getCityId()
	{
		return cityId;
	}

	public void setCityId(String cityId)
	{
		this.cityId = cityId;
	}

	public int getOrderId()
	{
		return orderId;
	}

	/**
	 * orderId starts at 0 and is an int, unlike the String ids such as cityId.
	 */
	public void setOrderId(int orderId)
	{
		this.orderId = orderId;
	}

	public String getNotifyUrl()
	{
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl)
	{
		this.notifyUrl = notifyUrl;
	}

	public double getOrderAmount()
	{
		return orderAmount;
	}

	public void setOrderAmount(double orderAmount)
	{
		this.orderAmount = orderAmount;
	}

	public String getTradeToken()
	{
		return tradeToken;
	}

	public void setTradeToken(String tradeToken)
	{
		this.tradeToken = tradeToken;
	}

	public String getFirstContent()
	{
		return firstContent;
	}

	public void setFirstContent(String firstContent)
	{
		this.firstContent = firstContent;
	}

	/**
	 * Defaults to true; the setter is named setAllowRefund rather than after the field.
	 */
	public boolean isAllowRefund()
	{
		return isAllowRefund;
	}

	public void setAllowRefund(boolean isAllowRefund)
	{
		this.isAllowRefund = isAllowRefund;
	}
}
