/*
 * Subclass of BaseCardState that only passes the activity up, keeping the inherited empty
 * handlers.
 */
package com.velralio.payment.extraction.state;

import com.velralio.payment.AbsPaymentCounterActivity;

/**
 * 
 * @function 历史卡状态
 */
public class HistoryCardState extends BaseCardState
{

	public HistoryCardState(AbsPaymentCounterActivity activity)
	{
		super(activity);
	}

}
