package com.velralio.framework.trip.pulltorefresh.internal;

import android.view.View;

/**
 * Interface which allows advanced users to call
 * View.setEmptyView(View) on the Views which have been set up in a Layout. You
 * probably do not need this normally, use {@link #setEmptyView(View)}
 * instead.
 */
public interface EmptyViewMethodAccessor {

    /**
     * Calls View.setEmptyView() on the View currently set up.
     * 
     * @param emptyView - View to set.
     */
    public void setEmptyView(View emptyView);

    /**
     * Calls an internal method that should set the Empty View.
     * 
     * @param emptyView - View to set.
     */
    public void setEmptyViewInternal(View emptyView);

}
