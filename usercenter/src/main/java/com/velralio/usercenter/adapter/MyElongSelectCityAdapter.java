package com.velralio.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velralio.usercenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * City names of the chosen province for MyElongAddressSelectProvinceActivity, in rows like the
 * province list's (address_select_province, selected row on address_select_bg). The province list
 * is this adapter over provinces (MyElongSelectProvinceAdapter).
 */
public class MyElongSelectCityAdapter extends BaseAdapter {

	private Context mContext;
	private List<?> mItems;
	private int mSelected = -1;

	public MyElongSelectCityAdapter(Context context, ArrayList<String> cities) {
		this(context, (List<?>) cities);
	}

	MyElongSelectCityAdapter(Context context, List<?> items) {
		mContext = context;
		mItems = items;
	}

	public void setData(ArrayList<String> cities) {
		setItems(cities);
	}

	void setItems(List<?> items) {
		mItems = items;
		notifyDataSetChanged();
	}

	/**
	 * The text a row shows for its item.
	 */
	CharSequence getLabel(Object item) {
		return (String) item;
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
		return mItems == null ? 0 : mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(R.layout.address_select_province, parent, false));
		row.setText(getLabel(mItems.get(position)));
		if (position == mSelected) {
			row.setBackgroundResource(R.color.address_select_bg);
		} else {
			row.setBackgroundColor(Color.TRANSPARENT);
		}
		return row;
	}
}
