/*
 * Title bar with left, right and center text views. Left and right clicks go to a bar listener,
 * and clicking the center title or its arrow opens or closes a drop-down PopupWindow menu.
 * onFinishInflate must have found leftText, rightText, title and title_arrow before any setter is
 * called or any click arrives. setMenuInfo must run before the center click can show the menu.
 * Item picks, popup open and popup close are reported to an item listener, and the arrow image
 * switches between up and down with the popup state.
 */
package com.velralio.usercenter.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.usercenter.R;

import java.util.ArrayList;

// 顶部Menu
public class TopMenuBarLayout extends RelativeLayout implements View.OnClickListener {

	/**
	 * Clears a label when an icon takes its place.
	 */
	private static final String EMPTY_TEXT = "";

	/**
	 * These stay null until onFinishInflate, because the constructors do not look them up.
	 */
	private TextView mCenter, mLeft, mRight;
	private ImageView title_arrow;
	private OnTopMenuBarClickListener onTopMenuBarClickListener;
	private OnTopMenuItemClickListener onTopMenuItemClickListener;

	public TopMenuBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TopMenuBarLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TopMenuBarLayout(Context context) {
		super(context);
	}

	public OnTopMenuBarClickListener getOnTopMenuBarClickListener() {
		return onTopMenuBarClickListener;
	}

	public void setOnTopMenuBarClickListener(
			OnTopMenuBarClickListener onTopMenuBarClickListener) {
		this.onTopMenuBarClickListener = onTopMenuBarClickListener;
	}

	public OnTopMenuItemClickListener getOnTopMenuItemClickListener() {
		return onTopMenuItemClickListener;
	}

	public void setOnTopMenuItemClickListener(
			OnTopMenuItemClickListener onTopMenuItemClickListener) {
		this.onTopMenuItemClickListener = onTopMenuItemClickListener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mLeft = (TextView) findViewById(R.id.leftText);
		mRight = (TextView) findViewById(R.id.rightText);
		mCenter = (TextView) findViewById(R.id.title);
		title_arrow = (ImageView) findViewById(R.id.title_arrow);

		mLeft.setOnClickListener(this);
		mRight.setOnClickListener(this);
		mCenter.setOnClickListener(this);
		title_arrow.setOnClickListener(this);
	}

	/**
	 * Clearing compound drawables first keeps text and icon from showing together; setLeftIcon
	 * does the reverse.
	 */
	public void setLeftText(String text) {
		mLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		mLeft.setText(text);
	}

	public void setRightText(String text) {
		mRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		mRight.setText(text);
	}

	public void setCenterText(String text) {
		mCenter.setText(text);
	}

	public void setLeftIcon(Drawable drawable) {
		mLeft.setText(EMPTY_TEXT);
		// Places the drawable on the left side of the text view, with no other drawables.
		mLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
				null);
	}

	public void setRightIcon(Drawable drawable) {
		mRight.setText(EMPTY_TEXT);
		mRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
				null);
	}

	@Override
	public void onClick(View v) {
		// Every click is ignored while no bar listener is set, and that includes the center click
		// that toggles the menu.
		if (onTopMenuBarClickListener != null) {
			if (v == mLeft) {
				onTopMenuBarClickListener
						.onTopBarClick(OnTopMenuBarClickListener.TYPE_LEFT);
			} else if (v == mRight) {
				onTopMenuBarClickListener
						.onTopBarClick(OnTopMenuBarClickListener.TYPE_RIGHT);
			} else if (v == mCenter || v == title_arrow) {
				if (window != null && window.isShowing()) {
					window.dismiss();
				} else {
					showPopWindows();
				}
				return;
			}
		}
	}

	// -------------------------菜单 start-------------------------
	Activity act;
	/**
	 * Created on the first setMenuInfo call and reused afterwards. act marks that setMenuInfo has
	 * run, and showPopWindows checks that before showing.
	 */
	PopupWindow window;

	/**
	 * Each call inflates new popup content and installs a new adapter, item click handler and
	 * dismiss handler. The window itself keeps the size, focusability, animation and transparent
	 * ColorDrawable(0) background set when it was first created.
	 */
	public void setMenuInfo(Activity mContext, final ArrayList<String> menus,
			OnTopMenuItemClickListener mOnTopMenuItemClickListener) {
		this.act = mContext;
		this.onTopMenuItemClickListener = mOnTopMenuItemClickListener;

		View v = LayoutInflater.from(mContext).inflate(
				R.layout.weight_top_menu_bar_layout_pop, null);
		if (window == null) {
			window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			window.setAnimationStyle(R.style.popoutwindow_animation);
			window.setBackgroundDrawable(new ColorDrawable(0));
		}
		window.setContentView(v);
		// Runs for every dismissal, whether from a title toggle, an item pick or the window
		// closing itself, so the close callback and the down-arrow image are handled in one place.
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (onTopMenuItemClickListener != null) {
					onTopMenuItemClickListener.onTopMenuPopClose();
				}
				title_arrow
						.setImageResource(R.drawable.weight_top_menu_bar_layout_arrow_down);
			}
		});
		ListView list = (ListView) v.findViewById(R.id.lv_list);
		// Reads the caller's list directly, so changes to menus show the next time rows are built.
		// getItemId is always 0, and getView creates a new row on each call without using
		// convertView.
		class MenuAdapter extends BaseAdapter {
			@Override
			public int getCount() {
				return menus.size();
			}

			@Override
			public Object getItem(int position) {
				return menus.get(position);
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = LayoutInflater.from(mContext).inflate(
						R.layout.weight_top_menu_bar_layout_pop_list_item,
						null);
				TextView tv = (TextView) v.findViewById(R.id.text);
				tv.setText(menus.get(position));
				return v;
			}
		}
		list.setAdapter(new MenuAdapter());
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (onTopMenuItemClickListener != null) {
					// The caller gets the full list together with the index, so it can look up the
					// chosen text. The dismiss that follows then calls onTopMenuPopClose.
					onTopMenuItemClickListener.onTopMenuItemClick(menus,
							position);
				}
				window.dismiss();
			}
		});
	}

	/**
	 * Shows the menu anchored below this whole bar, and only when setMenuInfo has run and the
	 * window is not already showing.
	 */
	private void showPopWindows() {
		if (act != null && (window != null && !window.isShowing())) {
			window.showAsDropDown(this);
			if (onTopMenuItemClickListener != null) {
				onTopMenuItemClickListener.onTopMenuPopOn();
			}
			title_arrow
					.setImageResource(R.drawable.weight_top_menu_bar_layout_arrow_up);
		}
	}

	// -------------------------菜单 end-------------------------
	public interface OnTopMenuBarClickListener {
		int TYPE_LEFT = 0;// 左边
		int TYPE_RIGHT = 1;// 右边

		void onTopBarClick(int type);
	}

	/**
	 * onTopMenuPopOn fires after the menu is shown, and onTopMenuPopClose fires on any dismissal,
	 * including the one after an item is picked.
	 */
	public interface OnTopMenuItemClickListener {

		void onTopMenuItemClick(ArrayList<String> menus, int position);

		void onTopMenuPopOn();

		void onTopMenuPopClose();
	}

}
