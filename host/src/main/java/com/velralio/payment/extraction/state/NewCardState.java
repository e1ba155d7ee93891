/*
 * Card state with nothing of its own; the constructor hands the activity to BaseCardState.
 */
package com.velralio.payment.extraction.state;

import com.velralio.payment.AbsPaymentCounterActivity;

/**
 * 
 * @function 新卡状态
 */
public class NewCardState extends BaseCardState
{
	public NewCardState(AbsPaymentCounterActivity activity)
	{
		super(activity);
	}
}
