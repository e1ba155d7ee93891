package com.velralio.go.base;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * A Handler that holds its activity weakly, so pending messages do not keep a finished activity
 * alive. getActivity() is null once the activity is gone.
 */
public class BaseHandler<T> extends Handler {
	private final WeakReference<T> mActivity;

	public BaseHandler(T activity) {
		mActivity = new WeakReference<T>(activity);
	}

	public T getActivity() {
		return mActivity.get();
	}
}
