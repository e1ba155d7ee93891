package com.velralio.payment.extraction.facade;

import android.view.View;
import android.widget.TextView;

import com.dp.android.elong.R;
import com.velralio.payment.AbsPaymentCounterActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * The business part of the counter: order description, emergency notice, total price and the
 * foot notes. initDescriptionView hands these views to the counter (its observer), keyed by
 * addview_flag_*, so a business subclass can fill them.
 */
public class BusinessViewFacade extends Observable {

	private AbsPaymentCounterActivity activity;
	private TextView foot1;
	private TextView totalPrice;
	private TextView totalPriceTag;

	public BusinessViewFacade(AbsPaymentCounterActivity activity) {
		this.activity = activity;
		addObserver(activity);
	}

	public void initDescriptionView() {
		foot1 = (TextView) activity.findViewById(R.id.payment_counter_foot_1);
		totalPrice = (TextView) activity.findViewById(R.id.order_totalprice);
		totalPriceTag = (TextView) activity.findViewById(R.id.order_totalprice_tag);

		Map<String, View> views = new HashMap<String, View>();
		views.put("addview_flag_foot1", foot1);
		views.put("addview_flag_foot2", activity.findViewById(R.id.payment_counter_foot_2));
		views.put("addview_flag_emergency_view", activity.findViewById(R.id.payment_counter_emergency_info));
		views.put("addview_flag_emergency_switch", activity.findViewById(R.id.payment_counter_emergency_info_switch));
		views.put("addview_flag_emergency_contaniner", activity.findViewById(R.id.payment_counter_emergency_head_tips));
		views.put("addview_flag_order_totalprice", totalPrice);
		views.put("addview_flag_order_totalprice_tag", totalPriceTag);
		setChanged();
		notifyObservers(views);
	}

	/**
	 * The first foot note shows under the method list, not under a card form.
	 */
	public void setFootViewAtt(boolean show) {
		foot1.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setPriceData(String price, String priceTag) {
		totalPrice.setText(price);
		totalPriceTag.setText(priceTag);
	}
}
