/*
 * Reserve screen with two sub-tabs, railway and bus, in a NavigationBarView. Two header TextViews
 * have their selected state kept in step with the current sub-tab. Change-tab messages from
 * InteractiveMsger switch the sub-tab only when they target main tab 0.
 */
package com.velralio.go.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.velralio.go.R;
import com.velralio.go.fragment.BusFragment;
import com.velralio.go.fragment.RailwayFragment;
import com.velralio.go.widget.NavigationBarView;
import com.velralio.myelong.interactive.InteractiveMsger;
import com.velralio.myelong.interactive.msg.ChangeTabMsg;

public class ReserveActivity extends FragmentActivity implements
		NavigationBarView.OnTabChangeListener, InteractiveMsger.IInteractiveMsgerCallBack {
	private NavigationBarView mTab;
	private TextView mRailwayTextView;
	private TextView mBusTextView;
	InteractiveMsger interactivMsger;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve_tab_radiogroup);
		initView();
		initTab();
		interactivMsger = new InteractiveMsger(this);
		interactivMsger.regist(this);
	}

	private void initTab() {
		mTab.addTab(getString(R.string.tab_railway), RailwayFragment.class);
		mTab.addTab(getString(R.string.tab_bus), BusFragment.class);

		mTab.setup(getSupportFragmentManager());
		mTab.setCurrentTab(0);
		mTab.setOnTabChangedListener(this);
	}

	private void initView() {

		mTab = (NavigationBarView) findViewById(R.id.tabHost);
		mRailwayTextView = (TextView) findViewById(R.id.subText1);
		mBusTextView = (TextView) findViewById(R.id.subText2);
		// The initial selection matches tab 0, which initTab selects.
		mRailwayTextView.setSelected(true);
		mBusTextView.setSelected(false);
	}

	@Override
	public void onTabChanged(int tabIndex, String tabName) {
		// Matching is by tab name, so the names must equal the strings given to addTab; any other
		// name changes nothing.
		if (tabName.equals(getString(R.string.tab_bus))) {
			mRailwayTextView.setSelected(false);
			mBusTextView.setSelected(true);
		} else if (tabName.equals(getString(R.string.tab_railway))) {
			mRailwayTextView.setSelected(true);
			mBusTextView.setSelected(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		interactivMsger.unRegist();
	}

	@Override
	public void onChangeTabCallback(ChangeTabMsg msg) {
		// Acts only for main tab 0 with sub-tab 0 or 1. For example, tabIdex 0 with subTabIdx 1
		// selects bus, while the -1 that HomeTabActivity sends fails the range check.
		if (msg.tabIdex == 0 && msg.subTabIdx >= 0 && msg.subTabIdx <= 1) {
			if (mTab.getCurrentTab() != msg.subTabIdx)
				mTab.setCurrentTab(msg.subTabIdx);
		}
	}
}
