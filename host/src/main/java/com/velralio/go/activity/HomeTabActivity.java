/*
 * Main tab screen hosting three fragments in a NavigationBarView. On creation it checks for an
 * upgrade and logs in without any dialog using the stored, encrypted account and password;
 * onTaskPost reads that login's reply. Tab changes go out through InteractiveMsger, and change-tab
 * messages coming back select the tab. A static s_instance lets other activities see whether this
 * screen is alive. Leaving needs two back presses within two seconds, and then the process is
 * killed.
 */
package com.velralio.go.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.go.R;
import com.velralio.go.application.GoAPI;
import com.velralio.go.base.BaseHandler;
import com.velralio.go.fragment.ReserveFragment;
import com.velralio.go.fragment.TripFragment;
import com.velralio.go.fragment.UserCenterFragment;
import com.velralio.go.widget.NavigationBarView;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.entity.VersionBean;
import com.velralio.myelong.interactive.InteractiveMsger;
import com.velralio.myelong.interactive.msg.ChangeTabMsg;
import com.velralio.myelong.upgrade.UpgradeConfiguration;
import com.velralio.myelong.upgrade.Upgrader;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.Utils;

public class HomeTabActivity extends BaseVolleyActivity<IResponse<?>> implements InteractiveMsger.IInteractiveMsgerCallBack {
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at the instance being
	 * destroyed, so an older instance's destroy cannot clear a newer one.
	 */
	public static HomeTabActivity s_instance;
	private NavigationBarView mTab;
	public static String COUNTLY_ROOT_TEXT = "home";
	private static final int EXIT_MESSAGE = 0;

	private boolean isExit;
	private InteractiveMsger interactivMsger;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the instance is visible while the rest of creation
		// runs.
		s_instance = this;
		super.onCreate(savedInstanceState);
		initView();
		initTab();
		checkUpgrade();
		autoLogin();
		interactivMsger = new InteractiveMsger(this);
		interactivMsger.regist(this);
		Log.e("tag", "onCreate-->");
	}


	@Override
	protected void initContentView() {
		setContentView(R.layout.main_tab_radiogroup);
	}

	private void checkUpgrade() {
		// Upgrade check with the APK storage path, the version URL and VersionBean as the parsed
		// reply type.
		UpgradeConfiguration<VersionBean> configuration = new UpgradeConfiguration<VersionBean>()
				.setApkStoragePath(AppConstants.UPGRADE_APK_PATH)
				.setVersionUrl(AppConstants.SERVER_URL_UPGRADE)
				.setMode(0)
				.setContext(this).setClass(VersionBean.class);
		Upgrader<VersionBean> upgrader = new Upgrader<VersionBean>();
		upgrader.init(configuration).checkUpdateVersion();
	}

	/**
	 * If the account and password are stored, log in automatically
	 */
	private void autoLogin() {
		// Runs only when not logged in and both stored values are non-empty; they are decrypted
		// and sent as LoginNo and Password. Any exception is sent to the crash log, not thrown.
		if (!User.getInstance().isLogin()) {
			try {
				String aesphone = User.getInstance().getAccountNumber();
				String aespassword = User.getInstance().getAccountPwd();
				if (TextUtils.isEmpty(aesphone)
						|| TextUtils.isEmpty(aespassword)) {
				} else {
					String phone = Utils.decodingAndDecrypt(aesphone);
					String password = Utils.decodingAndDecrypt(aespassword);
					JSONObject params = new JSONObject();
					params.put("LoginNo", phone);
					params.put("Password", password);
					RequestOption request = new RequestOption();
					request.setHusky(GoAPI.AUTOLOGIN);
					request.setJsonParam(params);
					// StringResponse is needed because onTaskPost casts the result to it.
					requestHttp(request, GoAPI.AUTOLOGIN,
							StringResponse.class, false);

				}
			} catch (Exception e) {
				LogWriter.sendCrashLogToServer(e, 0);
			}
		}

	}

	private void initView() {

		mTab = (NavigationBarView) findViewById(R.id.tabHost);
	}

	private void initTab() {
		// The order gives indices 0, 1 and 2, the range that onChangeTabCallback accepts.
		mTab.addTab(getString(R.string.reserve), ReserveFragment.class);
		mTab.addTab(getString(R.string.trip), TripFragment.class);
		mTab.addTab(getString(R.string.me), UserCenterFragment.class);

		mTab.setup(getSupportFragmentManager());
		mTab.setCurrentTab(0);

		mTab.setOnTabChangedListener(new NavigationBarView.OnTabChangeListener() {
			@Override
			public void onTabChanged(int tabIndex, String tabName) {
				// Sends the new main-tab index with -1 as the sub-tab, which ReserveActivity's
				// range check ignores.
				interactivMsger.sendChangeTabMsger(tabIndex, -1);
			}
		});

	}

	/**
	 * The tab screens are embedded (ActivityHostFragment), so what they start for a result is
	 * started here: the result then comes to onActivityResult, which sends it on to them.
	 */
	@Override
	public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
		startActivityForResult(intent, requestCode, options);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is rebroadcast with action "onActivityResult", both codes and any extras from
		// data, so receivers must filter on that action.
		Intent mIntent = new Intent();
		mIntent.setAction("onActivityResult");
		mIntent.putExtra("requestCode", requestCode);
		mIntent.putExtra("resultCode", resultCode);

		if (data != null) {
			mIntent.putExtras(data);
		}
		sendBroadcast(mIntent);
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> result) {
		// super removes the request from the running list and dismisses its dialogs before the
		// reply is read.
		super.onTaskPost(request, result);

		// 结果为空
		if (result == null) {
			return;
		}

		// The cast relies on requests from this screen using StringResponse, as autoLogin does.
		StringResponse mResponse = (StringResponse) result;
		JSONObject json = null;
		try {
			// A body that fails to parse is logged and the reply is dropped.
			json = (JSONObject) JSONObject.parse(mResponse.getContent());
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			return;
		}

		// The husky is cast to GoAPI, so every request from this screen must use a GoAPI value.
		GoAPI husky = (GoAPI) request.getRequestOption().getHusky();
		switch (husky) {
		case AUTOLOGIN:
			if (json != null) {
				try {
					boolean res = true;
					// On success the user data is updated from the reply, and the stored password
					// is decrypted again and kept.
					res = !json.getBooleanValue("IsError");
					if (res) {
						// 登录成功
						User m_user = User.getInstance();
						m_user.updateUserInfo(json);
						m_user.setPassword(Utils.decodingAndDecrypt(User
								.getInstance().getAccountPwd()));
					}
				} catch (Exception e) {
					LogWriter.sendCrashLogToServer(e, 0);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("tag", "onNewIntent-->");
	}

	@Override
	protected void onResume() {

		super.onResume();
		Log.e("tag", "onResume-->");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("tag", "onDestroy-->");
		interactivMsger.unRegist();
		// Cleared only if no newer instance has taken the slot.
		if (s_instance == this) {
			s_instance = null;
		}
	}

	@Override
	public void onChangeTabCallback(ChangeTabMsg msg) {
		// Only indices 0 to 2 are accepted, and the tab is switched only when it differs from the
		// current one.
		if (msg.tabIdex >= 0 && msg.tabIdex <= 2) {
			if (mTab.getCurrentTab() != msg.tabIdex)
				mTab.setCurrentTab(msg.tabIdex);
		}
	}

	// 用一个handler来管理消息的发送
	private BaseHandler<HomeTabActivity> exitHandler = new BaseHandler<HomeTabActivity>(
			this) {
		@Override
		public void handleMessage(Message msg) {
			// Returns early when getActivity gives null, so a late message does nothing.
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
			case EXIT_MESSAGE:
				((HomeTabActivity) getActivity()).isExit = false;
				break;
			default:
				break;
			}
		}
	};

	// 点击返回的时候两次才能退出应用程序，第一次提示按第二次退出
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Example: the first back press at 0 ms shows the toast, sets isExit and schedules a reset
		// at 2000 ms. A second press at 1500 ms calls back() and kills the process; a press at
		// 2500 ms finds isExit reset and shows the toast again. Returning true consumes the back
		// key, so the default finish never runs.
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
			if (isExit == false) {
				ToastUtils.showToast(HomeTabActivity.this, "再按一次退出应用", false);
				isExit = true;
				exitHandler.sendEmptyMessageDelayed(EXIT_MESSAGE, 2000);
			} else {
				back();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

}
