/*
 * Callback that fills a SwipeMenu with its items when a menu is built.
 */
package com.velralio.framework.trip.swipemenulistview;

/**
 * 菜单创建回调接口
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
