package com.velralio.framework.trip.adapter;

/**
 * 加载效果的提供者，用于提供不同的加载布局
 */
public interface LoadingAdapter {

	/**
	 * 正在加载布局
	 */
	int getLoadingLayout();

	/**
	 * 加载失败布局
	 */
	int getLoadErrorLayout();

	/**
	 * 无数据布局
	 */
	int getLoadEmptyLayout();

	/**
	 * 加载成功布局
	 */
	int getLoadContentLayout();
}
