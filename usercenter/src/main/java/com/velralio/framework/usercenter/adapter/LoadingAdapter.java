/*
 * Supplies the layouts shown for error, content, loading and empty states.
 */
package com.velralio.framework.usercenter.adapter;

public interface LoadingAdapter {
    int getLoadErrorLayout();

    int getLoadContentLayout();

    int getLoadingLayout();

    int getLoadEmptyLayout();
}
