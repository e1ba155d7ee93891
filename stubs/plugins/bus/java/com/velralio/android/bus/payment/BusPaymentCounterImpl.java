package com.velralio.android.bus.payment;

import com.velralio.payment.AbsPaymentCounterActivity;

/**
 * Stand-in for the bus plugin's payment counter (the bus plugin package is not part of this
 * program): the host's payment counter with what the abstract class asks of a business, its
 * type. It runs on the host's context, as the counter's screens and resources are the host's.
 */
public class BusPaymentCounterImpl extends AbsPaymentCounterActivity {
	/**
	 * The business type the stand-in's bus orders are paid under.
	 */
	private static final int BIZ_TYPE_BUS = 1100;

	@Override
	protected void setBizType() {
		bizType = BIZ_TYPE_BUS;
	}
}
