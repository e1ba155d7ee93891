package com.velralio.framework.usercenter.widget.navigationbar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar with one fragment per tab. The layout gives the tab views as the children of a
 * ViewGroup with id android:id/tabs (child i is tab i) and the place of the fragments as a
 * container with id android:id/tabcontent. addTab registers the fragment of the next tab; setup
 * adds every tab's fragment at once, shows tab 0 and hides the others; a click on a tab view
 * shows its fragment. The listener hears each change of tab, after the new fragment is shown, with
 * the tab's index and the name given to addTab, but not the first tab that setup shows.
 */
public class NavigationBarView extends LinearLayout {

    public interface OnTabChangeListener {
        void onTabChanged(int index, String tag);
    }

    private static final String FRAGMENT_TAG = "navigation_tab_";

    private final List<Tab> mTabs = new ArrayList<Tab>();
    private FragmentManager mFragmentManager;
    private OnTabChangeListener mListener;
    private int mCurrentTab = -1;

    public NavigationBarView(Context context) {
        super(context);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabChangedListener(OnTabChangeListener listener) {
        mListener = listener;
    }

    /**
     * Drops every tab and the fragments that setup added for them.
     */
    public void reset() {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (Tab tab : mTabs) {
                if (tab.fragment != null) {
                    ft.remove(tab.fragment);
                }
            }
            ft.commit();
            mFragmentManager.executePendingTransactions();
        }
        mTabs.clear();
        mCurrentTab = -1;
    }

    public void addTab(String tag, Class<? extends Fragment> cls, Bundle args) {
        mTabs.add(new Tab(tag, cls, args));
    }

    public void setup(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        ViewGroup tabViews = (ViewGroup) findViewById(android.R.id.tabs);
        if (tabViews != null) {
            for (int i = 0; i < tabViews.getChildCount() && i < mTabs.size(); i++) {
                final int index = i;
                tabViews.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentTab(index);
                    }
                });
            }
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            // A fragment restored with the activity's state is reused rather than added twice.
            tab.fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG + i);
            if (tab.fragment == null) {
                tab.fragment = Fragment.instantiate(getContext(), tab.cls.getName(), tab.args);
                ft.add(android.R.id.tabcontent, tab.fragment, FRAGMENT_TAG + i);
            }
            if (i == 0) {
                ft.show(tab.fragment);
            } else {
                ft.hide(tab.fragment);
            }
        }
        ft.commit();
        fragmentManager.executePendingTransactions();
        mCurrentTab = mTabs.isEmpty() ? -1 : 0;
        updateTabViews();
    }

    /**
     * Shows the fragment of tab index; the current tab or an index out of range changes nothing.
     */
    public void setCurrentTab(int index) {
        if (index == mCurrentTab || index < 0 || index >= mTabs.size()) {
            return;
        }
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            if (mCurrentTab >= 0) {
                ft.hide(mTabs.get(mCurrentTab).fragment);
            }
            ft.show(mTabs.get(index).fragment);
            ft.commit();
            mFragmentManager.executePendingTransactions();
        }
        mCurrentTab = index;
        updateTabViews();
        if (mListener != null) {
            mListener.onTabChanged(index, mTabs.get(index).tag);
        }
    }

    private void updateTabViews() {
        ViewGroup tabViews = (ViewGroup) findViewById(android.R.id.tabs);
        if (tabViews != null) {
            for (int i = 0; i < tabViews.getChildCount(); i++) {
                tabViews.getChildAt(i).setSelected(i == mCurrentTab);
            }
        }
    }

    private static class Tab {
        final String tag;
        final Class<? extends Fragment> cls;
        final Bundle args;
        Fragment fragment;

        Tab(String tag, Class<? extends Fragment> cls, Bundle args) {
            this.tag = tag;
            this.cls = cls;
            this.args = args;
        }
    }
}
