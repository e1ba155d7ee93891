/*
 * Abstract base activity that prepares networking, preferences and a loading dialog in onCreate,
 * then starts each screen's loading from the first pre-draw pass. onCreate must run before
 * showLoadingWindow or closeLoadingWindow, because it creates the dialog they use. While the
 * activity exists, a receiver turns "onActivityResult" broadcasts back into onActivityResult
 * calls. Top-bar clicks go to the left or right button handlers. Every finish, including the back
 * key, first reports the screen to ActivityStackManager through preFinish.
 */
package com.velralio.android.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.velralio.android.base.config.BaseSharedPreferences;
import com.velralio.android.base.network.RequestFactory;
import com.velralio.framework.trip.app.BaseFrameworkActivity;
import com.velralio.framework.trip.utils.dialogutil.HttpLoadingDialog;
import com.velralio.mobile.countly.ElongCountly;
import com.velralio.mobile.plugin.hr.ActivityStackManager;

public abstract class BaseActivity extends BaseFrameworkActivity implements ViewTreeObserver.OnPreDrawListener {
	
	protected RequestFactory mRequestFactory;
	private ImageView loadingCancel;
	protected BaseSharedPreferences mBusSharedPreferences;
	private HttpLoadingDialog loadingDialog;
	private boolean isCreated = false;
	/**
	 * In the host's tabs this screen is embedded, so the results of what it starts go to the host
	 * (HomeTabActivity), which sends them on as an "onActivityResult" broadcast.
	 */
	private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing requestCode extra arrives as 0 and a missing resultCode as
			// RESULT_CANCELED, so a broadcast without extras looks like a cancelled request 0.
			onActivityResult(intent.getIntExtra("requestCode", 0), intent.getIntExtra("resultCode", RESULT_CANCELED), intent);
		}
	};

	/**
	 * Called exactly once per instance, from the first onPreDraw, by which point the view tree has
	 * been laid out.
	 */
	public abstract void initConnect();
	
	public abstract void emptyViewClick(View v);

	private void initDialog() {
		loadingDialog = new HttpLoadingDialog(this);
	}

	public void loadingCanceled() {
	}


	public void showLoadingWindow() {
		// The check keeps a second call from showing the dialog again while it is already visible.
		if (!loadingDialog.isShowing()){
			loadingDialog.show();
		}
	}

	public void closeLoadingWindow() {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mRequestFactory = RequestFactory.getInstance(getApplicationContext());
		mBusSharedPreferences = new BaseSharedPreferences(this);
		// The listener stays registered for the activity's life, so onPreDraw runs before every
		// frame; the isCreated flag limits its work to the first frame.
		getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(this);

		initDialog();
		// Context.RECEIVER_NOT_EXPORTED exists from API 33, so it keeps other apps from sending
		// this broadcast only on those versions. Older versions use the overload without flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(resultReceiver, new IntentFilter("onActivityResult"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(resultReceiver, new IntentFilter("onActivityResult"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate. Unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(resultReceiver);
	}

	/**
	 * 处理TopBar点击事件
	 * 
	 * @param positon
	 *            代表按钮位置
	 */
	@Override
	public void onTopBarClick(int positon) {
		// Position 0 is the left button and 1 the right. Any other value is ignored.
		switch (positon) {
		case 0:
			setButtonLeftOnClick();
			break;
		case 1:
			setButtonRightOnClick();
			break;
		}
	}

	/**
	 * activity跳转
	 * @param cls
	 * @param bundle
	 */
	public void baseStartActivity(Class<? extends Activity> cls, Bundle bundle) {
		Intent intent = new Intent();
		// With a null bundle the intent carries no extras, and the target class alone picks the
		// screen.
		if (bundle != null)
			intent.putExtras(bundle);
		intent.setClass(this, cls);
		startActivity(intent);
	}

	/**
	 * activity跳转
	 * @param cls
	 * @param bundle
	 * @param requestCode
	 */
	public void baseStartActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent();
		if (bundle != null)
			intent.putExtras(bundle);
		intent.setClass(this, cls);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * activity跳转
	 * @param cls
	 * @param requestCode
	 */
	public void baseStartActivityForResult(Class<? extends Activity> cls, int requestCode) {
		// Same as the three-argument form, with no extras.
		baseStartActivityForResult(cls, null, requestCode);
	}

	/**
	 * 设置中间文字
	 * 
	 * @param resId
	 */
	protected void setButtonMiddleText(int resId) {
		setCenterText(getString(resId));
	}

	/**
	 * 设置中间文字
	 * 
	 * @param text
	 */
	protected void setButtonMiddleText(CharSequence text) {
		// toString is called directly, so a null text throws NullPointerException.
		setCenterText(text.toString());
	}

	/**
	 * 设置左边文字
	 * 
	 * @param text
	 */
	protected void setButtonLeftText(CharSequence text) {
		setLeftText(text.toString());
	}

	/**
	 * 设置左边文字
	 * 
	 * @param resId
	 */
	protected void setButtonLeftText(int resId) {
		setButtonLeftText(getString(resId));
	}

	/**
	 * 设置右边文字
	 * 
	 * @param text
	 */
	protected void setButtonRightText(CharSequence text) {
		setRightText(text.toString());
	}

	/**
	 * 设置右边文字
	 * 
	 * @param resId
	 */
	protected void setButtonRightText(int resId) {
		setButtonRightText(getString(resId));
	}

	/**
	 * 设置左边图片
	 * 
	 * @param drawable
	 */
	protected void setButtonLeftBG(Drawable drawable) {
		setLeftIcon(drawable);
	}

	/**
	 * 设置左边图片
	 * 
	 * @param resId
	 */
	protected void setButtonLeftBG(int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		setButtonLeftBG(drawable);
	}

	/**
	 * 设置右边图片
	 * 
	 * @param drawable
	 */
	protected void setButtonRightBG(Drawable drawable) {
		setRightIcon(drawable);
	}

	/**
	 * 设置右边图片
	 * 
	 * @param resId
	 */
	protected void setButtonRightBG(int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		setButtonRightBG(drawable);
	}

	/**
	 * By default the left button closes the screen through finish, so preFinish still runs.
	 * Subclasses override this to change that.
	 */
	public void setButtonLeftOnClick(){
		finish();
	}

	public void setButtonRightOnClick(){
	}
	
	@Override
	public boolean onPreDraw() {
		// The flag turns the repeating pre-draw callback into a one-time trigger for initConnect.
		// Returning true lets every frame draw.
		if (isCreated == false) {
			isCreated = true;
			initConnect();
		}
		return true;
	}

	@Override
	public void finish() {
		preFinish();
		super.finish();
	}

	protected void preFinish(){
		// This takes the superclass of the runtime class. For a class that extends BaseActivity
		// directly, the name is "com.velralio.android.base.activity.BaseActivity", not the
		// subclass's own name.
		String actName = this.getClass().getSuperclass().getName();
		String pkgName = "com.velralio.android.journey";
		ActivityStackManager.getInstance().onActivityFinish(pkgName, actName, 9527);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session start here pairs with ElongCountly.onStop in onStop.
		ElongCountly.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		ElongCountly.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through this class's finish, so preFinish runs and the key event is consumed.
		// Other keys keep their default handling.
		if (keyCode ==KeyEvent.KEYCODE_BACK){
			finish();
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
