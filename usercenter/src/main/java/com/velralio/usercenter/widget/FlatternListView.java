/*
 * Builds one child view per adapter row in a vertical LinearLayout, without recycling, and
 * imitates ListView click, long-click and choice-mode behavior on those rows. setAdapter registers
 * an observer whose onChanged calls reset. reset rebuilds every row view, restores the single
 * checked row and reattaches listeners through checkChildrenListener. Row click handlers update
 * checked state through setItemChecked before calling the item click listener, and they pass a
 * hidden ListView as the AdapterView argument. In single mode the checked position is kept in
 * m_checkedItemPosition as well as in the views; in multiple mode it lives only in the row views.
 */
package com.velralio.usercenter.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class FlatternListView extends LinearLayout {

	protected BaseAdapter m_adapter;
	ListDataSetObserver m_dataObeserver;
	/**
	 * Row views in adapter order, so an index here equals the adapter position passed to every
	 * listener and to setItemChecked.
	 */
	private ArrayList<View> m_items;
	/**
	 * Holds -1 when no row is checked in single mode; this is the same value as
	 * ListView.INVALID_POSITION, which setItemChecked also stores.
	 */
	private int m_checkedItemPosition = -1;
	/**
	 * Starts at 0, which is ListView.CHOICE_MODE_NONE, so clicks check nothing until setChoiceMode
	 * picks single or multiple mode.
	 */
	private int m_choiceMode;
	AdapterView.OnItemClickListener m_onItemClickListener;
	AdapterView.OnItemLongClickListener m_onItemLongClickListener;
	/**
	 * Passed to listeners as the parent AdapterView; it is never added to the layout, and it takes
	 * this view's id as it stands when init runs.
	 */
	ListView m_fakeListView;
	AdapterView.OnItemSelectedListener m_onItemSelectedListener;

	/**
	 * Only onChanged is overridden, so an adapter's notifyDataSetInvalidated does not rebuild the
	 * rows.
	 */
	private class ListDataSetObserver extends DataSetObserver {

		private FlatternListView m_list;

		public ListDataSetObserver(FlatternListView list) {
			m_list = list;
		}

		@Override
		public void onChanged() {
			m_list.reset();
		};
	}

	public FlatternListView(Context context) {
		super(context);
		init();
	}

	public FlatternListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void init() {
		m_items = new ArrayList<View>();
		setOrientation(LinearLayout.VERTICAL);
		m_dataObeserver = new ListDataSetObserver(this);
		m_fakeListView = new ListView(getContext());
		m_fakeListView.setId(getId());
	}

	public BaseAdapter getAdapter() {
		return m_adapter;
	}

	/**
	 * adapter must be non-null because it is registered right away. The previous adapter is
	 * unregistered first so that its later changes no longer rebuild this view.
	 */
	public void setAdapter(BaseAdapter adapter) {
		if (m_adapter != null) {
			m_adapter.unregisterDataSetObserver(m_dataObeserver);
		}
		m_adapter = adapter;
		m_adapter.registerDataSetObserver(m_dataObeserver);
		reset();
	}

	public void setSelection(int position) {

	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.m_onItemClickListener = listener;
		checkChildrenListener();
	}

	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		this.m_onItemLongClickListener = listener;
		checkChildrenListener();
	}

	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		m_onItemSelectedListener = listener;
		checkChildrenListener();
	}

	/**
	 * Rows created by reset carry no listeners, so this runs after every reset and after every
	 * listener setter. Each row's current index is bound into its handlers.
	 */
	private void checkChildrenListener() {
		final int len = m_items.size();
		for (int i = 0; i < len; i++) {
			checkChildListener(m_items.get(i), i);
		}
	}

	private void checkChildListener(final View child, final int position) {
		if (m_onItemClickListener != null) {
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Single mode always checks the clicked row, so clicking the checked row
					// leaves it checked. Multiple mode flips the row's state, but only when the
					// row view itself is Checkable.
					if (m_choiceMode == ListView.CHOICE_MODE_SINGLE) {
						setItemChecked(position, true);

					} else if (m_choiceMode == ListView.CHOICE_MODE_MULTIPLE) {
						if (v instanceof Checkable) {
							setItemChecked(position,
									!((Checkable) v).isChecked());
						}
					}
					m_onItemClickListener.onItemClick(m_fakeListView, child,
							position, 0);
				}
			});
		}
		if (m_onItemLongClickListener != null) {
			// Returning true consumes the long press, so the click handler does not also run for
			// it.
			child.setLongClickable(true);
			child.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View arg0) {
					m_onItemLongClickListener.onItemLongClick(m_fakeListView,
							child, position, 0);
					return true;
				}
			});
		}
	}

	/**
	 * getView gets a null convertView, so each row is freshly created and any multiple-mode checks
	 * are lost. Width becomes MATCH_PARENT only for rows that already carry layout params. In
	 * single mode, with checked position 5 and an adapter that shrinks to 3 rows, no row is
	 * re-checked but the stored 5 is kept.
	 */
	public void reset() {
		if (m_adapter != null) {
			this.removeAllViews();
			m_items.clear();
			final int len = m_adapter.getCount();
			for (int i = 0; i < len; i++) {
				View v = m_adapter.getView(i, null, this);
				ViewGroup.LayoutParams lp = v.getLayoutParams();
				if (lp != null) {
					lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
					v.setLayoutParams(lp);
				}
				m_items.add(v);
				this.addView(v);
				// Pauses 100 ms after each row on one device model matched through Build.MODEL, so
				// there a 20-row adapter blocks the calling thread for about 2 seconds.
				if (android.os.Build.MODEL.contains("Moto X Pro")) {
					SystemClock.sleep(100);
				}
			}
			if (m_choiceMode == ListView.CHOICE_MODE_SINGLE && m_checkedItemPosition != -1
					&& m_checkedItemPosition < len && m_items.get(m_checkedItemPosition) instanceof Checkable) {
				((Checkable) m_items.get(m_checkedItemPosition)).setChecked(true);
			}
		}
		// Runs even without an adapter, when it walks the current, possibly empty, row list.
		checkChildrenListener();
	}

	public void setChoiceMode(int choiceMode) {
		this.m_choiceMode = choiceMode;
	}

	public int getChoiceMode() {
		return m_choiceMode;
	}

	public int getCheckedItemPosition() {
		if (m_choiceMode == ListView.CHOICE_MODE_SINGLE) {
			return m_checkedItemPosition;
		}
		return ListView.INVALID_POSITION;
	}

	/**
	 * Builds a new array on every call by reading each row view; non-Checkable rows are reported
	 * as false. Outside multiple mode it returns null.
	 */
	public SparseBooleanArray getCheckedItemPositions() {
		if (m_choiceMode == ListView.CHOICE_MODE_MULTIPLE) {
			SparseBooleanArray array = new SparseBooleanArray();
			int len = m_items.size();
			for (int i = 0; i < len; i++) {
				View item = m_items.get(i);
				boolean checked = false;
				if (item instanceof Checkable) {
					checked = ((Checkable) item).isChecked();
				}
				array.append(i, checked);
			}
			return array;
		}
		return null;
	}

	/**
	 * position must be within m_items, or ArrayList throws. A row that is not Checkable, or choice
	 * mode NONE, leaves everything unchanged.
	 */
	public void setItemChecked(int position, boolean checked) {
		View item = m_items.get(position);
		if (item instanceof Checkable) {
			Checkable checker = ((Checkable) item);
			if (m_choiceMode == ListView.CHOICE_MODE_SINGLE) {
				if (checked) {
					// Example: with row 2 checked, setItemChecked(4, true) unchecks row 2, stores
					// 4 and checks row 4. The size check skips the uncheck step when the stored
					// position is past the end of the current rows.
					if (m_checkedItemPosition != position) {
						if (m_checkedItemPosition != -1
								&& m_items.size() > m_checkedItemPosition) {
							((Checkable) m_items.get(m_checkedItemPosition))
									.setChecked(false);
						}
						m_checkedItemPosition = position;
					}
					checker.setChecked(true);
				} else {
					checker.setChecked(false);
					if (m_checkedItemPosition == position) {
						m_checkedItemPosition = ListView.INVALID_POSITION;
					}
				}
			} else if (m_choiceMode == ListView.CHOICE_MODE_MULTIPLE) {
				if (checker.isChecked() != checked) {
					checker.setChecked(checked);
				}
			}
		}
	}
}
