/*
 * Turns a StartDateListModel into expandable list rows: setDataAndNotify swaps in the model's date
 * groups, and every count and lookup reads them through getGroup. getChildType sorts each journey
 * into bus (1) or train (0), and getChildView uses that same value to choose and fill a layout. A
 * reminder change flows back when the dialog listener writes the hour into the journey object
 * itself and asks the list to redraw.
 */
package com.velralio.android.journey.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velralio.android.journey.R;
import com.velralio.android.journey.activity.JourneyActivity;
import com.velralio.android.journey.database.dao.JourneyListItem;
import com.velralio.android.journey.database.dao.PassengerListItem;
import com.velralio.android.journey.database.dao.StartDateListItem;
import com.velralio.android.journey.dialog.NotifyTimeSettingDialog;
import com.velralio.android.journey.model.StartDateListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The trip list: one group per travel date, its children the journeys of that date. A train
 * journey shows its passengers with seats, a bus journey up to three passenger names; tapping the
 * reminder of a journey opens NotifyTimeSettingDialog, and a new setting shows in the row.
 */
public class JourneyListAdapter extends BaseExpandableListAdapter
{
    /**
     * There are only three bus passenger slots, so a bus journey with more passengers shows just
     * its first three.
     */
    private static final int[] BUS_PASSENGER_IDS = { R.id.textViewPassenger1, R.id.textViewPassenger2,
            R.id.textViewPassenger3 };

    private final JourneyActivity mActivity;

    private final LayoutInflater  mInflater;

    /**
     * Stays empty until setDataAndNotify, so no groups show before data arrives; the model must
     * give a non-null list, since every count reads it directly.
     */
    private List<StartDateListItem> mGroups = new ArrayList<StartDateListItem>();

    public JourneyListAdapter(JourneyActivity activity)
    {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    public void setDataAndNotify(StartDateListModel model)
    {
        mGroups = model.getTravelRouteList();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount()
    {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // A date whose journey list is null counts as having no children, so getChild is never
        // asked about it.
        List<JourneyListItem> journeys = getGroup(groupPosition).getTravelRouteInfoList();
        return journeys == null ? 0 : journeys.size();
    }

    @Override
    public StartDateListItem getGroup(int groupPosition)
    {
        return mGroups.get(groupPosition);
    }

    @Override
    public JourneyListItem getChild(int groupPosition, int childPosition)
    {
        return getGroup(groupPosition).getTravelRouteInfoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Rows are not selectable; the only tap a row answers is the one on its reminder area.
        return false;
    }

    @Override
    public int getChildTypeCount()
    {
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition)
    {
        // Type 1 is TYPE_BUS and type 0 is every other travel type, which is drawn as a train.
        return getChild(groupPosition, childPosition).getTravelType() == JourneyListItem.TYPE_BUS ? 1 : 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.start_date, parent, false);
        }
        StartDateListItem group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.textViewStartDate)).setText(group.getTravelDate() + " "
                + group.getTravelDay());
        ((ImageView) convertView.findViewById(R.id.imageViewIndicate)).setImageResource(isExpanded ? R.drawable.arrow_up
                : R.drawable.arrow_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent)
    {
        final JourneyListItem journey = getChild(groupPosition, childPosition);
        // Using getChildType here keeps the layout choice in step with the type the list recycles
        // by, so any convertView passed in already has the matching layout.
        boolean isBus = getChildType(groupPosition, childPosition) == 1;
        if (convertView == null)
        {
            convertView = mInflater.inflate(isBus ? R.layout.bus_item : R.layout.train_item, parent, false);
        }
        // The number field has a different id in each layout; the fields after it use the same ids
        // in both.
        setText(convertView, isBus ? R.id.textViewBusNumber : R.id.textViewTrainNumber, journey.getNumber());
        setText(convertView, R.id.textViewStartCity, journey.getStartCity());
        setText(convertView, R.id.textViewArriveCity, journey.getArriveCity());
        setText(convertView, R.id.textViewStartStation, journey.getStartStation());
        setText(convertView, R.id.textViewArriveStation, journey.getArriveStation());
        setText(convertView, R.id.textViewStartDate, journey.getStartDate());
        setText(convertView, R.id.textViewStartTime, journey.getStartTime());

        List<PassengerListItem> passengers = journey.getPassengerList();
        if (passengers == null)
        {
            // A null passenger list is read as empty, so every bus slot hides and the train
            // passenger area is left blank.
            passengers = new ArrayList<PassengerListItem>();
        }
        if (isBus)
        {
            for (int i = 0; i < BUS_PASSENGER_IDS.length; i++)
            {
                TextView passenger = (TextView) convertView.findViewById(BUS_PASSENGER_IDS[i]);
                // Visibility and text are reset on every bind because the view may be recycled;
                // with two passengers, slots 0 and 1 show names and slot 2 is gone and blank.
                passenger.setVisibility(i < passengers.size() ? View.VISIBLE : View.GONE);
                passenger.setText(i < passengers.size() ? passengers.get(i).getPassengerName() : "");
            }
        }
        else
        {
            setText(convertView, R.id.textViewArriveDate, journey.getArriveDate());
            setText(convertView, R.id.textViewArriveTime, journey.getArriveTime());
            setText(convertView, R.id.textViewDurationTime, journey.getDurationTime());
            setText(convertView, R.id.textViewTicketNumber, journey.getTicketNumber());
            LinearLayout passengerList = (LinearLayout) convertView.findViewById(R.id.listViewPassenger);
            // A recycled train row still holds the passenger rows of its last journey, so they are
            // removed before the new ones are added.
            passengerList.removeAllViews();
            for (PassengerListItem passenger : passengers)
            {
                // Inflating against passengerList without attaching gives the row the container's
                // layout params, and addView then attaches it.
                View row = mInflater.inflate(R.layout.passenger_item, passengerList, false);
                setText(row, R.id.textViewNameType, passenger.getPassengerName() + " " + passenger.getTicketTypeName());
                setText(row, R.id.textViewSeatNo, passenger.getSeatNo());
                passengerList.addView(row);
            }
        }

        // A beforeHour of 0 shows none_notify; any other value, say 2, is formatted into
        // notify_text as its argument.
        setText(convertView, R.id.textViewNotify, journey.getBeforeHour() == 0 ? mActivity.getString(R.string.none_notify)
                : mActivity.getString(R.string.notify_text, journey.getBeforeHour()));
        // The listener is set on every bind, so it captures the journey shown now and not the one
        // a recycled view held before.
        convertView.findViewById(R.id.layoutNotify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showNotifySetting(journey);
            }
        });
        return convertView;
    }

    /**
     * The dialog is shown before its order is set, since updateOrderInfo needs the views its
     * onCreate builds.
     */
    private void showNotifySetting(final JourneyListItem journey)
    {
        NotifyTimeSettingDialog dialog = new NotifyTimeSettingDialog(mActivity);
        dialog.setNotifyListener(new NotifyTimeSettingDialog.NotifyListener() {
            @Override
            public void refreshNotifySetting(int notifyTime)
            {
                // The new hour is written into the journey object held in mGroups, and
                // notifyDataSetChanged rebinds the rows so the reminder text picks it up.
                journey.setBeforeHour(notifyTime);
                notifyDataSetChanged();
            }
        });
        dialog.show();
        dialog.updateOrderInfo(journey.getOrderId(), journey.getBeforeHour());
    }

    private static void setText(View parent, int id, CharSequence text)
    {
        ((TextView) parent.findViewById(id)).setText(text);
    }
}
