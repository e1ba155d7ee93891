/*
 * Adds a multi-state content area to the base activity: onCreate puts the load layout into the
 * wrapper, asks the subclass for a LoadingAdapter, maps its four layouts to the content, error,
 * loading and empty states, and starts in loading. Subclasses switch states with the show methods
 * and reload in onRetry, which a tap on the error view triggers.
 */
package com.velralio.framework.trip.app;

import android.os.Bundle;
import android.view.View;

import com.velralio.framework.trip.R;
import com.velralio.framework.trip.adapter.LoadingAdapter;
import com.velralio.framework.trip.widget.MultiStateView;
import com.velralio.framework.trip.widget.MultiStateView.ViewState;

/**
 * 在FrameworkActivity的基础上集成了加载状态,封装了加载布局的容器，并且提供好了加载请求和加载框图
 */
public abstract class BaseFrameworkLoadStateActivity extends BaseFrameworkActivity {

	/**
	 * 提供多种加载样式的容器
	 */
	private MultiStateView mMultiStateView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.framework_activity_load_layout);
		mMultiStateView = (MultiStateView) findViewById(R.id.multiStateView);
		// Runs inside this onCreate, so a subclass's getLoadingAdaper is called before the rest of
		// that subclass's own onCreate body.
		setLoadingAdapter(getLoadingAdaper());
		mMultiStateView.setViewState(ViewState.LOADING);

		// Looked up only after the layouts are assigned; if no error view results, no retry
		// listener is set.
		View errorView = mMultiStateView.getView(ViewState.ERROR);
		if (errorView != null) {
			errorView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onRetry();
				}
			});
		}
	}

	protected final void setLoadingAdapter(LoadingAdapter loadingAdapter) {
		mMultiStateView.setViewForState(loadingAdapter.getLoadContentLayout(), ViewState.CONTENT);
		mMultiStateView.setViewForState(loadingAdapter.getLoadErrorLayout(), ViewState.ERROR);
		mMultiStateView.setViewForState(loadingAdapter.getLoadingLayout(), ViewState.LOADING);
		mMultiStateView.setViewForState(loadingAdapter.getLoadEmptyLayout(), ViewState.EMPTY);
	}

	/**
	 * 异步操作时，加载错误触发的回调
	 */
	protected abstract void onRetry();

	/**
	 * 返回让子类，多状体加载时需要的视图
	 */
	protected abstract LoadingAdapter getLoadingAdaper();

	/**
	 * 错误提示
	 */
	protected void showErrorView() {
		mMultiStateView.setViewState(ViewState.ERROR);
	}

	/**
	 * 显示加载动画
	 */
	protected void showLoadingView() {
		mMultiStateView.setViewState(ViewState.LOADING);
	}

	/**
	 * 显示无数据布局
	 */
	protected void showEmptyView() {
		mMultiStateView.setViewState(ViewState.EMPTY);
	}

	/**
	 * 显示内容布局
	 */
	protected void showContentView() {
		mMultiStateView.setViewState(ViewState.CONTENT);
	}

	/**
	 * 获取当前布局的状态
	 */
	protected ViewState getCurrentViewSate() {
		return mMultiStateView.getViewState();
	}
}
