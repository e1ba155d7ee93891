package com.velralio.payment.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * The cash account password is set and reset on a host screen; the host says which through the
 * client it hands to PaymentConfig.setCAPwdResetClient.
 */
public class CAPwdResetClientUtil {

	public interface CAPwdResetClient {
		/** Returns null when the screen cannot be opened. */
		Intent getCAPwdIntent(Activity context);
	}
}
