/*
 * Lists the user's common travellers, one row per customer. Each row has the Chinese name, the
 * English name, an embedded list of that customer's certificates, and delete and edit icons. A
 * boolean mode switches rows between two states. In delete mode the delete icon is shown and edit
 * clicks are ignored; in normal mode delete is hidden and edit clicks reach the edit listener.
 * Clicks report the row position to listeners owned by the traveller list activity.
 */
package com.velralio.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralio.usercenter.R;
import com.velralio.usercenter.activity.MyElongCommonTravellerInformationListActivity;
import com.velralio.usercenter.entity.Customer;
import com.velralio.usercenter.widget.FlatternListView;

import java.util.ArrayList;
import java.util.List;

public class CommonTravellerListAdapter extends BaseAdapter {

	private List<Customer> customers;
	private Context mContext;

    private int width;
	
	private boolean mode;

	private MyElongCommonTravellerInformationListActivity.CommonTravellerDeleteListener deleteListener;

	private MyElongCommonTravellerInformationListActivity.CommonTravellerEditListener editListener;
	
	public CommonTravellerListAdapter(Context context, List<Customer> customers, boolean mode,
			MyElongCommonTravellerInformationListActivity.CommonTravellerDeleteListener deleteListener, MyElongCommonTravellerInformationListActivity.CommonTravellerEditListener editListener) {
		this.mContext = context;
		this.customers = customers;
		if(this.customers == null){
			this.customers = new ArrayList<Customer>();
		}
		this.mode = mode;
		this.deleteListener = deleteListener;
		this.editListener = editListener;

        // The screen width is read once here and later caps the width of the Chinese name.
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;

	}

	public void setData(List<Customer> customers){
		this.customers = customers;
		if(this.customers == null){
			this.customers = new ArrayList<Customer>();
		}
		this.notifyDataSetChanged();
	}
	
	/**
	 * Rebinding every row applies the new mode to both icons.
	 */
	public void setMode(boolean mode){
		this.mode = mode;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return customers.size();
	}

	@Override
	public Object getItem(int arg0) {
		return customers.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		final ViewHolder holder;
		if (contentView == null) {
			holder = new ViewHolder();
			contentView = View.inflate(mContext, R.layout.myelong_common_traveller_list_item, null);
			// The Chinese name is capped by dividing the width by 5 first in integer math: a
			// 1080-pixel width gives 216 * 3 = 648 pixels.
			holder.chineseName = (TextView) contentView.findViewById(R.id.customer_chinese_name);
            // 中文名最大宽度为屏幕宽度的3/5
            holder.chineseName.setMaxWidth(width / 5 * 3);
			holder.englishName = (TextView) contentView.findViewById(R.id.customer_english_name);
			holder.listView = (FlatternListView) contentView.findViewById(R.id.customer_certificate_list);
			holder.delete = (ImageView) contentView.findViewById(R.id.customer_delete);
			holder.edit = (ImageView) contentView.findViewById(R.id.customer_edit);
			// Each inflated row gets its own certificate adapter. Reused rows keep it and receive
			// the current customer's certificates through setData at the end of getView.
			holder.adapter = new CustomerCertificateAdapter(mContext, customers.get(position).CustomerCertificate);
			holder.listView.setAdapter(holder.adapter);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}

		final Customer customer = customers.get(position);
		// Listeners are set on every bind. In normal mode the delete listener is removed along
		// with hiding the icon.
		if (mode) {
			holder.delete.setVisibility(View.VISIBLE);
			holder.delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					deleteListener.onDeleteClick(position);
				}
			});
		} else {
			holder.delete.setVisibility(View.GONE);
			holder.delete.setOnClickListener(null);
		}
		holder.edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mode is read when the click happens, not when the row was bound.
				if(!mode){
					editListener.onEditClick(position);
				}
			}
		});
		// An empty Chinese name hides its view rather than leaving blank space.
		if (TextUtils.isEmpty(customer.name)) {
			holder.chineseName.setVisibility(View.GONE);
		} else {
			holder.chineseName.setText(customer.name.trim());
			holder.chineseName.setVisibility(View.VISIBLE);
		}
		// The English name is shown as last name, slash, first name, so LI and MING give LI/MING.
		// When one part is empty only the other is shown, and when both are empty the view is
		// hidden.
		if (TextUtils.isEmpty(customer.FirstName) && TextUtils.isEmpty(customer.LastName)) {
			holder.englishName.setVisibility(View.GONE);
		} else {
			if (TextUtils.isEmpty(customer.FirstName)) {
				holder.englishName.setText(customer.LastName.trim());
			} else if (TextUtils.isEmpty(customer.LastName)) {
				holder.englishName.setText(customer.FirstName.trim());
			} else {
				holder.englishName.setText(customer.LastName.trim() + "/" + customer.FirstName.trim());
			}

			holder.englishName.setVisibility(View.VISIBLE);
		}
		
		holder.adapter.setData(customer.CustomerCertificate);
		
		return contentView;
	}

}
