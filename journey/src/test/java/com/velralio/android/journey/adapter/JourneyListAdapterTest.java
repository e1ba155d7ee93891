/*
 * Each test takes the list adapter that JourneyActivity attaches to its expandable list, after
 * Robolectric has created a fresh activity. It parses a reply with fastjson into
 * StartDateListModel and hands it to setDataAndNotify. The first test checks that every travel
 * date becomes a group whose journeys are its children, in reply order, and that a train row and a
 * bus row show their fields. The second test checks that a later empty reply replaces an earlier
 * full one.
 */
package com.velralio.android.journey.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velralio.android.journey.R;
import com.velralio.android.journey.activity.JourneyActivity;
import com.velralio.android.journey.model.StartDateListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The trip list's adapter, as JourneyActivity creates it and joins it to its list, fed with a
 * travelRouteList reply parsed the way the request parses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JourneyListAdapterTest {

    /**
     * The reply has two dates. The first holds a train (travelType 0) with two passengers and no
     * beforeHour, and a bus (travelType 1) with one passenger and beforeHour 3. The second holds
     * one train. The counts and numbers asserted below come from these entries.
     */
    private static final String REPLY = "{\"IsError\":false,\"ErrorMessage\":\"\",\"travelRouteList\":["
            + "{\"travelDate\":\"2024-05-01\",\"travelDay\":\"Wed\",\"travelRouteInfoList\":["
            + "{\"orderId\":\"T1\",\"travelType\":0,\"number\":\"G101\",\"startCity\":\"Beijing\",\"arriveCity\":\"Shanghai\","
            + "\"passengerList\":[{\"passengerName\":\"Li\",\"ticketTypeName\":\"adult\",\"seatNo\":\"5-12A\"},"
            + "{\"passengerName\":\"Wang\",\"ticketTypeName\":\"child\",\"seatNo\":\"5-12B\"}]},"
            + "{\"orderId\":\"B1\",\"travelType\":1,\"number\":\"B20\",\"beforeHour\":3,"
            + "\"passengerList\":[{\"passengerName\":\"Li\"}]}]},"
            + "{\"travelDate\":\"2024-05-03\",\"travelDay\":\"Fri\",\"travelRouteInfoList\":["
            + "{\"orderId\":\"T2\",\"travelType\":0,\"number\":\"D7\"}]}]}";

    private JourneyActivity activity;

    private JourneyListAdapter adapter;

    @Before
    public void createList() {
        activity = Robolectric.buildActivity(JourneyActivity.class).create().get();
        // The cast makes setup fail at once if the activity attached an adapter of another type.
        adapter = (JourneyListAdapter) activity.getExpandableListView().getExpandableListAdapter();
    }

    @Test
    public void travelDatesBecomeGroupsAndTheirJourneysChildrenInOrder() {
        adapter.setDataAndNotify(JSONObject.parseObject(REPLY, StartDateListModel.class));

        assertEquals(2, adapter.getGroupCount());
        assertEquals("2024-05-01", adapter.getGroup(0).getTravelDate());
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("G101", adapter.getChild(0, 0).getNumber());
        assertEquals("B20", adapter.getChild(0, 1).getNumber());
        assertEquals(1, adapter.getChildrenCount(1));
        assertEquals("D7", adapter.getChild(1, 0).getNumber());

        FrameLayout parent = new FrameLayout(activity);
        // A null convertView forces the adapter to inflate a new row; the bare FrameLayout only
        // serves as the inflation parent.
        View train = adapter.getChildView(0, 0, false, null, parent);
        assertEquals("G101", text(train, R.id.textViewTrainNumber));
        assertEquals(2, ((LinearLayout) train.findViewById(R.id.listViewPassenger)).getChildCount());
        // The train entry has no beforeHour, so its row is expected to show the none_notify text;
        // the bus entry's beforeHour of 3 is expected as the argument of notify_text.
        assertEquals(activity.getString(R.string.none_notify), text(train, R.id.textViewNotify));
        View bus = adapter.getChildView(0, 1, true, null, parent);
        assertEquals("Li", text(bus, R.id.textViewPassenger1));
        // The bus has a single passenger, so its second passenger slot must be hidden.
        assertEquals(View.GONE, bus.findViewById(R.id.textViewPassenger2).getVisibility());
        assertEquals(activity.getString(R.string.notify_text, 3), text(bus, R.id.textViewNotify));
    }

    @Test
    public void anEmptyListGivesNoGroups() {
        // Loading the full reply first makes this test prove that the data is replaced, not only
        // that an untouched adapter is empty.
        adapter.setDataAndNotify(JSONObject.parseObject(REPLY, StartDateListModel.class));
        adapter.setDataAndNotify(JSONObject.parseObject("{\"IsError\":false,\"ErrorMessage\":\"\",\"travelRouteList\":[]}",
                StartDateListModel.class));

        assertEquals(0, adapter.getGroupCount());
    }

    private static String text(View row, int id) {
        // The cast fails the test if the id does not name a TextView in the row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
