/*
 * Application subclass that stores a weak reference to itself in onCreate, so static code can
 * reach the application through getContext once onCreate has run.
 */
package com.velralio.infrastructure.base;

import android.app.Application;

import java.lang.ref.WeakReference;

public class AppGlobals extends Application {
	static WeakReference<AppGlobals> mDemoApp;

	public static AppGlobals getContext() {
		return mDemoApp.get();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mDemoApp = new WeakReference<AppGlobals>(this);
	}

}
