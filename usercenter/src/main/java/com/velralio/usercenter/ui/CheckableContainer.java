/*
 * Makes a LinearLayout act as a Checkable by forwarding isChecked, setChecked and toggle to the
 * first Checkable found among its descendants. When none exists, isChecked reports false and the
 * other two do nothing.
 */
package com.velralio.usercenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/** 容器类，自动获取子控件中具有Checkable接口的控件，作为其控制对象
 *
 */
public class CheckableContainer extends LinearLayout implements Checkable {
	public CheckableContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isChecked() {
		Checkable c = findFirstCheckable(this);
		return c != null ? c.isChecked() : false;
	}

	@Override
	public void setChecked(boolean checked) {
		Checkable c = findFirstCheckable(this);
		if(c != null)
			c.setChecked(checked);
	}

	@Override
	public void toggle() {
		Checkable c = findFirstCheckable(this);
		if(c != null)
			c.toggle();
	}

	/**
	 * 在容器中查找第一个可以接收选中状态的组件
	 * @param parent 容器控件
	 * @return 找到的第一个Checkable组件，没有则返回null
	 */
	private static final Checkable findFirstCheckable(ViewGroup parent) {
		// The search is depth-first in child order, so a nested group is searched fully before
		// later siblings: a Checkable inside the first child wins over one that is the second
		// child. It runs again on every call.
		int len = parent.getChildCount();
		for (int i = 0;i < len; i++) {
			View v = parent.getChildAt(i);
			if (v instanceof Checkable) {
				return (Checkable)v;
			} else if (v instanceof ViewGroup) {
				Checkable c = findFirstCheckable((ViewGroup)v);
				if (c != null) {
					return c;
				}
			}
		}
		return null;
	}
}
