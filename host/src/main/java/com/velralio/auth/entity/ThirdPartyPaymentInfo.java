/*
 * Plain holder for a third-party payment request: provider and method codes, two amounts,
 * currency, status, operation type, return and cancel addresses, a subject and body, and a request
 * date kept as text. There are no JSON annotations, so a bean-based serializer would take names
 * from the accessors, such as paymentProviderId, not from the capitalised fields.
 */
package com.velralio.auth.entity;

public class ThirdPartyPaymentInfo {
	
	/**
	 * The int codes here (provider, operation type, status, currency, method) stay 0 until set,
	 * and the class gives no meaning to any value.
	 */
	private int PaymentProviderId; // 支付渠道(支付宝、京东支付等)
	/**
	 * PaymentAmount and CustomerServiceAmount are boxed Double and start as null. Assigning the
	 * getter's result to a primitive double before a value is set throws NullPointerException.
	 */
	private Double PaymentAmount; // 支付金额
	private int OperationType; // 操作类型
	
	private int Status; // 类型
	private Double CustomerServiceAmount; // 客户服务费
	private int Currency; // 币种
	
	private int PaymentMethod; // 支付方法
	private String ReturnUrl; // 支付成功返回的地址
	private String CancelUrl; // 支付取消返回的地址
	
	private String Subject; // 支付详情
	private String Body; // 支付详情
	/**
	 * Requestdate is a String, so no date format is checked when it is set.
	 */
	private String Requestdate; // 转变时间

	 /** 支付渠道(支付宝、京东支付等) */ 
	public int getPaymentProviderId(){ 
	    return PaymentProviderId; 
	} 
	 /** 支付渠道(支付宝、京东支付等) */ 
	public void setPaymentProviderId(int paymentProviderId){ 
	    PaymentProviderId = paymentProviderId; 
	} 
	 /** 支付金额 */ 
	public Double getPaymentAmount(){ 
	    return PaymentAmount; 
	} 
	 /** 支付金额 */ 
	public void setPaymentAmount(Double paymentAmount){ 
	    PaymentAmount = paymentAmount; 
	} 
	 /** 操作类型 */ 
	public int getOperationType(){ 
	    return OperationType; 
	}
	 /** 操作类型 */ 
	public void setOperationType(int operationType){ 
	    OperationType = operationType; 
	}
	 /** 类型 */ 
	public int getStatus(){ 
	    return Status; 
	} 
	 /** 类型 */ 
	public void setStatus(int status){ 
	    Status = status; 
	} 
	 /** 客户服务费 */ 
	public Double getCustomerServiceAmount(){ 
	    return CustomerServiceAmount; 
	} 
	 /** 客户服务费 */ 
	public void setCustomerServiceAmount(Double customerServiceAmount){ 
	    CustomerServiceAmount = customerServiceAmount; 
	} 
	 /** 币种 */ 
	public int getCurrency(){ 
	    return Currency; 
	} 
	 /** 币种 */ 
	public void setCurrency(int currency){ 
	    Currency = currency; 
	} 
	 /** 支付方法 */ 
	public int getPaymentMethod(){ 
	    return PaymentMethod; 
	} 
	 /** 支付方法 */ 
	public void setPaymentMethod(int paymentMethod){ 
	    PaymentMethod = paymentMethod; 
	} 
	 /** 支付成功返回的地址 */ 
	public String getReturnUrl(){ 
	    return ReturnUrl; 
	} 
	 /** 支付成功返回的地址  */ 
	public void setReturnUrl(String returnUrl){ 
	    ReturnUrl = returnUrl; 
	} 
	 /** 支付取消返回的地址 */ 
	public String getCancelUrl(){ 
	    return CancelUrl; 
	} 
	 /** 支付取消返回的地址 */ 
	public void setCancelUrl(String cancelUrl){ 
	    CancelUrl = cancelUrl; 
	} 
	 /** 支付详情 */ 
	public String getSubject(){ 
	    return Subject; 
	} 
	 /** 支付详情 */ 
	public void setSubject(String subject){ 
	    Subject = subject; 
	} 
	 /** 支付详情 */ 
	public String getBody(){ 
	    return Body; 
	} 
	 /** 支付详情 */ 
	public void setBody(String body){ 
	    Body = body; 
	} 
	 /** 转变时间 */ 
	public String getRequestdate(){ 
	    return Requestdate; 
	} 
	 /** 转变时间 */ 
	public void setRequestdate(String requestdate){ 
	    Requestdate = requestdate; 
	} 
}
