/*
 * Application subclass that stores itself in two static fields during onCreate so other code can
 * reach it statically; both getters return null until then.
 */
package com.velralio.framework.trip.app;

import android.app.Application;
import android.content.Context;

public class BaseFrameworkApplication extends Application {

	private static Application mApplication;

	private static Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		mApplication = this;
	};

	public static Application getInstance() {
		return mApplication;
	}

	public static Context getContext() {
		return mContext;
	}
}
