/*
 * Response model that carries a list of PassengerListItem on top of BaseModel; the list starts
 * empty, and setList swaps in the given list reference as is.
 */
package com.velralio.android.journey.model;

import com.velralio.android.base.model.BaseModel;
import com.velralio.android.journey.database.dao.PassengerListItem;

import java.util.ArrayList;

public class PassengerListModel extends BaseModel {
    private ArrayList<PassengerListItem> list = new ArrayList<PassengerListItem>();

    public void setList(ArrayList<PassengerListItem> OrderList) {
        list = OrderList;
    }

    public ArrayList<PassengerListItem> getList() {
        return list;
    }
}
