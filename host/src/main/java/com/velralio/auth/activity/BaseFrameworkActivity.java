/*
 * Base activity that places each subclass screen inside a shared layout made of a top bar and a
 * content frame. It forwards top-bar text and icon setters and the bar's click callback. Between
 * onCreate and onDestroy it is registered on the default EventBus, so an ExitAppEvent posted
 * anywhere reaches every live instance. It also offers a foreground check over the running process
 * list.
 */
package com.velralio.auth.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velralio.auth.R;
import com.velralio.auth.event.ExitAppEvent;
import com.velralio.auth.widget.TopBarLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public abstract class BaseFrameworkActivity extends FragmentActivity implements TopBarLayout.OnTopBarClickListener {
    private TopBarLayout mTopBarLayout;

    private FrameLayout mWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set before the findViewById calls below. Subclasses fill
        // mWrapper through setContentLayout, because calling setContentView again would replace
        // the top bar.
        setContentView(R.layout.auth_activity_base_layout);
        // Matched by unregister in onDestroy; without that, the default bus would keep a reference
        // to a destroyed activity.
        EventBus.getDefault().register(this);
        mTopBarLayout = (TopBarLayout) findViewById(R.id.topBar);
        mWrapper = (FrameLayout) findViewById(R.id.wrapper);

        mTopBarLayout.setOnTopBarClickListener(this);
    }

    protected void setContentLayout(View layoutView) {
        // Clears the frame first, so each call replaces the previous content instead of stacking
        // it.
        mWrapper.removeAllViews();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mWrapper.addView(layoutView, layoutParams);
    }

    protected void setContentLayout(int resLayout) {
        // Inflating against mWrapper with attachToRoot false lets the XML layout attributes
        // resolve. The view is attached only by setContentLayout(View), whose MATCH_PARENT params
        // replace those attributes.
        View view = LayoutInflater.from(this).inflate(resLayout, mWrapper, false);
        setContentLayout(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void setLeftText(String text) {
        mTopBarLayout.setLeftText(text);
    }

    protected void setRightText(String text) {
        mTopBarLayout.setRightText(text);
    }

    protected void setCenterText(String text) {
        mTopBarLayout.setCenterText(text);
    }

    protected void setLeftIcon(Drawable drawable) {
        mTopBarLayout.setLeftIcon(drawable);
    }

    protected void setRightIcon(Drawable drawable) {
        mTopBarLayout.setRightIcon(drawable);
    }

    /**
     * The null check makes a second call a no-op. mTopBarLayout stays set, so the text and icon
     * setters still reach the detached bar.
     */
    protected void removeTopBar() {
        ViewGroup parentView = (ViewGroup) mTopBarLayout.getParent();
        if (parentView != null) {
            parentView.removeView(mTopBarLayout);
        }
    }

    @Override
    public void onTopBarClick(int type) {

    }

    /**
     * greenrobot EventBus calls this for each posted ExitAppEvent while the activity is
     * registered, and the event's exit method acts on this activity.
     */
    public void onEvent(ExitAppEvent event) {
        event.exit(this);
    }

    @SuppressWarnings("deprecation")
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getPackageName();

        // getRunningAppProcesses can return null, which counts as not in the foreground. The
        // result is true only when a process named exactly like the package has
        // IMPORTANCE_FOREGROUND.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty hooks for subclasses; nothing in this class calls them.
     */
    protected void onForegroundRunning() {
    }

    protected void onBackgroundRunning() {
    }
}
