package com.velralio.usercenter.utils;

import android.content.Context;
import android.content.Intent;

import com.velralio.auth.activity.other.WebViewActivity;
import com.velralio.usercenter.activity.MyElongRefundOrderActivity;

/**
 * Navigation and small helpers of the personal centre.
 */
public class MyElongUtils {

	/** businessType of hotel and international hotel orders in account records. */
	private static final int BUSINESS_TYPE_HOTEL = 1;
	private static final int BUSINESS_TYPE_GLOBAL_HOTEL = 11;

	/**
	 * Opens the screen that shows the order orderNo of businessType. Hotel orders (1, 11) are
	 * shown in the plugin's hotel order list (MyElongRefundOrderActivity), as this program has no
	 * separate hotel order page; other business types have no order page here.
	 */
	public static void gotoOrderDetailPage(Context context, String orderNo, int businessType) {
		if (businessType == BUSINESS_TYPE_HOTEL || businessType == BUSINESS_TYPE_GLOBAL_HOTEL) {
			context.startActivity(new Intent(context, MyElongRefundOrderActivity.class));
		}
	}

	/**
	 * Shows url in the host's web page screen with title in its top bar.
	 */
	public static void gotoWebViewMessage(Context context, String url, String title) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	/**
	 * True for null, blank text and the text "null".
	 */
	public static boolean isEmptyString(String str) {
		return str == null || str.trim().length() == 0 || "null".equals(str);
	}

	/**
	 * dp to pixels, rounded, e.g. 49 dp is 147 px at density 3.
	 */
	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
