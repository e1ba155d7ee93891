/*
 * List adapter base whose per-position swipe check allows swiping on every row.
 */
package com.velralio.framework.usercenter.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {
	public boolean getSwipEnableByPosition(int position) {
		return true;
	}
}
