/*
 * Wraps a click listener so that rapid repeat clicks reach it at most once per 500 ms of elapsed
 * realtime.
 */
package com.velralio.infrastructure.annotation;

import android.os.SystemClock;
import android.view.View;

public class MyOnClickListener implements View.OnClickListener {
	private final View.OnClickListener mListener;
	private long clickTime;

	public MyOnClickListener() {
		this(null);
	}

	public MyOnClickListener(View.OnClickListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		long curClickTime = SystemClock.elapsedRealtime();
		// ignore clicks within 500 ms of the last accepted one
		if (curClickTime - clickTime >= 500l) {
			// Only accepted clicks move the window: taps every 300 ms at 0, 300, 600, 900 pass at
			// 0 and 600, so every second tap gets through.
			clickTime = curClickTime;
			if (mListener != null) {
				mListener.onClick(v);
			}
		}
	}
}
