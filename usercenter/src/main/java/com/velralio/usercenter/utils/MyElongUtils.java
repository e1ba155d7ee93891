package com.velralio.usercenter.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.activity.other.WebViewActivity;
import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.mantis.Mantis;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.activity.MyElongRefundOrderActivity;

/**
 * Navigation and small helpers of the personal centre.
 */
public class MyElongUtils {

	/** businessType of hotel and bus orders in account records. */
	private static final int BUSINESS_TYPE_HOTEL = 1;
	private static final int BUSINESS_TYPE_BUS = 11;

	/**
	 * Opens the screen that shows the order orderNo of businessType. Hotel orders (1) are shown in
	 * the plugin's hotel order list (MyElongRefundOrderActivity), as this program has no separate
	 * hotel order page; bus orders (11) in the bus plugin's order detail screen, as the order list
	 * opens them; other business types have no order page here.
	 */
	public static void gotoOrderDetailPage(Context context, String orderNo, int businessType) {
		if (businessType == BUSINESS_TYPE_HOTEL) {
			context.startActivity(new Intent(context, MyElongRefundOrderActivity.class));
		} else if (businessType == BUSINESS_TYPE_BUS) {
			try {
				Intent intent = Mantis.getPluginIntent(context, ActivityConfig.BusOrderDetailActivity.getPackageName(),
						ActivityConfig.BusOrderDetailActivity.getAction());
				JSONObject json = new JSONObject();
				json.put("order_id", orderNo);
				json.put("uid", User.getInstance().isLogin() ? String.valueOf(User.getInstance().getCardNo())
						: String.valueOf(Utils.getDeviceID(context)));
				json.put("pay_state", false);
				json.put("extra_orderlist_enter", 1);
				intent.putExtra("bus_info", json.toJSONString());
				context.startActivity(intent);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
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
