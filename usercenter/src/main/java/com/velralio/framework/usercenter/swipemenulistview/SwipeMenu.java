package com.velralio.framework.usercenter.swipemenulistview;

/**
 * The menu that a SwipeMenuCreator fills for a swiped row. No list of this plugin shows swipe
 * menus, so nothing adds items to it yet.
 */
public class SwipeMenu {
}
