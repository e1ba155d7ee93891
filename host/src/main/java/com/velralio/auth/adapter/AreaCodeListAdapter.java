/*
 * Supplies list rows for area-code entries, each showing the entry's description text, and reuses
 * rows through a holder kept in the view tag.
 */
package com.velralio.auth.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velralio.auth.R;
import com.velralio.auth.entity.AreaCodeEntity;

import java.util.ArrayList;

/**
 * Auth区域选择适配器
 */

public class AreaCodeListAdapter extends BaseAdapter {


    private ArrayList<AreaCodeEntity> areaCodeEntities;

    /**
     * Null or empty lists are ignored, so the previous data stays on screen; a non-empty list is
     * kept by reference and triggers a refresh.
     */
    public void setData(ArrayList<AreaCodeEntity> areaCodeEntities) {
        if (areaCodeEntities != null && areaCodeEntities.size() >= 1) {
            this.areaCodeEntities = areaCodeEntities;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return areaCodeEntities == null ? 0 : areaCodeEntities.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers must read entries from their own list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AreaCodeHolder holder;
        // Inflates only when no recycled row is given; otherwise the holder stored in the tag is
        // reused.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_area_code_select, null);
            holder = new AreaCodeHolder();
            holder.tv_areacode_desc = (TextView) view.findViewById(R.id.tv_areacode_desc);
            view.setTag(holder);
        } else {
            holder = (AreaCodeHolder) view.getTag();
        }
        setDataToView(holder, position);
        return view;
    }

    private void setDataToView(AreaCodeHolder holder, int position) {
        AreaCodeEntity areaCodeEntity = areaCodeEntities.get(position);
        // A null entry leaves the recycled row showing its previous text.
        if (areaCodeEntity != null) {
            holder.tv_areacode_desc.setText(areaCodeEntity.getAcDsc());
        }
    }

    class AreaCodeHolder {
        private TextView tv_areacode_desc;
    }

}
