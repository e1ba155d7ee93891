/*
 * Base activity for the user-center screens. onCreate runs initLocalData, then the subclass's
 * initContentView, then initViewByLocalData, so views are built after myBundle and preferences
 * exist. State lives in myBundle, which is taken from saved state or intent extras and saved back
 * in onSaveInstanceState, and in m_isFinishing, which finish sets and isAlive and ignoreTaskResult
 * read. Three JSON reply checkers share the session-timeout and verify-code tests: the first
 * timeout opens LoginActivity, and later ones are ignored. Click and touch throttles, header
 * helpers and validator message formatting complete the shared behavior.
 */
package com.velralio.usercenter.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.ActivityCrashHandler;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.auth.interfaces.JSONValueProvider;
import com.velralio.auth.interfaces.OnNetworkErrorListener;
import com.velralio.framework.usercenter.app.BaseFrameworkActivity;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.mobile.countly.support.Countly;
import com.velralio.mobile.plugin.hr.ActivityStackManager;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.Debug;
import com.velralio.myelong.utils.InputValidator;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.R;

import java.util.Vector;

public abstract class PluginBaseActivity extends BaseFrameworkActivity
        implements View.OnClickListener, JSONValueProvider, OnNetworkErrorListener {

    private long onRefreshstartTimeBase;

    /**
     * 标题栏显示无返回按钮
     */
    public static final int FLAG_NO_BACK = 0x00000001;

    /**
     * 不显示标题
     */
    public static final int FLAG_NO_TITLE = FLAG_NO_BACK * 2;

    /**
     * 标题栏显示无头像
     */
    public static final int FLAG_NO_HEADER = FLAG_NO_TITLE * 2;

    /**
     * 标题栏显示无进度条
     */
    public static final int FLAG_NO_PROGRESS = FLAG_NO_HEADER * 2;

    /**
     * 禁用全屏
     */
    public static final int FLAG_DISABLE_FULLSCREEN = FLAG_NO_PROGRESS * 2;

    /**
     * 开启隐藏title栏菜单栏
     */
    public static final int FLAG_ENABLE_REFRESHMENU = FLAG_DISABLE_FULLSCREEN * 2;

    /**
     * 不过滤下载action
     */
    public static final int FLAG_DISABLE_DOWNLOADIMAGE_FILTER = FLAG_ENABLE_REFRESHMENU * 2;

    /**
     * 不作为下次进入作入栈选项
     */
    public static final int FLAG_DISABLE_ACTIVITY_CACHE = FLAG_DISABLE_DOWNLOADIMAGE_FILTER * 2;

    /**
     * 进入前刷新数据
     */
    public static final int FLAG_CACHE_REFRESHDATA = FLAG_DISABLE_ACTIVITY_CACHE * 2;

    /**
     * Cleared in initLocalData and set by finish; isAlive returns its negation and
     * ignoreTaskResult returns it, so task results can be skipped once the screen is closing.
     */
    protected boolean m_isFinishing;// 当前Activity是否已经finish，进入网络请求阻止消息发送

    public Handler updateNotificationHandler = null;

    public static final String TAG = "PluginBaseActivity";

    public String m_serviceTelNumber = "4000000000";
    public static final String RMB = "￥";
    public static final String CURRENCY_RMB = "RMB";
    public static final String CURRENCY_HKD = "HKD";
    public static final String PRICESYMBOL_HKD = "HK$";

    public static final int[] OPTIONSMENU_IDS = {R.layout.menu,
            R.layout.menuitem, R.id.menu_container, R.id.menuitem_title,
            R.id.menuitem_icon};
    public static final int OPTIONSMENU_MARGIN = 0;

    // 重载刷新数据后重新进入时控制
    protected boolean m_noneedRefresh = false;// 是否无需刷新数据
    protected boolean m_refreshFinished;// 刷新数据是否完成
    protected boolean m_refreshCompressData;// 是否使用压缩数据
    protected int m_refreshDialogFlags;// 刷新数据显示进度条flags
    protected Vector<View> m_refreshBlockViews;// 刷新数据锁屏views

    /**
     * JSONTASK Refresh ID
     */
    public static final int JSONTASK_REFRESH = 100;

    /**
     * JSONTASK get latest version
     */
    public static final int JSONTASK_GETVERSION = 102;

    /**
     * JSONTASK activate int version
     */
    public static final int JSONTASK_ACTIVATOR = 103;

    /**
     * 异步加载图片从SD卡
     */
    public static final int ASYNCTASK_LOADIMAGE_FROMSD = 101;

    /**
     * 激活窗口
     */
    public static final int ACTIVITY_REFRESH_SESSION = 1000;
    /**
     * Compared with the ErrorCode field of server replies: the session code by both
     * session-timeout checks, the verify code by isNeedVerifyCode.
     */
    public static final String ERROR_CODE_SESSION_TIMEOUT = "session_1001";
    public static final String ERROR_CODE_NEED_VERIFYCODE = "turtle_1000";
    /**
     * 是否首次进入登录返回
     */
    private boolean isSessionTimeoutFirstTime = true;
    /** 程序的闪退情况 0-正常 1-闪退 */
    public static final int EXCEPTION_TYPE_NORMAL = 0;
    public static final int EXCEPTION_TYPE_CRASH = 1;

    /*****************************************************/
    public static final int CONFIRM_BUTTOM_TYPE_TEXT = 0;// 确认按钮为文本
    public static final int CONFIRM_BUTTOM_TYPE_IMAGE = 1;// 确认按钮为图片

    /**
     * 不能频繁按onClick，onTouch重复开启activity
     */
    protected long mLastOnClickTime = 0;
    /**
     * Times in elapsedRealtime milliseconds of the last accepted click and touch, kept apart so
     * one does not lock the other; starting at 0 means the first event is accepted once uptime
     * exceeds 500 ms.
     */
    protected long mLastOnTouchTime = 0;

    /**
     * Screen state that is non-null after initLocalData: saved state if present, else intent
     * extras, else a new empty Bundle.
     */
    protected Bundle myBundle;

    private SharedPreferences s_prefrences;

    /**
     * Lazily creates the default SharedPreferences on first call and returns the same instance
     * afterwards.
     */
    public SharedPreferences getPrefrences() {
        if (s_prefrences == null) {
            s_prefrences = PreferenceManager.getDefaultSharedPreferences(this);
        }
        return s_prefrences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: myBundle, preferences and flags are ready before initContentView builds
        // the views, and initViewByLocalData can then fill them from that data.
        super.onCreate(savedInstanceState);
        initLocalData(savedInstanceState);
        initContentView();
        initViewByLocalData();
    }

    /**
     * 初始化界面，设置标题等操作
     */
    protected abstract void initContentView();

    /***
     * 初始化本地变量数据
     */
    protected void initLocalData(Bundle savedInstanceState) {
        // Saved state wins over intent extras, so a recreated activity gets back what
        // onSaveInstanceState stored rather than its launch extras.
        myBundle = savedInstanceState == null ? getIntent().getExtras()
                : savedInstanceState;
        if (myBundle == null) {
            myBundle = new Bundle();
        }
        if (s_prefrences == null) {
            s_prefrences = getPrefrences();
        }

        m_isFinishing = false;
        m_refreshFinished = false;
        m_refreshCompressData = true;
        Utils.pushActivity(this);
        m_isFinishing = false;
        ActivityCrashHandler.getInstance().init(this);
    }

    /**
     * 初始化条件变量
     */
    protected void initViewByLocalData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Debug.u(TAG, "PluginBaseActivity onKeyDown()");
        boolean stateReturn = false;
        switch (keyCode) {
            // The back key is consumed after back(), which finishes the activity by default; every
            // other key goes to the parent.
            case KeyEvent.KEYCODE_BACK:
                back();
                stateReturn = true;
                break;
        }
        return stateReturn ? stateReturn : super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countly tracking follows the visible lifetime: started after the parent onStart and
        // stopped before the parent onStop.
        Countly.sharedInstance().onStart();
    }

    @Override
    protected void onStop() {
        Countly.sharedInstance().onStop();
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
        // Reports the superclass's name rather than the runtime class name, under a fixed package
        // string, to ActivityStackManager. It then runs the preFinish hook and marks the activity
        // finishing before the platform finish.
        String actName = getClass().getSuperclass().getName();
        String pkgName = "com.velralio.usercenter";
        ActivityStackManager.getInstance().onActivityFinish(pkgName, actName,
                9527);
        preFinish();
        m_isFinishing = true;
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    /**
     * 销毁时处理
     */
    protected void preFinish() {

    }

    /***************** 标题设置 ************************/

    public void setHeader(int resId) {
        // -1 means no text: the header is set to an empty string instead of being looked up as a
        // resource.
        if (resId == -1) {
            setHeader((String) null);
        } else {
            setHeader(getString(resId));
        }
    }

    protected void setHeader(String headerText) {
        setCenterText(headerText == null ? "" : headerText);
    }

    protected void setConfirmButton(int resId) {
        // As with setHeader, -1 clears the right-hand text to an empty string.
        if (resId == -1) {
            setConfirmButton((String) null);
        } else {
            setConfirmButton(getString(resId));
        }

    }

    protected void setConfirmButton(String textString) {
        setRightText(textString == null ? "" : textString);
    }

    @Override
    public void onTopBarClick(int resid) {
        super.onTopBarClick(resid);
        // A top-bar click with id 0 is handled like the back key, after the parent has seen it.
        if (resid == 0) {
            back();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    /**
     * 不能频繁按onClick重复开启activity return true is still locked : false ：is unlocked
     */
    public boolean isWindowLocked() {
        // Returns false and records the time when more than 500 ms have passed since the last
        // accepted click; otherwise it returns true without updating. For example, clicks at 1000,
        // 1300 and 1600 ms give false, true, false, since 1300-1000 is 300 but 1600-1000 is 600.
        boolean result = true;
        long current = SystemClock.elapsedRealtime();
        if (current - mLastOnClickTime > 500) {
            mLastOnClickTime = current;
            result = false;
        }
        return result;
    }

    /**
     * 不能频繁按onTouch重复开启activity return true is still locked
     */
    protected boolean isWindowTouchLocked() {
        // Same 500 ms rule as isWindowLocked, using the separate touch timestamp.
        boolean result = true;
        long current = SystemClock.elapsedRealtime();
        if (current - mLastOnTouchTime > 500) {
            mLastOnTouchTime = current;
            result = false;
        }
        return result;
    }

    /**
     * 返回到主界面
     */
    public void back2HomeActivity() {
        finish();
    }

    public boolean ignoreTaskResult(Object... params) {

        return m_isFinishing;
    }

    /**
     * JSONTASK内部任务
     */
    public Object asyncExecute(Object... params) {
        return null;
    }

    /**
     * 获取JSON数据
     */
    public Object getJSONValue(String id, String message) {
        return null;
    }

    /**
     * 校验成功
     */
    public void onValidateSucceed(InputValidator validator) {

    }

    public boolean checkNetworkResponse(Object param) {
        // Returns true only for a non-null reply with no jsonHelperError and IsError false. Helper
        // error code 1 shows server_error and code 2 shows unknown_error. Code 0, any other code,
        // or a null reply shows network_error, because id0 starts as network_error.
        boolean valid = false;
        JSONObject result = (JSONObject) param;
        if (result != null) {
            boolean isJsonHelperError = result.getBooleanValue("jsonHelperError");
            if (isJsonHelperError) {
                int errorCode = result.getIntValue("jsonHelperErrorCode");
                int id0 = R.string.network_error;
                switch (errorCode) {
                    case 0: {
                        id0 = R.string.network_error;
                        break;
                    }
                    case 1: {
                        id0 = R.string.server_error;
                        break;
                    }
                    case 2: {
                        id0 = R.string.unknown_error;
                        break;
                    }
                }
                DialogUtils.showInfo(this, -1, id0);
            } else {
                valid = !result.getBooleanValue("IsError");
                if (!valid) {
                    // A first session timeout opens login, a later one is skipped silently, and a
                    // verify-code error opens the code dialog; only other errors show
                    // ErrorMessage, or unknown_error when it is empty.
                    if (isLoginForSessionTimeout(result)) {
                        loginForSessionTimeout();
                    }
                    // 忽略的情况
                    else if (isNoLoginForSessionTimeout(result)) {
                    }
                    // 服务器校验登录验证码
                    else if (isNeedVerifyCode(result)) {
                        showInputVerifyCodeWindow(result);
                    } else {
                        String msg = result.getString("ErrorMessage");
                        if (Utils.isEmptyString(msg)) {
                            msg = getString(R.string.unknown_error);
                        }
                        DialogUtils.showInfo(this, null, msg);
                    }
                }
            }
        } else {
            DialogUtils.showInfo(this, -1, R.string.network_error);
        }
        return valid;
    }

    /**
     * 验证码校验JSONTASK成功后处理
     */

    public void refreshByVerifyCode(String result) {
    }

    /**
     * 登录认证超时
     */
    protected void loginForSessionTimeout() {
        // Clearing the flag before logging out makes later timeout replies match
        // isNoLoginForSessionTimeout, so only the first one in this activity instance opens
        // LoginActivity. Nothing in this class sets the flag back. Login is started for a result
        // with request code ACTIVITY_REFRESH_SESSION and redirect set to false.
        isSessionTimeoutFirstTime = false;
        User.getInstance().logout();
        Intent intent = new Intent(PluginBaseActivity.this, LoginActivity.class);
        intent.putExtra("redirect", false);
        startActivityForResult(intent, ACTIVITY_REFRESH_SESSION);
    }

    /**
     * 判断是否是session超时
     *
     * @param result 服务器返回的结果
     * @return true session 超时
     */
    protected boolean isLoginForSessionTimeout(JSONObject result) {
        // True only when ErrorCode is the session-timeout code and no timeout has yet been handled
        // by this instance.
        if (result != null
                && ERROR_CODE_SESSION_TIMEOUT.equals(result
                .getString("ErrorCode"))) {
            if (isSessionTimeoutFirstTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * 忽略登录超时
     *
     * @param result
     * @return
     */
    protected boolean isNoLoginForSessionTimeout(JSONObject result) {
        // Matches the timeout code or the fixed expiry message, but only after the first timeout
        // was handled. Because of the first-time flag, it and isLoginForSessionTimeout can never
        // both be true for the same reply.
        if (result != null
                && (ERROR_CODE_SESSION_TIMEOUT.equals(result
                .getString("ErrorCode")) || "登陆已经过期，请您重新登陆!"
                .equals(result.getString("ErrorMessage")))) {
            if (!isSessionTimeoutFirstTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * 服务器校验登录验证码
     *
     * @param result
     * @return
     */
    protected boolean isNeedVerifyCode(JSONObject result) {
        if (result != null
                && ERROR_CODE_NEED_VERIFYCODE.equals(result
                .getString("ErrorCode"))) {
            return true;
        }
        return false;
    }

    /**
     * 显示验证码输入框
     *
     * @param result
     */
    protected void showInputVerifyCodeWindow(JSONObject result) {
        if (result != null) {
            // checkUrl from the reply goes to the verify-code popup; a missing key passes null, as
            // fastjson's getString returns null there.
            String checkUrl = result.getString("checkUrl");
            PopupWindowUtils.popupNeedVerifyCodeDialog(PluginBaseActivity.this,
                    R.layout.verify_code_input_dialog, checkUrl);
        }
    }

    public boolean checkJSONResponse(Object param, Object... message) {
        // Gives the same result as checkNetworkResponse but returns early after the session and
        // verify-code branches. An unknown jsonHelperErrorCode shows no dialog here, since the
        // switch has no default. A null reply shows network_error using the base context rather
        // than this activity.
        boolean valid = false;
        JSONObject result = (JSONObject) param;
        if (result != null) {
            Log.i("plugin", "---------------x1");
            boolean isJsonHelperError = result.getBooleanValue("jsonHelperError");
            if (isJsonHelperError) {
                int errorCode = result.getIntValue("jsonHelperErrorCode");
                switch (errorCode) {
                    case 0: {
                        Log.i("plugin", "---------------q1");
                        DialogUtils.showInfo(this, -1,
                                R.string.network_error);
                        break;
                    }
                    case 1: {
                        Log.i("plugin", "---------------q2");
                        DialogUtils.showInfo(this, -1,
                                R.string.server_error);
                        break;
                    }
                    case 2: {
                        Log.i("plugin", "---------------q3");
                        DialogUtils.showInfo(this, -1,
                                R.string.unknown_error);
                        break;
                    }
                }
                Log.i("plugin", "---------------x1-");
            } else {
                valid = !result.getBooleanValue("IsError");
                if (!valid) {

                    Log.i("plugin", "---------------qq1");
                    if (isLoginForSessionTimeout(result)) {
                        loginForSessionTimeout();
                        Log.i("plugin", "---------------qq2");
                        return valid;
                    }
                    // 忽略的情况
                    else if (isNoLoginForSessionTimeout(result)) {
                        Log.i("plugin", "---------------qq3");
                        return valid;
                    }
                    // 服务器校验登录验证码
                    else if (isNeedVerifyCode(result)) {
                        showInputVerifyCodeWindow(result);
                        Log.i("plugin", "---------------qq4");
                        return valid;
                    }

                    Log.i("plugin", "---------------qq5");
                    String msg = result.getString("ErrorMessage");
                    if (Utils.isEmptyString(msg)) {
                        msg = getString(R.string.unknown_error);
                    }

                    Log.i("plugin", "---------------qq6");
                    DialogUtils.showInfo(this, null, msg);

                }
                Log.i("plugin", "---------------qq7");
            }
        } else {

            Log.i("plugin", "---------------x2");
            DialogUtils.showInfo(getBaseContext(), -1,
                    R.string.network_error);

        }
        return valid;
    }

    public boolean checkNoHintJSONResponse(Object param, Object... message) {
        // Silent variant: the same validity test with no dialogs or session handling, so a null
        // reply, a helper error or IsError all just return false.
        boolean valid = false;
        JSONObject result = (JSONObject) param;
        if (result != null) {
            boolean isJsonHelperError = result.getBooleanValue("jsonHelperError");
            if (!isJsonHelperError) {
                valid = !result.getBooleanValue("IsError");
            }
        }
        return valid;
    }

    public String getRuleAlertString(InputValidator validator, int ruleId,
                                     int viewId, String resId) {
        String message = null;
        // Formats resId with this rule's parameters, which are string resource ids or plain
        // numbers depending on the rule.
        Integer[] params = validator.getRuleParams(viewId, ruleId);
        switch (ruleId) {
            // Every parameter is a string resource id; their texts are joined with no separator
            // into a single format argument.
            case 100: {
                StringBuffer charlist = new StringBuffer();
                int charlength = params.length;
                for (int i = 0; i < charlength; i++) {
                    charlist.append(getString(params[i]));
                }
                message = String.format(resId, charlist.toString());
                break;
            }
            case 101: {
                // params[0] and params[1] are the numeric min and max, and the rest are resource
                // ids joined as in rule 100; the format receives the joined text, then min, then
                // max.
                int min = params[0];
                int max = params[1];
                StringBuffer charlist = new StringBuffer();
                int charlength = params.length;
                for (int i = 2; i < charlength; i++) {
                    charlist.append(getString(params[i]));
                }
                message = String.format(resId, charlist.toString(), min, max);
                break;
            }
            case 102: {
                // params[0] is a resource id for the first argument, and the remaining numbers are
                // joined with split_flag between them. For example, {id, 6, 8, 10} gives 6, 8 and
                // 10 with a separator after 6 and after 8 only.
                StringBuffer charlist = new StringBuffer();
                int charlength = params.length;
                for (int i = 1; i < charlength; i++) {
                    if (i < (params.length - 1)) {
                        charlist.append(params[i]);
                        charlist.append(getString(R.string.split_flag));
                    } else {
                        charlist.append(params[i]);
                    }
                }
                message = String.format(resId, getString(params[0]),
                        charlist.toString());
                break;
            }
            case 103:
            case 104:
                // For rules 103 and 104, params[0] is skipped and params[1] and params[2] are
                // resource ids.
                message = String.format(resId, getString(params[1]),
                        getString(params[2]));
                break;
            case 105:
                // params[0] is formatted as a number and params[1] as a resource id.
                message = String.format(resId, params[0], getString(params[1]));
                break;
            default:
                // Other rules use the first one or two parameters as resource ids; null or empty
                // params leave the message null.
                if (params != null && params.length > 0) {
                    if (params.length > 1) {
                        message = String
                                .format(resId, this.getString(params[0]),
                                        this.getString(params[1]));
                    } else {
                        message = String
                                .format(resId, this.getString(params[0]));
                    }
                }
                break;
        }
        return message;
    }

    /**
     * 网络错误检查
     */
    public void onNetWorkError(Object... params) {

    }

    /**
     * 界面是否可用
     */
    public boolean isAlive() {
        return !m_isFinishing;
    }

    /**
     * 保存界面数据
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // myBundle is merged into the outgoing bundle before the parent saves view state; any
        // exception is printed and swallowed, so saving does not crash the activity.
        try {
            if (myBundle != null) {
                bundle.putAll(myBundle);
            }
            super.onSaveInstanceState(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载保存数据
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // myBundle is replaced only when saved state exists; on recreation this is the same bundle
        // onCreate already passed to initLocalData.
        if (savedInstanceState != null) {
            myBundle = savedInstanceState;
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
}
