/*
 * Plugs an ExpandableListView into the pull-to-refresh base as the view that is pulled.
 */
package com.velralio.framework.trip.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Pull-to-refresh around an ExpandableListView. The list has the id android.R.id.list, so an
 * expandable list activity finds it.
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ExpandableListView createRefreshableView(Context context) {
		ExpandableListView listView = new ExpandableListView(context);
		listView.setId(android.R.id.list);
		return listView;
	}

	@Override
	protected boolean isReadyForPull() {
		ExpandableListView listView = getRefreshableView();
		// Example: with top padding 8, row 0 at top 8 allows a pull and at top 3 does not; an
		// empty list always allows one, and the || keeps getChildAt(0) from being read on it.
		return listView.getChildCount() == 0
				|| (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
	}
}
