package com.velralio.framework.usercenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velralio.framework.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds one view per load state (content, loading, error, empty) and shows only the view of the
 * current state. The views come from layouts, given by setViewForState or by the msv_loadingView,
 * msv_emptyView and msv_errorView attributes; msv_viewState picks the first state by its index in
 * ViewState (content 0, loading 1, error 2, empty 3).
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, ERROR, EMPTY
    }

    private final Map<ViewState, View> mViews = new EnumMap<ViewState, View>(ViewState.class);
    private ViewState mViewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        if (a.hasValue(R.styleable.MultiStateView_msv_loadingView)) {
            setViewForState(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0), ViewState.LOADING);
        }
        if (a.hasValue(R.styleable.MultiStateView_msv_emptyView)) {
            setViewForState(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0), ViewState.EMPTY);
        }
        if (a.hasValue(R.styleable.MultiStateView_msv_errorView)) {
            setViewForState(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0), ViewState.ERROR);
        }
        setViewState(ViewState.values()[a.getInt(R.styleable.MultiStateView_msv_viewState, 0)]);
        a.recycle();
    }

    /**
     * Inflates layoutRes as the view of state, replacing the view that state had.
     */
    public void setViewForState(int layoutRes, ViewState state) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        View old = mViews.put(state, view);
        if (old != null) {
            removeView(old);
        }
        addView(view);
        view.setVisibility(state == mViewState ? View.VISIBLE : View.GONE);
    }

    public void setViewState(ViewState state) {
        mViewState = state;
        for (Map.Entry<ViewState, View> entry : mViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == state ? View.VISIBLE : View.GONE);
        }
    }

    public ViewState getViewState() {
        return mViewState;
    }

    /**
     * The view of state, or null when that state has none.
     */
    public View getView(ViewState state) {
        return mViews.get(state);
    }
}
