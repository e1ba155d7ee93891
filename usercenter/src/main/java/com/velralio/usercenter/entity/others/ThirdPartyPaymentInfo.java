/*
 * Carries the fields of a third-party payment as private properties with plain getters and
 * setters; the class holds no logic, validation or JSON annotations. The two amounts are boxed
 * Double and stay null until set, while the int codes default to 0. Currency here is an int code,
 * unlike the String currency in RoomType. Unlike the neighbouring entity classes, it does not
 * implement Serializable.
 */
package com.velralio.usercenter.entity.others;

public class ThirdPartyPaymentInfo {

	/**用户所使用支付提供方Id*/
	private int PaymentProviderId;
	/**支付金额*/
	private Double PaymentAmount;
	/**操作类型*/
	private int OperationType;
	/**订单状态*/
	private int Status;
	/**客服金额*/
	private Double CustomerServiceAmount;
	/**货币*/
	private int Currency;
	/**支付方式*/
	private int PaymentMethod;
	/**返回地址*/
	private String ReturnUrl;
	/**取消地址*/
	private String CancelUrl;
	/**主题*/
	private String Subject;
	/**备注*/
	private String Body;
	/**请求时间*/
	private String Requestdate;
	
	public int getPaymentProviderId() {
		return PaymentProviderId;
	}
	public void setPaymentProviderId(int paymentProviderId) {
		PaymentProviderId = paymentProviderId;
	}
	/**
	 * Returns null when no amount was set, and unboxing that null into a double throws
	 * NullPointerException.
	 */
	public Double getPaymentAmount() {
		return PaymentAmount;
	}
	public void setPaymentAmount(Double paymentAmount) {
		PaymentAmount = paymentAmount;
	}
	public int getOperationType() {
		return OperationType;
	}
	public void setOperationType(int operationType) {
		OperationType = operationType;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public Double getCustomerServiceAmount() {
		return CustomerServiceAmount;
	}
	public void setCustomerServiceAmount(Double customerServiceAmount) {
		CustomerServiceAmount = customerServiceAmount;
	}
	public int getCurrency() {
		return Currency;
	}
	public void setCurrency(int currency) {
		Currency = currency;
	}
	public int getPaymentMethod() {
		return PaymentMethod;
	}
	public void setPaymentMethod(int paymentMethod) {
		PaymentMethod = paymentMethod;
	}
	public String getReturnUrl() {
		return ReturnUrl;
	}
	public void setReturnUrl(String returnUrl) {
		ReturnUrl = returnUrl;
	}
	public String getCancelUrl() {
		return CancelUrl;
	}
	public void setCancelUrl(String cancelUrl) {
		CancelUrl = cancelUrl;
	}
	public String getSubject() {
		return Subject;
	}
	public void setSubject(String subject) {
		Subject = subject;
	}
	public String getBody() {
		return Body;
	}
	public void setBody(String body) {
		Body = body;
	}
	/**
	 * The request date is kept as an unparsed String, with no format check.
	 */
	public String getRequestdate() {
		return Requestdate;
	}
	public void setRequestdate(String requestdate) {
		Requestdate = requestdate;
	}
	
	
	
}
