/*
 * Stores the application instance in two static fields during onCreate so other code can reach it
 * statically; both getters return null until onCreate has run.
 */
package com.velralio.framework.usercenter.app;

import android.app.Application;
import android.content.Context;

public class BaseFrameworkApplication extends Application {

    private static Context mContext;
    private static Application mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mApplication = this;
    }

    public static Application getInstance() {
        return mApplication;
    }

    public static Context getContext() {
        return mContext;
    }

}
