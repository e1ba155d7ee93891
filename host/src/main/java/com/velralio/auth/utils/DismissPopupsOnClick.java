/*
 * Click listener that, 100 ms after a click, dismisses two popup windows together by posting a
 * task to a Handler on the clicking thread's looper.
 */
package com.velralio.auth.utils;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

class DismissPopupsOnClick implements View.OnClickListener {
	 
	private final PopupWindow window;
	private final PopupWindow alphaWindow;
	
	DismissPopupsOnClick(PopupWindow w, PopupWindow w2) {
	   window = w;
	   alphaWindow = w2;
	}
	
	public void onClick(View v) {
	   new Handler().postDelayed(new DismissPopupsTask(this, window, alphaWindow), 100);
	}
}
