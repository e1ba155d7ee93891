/*
 * Response model that carries a list of JourneyListItem on top of BaseModel; the list starts
 * empty, and setList swaps in the given list reference as is.
 */
package com.velralio.android.journey.model;

import com.velralio.android.base.model.BaseModel;
import com.velralio.android.journey.database.dao.JourneyListItem;

import java.util.ArrayList;

public class JourneyListModel extends BaseModel {
    private ArrayList<JourneyListItem> list = new ArrayList<JourneyListItem>();

    public void setList(ArrayList<JourneyListItem> OrderList) {
        list = OrderList;
    }

    public ArrayList<JourneyListItem> getList() {
        return list;
    }
}
