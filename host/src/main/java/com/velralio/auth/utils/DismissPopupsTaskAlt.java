/*
 * Runnable posted by the alternate click listener after its delay. It dismisses the main popup,
 * then the alpha popup, and holds its creating listener as owner.
 */
package com.velralio.auth.utils;

import android.widget.PopupWindow;

class DismissPopupsTaskAlt implements Runnable {
	final DismissPopupsOnClickAlt owner;
	private final PopupWindow window;
	private final PopupWindow alphaWindow;
	
	DismissPopupsTaskAlt(DismissPopupsOnClickAlt o, PopupWindow w, PopupWindow w2) {
	   owner = o;
	   window = w;
	   alphaWindow = w2;
	}
	
	public void run() {
	   window.dismiss();
	   alphaWindow.dismiss(); 
	}
}
