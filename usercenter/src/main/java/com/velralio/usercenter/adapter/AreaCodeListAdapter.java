/*
 * Binds a list of area code entities to list rows and shows each entity's description text. Each
 * row caches its text view in a holder so a reused row skips the lookup. Data enters only through
 * setData, which also triggers the refresh.
 */
package com.velralio.usercenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velralio.usercenter.R;
import com.velralio.usercenter.entity.AreaCodeEntity;

import java.util.ArrayList;

public class AreaCodeListAdapter extends BaseAdapter {

	private ArrayList<AreaCodeEntity> areaCodeEntities;

	/**
	 * A null or empty list returns early, so the earlier list and rows stay as they were and no
	 * refresh is requested.
	 */
	public void setData(ArrayList<AreaCodeEntity> areaCodeEntities){
		
		if (areaCodeEntities == null || areaCodeEntities.size() < 1) {
			return;
		}
		
		this.areaCodeEntities = areaCodeEntities;
		this.notifyDataSetChanged();
		
	}
	
	@Override
	public int getCount() {

		// Zero rows until setData has supplied a non-empty list.
		return areaCodeEntities == null ? 0 : areaCodeEntities.size();
	}

	@Override
	public Object getItem(int arg0) {

		return null;
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@Override
	public View getView(int postion, View contentView, ViewGroup parent) {

		AreaCodeHolder holder = null;

		// A row is inflated only when there is no view to reuse. Its holder is stored as the tag
		// so later reuses skip findViewById.
		if (contentView == null) {
			contentView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_area_code_select, null);

			holder = new AreaCodeHolder();

			holder.tv_areacode_desc = (TextView) contentView
					.findViewById(R.id.tv_areacode_desc);

			contentView.setTag(holder);
		} else {
			holder = (AreaCodeHolder) contentView.getTag();
		}

		setDataToView(holder, postion);

		return contentView;
	}

	private void setDataToView(AreaCodeHolder holder, int position) {

		AreaCodeEntity areaCodeEntity = areaCodeEntities.get(position);

		if (areaCodeEntity == null) {
			return;
		}

		holder.tv_areacode_desc.setText(areaCodeEntity.getAcDsc());
	}

	class AreaCodeHolder {

		private TextView tv_areacode_desc;

	}

}
