/*
 * Picks one reflective strategy, by SDK level when the class loads, for reading a view's click
 * listener: the ListenerInfo route from API 15 on, the direct field before. getOnClickListener
 * delegates to it.
 */
package com.velralio.infrastructure.compatible;

import android.os.Build;
import android.view.View;

/**
 * sdk底层兼容类，获取view的监听器
 */
public class ViewListenerHelper {

	interface IHelper {
		View.OnClickListener getOnClickListener(View view);
	}

	static IHelper IMPL;
	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			IMPL = new ViewHelperSdk15();
		} else {
			IMPL = new ViewHelperSdk1();
		}
	}

	/**
	 * 获取view设置的onClick监听器
	 * 
	 * @param view
	 * @return
	 */
	public static View.OnClickListener getOnClickListener(View view) {
		return IMPL.getOnClickListener(view);
	}
}
