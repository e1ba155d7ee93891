package com.velralio.framework.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of T. A subclass creates a ViewHolder for a row's view type and binds
 * an item into it; rows are recycled per view type, so getItemViewType and getViewTypeCount of
 * the subclass decide which holders are reused.
 */
public abstract class ElongBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private LayoutInflater mInflater;
    private List<T> mItems = new ArrayList<T>();

    public ElongBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the items; null stands for no items. The caller calls notifyDataSetChanged.
     */
    public void setItems(List<T> items) {
        mItems = items == null ? new ArrayList<T>() : items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = createViewHolder(position, mInflater, parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindViewHolder(position, holder, convertView, parent);
        return convertView;
    }

    /**
     * Inflates the row for the view type of this position and looks up its views.
     */
    protected abstract ViewHolder createViewHolder(int position, LayoutInflater inflater, ViewGroup parent);

    /**
     * Fills the holder's views with the item at this position.
     */
    protected abstract void bindViewHolder(int position, ViewHolder holder, View convertView, ViewGroup parent);

    /**
     * Holds the row view; subclasses add the child views they look up.
     */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
