/*
 * Maps the result code in a friend pay broadcast to one of three messages and shows it.
 * WeiXinPayUtil registers one instance per counter for ACTION and removes it with
 * unRegistWeiXinSharePayReceiver.
 */
package com.velralio.payment.paymethod.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dp.android.elong.R;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.velralio.payment.utils.PaymentUtil;

/**
 * Tells the user how sending the friend pay link went, from the WeChat answer that the host's
 * WXEntryActivity broadcasts.
 */
public class WeiXinSharePayReceiver extends BroadcastReceiver {

	public static final String ACTION = "payment_share_pay_result_action";

	private static final String EXTRA_RESULT_CODE = "share_pay_result_code";

	private Activity activity;

	public WeiXinSharePayReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int message;
		// Every code other than success and user cancel shows the failure message. That includes
		// the -1 read when the extra is missing.
		switch (intent.getIntExtra(EXTRA_RESULT_CODE, -1)) {
		case BaseResp.ErrCode.ERR_OK:
			message = R.string.payment_weinxin_share_pay_result_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			message = R.string.payment_weinxin_share_pay_result_cancel;
			break;
		default:
			message = R.string.payment_weinxin_share_pay_result_fail;
			break;
		}
		// The message goes to the activity captured at construction, not to the Context passed in.
		PaymentUtil.showInfo(activity, activity.getString(message));
	}
}
