package com.velralio.payment.paymethod.creditcard;

import android.widget.TextView;

import com.dp.android.elong.R;
import com.velralio.payment.base.BaseActivity;

/**
 * The credit card pay screen a counter names by default (AbsPaymentCounterActivity
 * .getCreditCardPayActivity). The counter itself takes card payments in its own card form, so
 * this screen only shows its title.
 */
public class CreditCardPayDefaultActivity extends BaseActivity {

	@Override
	protected void initContentView() {
		setContentView(R.layout.payment_creditcard_pay);
	}

	@Override
	protected void initViewByLocalData() {
		((TextView) findViewById(R.id.payment_head_title)).setText(R.string.payment_creditcard_pay);
	}
}
