/*
 * Lays out every row of a BaseAdapter as a direct child of a vertical LinearLayout instead of
 * recycling rows, and mirrors ListView's item listeners and single or multiple choice modes over
 * those children. reset rebuilds all children from the adapter; it runs from setAdapter and
 * whenever the registered data-set observer reports a change, and it then rewires each child's
 * click and long-click handlers with its position. Checked state lives in children that implement
 * Checkable, plus m_checkedItemPosition for single mode, which survives rebuilds. The listener
 * setters rewire the current children at once, so they work before or after setAdapter.
 */
package com.velralio.payment.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dp.android.elong.R;

import java.util.ArrayList;

public class FlatternListView extends LinearLayout
{
	protected BaseAdapter m_adapter;
	private int m_choiceMode;
	/**
	 * -1 means nothing is checked in single mode; the value is kept across reset so the rebuilt
	 * row can be checked again.
	 */
	private int m_checkedItemPosition = -1;
	/**
	 * Children in adapter order, so an index here equals the adapter position that setItemChecked
	 * and the click handlers use.
	 */
	private ArrayList<View> m_items;

	public FlatternListView(Context context)
	{
		super(context);
		init();
	}

	public FlatternListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public void init()
	{
		m_items = new ArrayList<View>();
		setOrientation(VERTICAL);
		m_dataObeserver = new ListDataSetObserver(this);
		m_fakeListView = new ListView(getContext());
		// Copies this view's id so a listener that reads the parent's id sees the same id as this
		// layout.
		m_fakeListView.setId(getId());
	}

	public BaseAdapter getAdapter()
	{
		return m_adapter;
	}

	public void setAdapter(BaseAdapter adapter)
	{
		if(m_adapter!=null)
		{
			// Detaches from the old adapter so its changes no longer trigger reset here.
			m_adapter.unregisterDataSetObserver(m_dataObeserver);
		}
		m_adapter = adapter;
		m_adapter.registerDataSetObserver(m_dataObeserver);
		reset();
	}

	public void setSelection(int position)
	{
	}

	AdapterView.OnItemClickListener m_onItemClickListener;
	AdapterView.OnItemLongClickListener m_onItemLongClickListener;
	AdapterView.OnItemSelectedListener m_onItemSelectedListener;
	ListDataSetObserver m_dataObeserver;
	// Stand-in AdapterView passed to the item listeners
	ListView m_fakeListView;

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
	{
		m_onItemClickListener = listener;
		checkChildrenListener();
	}

	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener)
	{
		m_onItemLongClickListener = listener;
		checkChildrenListener();
	}

	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener)
	{
		m_onItemSelectedListener = listener;
		checkChildrenListener();
	}

	private void checkChildrenListener()
	{
		final int len = m_items.size();
		for (int i = 0; i < len; i++)
		{
			checkChildListener(m_items.get(i), i);
		}
	}

	/**
	 * Each handler captures the position at wiring time, which stays valid because reset rewires
	 * every child after each rebuild.
	 */
	private void checkChildListener(final View child, final int position)
	{
		if (m_onItemClickListener != null)
		{
			child.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Choice state is updated before the callback, so the listener sees the new
					// state; in multiple mode a checked Checkable row becomes unchecked and the
					// reverse.
					if (m_choiceMode == ListView.CHOICE_MODE_SINGLE)
					{
						setItemChecked(position, true);
					}
					else if (m_choiceMode == ListView.CHOICE_MODE_MULTIPLE)
					{
						if (v instanceof Checkable)
						{
							setItemChecked(position, !((Checkable) v).isChecked());
						}
					}

					// The id argument is always 0, not the adapter's item id.
					m_onItemClickListener.onItemClick(m_fakeListView, child, position, 0);
				}
			});
		}
		if (m_onItemLongClickListener != null)
		{
			child.setLongClickable(true);
			child.setOnLongClickListener(new OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					m_onItemLongClickListener.onItemLongClick(m_fakeListView, child, position, 0);
					// Returning true consumes the long press, so no click follows it.
					return true;
				}
			});
		}
	}

	public void reset()
	{
		if (m_adapter != null)
		{
			this.removeAllViews();
			m_items.clear();
			View v;
			ViewGroup.LayoutParams lp;
			final int len = m_adapter.getCount();
			for (int i = 0; i < len; i++)
			{
				// convertView is always null, so the adapter builds a fresh view for every row.
				v = m_adapter.getView(i, null, this);
				lp = v.getLayoutParams();
				if (lp != null)
				{
					// Forces each row to full width whatever width the adapter gave it.
					lp.width = LayoutParams.MATCH_PARENT;
					v.setLayoutParams(lp);
				}
				m_items.add(v);
				this.addView(v);
			}
			// Restores the single selection only if it is still in range; with 5 checked and an
			// adapter shrunk to 3 rows, nothing is checked.
			if (m_choiceMode == ListView.CHOICE_MODE_SINGLE && m_checkedItemPosition != -1
					&& m_checkedItemPosition < len && m_items.get(m_checkedItemPosition) instanceof Checkable)
			{
				((Checkable) m_items.get(m_checkedItemPosition)).setChecked(true);
			}
		}
		// Runs even without an adapter, wiring whatever children are held.
		checkChildrenListener();
	}

	private class ListDataSetObserver extends android.database.DataSetObserver
	{
		private FlatternListView m_list;

		public ListDataSetObserver(FlatternListView list)
		{
			m_list = list;
		}

		@Override
		public void onChanged()
		{
			m_list.reset();
		}
	}

	public void setChoiceMode(int choiceMode)
	{
		m_choiceMode = choiceMode;
	}

	/**
	 * Returns the current choice mode.
	 */
	public int getChoiceMode()
	{
		return m_choiceMode;
	}

	/**
	 * Returns -1 outside single mode.
	 */
	public int getCheckedItemPosition()
	{
		if (m_choiceMode == ListView.CHOICE_MODE_SINGLE)
		{
			return m_checkedItemPosition;
		}
		return -1;
	}

	/**
	 * Reads state from the children; non-Checkable rows are reported false, and null is returned
	 * outside multiple mode.
	 */
	public SparseBooleanArray getCheckedItemPositions()
	{
		if (m_choiceMode == ListView.CHOICE_MODE_MULTIPLE)
		{
			SparseBooleanArray array = new SparseBooleanArray();
			final int len = m_items.size();
			View item;
			for (int i = 0; i < len; i++)
			{
				item = m_items.get(i);
				boolean checked = false;
				if (item instanceof Checkable)
				{
					checked = ((Checkable) item).isChecked();
				}
				array.append(i, checked);
			}
			return array;
		}
		return null;
	}

	/**
	 * position must be below the child count or the list lookup throws; non-Checkable rows are
	 * ignored.
	 */
	public void setItemChecked(int position, boolean checked)
	{
		View item = m_items.get(position);
		if (item instanceof Checkable)
		{
			Checkable checker = (Checkable) item;
			if (m_choiceMode == ListView.CHOICE_MODE_SINGLE)
			{
				if (checked)
				{
					if (m_checkedItemPosition != position)
					{
						// Unchecks the previous row so one stays checked: with 2 checked,
						// setItemChecked(4, true) unchecks 2 and records 4.
						if (m_checkedItemPosition != -1 && m_items.size() > m_checkedItemPosition)
						{
							((Checkable) m_items.get(m_checkedItemPosition)).setChecked(false);
						}
						m_checkedItemPosition = position;
					}
					checker.setChecked(true);
				}
				else
				{
					checker.setChecked(false);
					if (m_checkedItemPosition == position)
					{
						m_checkedItemPosition = -1;
					}
				}
			}
			else if (m_choiceMode == ListView.CHOICE_MODE_MULTIPLE)
			{
				// Calls setChecked only when the state changes.
				if (checker.isChecked() != checked)
				{
					checker.setChecked(checked);
				}
			}
		}
	}

	public void setItemValidate(int position, boolean validate)
	{
		View item = m_items.get(position);
		// Only CheckableContainer rows have their checkbox enabled or disabled; other rows are
		// left as they are.
		if (item instanceof CheckableContainer)
		{
			View checker = item.findViewById(R.id.holder_checkbox);
			checker.setEnabled(validate);
		}
	}
}
