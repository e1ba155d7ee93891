package com.velralio.go.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velralio.go.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab bar over a content area that shows one fragment per tab. Views declared inside this view
 * in a layout become the first tab buttons, in order; a tab without one gets a label made from
 * its name. A tab's fragment is created the first time the tab is shown, and is hidden rather than
 * destroyed when another tab is chosen.
 */
public class NavigationBarView extends LinearLayout {
	private final LinearLayout mBar;
	private final FrameLayout mContent;
	private final List<String> mNames = new ArrayList<String>();
	private final List<Class<? extends Fragment>> mClasses = new ArrayList<Class<? extends Fragment>>();
	private FragmentManager mFragmentManager;
	private int mCurrentTab = -1;
	private OnTabChangeListener mListener;

	public NavigationBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mBar = new LinearLayout(context);
		mContent = new FrameLayout(context);
		// A fixed id, so that fragments restored after a configuration change find their container.
		mContent.setId(android.R.id.tabcontent);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		while (getChildCount() > 0) {
			View button = getChildAt(0);
			removeViewAt(0);
			mBar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void addTab(String name, Class<? extends Fragment> fragmentClass) {
		final int index = mNames.size();
		mNames.add(name);
		mClasses.add(fragmentClass);
		if (mBar.getChildCount() <= index) {
			TextView label = new TextView(getContext());
			label.setText(name);
			label.setGravity(Gravity.CENTER);
			label.setPadding(0, 24, 0, 24);
			label.setTextColor(getResources().getColorStateList(R.color.tab_text));
			mBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		mBar.getChildAt(index).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCurrentTab(index);
			}
		});
	}

	/**
	 * The fragment manager of the activity that holds this view; its fragments go into the
	 * content area.
	 */
	public void setup(FragmentManager fragmentManager) {
		mFragmentManager = fragmentManager;
	}

	public int getCurrentTab() {
		return mCurrentTab;
	}

	/**
	 * Shows the tab's fragment at once and tells the listener, even when the tab is already the
	 * current one.
	 */
	public void setCurrentTab(int index) {
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		if (mCurrentTab >= 0) {
			Fragment current = mFragmentManager.findFragmentByTag(mNames.get(mCurrentTab));
			if (current != null) {
				ft.hide(current);
			}
		}
		Fragment next = mFragmentManager.findFragmentByTag(mNames.get(index));
		if (next == null) {
			ft.add(mContent.getId(), Fragment.instantiate(getContext(), mClasses.get(index).getName()), mNames.get(index));
		} else {
			ft.show(next);
		}
		ft.commit();
		mFragmentManager.executePendingTransactions();
		mCurrentTab = index;
		for (int i = 0; i < mBar.getChildCount(); i++) {
			mBar.getChildAt(i).setSelected(i == index);
		}
		if (mListener != null) {
			mListener.onTabChanged(index, mNames.get(index));
		}
	}

	public void setOnTabChangedListener(OnTabChangeListener listener) {
		mListener = listener;
	}

	public interface OnTabChangeListener {
		void onTabChanged(int tabIndex, String tabName);
	}
}
