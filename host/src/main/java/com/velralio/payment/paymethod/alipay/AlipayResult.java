package com.velralio.payment.paymethod.alipay;

import android.content.Context;

import com.dp.android.elong.R;

/**
 * Reads the text PayTask.pay returns: "resultStatus={9000};memo={...};result={...}". The status
 * tells the outcome; 9000 alone means paid.
 */
public class AlipayResult {

	private String resultStatus;

	public AlipayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part);
			}
		}
	}

	/**
	 * The text between the braces of key={value}.
	 */
	private static String valueOf(String part) {
		int begin = part.indexOf('{');
		int end = part.lastIndexOf('}');
		return begin < 0 || end < begin ? null : part.substring(begin + 1, end);
	}

	/**
	 * The status code, null when the text has none.
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	/**
	 * The message shown for the status; an unknown status reads as a failed payment.
	 */
	public String retriveErrorMessage(Context context) {
		int message;
		if ("9000".equals(resultStatus)) {
			message = R.string.payment_alipay_status_success;
		} else if ("4000".equals(resultStatus)) {
			message = R.string.payment_alipay_status_system_error;
		} else if ("4001".equals(resultStatus)) {
			message = R.string.payment_alipay_status_dataformate_error;
		} else if ("4003".equals(resultStatus)) {
			message = R.string.payment_alipay_status_account_invalid;
		} else if ("4004".equals(resultStatus)) {
			message = R.string.payment_alipay_status_account_unbind;
		} else if ("4005".equals(resultStatus)) {
			message = R.string.payment_alipay_status_account_binderror;
		} else if ("4010".equals(resultStatus)) {
			message = R.string.payment_alipay_status_rebind_account;
		} else if ("6000".equals(resultStatus)) {
			message = R.string.payment_alipay_status_system_updating;
		} else if ("6001".equals(resultStatus)) {
			message = R.string.payment_alipay_status_payment_interrupt;
		} else if ("6002".equals(resultStatus)) {
			message = R.string.payment_alipay_status_network_error;
		} else {
			message = R.string.payment_alipay_status_pay_failure;
		}
		return context.getString(message);
	}
}
