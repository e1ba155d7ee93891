/*
 * Adds a container with four states to the base activity: content, error, loading and empty.
 * onCreate places the state layout in the content frame, asks the subclass for its LoadingAdapter,
 * starts in the loading state and sends taps on the error view to onRetry. Subclasses switch
 * states with the show methods once their data arrives or fails.
 */
package com.velralio.framework.usercenter.app;

import android.os.Bundle;
import android.view.View;

import com.velralio.framework.R;
import com.velralio.framework.usercenter.adapter.LoadingAdapter;
import com.velralio.framework.usercenter.widget.MultiStateView;

public abstract class BaseFrameworkLoadStateActivity extends BaseFrameworkActivity {

    private MultiStateView mMultiStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which creates the frame this layout goes into.
        setContentLayout(R.layout.framework_activity_load_layout);
        mMultiStateView = (MultiStateView) findViewById(R.id.multiStateView);
        // getLoadingAdaper runs inside this onCreate, before any subclass code that follows its
        // own super.onCreate call, so it cannot depend on state set there.
        setLoadingAdapter(getLoadingAdaper());
        mMultiStateView.setViewState(MultiStateView.ViewState.LOADING);

        // The retry listener goes on whichever error view exists now; with no error view, no tap
        // ever triggers onRetry.
        View errorView = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            });
        }
    }

    /**
     * Maps each of the four adapter layouts to its state.
     */
    protected final void setLoadingAdapter(LoadingAdapter loadingAdapter) {
        mMultiStateView.setViewForState(loadingAdapter.getLoadContentLayout(),
                MultiStateView.ViewState.CONTENT);
        mMultiStateView.setViewForState(loadingAdapter.getLoadErrorLayout(),
                MultiStateView.ViewState.ERROR);
        mMultiStateView.setViewForState(loadingAdapter.getLoadingLayout(),
                MultiStateView.ViewState.LOADING);
        mMultiStateView.setViewForState(loadingAdapter.getLoadEmptyLayout(),
                MultiStateView.ViewState.EMPTY);
    }

    protected void showErrorView() {

        mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    protected void showLoadingView() {
        mMultiStateView.setViewState(MultiStateView.ViewState.LOADING);
    }

    protected void showEmptyView() {
        mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }

    protected void showContentView() {
        mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    protected MultiStateView.ViewState getCurrentViewSate() {
        return mMultiStateView.getViewState();
    }

    protected abstract void onRetry();

    protected abstract LoadingAdapter getLoadingAdaper();

}
