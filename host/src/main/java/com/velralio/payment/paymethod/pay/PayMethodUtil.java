package com.velralio.payment.paymethod.pay;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dp.android.elong.R;

import java.util.Map;

/**
 * Helpers for the payment method list of the counter.
 */
public class PayMethodUtil {

	/**
	 * Methods named in the cash account tip, in the order they are listed.
	 */
	private static final PayMethodType[] TIP_TYPES = { PayMethodType.CREDIT, PayMethodType.WEIXIN,
			PayMethodType.ALIPAY, PayMethodType.DEBIT };
	private static final String[] TIP_NAMES = { "信用卡", "微信", "支付宝", "储蓄卡" };

	/**
	 * Names the offered methods that cannot be combined with the cash account, e.g.
	 * "现金账户不能与微信、支付宝同时使用". Empty when every offered method can.
	 */
	public static String getPayMethodSupportTips(Map<PayMethodType, PayMethodBean> methods) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < TIP_TYPES.length; i++) {
			PayMethodBean bean = methods.get(TIP_TYPES[i]);
			if (bean != null && !bean.isSupportPayWithCA()) {
				if (names.length() > 0) {
					names.append('、');
				}
				names.append(TIP_NAMES[i]);
			}
		}
		if (names.length() == 0) {
			return "";
		}
		return "现金账户不能与" + names + "同时使用";
	}

	/**
	 * A method takes the cash account when any of its products does, so one product that allows
	 * it is enough; the card actually chosen is checked again before paying.
	 */
	public static void updateSupportCAInfo(Map<PayMethodType, PayMethodBean> methods, PayMethodType type,
			boolean supportCA) {
		PayMethodBean bean = methods.get(type);
		if (bean != null && supportCA) {
			bean.setSupportPayWithCA(true);
		}
	}

	/**
	 * Shows the method list in a popup from the bottom. A tap outside the list closes it; a tap on
	 * a method goes to the adapter, which closes it.
	 */
	public static void popupPayMethodExchangeWindow(Activity activity, String title, PayMethodAdapter adapter) {
		View popupView = LayoutInflater.from(activity).inflate(R.layout.payment_popup_exchange_paymethod, null);
		final PopupWindow window = new PopupWindow(popupView, -1, -1, true);
		window.setAnimationStyle(R.style.payment_popoutwindow_animation);
		window.setBackgroundDrawable(new ColorDrawable(0x00));

		((TextView) popupView.findViewById(R.id.payment_popup_paymethods_title)).setText(title);
		ListView list = (ListView) popupView.findViewById(R.id.payment_popup_paymethods_container);
		list.setAdapter(adapter);
		adapter.setWindow(window);

		popupView.findViewById(R.id.payment_exchange_paymethod_container).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						window.dismiss();
					}
				});
		window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
