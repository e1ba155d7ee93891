package com.velralio.payment.entity.request;

import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.payment.entity.CashAccount;
import com.velralio.payment.entity.DebitCard;

/**
 * Request of payment_pay for third-party and cash account payments: ca is the cash account part
 * (null when no cash is used), dc the part paid through the chosen product.
 */
public class PayRequest extends RequestOption {
	public CashAccount ca;
	public DebitCard dc;
	public long cardNo;
	public String order_id;
	public int payment_product_id;
	public double total_amt;
	public String business_type;
	public String notify_url;
	public String trade_no;
}
