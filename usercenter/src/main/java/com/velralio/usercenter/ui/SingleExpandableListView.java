/*
 * Expandable list that keeps at most one group open: expanding a group collapses every other
 * group, and the default group indicator is removed.
 */
package com.velralio.usercenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class SingleExpandableListView extends ExpandableListView implements
		ExpandableListView.OnGroupExpandListener {
	public SingleExpandableListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.setGroupIndicator(null);
		this.setOnGroupExpandListener(this);
	}

	@Override
	public void onGroupExpand(int groupPosition)
	{
		int len = this.getExpandableListAdapter().getGroupCount();
		for (int i = 0; i < len; i++) {
			if (groupPosition != i)
			{
				this.collapseGroup(i);
			}
		}
	}
}
