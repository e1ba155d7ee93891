package com.velralio.usercenter.adapter;

import android.content.Context;

import com.velralio.usercenter.entity.Province;

import java.util.List;

/**
 * Province names for the province list of MyElongAddressSelectProvinceActivity, in the city list's
 * rows: the TextView of address_select_province, the selected row on address_select_bg.
 */
public class MyElongSelectProvinceAdapter extends MyElongSelectCityAdapter {

	public MyElongSelectProvinceAdapter(Context context, List<Province> provinces) {
		super(context, provinces);
	}

	public void setData(List<Province> provinces) {
		setItems(provinces);
	}

	@Override
	CharSequence getLabel(Object item) {
		return ((Province) item).provinceName;
	}
}
