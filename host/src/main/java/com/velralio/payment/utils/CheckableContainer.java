package com.velralio.payment.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A list row that is checked through the first Checkable view inside it, so FlatternListView can
 * check its rows. With none, isChecked is false and setChecked and toggle do nothing.
 */
public class CheckableContainer extends LinearLayout implements Checkable {

	public CheckableContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isChecked() {
		Checkable c = findFirstCheckable(this);
		return c != null && c.isChecked();
	}

	@Override
	public void setChecked(boolean checked) {
		Checkable c = findFirstCheckable(this);
		if (c != null) {
			c.setChecked(checked);
		}
	}

	@Override
	public void toggle() {
		Checkable c = findFirstCheckable(this);
		if (c != null) {
			c.toggle();
		}
	}

	/**
	 * Depth-first in child order.
	 */
	private static Checkable findFirstCheckable(ViewGroup parent) {
		for (int i = 0, len = parent.getChildCount(); i < len; i++) {
			View v = parent.getChildAt(i);
			if (v instanceof Checkable) {
				return (Checkable) v;
			} else if (v instanceof ViewGroup) {
				Checkable c = findFirstCheckable((ViewGroup) v);
				if (c != null) {
					return c;
				}
			}
		}
		return null;
	}
}
