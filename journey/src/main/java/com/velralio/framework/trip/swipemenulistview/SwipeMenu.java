package com.velralio.framework.trip.swipemenulistview;

/**
 * The menu of one swipeable row, handed to SwipeMenuCreator.create to be filled.
 */
public class SwipeMenu {
}
