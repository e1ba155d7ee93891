/*
 * Click listener with the same flow: on click it waits 100 ms through a Handler. It then runs a
 * task that dismisses the main popup and then the alpha popup.
 */
package com.velralio.auth.utils;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

/**
 * alt: alternative
 */
class DismissPopupsOnClickAlt implements View.OnClickListener {
	 
	private final PopupWindow window;
	private final PopupWindow alphaWindow;
	
	DismissPopupsOnClickAlt(PopupWindow w, PopupWindow w2) {
	   window = w;
	   alphaWindow = w2;
	}
	
	public void onClick(View v) {
	   new Handler().postDelayed(new DismissPopupsTaskAlt(this, window, alphaWindow), 100);
	}
}
