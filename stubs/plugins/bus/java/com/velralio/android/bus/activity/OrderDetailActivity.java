package com.velralio.android.bus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velralio.android.bus.R;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.mantis.Mantis;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

/**
 * Stand-in for the bus plugin's order details screen (the bus plugin package is not part of this
 * program): a plain screen that says what it is. Like the program's plugin wrappers, it takes its
 * context from the host's plugin platform, so the plugin's own resources show. The order named by
 * the extra bus_info ({order_id}, as the member centre's order list sends it) is one of the
 * stand-in's own orders (res/raw/orders.json); an order there can be paid at the payment counter.
 */
public class OrderDetailActivity extends Activity {
	private static final int PAY = 1;

	private JSONObject order;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(OrderDetailActivity.class.getName()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.standin_order);
		TextView text = (TextView) findViewById(R.id.standin_text);
		text.setText(R.string.bus_order_detail);
		String busInfo = getIntent().getStringExtra("bus_info");
		try {
			order = busInfo == null ? null : findOrder(new JSONObject(busInfo).optString("order_id"));
		} catch (JSONException e) {
			order = null;
		}
		if (order != null) {
			text.append(String.format("\n%s\n￥%.2f", order.optString("name"), order.optDouble("total_price")));
			View pay = findViewById(R.id.standin_pay);
			pay.setVisibility(View.VISIBLE);
			pay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pay();
				}
			});
		}
	}

	/**
	 * Opens the payment counter with the extras it reads.
	 */
	private void pay() {
		try {
			Intent intent = Mantis.getPluginIntent(this, ActivityConfig.BusPaymentCounterImpl.getPackageName(),
					ActivityConfig.BusPaymentCounterImpl.getAction());
			intent.putExtra("orderId", order.getString("order_id"));
			intent.putExtra("weiXinProductName", order.getString("name"));
			intent.putExtra("totalPrice", order.getDouble("total_price"));
			intent.putExtra("notifyUrl", order.getString("notify_url"));
			intent.putExtra("tradeToken", order.getString("trade_token"));
			intent.putExtra("caPayAmount", 0d);
			intent.putExtra("isCanback", true);
			startActivityForResult(intent, PAY);
		} catch (PackageManager.NameNotFoundException | JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PAY && resultCode == RESULT_OK) {
			((TextView) findViewById(R.id.standin_text)).append("\n" + getString(R.string.bus_order_paid));
			findViewById(R.id.standin_pay).setVisibility(View.GONE);
		}
	}

	private JSONObject findOrder(String orderId) throws JSONException {
		JSONArray orders;
		try (Scanner in = new Scanner(getResources().openRawResource(R.raw.orders), "UTF-8")) {
			orders = new JSONArray(in.useDelimiter("\\A").next());
		}
		for (int i = 0; i < orders.length(); i++) {
			if (orders.getJSONObject(i).getString("order_id").equals(orderId)) {
				return orders.getJSONObject(i);
			}
		}
		return null;
	}
}
