/*
 * Base activity that fills itself with a fixed layout holding a top bar and a content wrapper,
 * registers on the default EventBus for its lifetime, and receives its own top-bar clicks.
 * Subclasses place their views in the wrapper through setContentLayout, change the bar through the
 * setter helpers, and show toasts through one shared ElongToast. Calling exit posts a sticky
 * ExitAppEvent that each registered activity receives in onEvent and uses to finish itself.
 */
package com.velralio.framework.trip.app;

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

import com.velralio.framework.trip.R;
import com.velralio.framework.trip.event.ExitAppEvent;
import com.velralio.framework.trip.prompt.ElongToast;
import com.velralio.framework.trip.widget.TopBarLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 该类是框架Activity负责的实现类，用于统一处理Activity一些基础行为例如加载框布局，基础逻辑处理等
 */
public abstract class BaseFrameworkActivity extends FragmentActivity implements TopBarLayout.OnTopBarClickListener {

	private TopBarLayout mTopBarLayout;
	private FrameLayout mWrapper;

	private ElongToast mToast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base layout must be set before the findViewById calls below read the top bar and
		// wrapper from it; every helper here depends on those two fields.
		super.setContentView(R.layout.framework_activity_base_layout);
		EventBus.getDefault().register(this);
		mTopBarLayout = (TopBarLayout) findViewById(R.id.topBar);
		mWrapper = (FrameLayout) findViewById(R.id.wrapper);

		mToast = new ElongToast(this);

		mTopBarLayout.setOnTopBarClickListener(this);
	}

	/**
	 * 设置Activity的内容布局
	 * 
	 * @param layoutView
	 */
	protected void setContentLayout(View layoutView) {
		// Clearing first means each call replaces the previous content instead of stacking views
		// in the wrapper.
		mWrapper.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mWrapper.addView(layoutView, layoutParams);
	}

	/**
	 * 设置Activity的内容布局
	 * 
	 * @param resLayout
	 */
	protected void setContentLayout(int resLayout) {
		// Inflated against the wrapper without attaching it; the View overload then adds it to
		// fill the wrapper.
		View layoutView = LayoutInflater.from(this).inflate(resLayout, mWrapper, false);
		setContentLayout(layoutView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the register in onCreate so the bus stops delivering events to a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}

	protected void onForegroundRunning() {
		// 前台运行
	}

	protected void onBackgroundRunning() {
		// 后台运行
	}

	protected void setLeftText(String text) {
		mTopBarLayout.setLeftText(text);
	}

	@Override
	public void onTopBarClick(int type) {
		// 可在这里统一做去掉键盘的事件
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
		// The bar is detached rather than hidden; later setter calls still reach the detached
		// view.
		ViewGroup parentView = (ViewGroup) mTopBarLayout.getParent();
		if (parentView != null) {
			parentView.removeView(mTopBarLayout);
		}
	}

	/**
	 * 退出事件
	 * 
	 * @param exitAppEvent
	 */
	public void onEvent(ExitAppEvent exitAppEvent) {
		exitAppEvent.exit(this);
	}

	protected void exit() {
		// Sticky, so the bus keeps the event and also delivers it to activities that register
		// after the post.
		EventBus.getDefault().postSticky(new ExitAppEvent());
	}

	protected void showMessage(String message) {
		mToast.showMessage(message);
	}

	protected void showMessage(int resId) {
		mToast.showMessage(resId);
	}

	/**
	 * 判断App是否在前台运行
	 * 
	 */
	public boolean isAppOnForeground() {

		boolean isAppRunning = false;

		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		String packageName = getPackageName();

		// Returns false when the list is null or no process with this package name has foreground
		// importance.
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

		if (appProcesses == null)
			return isAppRunning;

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if ((appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)) {
				isAppRunning = true;
				break;
			}
		}
		return isAppRunning;
	}
}
