package com.velralio.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velralio.usercenter.R;
import com.velralio.usercenter.entity.Province;

import java.util.List;

/**
 * Province names for the province list of MyElongAddressSelectProvinceActivity. Each row is the
 * TextView of address_select_province; the selected row has the address_select_bg background.
 */
public class MyElongSelectProvinceAdapter extends BaseAdapter {

	private Context mContext;
	private List<Province> mProvinces;
	private int mSelected = -1;

	public MyElongSelectProvinceAdapter(Context context, List<Province> provinces) {
		mContext = context;
		mProvinces = provinces;
	}

	public void setData(List<Province> provinces) {
		mProvinces = provinces;
		notifyDataSetChanged();
	}

	/**
	 * Marks the row at position as selected; -1 selects none.
	 */
	public void setSelected(int position) {
		mSelected = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mProvinces == null ? 0 : mProvinces.size();
	}

	@Override
	public Object getItem(int position) {
		return mProvinces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(R.layout.address_select_province, parent, false));
		row.setText(mProvinces.get(position).provinceName);
		if (position == mSelected) {
			row.setBackgroundResource(R.color.address_select_bg);
		} else {
			row.setBackgroundColor(Color.TRANSPARENT);
		}
		return row;
	}
}
