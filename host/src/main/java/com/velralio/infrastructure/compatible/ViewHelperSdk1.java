/*
 * Reads the click listener a view currently holds by reflecting on View's private mOnClickListener
 * field, and returns null when the field is missing or cannot be read.
 */
package com.velralio.infrastructure.compatible;

import android.view.View;

import java.lang.reflect.Field;

/**
 * 获取 view的监听器
 */
public class ViewHelperSdk1 implements ViewListenerHelper.IHelper {

	@Override
	public View.OnClickListener getOnClickListener(View view) {
		View.OnClickListener listener = null;

		try {
			Field f = View.class.getDeclaredField("mOnClickListener");
			f.setAccessible(true);
			listener = (View.OnClickListener) f.get(view);
		} catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException e) {
		}

		return listener;
	}

}
