/*
 * Base activity that puts every screen inside a shared layout with a top bar and a content frame,
 * shows toasts, and listens on the default EventBus for an app-wide exit request. onCreate must
 * run first, because it fills the top bar, frame and toast fields that every other method uses.
 * Subclasses place their views through setContentLayout and handle top bar clicks by overriding
 * onTopBarClick. Calling exit posts an ExitAppEvent, and each registered activity that receives it
 * finishes itself.
 */
package com.velralio.framework.usercenter.app;

import android.app.ActivityManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velralio.framework.R;
import com.velralio.framework.usercenter.event.ExitAppEvent;
import com.velralio.framework.usercenter.prompt.ElongToast;
import com.velralio.framework.usercenter.widget.TopBarLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 此Activity用于基础页面显示，在此实现关于TopBarLayout和Toast的内容。如需加入基础的TopBar按钮点击响应，可在此实现
 * <p/>
 */
public abstract class BaseFrameworkActivity extends FragmentActivity implements
        TopBarLayout.OnTopBarClickListener {

    private FrameLayout mWrapper;
    private ElongToast mToast;
    private TopBarLayout mTopBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout goes through super.setContentView so the top bar and wrapper frame exist
        // before the findViewById calls below; subclass content belongs in the wrapper, placed
        // with setContentLayout.
        super.setContentView(R.layout.framework_activity_base_layout);
        // Registered here and unregistered in onDestroy, so the activity receives exit events for
        // its whole lifetime.
        EventBus.getDefault().register(this);
        mTopBarLayout = (TopBarLayout) findViewById(R.id.topBar);
        mWrapper = (FrameLayout) findViewById(R.id.wrapper);
        mToast = new ElongToast(this);
        mTopBarLayout.setOnTopBarClickListener(this);
    }

    /**
     * 修改此Activity的内容布局
     */
    protected void setContentLayout(View layoutView) {
        // Clearing the frame first keeps exactly one content view, so a second call replaces the
        // earlier layout, which fills the frame in both directions.
        mWrapper.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWrapper.addView(layoutView, layoutParams);
    }

    protected void setContentLayout(int resLayout) {
        // Inflating against mWrapper without attaching lets the frame resolve layout attributes,
        // while the View overload does the single attach.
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

    protected void removeTopBar() {
        ViewGroup parentView = (ViewGroup) mTopBarLayout.getParent();
        // A null parent means the bar is already removed, so repeated calls do nothing.
        if (parentView != null) {
            parentView.removeView(mTopBarLayout);
        }
    }

    /**
     * EventBus delivers events to methods named onEvent by parameter type; this finishes the
     * activity unless it is already finishing.
     */
    public void onEvent(ExitAppEvent event) {
        event.exit(this);
    }

    protected void exit() {
        // Posted sticky, so the bus keeps it as the latest ExitAppEvent after delivery.
        EventBus.getDefault().postSticky(new ExitAppEvent());
    }

    @Override
    public void onTopBarClick(int type) {

    }

    protected void showMessage(String message) {
        mToast.showMessage(message);
    }

    protected void showMessage(int resId) {
        mToast.showMessage(resId);
    }

    /**
     * 判断当前app是在前台还是后台
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        String packageName = getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is treated as background.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process named exactly like the package counts, so separately named processes
            // of the same app are ignored.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 前台运行时操作
     */
    protected void onForegroundRunning() {

    }

    /**
     * 后台运行时操作
     */
    protected void onBackgroundRunning() {

    }
}
