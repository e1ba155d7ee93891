/*
 * Base card state: keeps the payment activity, gives empty click and value-selection handlers, and
 * sends price data maps to its observers.
 */
package com.velralio.payment.extraction.state;

import android.view.View;

import com.velralio.payment.AbsPaymentCounterActivity;
import com.velralio.payment.utils.PaymentUtil;

import java.util.Map;
import java.util.Observable;

public class BaseCardState extends Observable implements View.OnClickListener, PaymentUtil.IValueSelectorListener
{
	protected AbsPaymentCounterActivity paymentActivity;

	public BaseCardState(AbsPaymentCounterActivity activity)
	{
		this.paymentActivity = activity;
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	public void onValueSelected(int selectorId, Object... values)
	{
	}

	/**
	 * setChanged comes first because notifyObservers skips observers unless the changed flag is
	 * set.
	 */
	protected void updateChange(Map<String, Object> priceDataMap)
	{
		setChanged();
		notifyObservers(priceDataMap);
	}
}
