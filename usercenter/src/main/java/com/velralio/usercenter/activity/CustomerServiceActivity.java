/*
 * Lets the user reach customer service by phone: a railway item and a bus item each open the
 * dialer with their own preset number.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velralio.framework.netmid.response.IResponse;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.ui.CustomerServiceItemView;

public class CustomerServiceActivity extends  BaseVolleyActivity<IResponse<?>>  {
	CustomerServiceItemView railwayItemView;
	CustomerServiceItemView  busItemView;

	
	@Override
	protected void initContentView() {
		setContentLayout(R.layout.myelong_customer_service);
		setHeader(R.string.myelong_customer_service_head);
		railwayItemView = (CustomerServiceItemView) findViewById(R.id.customer_service_railway);
		railwayItemView.setOnClickListener(this);
		busItemView = (CustomerServiceItemView) findViewById(R.id.customer_service_bus);
		busItemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A locked window ignores the tap, and super.onClick is not called here, so only the two
		// item IDs react.
		if (isWindowLocked())
			return;
		switch (v.getId()) {
	      case R.id.customer_service_railway:
	    	  callPhoneNum("4001234567");
	  		break;
	      case R.id.customer_service_bus:
	    	  callPhoneNum("4007654321");
	  		break;
		}
	}
	
	private void callPhoneNum(String phone_number) {
		// ACTION_DIAL fills the number into the dialer without placing the call; the new-task flag
		// starts the dialer in its own task.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone_number));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}


}
