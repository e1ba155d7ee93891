/*
 * Lays out adapter-supplied tab views in a horizontally scrolling row and gives every tab an equal
 * share of this view's width. setAdapter registers the view as an observer of the adapter and
 * builds the tabs, and each adapter notification rebuilds them. A rebuild clears the cached
 * layoutParams, so the next onLayout or update computes one shared width from the measured width.
 * Clicks on every tab go through one listener, which maps the clicked child back to its index and
 * forwards it only when the adapter reports that index as enabled.
 */
package com.velralio.framework.usercenter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.velralio.framework.usercenter.adapter.BaseTabAdapter;

import java.util.Observable;
import java.util.Observer;

@SuppressLint("NewApi")
public class TabView extends HorizontalScrollView implements Observer{
	
	/**
	 * Single horizontal row with one child per adapter item; it is the only child added to the
	 * scroll view.
	 */
	private LinearLayout mTabContainer;
	private BaseTabAdapter adapter;
	/**
	 * Shared by all tabs; null means the widths must be computed again on the next layout pass.
	 */
	private LinearLayout.LayoutParams layoutParams;
	
	private OnItemTabClickListener onTabClickListener;
	
	public interface OnItemTabClickListener {
		void onTabClicked(TabView tabView, View item, int position);
	}

	public TabView(Context context) {
		super(context);
		initViews();
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	private void initViews(){
		mTabContainer = new LinearLayout(getContext());
		mTabContainer.setLayoutParams(new FrameLayout.LayoutParams(//
						FrameLayout.LayoutParams.WRAP_CONTENT, //
						FrameLayout.LayoutParams.MATCH_PARENT));
		
		mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(mTabContainer);
	}
	
	public void setAdapter(BaseTabAdapter adapter){
		this.adapter = adapter;
		this.adapter.addObserver(this);
		resetTabs();
	}
	
	public Object getItemAtPosition(int position){
		return adapter.getItem(position);
	}
	
	/**
	 * Nulls the cached params before rebuilding so that layoutChilds sizes the new children
	 * instead of skipping them.
	 */
	private void resetTabs(){
		layoutParams = null;
		mTabContainer.removeAllViews();
		final int tabCount = adapter.getCount();
		if (tabCount != 0) {
			for (int index = 0; index < tabCount; index++) {
				View indexTab = adapter.getView(mTabContainer, index);
				mTabContainer.addView(indexTab);
				indexTab.setOnClickListener(childOnClickListener);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		layoutChilds();
	}
	
	/**
	 * Setting params on a child requests another layout, but the now non-null cache keeps the next
	 * onLayout from repeating the work.
	 */
	private void layoutChilds(){
		if(layoutParams == null && adapter != null && adapter.getCount() != 0){
			// When nothing has been measured yet, an unspecified measure gives a content-based
			// size so the division below can use a nonzero width.
			if(getMeasuredHeight() == 0 || getMeasuredWidth() == 0){
				measureView();
			}
			
			// Integer division: 722 px over 4 tabs gives 180 px each and leaves 2 px unfilled.
			final int childWidth = getMeasuredWidth() / adapter.getCount(); 
			final int childHeight = getMeasuredHeight();
			layoutParams = new LinearLayout.LayoutParams(childWidth, childHeight);
			final int childCount = mTabContainer.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = mTabContainer.getChildAt(i);
				child.setLayoutParams(layoutParams);
			}
		}
	}
	
	public void setOnItemTabClickListener(OnItemTabClickListener listener){
		this.onTabClickListener = listener;
	}
	
	
	private OnClickListener childOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The child's place in the row equals its adapter position because resetTabs adds the
			// views in adapter order.
			final int index = mTabContainer.indexOfChild(v);
			if (onTabClickListener != null && adapter.isEnable(index)) {
				onTabClickListener.onTabClicked(TabView.this, v, index);
			}
		}
	};

	@Override
	public void update(Observable observable, Object data) {
		// Rebuilds and resizes at once with the current measured size instead of waiting for the
		// next layout pass.
		resetTabs();
		layoutChilds();
	}
	
    //#region 测量控件
    private void measureView()
    {
        int width = MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
        int height =  MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
        measure(width, height);
    }
    //#endregion

}
