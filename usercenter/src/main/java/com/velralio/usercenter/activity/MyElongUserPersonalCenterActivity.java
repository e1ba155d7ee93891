/*
 * Shows the personal center screen: a login header or a user-info header chosen by login state,
 * the user's name, and a set of entries that open other screens. Lifecycle calls keep the name
 * label and header in step with the shared User singleton. onStart writes the name or a default,
 * onResume re-checks login and rewrites a non-empty name, and onStop resets the label to the
 * default. Every tap goes through onClick, which dispatches on view id. Network replies are parsed
 * as JSON in onTaskPost only while the activity is not destroyed.
 */
package com.velralio.usercenter.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.auth.activity.other.WebViewActivity;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;

/**
 * 用户中心
 * 
 * @description 我的艺龙
 */
public class MyElongUserPersonalCenterActivity extends BaseVolleyActivity<IResponse<?>> {
	/**
	 * Used as the log tag when a reply fails to parse in onTaskPost.
	 */
	private final String TAG = MyElongUserPersonalCenterActivity.class.getSimpleName();
	/**
	 * Equals the request code 0 passed to startActivityForResult for the user-info screen, which
	 * onActivityResult checks.
	 */
	public static final int MODULE_USERINFO = 0;
	public static final int MODULE_MORE_SETTINGS = 1;

	/***
	 * 龙萃会员等级标识
	 */
	public static final int USER_LEVEL_LONGCUI = 2;
	/**
	 * User level 3; together with level 2 it marks a member in initData.
	 */
	public static final int USER_LEVEL_LONGCUI_VIP = 3;
	/**
	 * Set from the user level in initData and forced to false by checkLogin when no user is logged
	 * in.
	 */
	public boolean m_isLongCuiMember = false;

	/**
	 * Both ScrollView fields are bound to the same view id in initView; checkLogin scrolls
	 * sv_myelong_home.
	 */
	private ScrollView scrollView;
	private ScrollView sv_myelong_home;
	private TextView tv_username;

	/**
	 * Exactly one of these two headers is visible at a time, switched by showLoginOrUserCenter.
	 */
	private RelativeLayout rl_lgoin_head;
	private RelativeLayout rl_userinfo_head;

	/**
	 * Cleared in onResume and set in onDestroy, so onTaskPost can drop replies that arrive after
	 * destruction.
	 */
	private boolean isDestroy;

	/**
	 * The layout must be set before initView, because initView's findViewById calls look up views
	 * in that layout.
	 */
	@Override
	protected void initContentView() {
		Log.e("mytag", ">>>>>>>>initContentView");
		removeTopBar();
		setContentLayout(R.layout.myelong_user_personal_center);
		Log.e("mytag", ">>>>>>>>initContentView1");
		setHeader(R.string.personal_center);
		Log.e("mytag", ">>>>>>>>initContentView2");
		initView();
		Log.e("mytag", ">>>>>>>>initContentView3");
		initData();
		Log.e("mytag", ">>>>>>>>initContentView4");
	}
	/**
	 * Registers this activity as the click listener, so every registered view is routed to
	 * onClick. The login header gets no listener itself; only its tv_login_bt button does.
	 */
	private void initView() {

		scrollView = (ScrollView) findViewById(R.id.sv_myelong_home);
		sv_myelong_home = (ScrollView) findViewById(R.id.sv_myelong_home);

		findViewById(R.id.tv_login_bt).setOnClickListener(this);
		tv_username = (TextView) findViewById(R.id.tv_username);

		rl_lgoin_head = (RelativeLayout) findViewById(R.id.rl_lgoin_head);
		rl_userinfo_head = (RelativeLayout) findViewById(R.id.rl_userinfo_head);
		rl_userinfo_head.setOnClickListener(this);

		findViewById(R.id.user_center_red).setOnClickListener(this);
		findViewById(R.id.user_center_common_info).setOnClickListener(this);
		findViewById(R.id.user_center_customer_service).setOnClickListener(this);
		findViewById(R.id.user_center_feedback).setOnClickListener(this);
		findViewById(R.id.user_center_more_settings).setOnClickListener(this);
		findViewById(R.id.iv_railway_order).setOnClickListener(this);
		findViewById(R.id.iv_bus_order).setOnClickListener(this);
	}
	/**
	 * Only levels 2 and 3 count as a member: level 3 gives true, level 1 gives false.
	 */
	private void initData() {

		/**
		 * 设置用户等级
		 */
		int userlevel = User.getInstance().getUserLever();
		if (userlevel == USER_LEVEL_LONGCUI || userlevel == USER_LEVEL_LONGCUI_VIP) {
			m_isLongCuiMember = true;
		} else {
			m_isLongCuiMember = false;
		}
	}

	/**
	 * Runs on every onResume. A logged-out user gets the login header, the member flag cleared,
	 * the scroll reset to the top and the web view cookies cleared.
	 */
	private void checkLogin() {
		if (User.getInstance().isLogin()) {
			showLoginOrUserCenter(false);
		} else {
			showLoginOrUserCenter(true);
			/**
			 * 设置用户等级
			 */
			{
				m_isLongCuiMember = false;
			}
			sv_myelong_home.scrollTo(0, 0);
			/** 清除WebView 的内存信息 **/
			WebViewActivity webObj = WebViewActivity.getInstance();
			// WebViewActivity.getInstance() may return null when no such instance exists, so the
			// cookies are cleared only when it is present.
			if (null != webObj) {
				webObj.clearWebViewCook();
			}

		}
	}

	/**
	 * Passing true shows the login header and hides user info; false does the reverse.
	 */
	private void showLoginOrUserCenter(boolean isNeedShowLogin) {

		if (isNeedShowLogin) {// 显示登录 不可看个人信息
			rl_lgoin_head.setVisibility(View.VISIBLE);
			rl_userinfo_head.setVisibility(View.GONE);
		} else {
			rl_lgoin_head.setVisibility(View.GONE);
			rl_userinfo_head.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStart() {
		// 判断该用户名是否存在，如果存在，则设置tv_username中的值；反之，显示默认用户名
		String userName_man = User.getInstance().getName();
		if (!Utils.isEmptyString(userName_man)) {
			tv_username.setText(userName_man);
		} else {
			tv_username.setText(getString(R.string.default_username));
		}
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isDestroy = false;
		checkLogin();
		// 判断该用户名是否存在，如果存在，则设置tv_username中的值；反之，不设置
		String userName_man = User.getInstance().getName();
		// The label is overwritten only for a non-empty name, so the text set in onStart stays
		// otherwise.
		if (!Utils.isEmptyString(userName_man)) {
			tv_username.setText(userName_man);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Resetting to the default means the next onStart or onResume writes the current name
		// again.
		tv_username.setText(getString(R.string.default_username));
	}

	@Override
	protected void onDestroy() {
		isDestroy = true;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// When isWindowLocked() reports true, the click is dropped before super.onClick runs.
		if (isWindowLocked()) {
			return;
		}
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_login_bt:
			gotoLogin();
			break;
		case R.id.rl_userinfo_head:
			Intent userinfo_intent = new Intent(MyElongUserPersonalCenterActivity.this,
					MyElongUserInfoActivity.class);
			startActivityForResult(userinfo_intent, 0);
			break;
		case R.id.iv_railway_order :
			Intent train_intent = new Intent(this, MyElongOrderListActivity.class);
			// The transporttype extra selects the list in MyElongOrderListActivity: 1 from the
			// railway button, 2 from the bus button.
			train_intent.putExtra("transporttype", 1);
			this.startActivity(train_intent);
			break;
		case R.id.iv_bus_order :
			Intent bus_intent = new Intent(this, MyElongOrderListActivity.class);
			bus_intent.putExtra("transporttype", 2);
			this.startActivity(bus_intent);
			break;
		case R.id.user_center_red:
			// The red and common-info entries send a logged-out user to login instead; feedback,
			// customer service and settings open without a check.
			if (!User.getInstance().isLogin()) {
				gotoLogin();
			} else {
				MyElongRedListActivity.startActivity(this);
			}
			break;
		case R.id.user_center_common_info:
			if (!User.getInstance().isLogin()) {
				gotoLogin();
			} else {
				MyElongGeneralInfoActivity.startActivity(this);
			}
			break;
		case R.id.user_center_feedback :
			Intent feedback_intent = new Intent(this, FeedbackActivity.class);
			this.startActivity(feedback_intent);
			break;
		case R.id.user_center_customer_service :
			Intent customer_service_intent = new Intent(this, CustomerServiceActivity.class);
			this.startActivity(customer_service_intent);
			break;
		case R.id.user_center_more_settings:
			Intent more_setting_intent = new Intent(this, SettingActivity.class);
			this.startActivity(more_setting_intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode and data are ignored; the name is re-read from User after the user-info
		// screen returns.
		if (requestCode == MODULE_USERINFO) {
			// 判断该用户名是否存在，如果存在，则设置tv_username中的值；反之，不设置
			String userName_man = User.getInstance().getName();
			if (!Utils.isEmptyString(userName_man)) {
				tv_username.setText(userName_man);
			}
		}
	}

	@Override
	public void onTaskPost(ElongRequest tracker, IResponse<?> t) {
		super.onTaskPost(tracker, t);
		// Replies after onDestroy, null replies and empty content all return without parsing.
		if (isDestroy) {
			return;
		}
		if (t == null) {
			return;
		}
		JSONObject jso = null;
		try {
			String result = ((StringResponse)t).getContent();
			if (StringUtils.isEmpty(result)) {
				return;
			}
			jso = (JSONObject) JSONObject.parse(result);
		} catch (JSONException e) {
			// A parse failure is logged and the reply is dropped.
			LogWriter.logException(TAG, "", e);
			return;
		}
		MyElongAPI hus = (MyElongAPI) tracker.getRequestOption().getHusky();
		if (jso == null) {
			return;
		}
		switch (hus) {
		default:
			break;
		}
	}


	/**
	 * Login is started without a result; when the user comes back, onResume re-reads the login
	 * state through checkLogin.
	 */
	private void gotoLogin() {
		Intent login = new Intent(this, LoginActivity.class);
		startActivity(login);
	}
}
