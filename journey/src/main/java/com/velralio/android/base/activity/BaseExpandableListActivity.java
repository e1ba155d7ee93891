package com.velralio.android.base.activity;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * A BaseActivity that shows an expandable list, like Android's ExpandableListActivity: the content
 * set by the subclass must hold an ExpandableListView with the id android.R.id.list (the
 * refreshable view of a PullToRefreshExpandableListView has it).
 */
public abstract class BaseExpandableListActivity extends BaseActivity {

	private ExpandableListView mList;

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		mList = (ExpandableListView) findViewById(android.R.id.list);
	}

	public void setListAdapter(ExpandableListAdapter adapter) {
		getExpandableListView().setAdapter(adapter);
	}

	public ExpandableListView getExpandableListView() {
		return mList;
	}
}
