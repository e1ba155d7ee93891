/*
 * Base adapter for swipe-menu lists that lets subclasses turn off swiping for a given position; by
 * default every row can swipe.
 */
package com.velralio.framework.trip.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {
	/**
	 * 判断指定位置的item是否可以滑动，默认都可以
	 */
	public boolean getSwipEnableByPosition(int position) {
		return true;
	}
}
