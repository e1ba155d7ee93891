package com.velralio.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velralio.framework.netmid.response.IResponse;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;

/**
 * 常用信息: the personal centre's entry to the member's saved travellers, credit cards, invoice
 * titles and invoice addresses (rows guest_info, creditcard_info, invoice_info and address_info
 * of myelong_general_info). Opened for a logged-in member only.
 */
public class MyElongGeneralInfoActivity extends BaseVolleyActivity<IResponse<?>> {

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.myelong_general_info);
		setHeader(R.string.user_center_common_info_content);
		findViewById(R.id.guest_info).setOnClickListener(this);
		findViewById(R.id.creditcard_info).setOnClickListener(this);
		findViewById(R.id.invoice_info).setOnClickListener(this);
		findViewById(R.id.address_info).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (isWindowLocked()) {
			return;
		}
		super.onClick(v);
		switch (v.getId()) {
		case R.id.guest_info:
			startActivity(new Intent(this, MyElongCommonTravellerInformationListActivity.class));
			break;
		case R.id.creditcard_info:
			MyElongBankCardListActivity.startActivity(this);
			break;
		case R.id.invoice_info:
			startActivity(new Intent(this, MyElongInvoiceTitleListActivity.class));
			break;
		case R.id.address_info:
			// From here the address list manages addresses rather than picking one.
			Intent intent = new Intent(this, MyElongInvoiceAddressListActivity.class);
			intent.putExtra("isFromMyElong", true);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	public static void startActivity(Activity activity) {
		activity.startActivity(new Intent(activity, MyElongGeneralInfoActivity.class));
	}
}
