/*
 * Declares the two hooks for setting an empty view, one of them internal.
 */
package com.velralio.framework.usercenter.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

    public void setEmptyViewInternal(View emptyView);

    public void setEmptyView(View emptyView);

}
