/*
 * Shows a row of tabs inside a single TableRow and tracks which tab has focus. Tabs are inflated
 * from layout resources by the addItem and addItems overloads, and each is tagged with its index
 * in the row and routed to onClick. In onClick, a tap on a new tab becomes a focus change: the
 * bound ViewAnimator switches to the child with the same index and the focus listener is told. A
 * tap on the tab that already has focus goes to the item click listener instead. setSelection and
 * back reuse the same onClick path, so a selection made in code behaves like a touch.
 */
package com.velralio.usercenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.velralio.usercenter.utils.Utils;

import java.util.Vector;

/**
 * 标签选项卡控件
 */
public class TabView extends TableLayout implements View.OnClickListener {

	/**
	 * Single row that holds every tab; a tab's child index here is the position reported to
	 * listeners.
	 */
	private TableRow m_container;
	/**
	 * Tabs in the order they were added; setEnabled and getViewByPosition work from this list
	 * rather than from the row's children.
	 */
	private Vector<View> m_items;

	/**
	 * Layout inflated by addItem(String); 0 means unset, and then addItem(String) adds nothing and
	 * returns null.
	 */
	private int m_itemLayout;
	/**
	 * Id of the title TextView inside m_itemLayout; 0 means the inflated root gets the title, but
	 * only when the root is itself a TextView.
	 */
	private int m_textId;
	/**
	 * Id of the icon ImageView inside a tab; 0 makes addItem(int, int) skip the icon.
	 */
	private int m_imageId;

	/**
	 * Layouts for the first, middle and last tab used by addItems; a nonzero header switches
	 * addItems into header/body/footer mode.
	 */
	private int m_layoutHeader;
	private int m_layoutBody;
	private int m_layoutFooter;

	/**
	 * Index of the focused tab, -1 until the first selection, so the first tap on any tab always
	 * counts as a focus change.
	 */
	private int m_focusedItem = -1;
	/**
	 * Tab that had focus before the current one; back() returns to it.
	 */
	private int m_lastFocusedItem = -1;

	/**
	 * Optional animator whose displayed child follows the focused tab index, so its children must
	 * be in the same order as the tabs.
	 */
	private ViewAnimator m_bindingView;

	/**
	 * Every constructor path runs this one, so the row and the item list exist before any addItem
	 * call.
	 */
	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		m_container = new TableRow(context);
		addView(m_container);
		m_items = new Vector<View>();
	}

	/**
	 * @param context
	 * @param layout
	 *            Tab标题所使用的布局文件。
	 * @param textId
	 *            item 中标题所使用的布局区域id
	 */
	public TabView(Context context, AttributeSet attrs, int layout, int textId,
			int imageId) {
		this(context, attrs);
		m_itemLayout = layout;
		m_textId = textId;
		m_imageId = imageId;
	}

	/**
	 * @param context
	 * @param layout
	 *            Tab标题所使用的布局文件。
	 * @param textId
	 *            item 中标题所使用的布局区域id
	 */
	public TabView(Context context, AttributeSet attrs, int layout, int textId) {
		this(context, attrs, layout, textId, 0);
	}

	public void setView(int layout, int textId, int imageId) {
		m_itemLayout = layout;
		m_textId = textId;
		m_imageId = imageId;
	}

	/* 用layout填充children */
	public void fillViews(int layout, int count) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < count; i++) {
			// Inflated with a null parent, so the row gives the view default layout parameters
			// when addItem attaches it.
			View v = inflater.inflate(layout, null);
			addItem(v);
		}
	}

	/**
	 * 标题头、主体、尾部布局资源ID
	 * 
	 * @param layoutHeader
	 * @param layoutBody
	 * @param layoutFooter
	 */
	public void setViewLayouts(int layoutHeader, int layoutBody, int layoutFooter) {
		this.m_layoutHeader = layoutHeader;
		this.m_layoutBody = layoutBody;
		this.m_layoutFooter = layoutFooter;
	}

	/**
	 * Position is the insertion order in m_items; an index outside 0..size-1 throws from
	 * Vector.get.
	 */
	public View getViewByPosition(int position) {
		return m_items != null ? m_items.get(position) : null;
	}

	private void addItem(View v) {
		// 保存当前数量为Tag
		v.setTag(m_container.getChildCount());
		m_container.addView(v);
		v.setOnClickListener(this);// set OnClick listener.
		if (!m_items.contains(v)) {
			m_items.add(v);
		}
	}

	/**
	 * Returns null and adds nothing when m_itemLayout is 0, so setView or the layout-taking
	 * constructor must run first.
	 */
	public View addItem(String itemTitle) {
		View v = null;
		if (0 != m_itemLayout) {
			LayoutInflater inflate = LayoutInflater.from(getContext());
			// Inflating against m_container without attaching gives the root TableRow layout
			// parameters; addItem(View) then attaches it.
			v = inflate.inflate(m_itemLayout, m_container, false);
			addItem(v);
			// With a title id, the view found must be a TextView; without one, the text is set
			// only if the root is a TextView.
			if (0 != m_textId) {
				TextView textView = (TextView) v.findViewById(m_textId);
				textView.setText(itemTitle);
			} else if (v instanceof TextView) {
				TextView tv = (TextView) v;
				tv.setText(itemTitle);
			}
			if (!m_items.contains(v)) {
				m_items.add(v);
			}
		}
		return v;
	}

	public View addItem(int itemTextresid) {
		return addItem(getContext().getString(itemTextresid));
	}

	/**
	 * Adds a titled tab through addItem(int), then sets its icon only when the tab was created and
	 * m_imageId is set.
	 */
	public View addItem(int itemTextresid, int itemImgRid) {
		View v = addItem(itemTextresid);
		if (null != v && 0 != m_imageId) {
			ImageView imgView = (ImageView) v.findViewById(m_imageId);
			imgView.setImageResource(itemImgRid);
		}
		if (null != v && !m_items.contains(v)) {
			m_items.add(v);
		}
		return v;
	}

	/**
	 * In header mode the array needs at least one element: for four entries the tabs use header,
	 * body, body and footer layouts, and a one-element array gives only a header tab. Otherwise
	 * each entry goes through addItem(int) with the item layout.
	 */
	public void addItems(int[] textRss) {
		if (0 != m_layoutHeader) {
			// add header.
			addItem(m_layoutHeader, 0, textRss[0]);
			// add body;
			for (int i = 1; i < textRss.length - 1; i++) {
				addItem(m_layoutBody, 0, textRss[i]);
			}
			if (textRss.length > 1) {
				// add footer;
				addItem(m_layoutFooter, 0, textRss[textRss.length - 1]);
			}
		} else {
			for (int i = 0; i < textRss.length; i++) {
				addItem(textRss[i]);
			}
		}
	}

	/**
	 * Same split as addItems(int[]), with iconRss read at the same index as textRss, so it must be
	 * at least as long; the non-header branch inflates m_itemLayout with the ids passed in here.
	 */
	public void addItems(int tvId, int[] textRss, int idImg, int[] iconRss) {
		if (0 != m_layoutHeader) {
			// add header.
			addItem(m_layoutHeader, tvId, textRss[0], idImg, iconRss[0]);
			// add body;
			for (int i = 1; i < textRss.length - 1; i++) {
				addItem(m_layoutBody, tvId, textRss[i], idImg, iconRss[i]);
			}
			if (textRss.length > 1) {
				// add footer;
				addItem(m_layoutFooter, tvId, textRss[textRss.length - 1],
						idImg, iconRss[textRss.length - 1]);
			}
		} else {
			for (int i = 0; i < textRss.length; i++) {
				addItem(m_itemLayout, tvId, textRss[i], idImg, iconRss[i]);
			}
		}
	}

	/**
	 * An idTv of 0 means the inflated root is the TextView that receives the string resource.
	 */
	public View addItem(int layout, int idTv, int textRid) {
		LayoutInflater inflate = LayoutInflater.from(getContext());
		View v = inflate.inflate(layout, m_container, false);
		addItem(v);
		TextView textView = idTv == 0 ? (TextView) v : (TextView) v
				.findViewById(idTv);
		textView.setText(textRid);
		if (!m_items.contains(v)) {
			m_items.add(v);
		}
		return v;
	}

	public View addItem(int layout, int idTv, int textRid, int idImg, int iconRid) {
		LayoutInflater inflate = LayoutInflater.from(getContext());
		View v = inflate.inflate(layout, m_container, false);
		addItem(v);
		// A textRid of 0 leaves the text untouched; if idTv is not found, the root is cast and
		// used as the TextView.
		if (textRid != 0) {
			TextView textView = idTv == 0 ? (TextView) v : (TextView) v
					.findViewById(idTv);
			if (null == textView) {
				textView = (TextView) v;
			}
			textView.setText(textRid);
		}
		// The icon is set only when both the ImageView id and the drawable resource are nonzero.
		if (0 != iconRid && 0 != idImg) {
			ImageView imgView = (ImageView) v.findViewById(idImg);
			imgView.setImageResource(iconRid);
		}
		if (!m_items.contains(v)) {
			m_items.add(v);
		}
		return v;
	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setOnTabFocusChangedListener(
			OnTabFocusChangedListener listener) {
		this.m_tabFocusChangedlistener = listener;
	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setOnTabItemClickListener(OnTabItemClickListener listener) {
		this.m_tabItemClickedListener = listener;
	}

	/**
	 * @param viewGroup
	 *            the m_bindingView to set
	 */
	public void bindView(ViewAnimator viewGroup) {
		this.m_bindingView = viewGroup;
	}

	/**
	 * Goes through onClick, so it does nothing while disabled, and if the tab at that index
	 * already has focus it fires the item click listener instead of a focus change; selection must
	 * be a valid child index of the row.
	 */
	public void setSelection(int selection) {
		View v = m_container.getChildAt(selection);
		onClick(v);
	}

	public int getSelection() {
		return m_focusedItem;
	}

	public int getLastSelection() {
		return m_lastFocusedItem;
	}

	/**
	 * Marks only v as selected so that only one tab is highlighted; this runs on every enabled
	 * tap, even on the tab that already has focus.
	 */
	private void changeFocus(View v) {
		int len = m_container.getChildCount();
		for (int i = 0; i < len; i++) {
			View child = m_container.getChildAt(i);
			child.setSelected(child == v);
		}
	}

	/*******************************************************************************
	 * private fields
	 *******************************************************************************/
	private OnTabFocusChangedListener m_tabFocusChangedlistener;
	private OnTabItemClickListener m_tabItemClickedListener;

	@Override
	public void onClick(View v) {
		if (isEnabled()) {
			changeFocus(v);
			Object tag = v.getTag();
			// Views without an Integer tag are highlighted but produce no callback.
			if (tag != null && tag instanceof Integer) {
				int id = Utils.convertToInt(tag, 0);
				// Example: with tab 0 focused, a tap on tab 2 sets last to 0 and focused to 2 and
				// sends a focus change; tapping tab 2 again reports an item click at position 2.
				if (m_focusedItem != id) {
					m_lastFocusedItem = m_focusedItem;
					m_focusedItem = id;
					notifyTabFocusChanged(v, m_focusedItem, m_lastFocusedItem);
				} else {
					if (m_tabItemClickedListener != null) {
						m_tabItemClickedListener.onTabItemClicked(this, v, id);
					}
				}
			}
		}
	}

	/**
	 * Because last and focused always differ after a change, back swaps them: focused 2 with last
	 * 0 becomes focused 0 with last 2, and calling back again toggles between the two.
	 */
	public void back() {
		if (m_lastFocusedItem != -1) {
			setSelection(m_lastFocusedItem);
		}
	}

	private void notifyTabFocusChanged(View v, int newFocus, int oldFocus) {
		// The animator switches before the listener runs, so the listener sees the new page
		// already displayed.
		if (m_bindingView != null) {
			m_bindingView.setDisplayedChild(newFocus);
		}
		if (m_tabFocusChangedlistener != null) {
			m_tabFocusChangedlistener.onTabFoucsChanged(this, v, newFocus,
					oldFocus);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		// Disabling both greys out the tabs and removes their click listeners; enabling makes this
		// view their listener again.
		int len = m_items.size();
		for (int i = 0; i < len; i++) {
			View v = m_items.get(i);
			v.setEnabled(enabled);
			if (enabled) {
				v.setOnClickListener(this);
			} else {
				v.setOnClickListener(null);
			}
		}
	}

	/**
	 * 选项卡改变监听器
	 */
	public interface OnTabFocusChangedListener {
		/**
		 * Called after a tap or setSelection moves focus; oldFoucs is -1 on the first selection.
		 */
		void onTabFoucsChanged(TabView tabView, View tabItem, int newFoucs,
				int oldFoucs);
	}

	public interface OnTabItemClickListener {
		/**
		 * Called when the tab that already has focus is tapped again, with that tab's index in the
		 * row.
		 */
		void onTabItemClicked(TabView tabView, View tabItem, int position);
	}
}
