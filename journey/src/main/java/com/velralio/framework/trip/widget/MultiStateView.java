package com.velralio.framework.trip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * A container that shows one view per state (content, loading, error, empty): each state's view
 * is inflated from a layout, and only the view of the current state is visible.
 */
public class MultiStateView extends FrameLayout {

	public enum ViewState {
		CONTENT, LOADING, ERROR, EMPTY
	}

	private final Map<ViewState, View> mViews = new EnumMap<ViewState, View>(ViewState.class);

	private ViewState mViewState = ViewState.CONTENT;

	public MultiStateView(Context context) {
		super(context);
	}

	public MultiStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Inflates the layout as the view of the state, in place of the one it had.
	 */
	public void setViewForState(int layoutRes, ViewState state) {
		View old = mViews.get(state);
		if (old != null) {
			removeView(old);
		}
		View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
		view.setVisibility(state == mViewState ? View.VISIBLE : View.GONE);
		mViews.put(state, view);
		addView(view);
	}

	public View getView(ViewState state) {
		return mViews.get(state);
	}

	public ViewState getViewState() {
		return mViewState;
	}

	public void setViewState(ViewState state) {
		mViewState = state;
		for (Map.Entry<ViewState, View> entry : mViews.entrySet()) {
			entry.getValue().setVisibility(entry.getKey() == state ? View.VISIBLE : View.GONE);
		}
	}
}
