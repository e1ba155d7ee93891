/*
 * Horizontally scrolling tab bar that builds one child view per adapter item inside a horizontal
 * LinearLayout and reports taps with the child's index. Setting an adapter registers this view as
 * its observer and rebuilds the tabs, and every later adapter notification rebuilds them again. A
 * rebuild clears the shared layoutParams, so the next layout pass gives every tab the same size:
 * the bar's measured height, and its measured width divided by the item count.
 */
package com.velralio.framework.trip.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.velralio.framework.trip.adapter.BaseTabAdapter;

import java.util.Observable;
import java.util.Observer;

/**
 * 用于构建Tab栏
 * <p>
 * <p>
 * Tab View Class Used to build a Tab Ui
 */
@SuppressLint("NewApi")
public class TabView extends HorizontalScrollView implements Observer {

	/**
	 * Must be set before tabs exist; clicks, layout sizing and getItemAtPosition all read it.
	 */
	private BaseTabAdapter adapter;

	/**
	 * One params object shared by all tabs; null means the tabs still need sizing.
	 */
	private LinearLayout.LayoutParams layoutParams;

	private OnItemTabClickListener onTabClickListener;

	private LinearLayout mTabContainer;

	/**
	 * The tab's index in the container is its adapter position, and taps on disabled positions are
	 * dropped.
	 */
	private View.OnClickListener childOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int position = mTabContainer.indexOfChild(v);
			if (onTabClickListener != null && adapter.isEnable(position)) {
				onTabClickListener.onTabClicked(TabView.this, v, position);
			}
		}
	};

	public TabView(Context context) {
		super(context);
		initViews();
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		mTabContainer = new LinearLayout(getContext());
		mTabContainer.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(mTabContainer);
	}

	/**
	 * The adapter must be non-null, since it is registered as observed at once.
	 */
	public void setAdapter(BaseTabAdapter adapter) {
		this.adapter = adapter;
		this.adapter.addObserver(TabView.this);
		resetTabs();
	}

	public Object getItemAtPosition(int position) {
		return adapter.getItem(position);
	}

	private void resetTabs() {
		layoutParams = null;
		mTabContainer.removeAllViews();
		// An empty adapter leaves the container empty and layoutChilds skips sizing.
		int number = adapter.getCount();
		if (number == 0) {
			return;
		}
		for (int i = 0; i < number; i++) {
			View temp = adapter.getView(mTabContainer, i);
			mTabContainer.addView(temp);
			temp.setOnClickListener(childOnClickListener);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		layoutChilds();
	}

	private void layoutChilds() {
		if (layoutParams == null && adapter != null && adapter.getCount() != 0) {
			// If the bar has not been measured yet, it measures itself unconstrained so the
			// division below has a real width.
			if (getMeasuredHeight() == 0 || getMeasuredWidth() == 0)
				measureView();
			int height = getMeasuredHeight();
			// Integer division; e.g. width 700 with 3 tabs gives 233 each, leaving 1 pixel
			// uncovered.
			int width = getMeasuredWidth() / adapter.getCount();
			layoutParams = new LinearLayout.LayoutParams(width, height);
			int childrenCount = mTabContainer.getChildCount();
			for (int i = 0; i < childrenCount; i++) {
				View view = mTabContainer.getChildAt(i);
				view.setLayoutParams(layoutParams);
			}
		}
	}

	public void setOnItemTabClickListener(OnItemTabClickListener listener) {
		this.onTabClickListener = listener;
	}

	public interface OnItemTabClickListener {
		public void onTabClicked(TabView tabView, View view, int position);
	}

	@Override
	public void update(Observable observable, Object data) {
		// Adapter changes rebuild every tab and size them at once, without waiting for the next
		// layout.
		resetTabs();
		layoutChilds();
	}

	private void measureView() {
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		this.measure(w, h);
	}
}
