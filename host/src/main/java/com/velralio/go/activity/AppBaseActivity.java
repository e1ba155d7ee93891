/*
 * Gives the app's screens a common activity base that sets up per-screen state, tracks background
 * tasks, interprets JSON server replies and drives form validation. onCreate runs initLocalData,
 * then the subclass's initContentView, then initViewByLocalData, and onPostCreate then calls
 * requestServerData, so data loading starts only once views exist. Tasks registered with
 * addRunningTask are cancelled in finish, which also sets m_isFinishing so ignoreTaskResult and
 * isAlive report the screen as gone. checkJSONResponse and checkNetworkResponse share the
 * session-timeout and verify-code branches and the isSessionTimeoutFirstTime state. isValid,
 * onValidateFailed and getRuleAlertString agree on one rule-parameter layout per rule id.
 */
package com.velralio.go.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.auth.base.AsyncExecutable;
import com.velralio.auth.base.BaseAsyncTask;
import com.velralio.auth.interfaces.JSONValueProvider;
import com.velralio.auth.interfaces.OnNetworkErrorListener;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.auth.utils.InputValidator;
import com.velralio.auth.utils.LogWriter;
import com.velralio.auth.utils.NetUtils;
import com.velralio.auth.utils.PopupWindowUtils;
import com.velralio.auth.utils.PreferencesHelper;
import com.velralio.myelong.utils.Utils;
import com.velralio.go.R;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.dialogutil.DialogUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public abstract class AppBaseActivity extends FragmentActivity implements View.OnClickListener, AsyncExecutable,
		JSONValueProvider, InputValidator.IValidator, InputValidator.Callback, OnNetworkErrorListener {
	public static final String TAG = "PluginBaseActivity";

	public Handler updateNotificationHandler = null;

	public static final int ACTIVITY_REFRESH_SESSION = 1000;

	/**
	 * Tasks still running for this screen; finish cancels them all and then sets the list to null,
	 * after which addRunningTask recreates it on demand.
	 */
	protected ArrayList<BaseAsyncTask> m_runningTasks;

	protected String m_refreshAction;
	protected String m_refreshUrl;
	protected Object m_refreshParams;
	protected boolean m_refreshCompressData;
	protected Vector<View> m_refreshBlockViews;
	protected int m_refreshDialogFlags;
	/**
	 * Set to false in initLocalData; onTaskCancelled leaves the screen when a refresh task is
	 * cancelled while this is still false.
	 */
	protected boolean m_refreshFinished;
	protected View m_progress;

	/**
	 * True from the moment finish starts; ignoreTaskResult and isAlive read it so late task
	 * results are dropped.
	 */
	protected boolean m_isFinishing;

	/**
	 * Bit set built from the FLAG_ constants below; setFlags writes it, hasFlag and useCachedData
	 * test it, and preFinish resets it to 0.
	 */
	private int m_flags;

	/**
	 * Each flag is a distinct power of two, so several can be OR-ed together in one int and tested
	 * independently.
	 */
	public static final int FLAG_NO_BACK = 0x01;
	public static final int FLAG_NO_TITLE = 0x02;
	public static final int FLAG_NO_HEADER = 0x04;
	public static final int FLAG_NO_PROGRESS = 0x08;
	public static final int FLAG_DISABLE_FULLSCREEN = 0x10;
	public static final int FLAG_ENABLE_REFRESHMENU = 0x20;
	public static final int FLAG_DISABLE_DOWNLOADIMAGE_FILTER = 0x40;
	public static final int FLAG_DISABLE_ACTIVITY_CACHE = 0x80;
	public static final int FLAG_CACHE_REFRESHDATA = 0x100;

	public static final int EXCEPTION_TYPE_NORMAL = 0;
	public static final int EXCEPTION_TYPE_CRASH = 1;

	public static final int MENUINTERFACE_LAYOUT_MAIN = 0;
	public static final int MENUINTERFACE_LAYOUT_ITEM = 1;
	public static final int MENUINTERFACE_ID_CONTAINER = 2;
	public static final int MENUINTERFACE_ID_ITEMTITLE = 3;
	public static final int MENUINTERFACE_ID_ITEMICON = 4;

	/**
	 * The order must match the MENUINTERFACE_ constants above: index 0 is the menu layout, 1 the
	 * item layout, 2 the container id, 3 the title id and 4 the icon id.
	 */
	public static final int[] OPTIONSMENU_IDS = { R.layout.menu, // main menu
			R.layout.menuitem, // menu item
			R.id.menu_container, // container of menu items
			R.id.menuitem_title, // menu item title
			R.id.menuitem_icon, // menu item icon
	};
	public static final int OPTIONSMENU_MARGIN = 0;

	public static final int ASYNCTASK_LOADIMAGE_FROMSD = 101;

	/**
	 * JSON task ids compared against BaseAsyncTask.getId(); cancelling a task with id 100 or 105
	 * can close the screen, see onTaskCancelled.
	 */
	public static final int JSONTASK_REFRESH = 100;
	public static final int JSONTASK_GETVERSION = 102;
	public static final int JSONTASK_ACTIVATOR = 103;

	public static final int JSONTASK_REFRESH_TRAIN = 105;

	// download image
	public static final String DOWNLOADIMAGE_KEY_ITEM = "item";
	public static final String DOWNLOADIMAGE_KEY_ADAPTER = "adapter";
	public static final String DOWNLOADIMAGE_KEY_TOKEY = "toKey";
	public static final String DOWNLOADIMAGE_KEY_URL = "url";
	public static final String DOWNLOADIMAGE_KEY_CACHE = "cache";
	public static final String DOWNLOADIMAGE_KEY_CONVERTER = "converter";

	/**
	 * The screen's arguments: saved state when the activity is recreated, otherwise the launching
	 * intent's extras, and an empty Bundle when neither exists, so it is non-null after
	 * initLocalData.
	 */
	protected Bundle myBundle;

	/**
	 * Compared with the "ErrorCode" field of a server reply to choose the verify-code or
	 * session-timeout handling.
	 */
	public static final String ERROR_CODE_NEED_VERIFYCODE = "turtle_1000";

	public static final String ERROR_CODE_SESSION_TIMEOUT = "session_1001";

	public static final int CONFIRM_BUTTOM_TYPE_TEXT = 0;
	public static final int CONFIRM_BUTTOM_TYPE_IMAGE = 1;

	/* price */
	public static final String CURRENCY_RMB = "RMB";
	public static final String CURRENCY_HKD = "HKD";

	public static final String PRICESYMBOL_HKD = "HK$";
	public static final String RMB = "\uffe5";

	public String m_serviceTelNumber = "4000000000";

	/**
	 * Static, so one helper is shared by every activity in the process and is inflated only once.
	 */
	private static PreferencesHelper s_preferencesHelper;
	/**
	 * Unlike s_preferencesHelper, this is a per-instance field, so each activity looks the default
	 * preferences up again on first use.
	 */
	private SharedPreferences s_prefrences;

	protected boolean m_noneedRefresh = false;

	/**
	 * <pre>
	 * preferences helper
	 * </pre>
	 */
	public PreferencesHelper getPreferencesHelper() {
		// Lazily built on first call; if reading the raw resource throws, the exception is logged
		// and the helper is still returned, possibly without the inflated entries.
		if (s_preferencesHelper == null) {
			s_preferencesHelper = new PreferencesHelper(getApplicationContext());
			try {
				InputStream is = getResources().openRawResource(R.raw.preferences);
				s_preferencesHelper.inflate(is);
				is.close();
			} catch (Exception e) {
				LogWriter.logException(TAG, -2, e);
			}
		}
		return s_preferencesHelper;
	}

	/**
	 * <pre>
	 * preferences helper
	 * </pre>
	 */
	public SharedPreferences getPrefrences() {
		if (s_prefrences == null) {
			s_prefrences = PreferenceManager.getDefaultSharedPreferences(AppBaseActivity.this);
		}
		return s_prefrences;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initLocalData must run first so myBundle is set before the subclass builds its views
		// from it in initContentView and initViewByLocalData.
		initLocalData(savedInstanceState);
		initContentView();
		initViewByLocalData();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Called after onCreate has finished, so subclasses that override requestServerData can
		// rely on their views being set up.
		requestServerData();
	}

	protected abstract void initContentView();

	protected void initViewByLocalData() {
	};

	protected void initLocalData(Bundle savedInstanceState) {

		// Saved state takes priority over the intent, so arguments changed and saved during the
		// previous instance survive recreation.
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			myBundle = intent.getExtras();
		} else {
			myBundle = savedInstanceState;
		}

		if (myBundle == null) {
			myBundle = new Bundle();
		}

		if (s_preferencesHelper == null || s_prefrences == null) {
			s_preferencesHelper = getPreferencesHelper();
			s_prefrences = getPrefrences();
		}

		m_isFinishing = false;
		m_refreshFinished = false;
		m_refreshCompressData = true;

		// Paired with Utils.popActivity in finish.
		Utils.pushActivity(AppBaseActivity.this);

		m_isFinishing = false;
		// A fresh task list per creation; finish nulls it again.
		m_runningTasks = new ArrayList<BaseAsyncTask>();

		ElongValidator.setSpecialCharacters(AppBaseActivity.this);

		checkPushGetin();
	}

	private void checkPushGetin() {
		Intent intent = getIntent();
		intent.getIntExtra("requestCode", 0);
	}

	protected void requestServerData() {
	};

	protected boolean useCachedData() {
		// True only when FLAG_CACHE_REFRESHDATA (0x100) is set, for example after
		// setFlags(FLAG_CACHE_REFRESHDATA, false).
		return (m_flags & FLAG_CACHE_REFRESHDATA) != 0;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void back() {
		finish();
	}

	public void backFadeOut() {
		finish();
	}

	@Override
	public void finish() {
		// preFinish runs before m_isFinishing is set and tasks are cancelled, so subclass
		// overrides still see the screen as live while they clean up.
		preFinish();
		// Set before the cancellation so any result delivered during it is reported as ignorable
		// by ignoreTaskResult.
		m_isFinishing = true;
		cancelRunningTasks();
		m_runningTasks = null;
		super.finish();
		Utils.popActivity();
	}

	private final long BACKGROUND_DURATION = 1800000;
	private long mPauseStartTime = -1;
	private boolean isSessionTimeoutFirstTime = true;

	@Override
	protected void onResume() {
		super.onResume();
		// Hides any soft keyboard left open when returning to this screen.
		Utils.hidenputKeyboard(this, this.getWindow().getDecorView());
	}

	@Override
	protected void onPause() {
		super.onPause();
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		// The keyboard is closed through the decor view's window token, which covers whichever
		// child view held focus.
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		// Wall-clock time in milliseconds at which the screen was last paused.
		mPauseStartTime = System.currentTimeMillis();
	}

	protected void setFlags(int flags, boolean overwriting) {
		// Overwriting replaces every bit; otherwise bits are added. With m_flags 0x01,
		// setFlags(0x20, false) gives 0x21 while setFlags(0x20, true) gives 0x20.
		if (overwriting)
			m_flags = flags;
		else
			m_flags |= flags;
	}

	protected void preFinish() {
		// Clears all flags and the pending refresh request; subclasses that override this should
		// call super to keep that reset.
		m_flags = 0;
		m_refreshAction = null;
		m_refreshParams = null;
	}

	public void addRunningTask(BaseAsyncTask task) {
		if (m_runningTasks == null)
			m_runningTasks = new ArrayList<BaseAsyncTask>();

		// The same task is stored once even if registered repeatedly, so it is cancelled once.
		if (m_runningTasks.contains(task) == false)
			m_runningTasks.add(task);
	}

	protected void cancelRunningTasks() {
		if (m_runningTasks != null) {
			int size = m_runningTasks.size();
			for (int i = 0; i < size; i++) {
				BaseAsyncTask task = m_runningTasks.get(i);
				// cancel(true) also asks to interrupt a task that is already running; the list is
				// cleared afterwards rather than relying on per-task removal.
				task.cancel(true);
			}
			m_runningTasks.clear();
		}
	}

	protected boolean hasFlag(int flag) {
		return (m_flags & flag) != 0;
	}

	protected void setRefreshData(String action, String url, Object params) {
		m_refreshAction = action;
		m_refreshUrl = url;
		m_refreshParams = params;
	}

	protected void addRefreshBlockView(int viewResID) {
		addRefreshBlockView(findViewById(viewResID));
	}

	protected void addRefreshBlockView(View view) {
		if (m_refreshBlockViews == null)
			m_refreshBlockViews = new Vector<View>();
		// Duplicates are ignored so each view is held once however often it is registered.
		if (m_refreshBlockViews.contains(view) == false)
			m_refreshBlockViews.add(view);
	}

	private long onRefreshstartTimeBase;

	protected boolean preRefresh(Object params) {
		return true;
	}

	protected void onRefresh(Object params) {
		// Records when the refresh began, in wall-clock milliseconds.
		onRefreshstartTimeBase = System.currentTimeMillis();
	}

	public void onClick(View view) {
	};

	protected long mLastOnClickTime = 0;

	/**
	 * Debounces clicks with a 500 ms window: if the last accepted click was at 10,000 ms, a call
	 * at 10,300 returns true and keeps 10,000, while a call at 10,600 returns false and records
	 * 10,600.
	 */
	public boolean isWindowLocked() {
		// elapsedRealtime is used rather than wall-clock time, so changing the device clock does
		// not affect the window.
		long current = SystemClock.elapsedRealtime();
		Log.d("time", "current - mLastOnClickTime: " + (current - mLastOnClickTime) + ",current: " + current
				+ ",mLastOnClickTime: " + mLastOnClickTime);
		if (current - mLastOnClickTime > 500) {
			mLastOnClickTime = current;
			return false;
		}
		return true;
	}

	protected long mLastOnTouchTime = 0;

	/**
	 * Same 500 ms debounce as isWindowLocked, but with its own timestamp so touches and clicks do
	 * not block each other.
	 */
	protected boolean isWindowTouchLocked() {
		long current = SystemClock.elapsedRealtime();
		if (current - mLastOnTouchTime > 500) {
			mLastOnTouchTime = current;
			return false;
		}
		return true;
	}

	public boolean ignoreTaskResult(Object... attchs) {
		return m_isFinishing;
	}

	public Object asyncExecute(Object... attachs) {
		return null;
	}

	public void onTaskCancelled(BaseAsyncTask task) {
		// After finish the list is null, so late cancellations are ignored here.
		if (this.m_runningTasks == null || task == null) {
			return;
		}

		m_runningTasks.remove(task);
		int type = task.getType();
		int id = task.getId();

		// type 0: json task
		if (type == 0) {
			// Only the refresh tasks (ids 100 and 105) close the screen, and only while the first
			// refresh has not finished, so the user is not left on a page that never loaded.
			switch (id) {
			case JSONTASK_REFRESH:
			case JSONTASK_REFRESH_TRAIN:
				if (m_refreshFinished == false)
					back();
				break;
			}
		}
	}

	/**
	 * Returns true only when the reply is non-null, carries no "jsonHelperError" and has "IsError"
	 * false; every failure path shows a dialog except the repeated session timeout.
	 */
	public boolean checkNetworkResponse(Object response) {
		boolean suc = false;
		JSONObject json = (JSONObject) response;
		if (json != null) {
			boolean isJsonHelperError = json.getBooleanValue("jsonHelperError");
			if (isJsonHelperError) {
				int error = json.getIntValue("jsonHelperErrorCode");
				// Starts as the network error text, so an unknown jsonHelperErrorCode still shows
				// a message; checkJSONResponse shows nothing for such codes.
				int errorString = R.string.network_error;
				switch (error) {
				case 0: // connection error
					errorString = R.string.network_error;
					break;
				case 1: // server error
					errorString = R.string.server_error;
					break;
				case 2: // invalid data
					errorString = R.string.unknown_error;
					break;
				}
				DialogUtils.showInfo(this, -1, errorString);
			} else {
				suc = !(json.getBooleanValue("IsError"));

				if (suc == false) {
					String errorMessage = json.getString("ErrorMessage");

					// The login check comes first: the first session_1001 reply opens the login
					// screen, and after that isSessionTimeoutFirstTime is false, so later timeouts
					// fall into the silent branch.
					if (this.isLoginForSessionTimeout(json)) {
						loginForSessionTimeout();
					} else if (this.isNoLoginForSessionTimeout(json)) {
						// session expired again, nothing is shown
					} else if (isNeedVerifyCode(json)) {
						showInputVerifyCodeWindow(json);
					} else {
						if (Utils.isEmptyString(errorMessage))
							errorMessage = getString(R.string.unknown_error);
						DialogUtils.showInfo(this, null, errorMessage);
					}
				}
			}
		} else {
			DialogUtils.showInfo(this, -1, R.string.network_error);
		}
		return suc;
	}

	public void refreshByVerifyCode(String verifyCode) {
	};

	protected void loginForSessionTimeout() {
		// Cleared before the login screen starts so another timeout reply arriving meanwhile does
		// not open a second login screen; this private flag is never set back to true in this
		// class.
		isSessionTimeoutFirstTime = false;
		User.getInstance().logout();
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("redirect", false);
		// Request code ACTIVITY_REFRESH_SESSION (1000) lets a subclass recognise the login result
		// in onActivityResult.
		startActivityForResult(intent, ACTIVITY_REFRESH_SESSION);
	}

	/**
	 * 重新登陆
	 */
	protected boolean isLoginForSessionTimeout(JSONObject json) {
		// True only for the session_1001 code while no timeout has yet been handled in this
		// instance.
		if (null != json && ERROR_CODE_SESSION_TIMEOUT.equals(json.getString("ErrorCode"))
				&& isSessionTimeoutFirstTime) {
			return true;
		}
		return false;
	}

	/**
	 * 不登陆
	 */
	protected boolean isNoLoginForSessionTimeout(JSONObject json) {
		// Matches either the session_1001 code or that exact "ErrorMessage" text, but only once a
		// timeout has already been handled; a first reply matching only the message falls through
		// to the generic dialog that shows it.
		if (null != json && ((ERROR_CODE_SESSION_TIMEOUT.equals(json.getString("ErrorCode"))) || "登陆已经过期，请您重新登陆!".equals(json
				.getString("ErrorMessage"))) && !isSessionTimeoutFirstTime) {
			return true;
		}
		return false;
	}

	protected boolean isNeedVerifyCode(JSONObject json) {
		if (null != json && ERROR_CODE_NEED_VERIFYCODE.equals(json.getString("ErrorCode"))) {
			return true;
		}
		return false;
	}

	/**
	 * 弹出需要输入验证码的对话框
	 */
	protected void showInputVerifyCodeWindow(JSONObject json) {
		if (null != json) {
			// The reply's "checkUrl" field is passed to the verify-code popup.
			final String verifyCodeImgurl = json.getString("checkUrl");
			PopupWindowUtils.popupNeedVerifyCodeDialog(this, R.layout.verify_code_input_dialog, verifyCodeImgurl);
		}
	}

	public void onTaskPreExecute(BaseAsyncTask task) {
	}

	public void onTaskProgressUpdate(BaseAsyncTask task, Object value) {
	}

	/**
	 * Same success test and session and verify-code branches as checkNetworkResponse; an unknown
	 * jsonHelperErrorCode shows no dialog, and a null reply shows the dialog through
	 * getBaseContext() rather than the activity.
	 */
	public boolean checkJSONResponse(Object response, Object... attachs) {
		boolean suc = false;
		JSONObject json = (JSONObject) response;
		Log.i("plugin", "--------------- checkjson");
		if (json != null) {
			Log.i("plugin", "---------------x1");
			boolean isJsonHelperError = json.getBooleanValue("jsonHelperError");
			if (isJsonHelperError) {
				int error = json.getIntValue("jsonHelperErrorCode");
				switch (error) {
				case 0: // connection error
					Log.i("plugin", "---------------q1");
					DialogUtils.showInfo(this, -1, R.string.network_error);
					break;
				case 1: // server error
					Log.i("plugin", "---------------q2");
					DialogUtils.showInfo(this, -1, R.string.server_error);
					break;
				case 2: // invalid data
					Log.i("plugin", "---------------q3");
					DialogUtils.showInfo(this, -1, R.string.unknown_error);
					break;
				}
				Log.i("plugin", "---------------x1-");
			} else {
				suc = !(json.getBooleanValue("IsError"));

				if (suc == false) {
					Log.i("plugin", "---------------qq1");
					if (isLoginForSessionTimeout(json)) {
						loginForSessionTimeout();
						Log.i("plugin", "---------------qq2");
					} else if (isNoLoginForSessionTimeout(json)) {
						Log.i("plugin", "---------------qq3");
					} else if (this.isNeedVerifyCode(json)) {
						showInputVerifyCodeWindow(json);
						Log.i("plugin", "---------------qq4");
					} else {
						Log.i("plugin", "---------------qq5");
						String errorMessage = json.getString("ErrorMessage");
						if (Utils.isEmptyString(errorMessage))
							errorMessage = getString(R.string.unknown_error);
						Log.i("plugin", "---------------qq6");
						DialogUtils.showInfo(this, null, errorMessage);
					}
				}
				Log.i("plugin", "---------------qq7");
			}
		} else {
			Log.i("plugin", "---------------x2");
			DialogUtils.showInfo(getBaseContext(), -1, R.string.network_error);
		}
		return suc;
	}

	/**
	 * Applies the same success test as checkJSONResponse, but shows nothing and starts no login,
	 * for callers that handle failure quietly.
	 */
	public boolean checkNoHintJSONResponse(Object response, Object... attachs) {
		boolean suc = false;
		JSONObject json = (JSONObject) response;
		if (json != null) {
			boolean isJsonHelperError = json.getBooleanValue("jsonHelperError");
			if (!(isJsonHelperError)) {
				suc = !(json.getBooleanValue("IsError"));
			}
		}
		return suc;
	}

	public Object getJSONValue(String key, String url) {
		return null;
	}

	public void onValidateSucceed(InputValidator validator) {
	}

	public String getRuleAlertString(InputValidator validator, int ruleId, int viewId, String format) {

		String alert = null;
		// Parameter layout per rule: 100 holds label string ids; 101 holds min, max, then label
		// ids; 102 holds a label id, then allowed lengths; 103 and 104 hold the other view's id,
		// then two label ids; 105 holds the minimum length, then a label id.
		Integer[] params = validator.getRuleParams(viewId, ruleId);
		switch (ruleId) {
		case 100: { // not empty
			StringBuffer refs = new StringBuffer();
			int size = params.length;
			for (int i = 0; i < size; i++) {
				refs.append(getString(params[i]));
			}
			// Every label id is resolved and joined without separators, and the result fills the
			// single slot in the template.
			alert = String.format(format, refs.toString());
			break;
		}
		case 102: { // length limit
			StringBuffer refs_1 = new StringBuffer();
			int size = params.length;
			// Index 0 is the field label; the lengths from index 1 are joined with split_flag
			// between them. For params {label, 6, 8} the second argument is "6", split_flag, "8"
			// run together.
			for (int i = 1; i < size; i++) {
				if (i < params.length - 1) {
					refs_1.append(params[i]);
					refs_1.append(getString(R.string.split_flag));
				} else {
					refs_1.append(params[i]);
				}
			}
			alert = String.format(format, getString(params[0]), refs_1.toString());
			break;
		}
		case 104: // different
		case 103: // same
			// Index 0 is the other view's id, used only by isValid, so the labels start at index
			// 1.
			alert = String.format(format, getString(params[1]), getString(params[2]));
			break;
		case 105: // min length
			alert = String.format(format, params[0], getString(params[1]));

			break;
		case 101: { // range limit
			int from = params[0];
			int to = params[1];
			StringBuffer refs_1 = new StringBuffer();
			int size = params.length;
			for (int j = 2; j < size; j++) {
				refs_1.append(getString(params[j]));
			}
			// The label comes first and the bounds after it, so the template must place its slots
			// in that order; params {1, 20, label} yields format(label text, 1, 20).
			alert = String.format(format, refs_1.toString(), from, to);
			break;
		}
		default:
			// Rules without their own case, such as the telephone rule 1, resolve the first one or
			// two parameters as string ids; with no parameters null is returned.
			if (params != null && params.length > 0) {
				if (params.length > 1) {
					alert = String.format(format, getString(params[0]), getString(params[1]));
				} else {
					alert = String.format(format, getString(params[0]));
				}
			}
			break;
		}
		return alert;
	}

	public void onValidateFailed(InputValidator validator, int viewId, int ruleId) {
		View view = findViewById(viewId);

		switch (ruleId) {
		case 100: // not empty
			// EditText is tested before TextView because it is a TextView subclass; editable
			// fields get the "empty" text and plain TextViews, which are filled by selection, get
			// the "not selected" text.
			if (view instanceof EditText || view instanceof CustomRelativeLayout) {
				DialogUtils.showInfo(AppBaseActivity.this, null,
						getRuleAlertString(validator, ruleId, viewId, getString(R.string.nonempty_warning)));
			} else if (view instanceof TextView) {
				DialogUtils.showInfo(AppBaseActivity.this, null,
						getRuleAlertString(validator, ruleId, viewId, getString(R.string.nonselect_warning)));
			}
			// Only EditText, CustomRelativeLayout and TextView views produce a dialog for rules
			// 100 to 104; rules 1 and 105 show theirs regardless of view type, and unknown rule
			// ids show nothing.
			break;
		case 105: // min length
			DialogUtils.showInfo(AppBaseActivity.this, null,
					getRuleAlertString(validator, ruleId, viewId, getString(R.string.min_length_warning)));
			break;
		case 101: // range limit
			if (view instanceof EditText || view instanceof CustomRelativeLayout) {
				DialogUtils.showInfo(AppBaseActivity.this, null,
						getRuleAlertString(validator, ruleId, viewId, getString(R.string.rangelimit_warning)));
			} else if (view instanceof TextView) {
				DialogUtils.showInfo(AppBaseActivity.this, null,
						getRuleAlertString(validator, ruleId, viewId, getString(R.string.rangelimit_warning)));
			}
			break;
		case 1: // telephone type
			DialogUtils.showInfo(AppBaseActivity.this, null,
					getRuleAlertString(validator, ruleId, viewId, getString(R.string.teltype_warning)));

			break;
		case 102: { // length limit
			if (view instanceof EditText || view instanceof CustomRelativeLayout) {
				DialogUtils.showInfo(AppBaseActivity.this, null,
						getRuleAlertString(validator, ruleId, viewId, getString(R.string.lengthlimit_warning)));

			} else if (view instanceof TextView) {
				DialogUtils.showInfo(AppBaseActivity.this, null,
						getRuleAlertString(validator, ruleId, viewId, getString(R.string.lengthlimit_warning)));

			}
		}
			break;
		case 103: { // same
			if (view instanceof EditText || view instanceof CustomRelativeLayout) {
				DialogUtils.showInfo(
						AppBaseActivity.this,
						null,
						getRuleAlertString(validator, ruleId, viewId,
								getString(R.string.same_warning)));

			} else if (view instanceof TextView) {
				DialogUtils.showInfo(AppBaseActivity.this, null,
						getRuleAlertString(validator, ruleId, viewId, getString(R.string.same_warning)));
			}
		}
			break;
		case 104: // different
			if (view instanceof EditText || view instanceof CustomRelativeLayout) {
				DialogUtils.showInfo(AppBaseActivity.this, null,
						getRuleAlertString(validator, ruleId, viewId, getString(R.string.diff_warning)));
			} else if (view instanceof TextView) {
				DialogUtils.showInfo(AppBaseActivity.this, null,
						getRuleAlertString(validator, ruleId, viewId, getString(R.string.diff_warning)));
			}

			break;
		}
	}

	/**
	 * EditText is checked before TextView since it extends it; the result is trimmed, and null is
	 * returned for any other kind of view.
	 */
	protected String getStringFromTextComponents(View view) {
		String result = null;
		if (view instanceof EditText) {
			result = ((EditText) view).getText().toString().trim();
		} else if (view instanceof CustomRelativeLayout) {
			result = ((CustomRelativeLayout) view).getText().toString().trim();
		} else if (view instanceof TextView) {
			result = ((TextView) view).getText().toString().trim();
		}
		return result;
	}

	/**
	 * Reads the view's trimmed text and tests it against the rule's parameters; an unknown rule id
	 * leaves the result false.
	 */
	public boolean isValid(InputValidator validator, int viewId, int ruleId) {
		boolean valid = false;
		View v = findViewById(viewId);

		String refString = getStringFromTextComponents(v);
		switch (ruleId) {
		case 100: // not empty
			// Text made only of spaces counts as empty because the text was trimmed first.
			if (TextUtils.isEmpty(refString)) {
				valid = false;
			} else {
				valid = true;
			}
			break;
		case 105: { // min length
			Integer[] params = validator.getRuleParams(viewId, ruleId);
			int minLength = params[0];
			valid = refString.length() >= minLength;
			break;
		}
		case 102: // length limit
			Integer[] params = validator.getRuleParams(viewId, ruleId);

			// Valid if the length equals any listed length: for params {label, 11, 15} and a
			// 15-character text, index 1 fails, index 2 matches and the loop stops.
			for (int i = 1, count = params.length; i < count; ++i) {
				int length = params[i];
				if (length == refString.length()) { // 匹配任意一组长度，即合法
					valid = true;
				} else {
					valid = false;
				}

				if (valid) {
					break;
				}
			}
			break;
		case 101: // range limit
			params = validator.getRuleParams(viewId, ruleId);
			int min = params[0];
			int max = params[1];

			int n;
			n = refString.length();
			// Both bounds are inclusive: with min 6 and max 16, lengths 6 and 16 pass while 5
			// fails.
			valid = n >= min && n <= max;
			break;
		case 1: // telephone type
			// The pattern describes eleven digits starting with 1; matching is delegated to
			// ElongValidator.
			valid = ElongValidator.checkStringWithRegex(refString, "^(1[0-9])\\d{9}");

			break;
		case 103: // same
			int refId = validator.getRuleParams(viewId, ruleId)[0];
			View refView = findViewById(refId);
			String anotherString = null;
			if (refView instanceof EditText) {
				anotherString = ((EditText) refView).getText().toString();
			} else if (refView instanceof CustomRelativeLayout) {
				anotherString = ((CustomRelativeLayout) refView).getText().toString();
			} else if (refView instanceof TextView) {
				anotherString = ((TextView) refView).getText().toString();
			}
			// Index 0 of this rule's parameters is the id of the view whose text must be equal
			// after trimming.
			valid = anotherString.trim().equals(refString);
			break;
		case 104: // different
			refId = validator.getRuleParams(viewId, ruleId)[0];
			refView = findViewById(refId);
			anotherString = null;
			if (refView instanceof EditText) {
				anotherString = ((EditText) refView).getText().toString();
			} else if (refView instanceof CustomRelativeLayout) {
				anotherString = ((CustomRelativeLayout) refView).getText().toString();
			} else if (refView instanceof TextView) {
				anotherString = ((TextView) refView).getText().toString();
			}
			// Valid only when the other view's text differs from this one's.
			if (anotherString.equals(refString)) {
				valid = false;
			} else {
				valid = true;
			}
			break;
		}
		return valid;
	}

	public void onNetWorkError(Object... params) {
	};

	public boolean isAlive() {
		// True until finish starts.
		return !m_isFinishing;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		try {
			// myBundle goes into the saved state so a recreated activity gets the same arguments
			// back through initLocalData and onRestoreInstanceState.
			if (myBundle != null)
				outState.putAll(myBundle);
			super.onSaveInstanceState(outState);
		} catch (Exception e) {
			// Any failure while saving is printed and swallowed so it cannot crash the pause.
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Replaces the arguments with the saved copy; a null bundle keeps the current ones.
			myBundle = savedInstanceState;
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Builds an explicit intent for cls, copies the optional extras and awaits a result under
	 * requestCode.
	 */
	public void myStartActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent();
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		intent.setClass(this, cls);
		this.startActivityForResult(intent, requestCode);
	}

	/**
	 * Same as myStartActivityForResult but without expecting a result.
	 */
	public void startActivity(Class<? extends Activity> cls, Bundle bundle) {
		Intent intent = new Intent();
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		intent.setClass(this, cls);
		startActivity(intent);
	}

	public void showAlertDialog(String title, String mesage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(mesage);
		// The only button has no listener, so pressing it just dismisses the dialog.
		builder.setNegativeButton("确定", null);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * 是否显示图像
	 */
	protected boolean isShowImage() {
		boolean showImage = true;

		if (null != getPreferencesHelper()) {
			// Images are hidden only when the device is on a mobile network and this preference is
			// true; in every other case they are shown.
			boolean showImageFor2G = getPreferencesHelper().getBoolean("hotel.image.enabled");
			if (NetUtils.isMobileNetwork(this) && showImageFor2G) {
				showImage = false;
			}
		}

		return showImage;
	}

	/**
	 * 返回价格显示文本
	 */
	public String getPriceString(int price, Object... params) {
		// The first extra parameter, if given, must be a currency code String. Examples with price
		// 120: "HKD" gives "HK$ 120", "USD" gives "USD 120", and "rmb" or no parameter gives the
		// price_pattern resource formatted with 120.
		if (params.length > 0) {
			String priceSymble = (String) params[0];
			// The HKD comparison is case-sensitive, while the RMB one below upper-cases the code
			// first.
			if (CURRENCY_HKD.equals(priceSymble)) {
				return PRICESYMBOL_HKD + " " + price;
			}
			if (!CURRENCY_RMB.equals(priceSymble.toUpperCase())) {
				return priceSymble + " " + price;
			}

		}
		return String.format(getString(R.string.price_pattern), price);
	}

	/**
	 * 返回货币符号
	 */
	public String getPriceSymble(String priceSymble) {

		// Maps "HKD" to "HK$" and RMB in any letter case to the price_symbol resource; any other
		// code is returned unchanged.
		if (CURRENCY_HKD.equals(priceSymble)) {
			priceSymble = PRICESYMBOL_HKD;
		} else {
			if (CURRENCY_RMB.equals(priceSymble.toUpperCase())) {
				priceSymble = getString(R.string.price_symbol);
			}
		}
		return priceSymble;
	}

	/**
	 * <pre>
	 * Store and retrieve global values
	 * </pre>
	 */

	private SharedPreferences prefs;

	private SharedPreferences getSharedPreferences() {
		if (prefs == null) {
			// getPreferences with MODE_PRIVATE opens a file named after the activity class, so
			// each subclass has its own store, separate from the default preferences returned by
			// getPrefrences.
			prefs = this.getPreferences(Context.MODE_PRIVATE);
		}
		return prefs;
	}

	// used for store or get date which could not be write in xml
	public String getValueFromSharedPreferences(String key) {
		// Returns null when the key was never saved.
		return getSharedPreferences().getString(key, null);
	}

	public void removeValueFromSharedPreferences(String key) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.remove(key);
		editor.commit();
	}

	public void saveSharedPreferences(String key, String value) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putString(key, value);
		// commit writes synchronously before returning, so the value is on disk once this method
		// ends.
		editor.commit();
	}

	public void saveSharedPreferences(HashMap<String, String> map) {
		// All entries go through one editor, so the map is written with a single commit.
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		Iterator<String> it = map.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			String value = map.get(key);
			editor.putString(key, value);
		}
		editor.commit();
	}

	protected void SaveGlobalVariables(String fileName, Object content) {
        // Files go under the app's cache directory, which Android may clear when storage runs low,
        // so saved objects can disappear.
        String dir = this.getCacheDir() + File.separator + fileName;
        Utils.saveObject(dir, content);
	}
	
	protected void RestoreGlobalVariables(String fileName) {
        String dir = this.getCacheDir() + File.separator + fileName;
        // Reads the object back from the same cache path that SaveGlobalVariables writes to.
        Utils.restoreObject(dir);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Only forwards to the platform; subclasses override this to react to focus changes.
		super.onWindowFocusChanged(hasFocus);
	}

}
