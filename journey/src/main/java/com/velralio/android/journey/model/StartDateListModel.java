/*
 * Response model that carries travelRouteList, a list of StartDateListItem date groups, on top of
 * BaseModel; it starts empty, and setTravelRouteList swaps in the given list reference as is.
 */
package com.velralio.android.journey.model;

import com.velralio.android.base.model.BaseModel;
import com.velralio.android.journey.database.dao.StartDateListItem;

import java.util.ArrayList;

public class StartDateListModel extends BaseModel {
    private ArrayList<StartDateListItem> travelRouteList = new ArrayList<StartDateListItem>();

    public void setTravelRouteList(ArrayList<StartDateListItem> OrderList) {
        travelRouteList = OrderList;
    }

    public ArrayList<StartDateListItem> getTravelRouteList() {
        return travelRouteList;
    }
}
