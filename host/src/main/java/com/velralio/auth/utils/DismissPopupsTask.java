/*
 * Runnable posted by the click listener. When run, it dismisses the main popup first and then the
 * alpha popup, and keeps a reference to the listener that created it.
 */
package com.velralio.auth.utils;

import android.widget.PopupWindow;

/*
 * Task performed to hide popups when clicked.
 */
class DismissPopupsTask implements Runnable {
	final DismissPopupsOnClick owner;
	private final PopupWindow window;
	private final PopupWindow alphaWindow;
	 
	DismissPopupsTask(DismissPopupsOnClick o, PopupWindow w, PopupWindow w2) {
	   owner = o;
	   window = w;
	   alphaWindow = w2;
	}
	 
	public void run() {
	   window.dismiss();
	   alphaWindow.dismiss(); 
	}
}
