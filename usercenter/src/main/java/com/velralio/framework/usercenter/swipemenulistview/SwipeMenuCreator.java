/*
 * Single-method callback interface that is handed a SwipeMenu instance.
 */
package com.velralio.framework.usercenter.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);

}
