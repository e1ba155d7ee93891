/*
 * Base screen that the app's activities extend. It runs a fixed start-up sequence: read the
 * passed-in or saved data, build the view, fill it from local data, then after onPostCreate ask
 * the server for data. It keeps a list of its background tasks and cancels all of them in
 * finish(). It turns JSON server responses into error dialogs, a login screen when the session has
 * timed out, or a verify-code popup. It also answers the InputValidator callbacks by rule ID, and
 * offers preference, navigation and price-formatting helpers that subclasses share.
 */
package com.velralio.auth.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.R;
import com.velralio.auth.base.AsyncExecutable;
import com.velralio.auth.base.BaseAsyncTask;
import com.velralio.auth.interfaces.JSONValueProvider;
import com.velralio.auth.interfaces.OnNetworkErrorListener;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.Debug;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.auth.utils.InputValidator;
import com.velralio.auth.utils.LogWriter;
import com.velralio.auth.utils.NetUtils;
import com.velralio.auth.utils.PopupWindowUtils;
import com.velralio.auth.utils.PreferencesHelper;
import com.velralio.myelong.utils.Utils;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.dialogutil.DialogUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Base Activity Implement The BaseFrameworkActivity.Refresh Function.
 * 
 */
public abstract class AppBaseActivity extends BaseFrameworkActivity implements View.OnClickListener, AsyncExecutable, JSONValueProvider, InputValidator.IValidator, InputValidator.Callback, OnNetworkErrorListener {

    /**
     * Log tag used by onKeyDown's debug line and by getPreferencesHelper when the raw preferences
     * resource cannot be read.
     */
    public static final String TAG = "PluginBaseActivity";


    /**
     * Request code used when loginForSessionTimeout opens LoginActivity, so a subclass can
     * recognise the result in onActivityResult.
     */
    public static final int ACTIVITY_REFRESH_SESSION = 1000;
    /**
     * Task IDs that onTaskCancelled treats as the screen's main load: if a type-0 task with one of
     * these IDs is cancelled before m_refreshFinished becomes true, the activity goes back.
     */
    public static final int JSONTASK_REFRESH = 100;
    public static final int JSONTASK_REFRESH_TRAIN = 105;
    public static final int JSONTASK_GETVERSION = 102;
    public static final int JSONTASK_ACTIVATOR = 103;
    public static final int ASYNCTASK_LOADIMAGE_FROMSD = 101;
    /**
     * Compared with the response's "ErrorCode" field by isNeedVerifyCode; a match opens the
     * verify-code popup instead of an error dialog.
     */
    public static final String ERROR_CODE_NEED_VERIFYCODE = "turtle_1000";
    
    /**
     * Session-timeout error code, checked by both isLoginForSessionTimeout and
     * isNoLoginForSessionTimeout to decide between opening the login screen and ignoring the
     * error.
     */
    public static final String ERROR_CODE_SESSION_TIMEOUT = "session_1001";
    
    public static final String DOWNLOADIMAGE_KEY_ITEM = "item";
    public static final String DOWNLOADIMAGE_KEY_URL = "url";
    public static final String DOWNLOADIMAGE_KEY_CONVERTER = "converter";
    public static final String DOWNLOADIMAGE_KEY_TOKEY = "toKey";
    public static final String DOWNLOADIMAGE_KEY_ADAPTER = "adapter";
    public static final String DOWNLOADIMAGE_KEY_CACHE = "cache";

    /**
     * Currency codes read by getPriceSymble and getPriceString: HKD is compared case-sensitively,
     * while RMB is compared after upper-casing the input.
     */
    public static final String CURRENCY_RMB = "RMB";
    public static final String CURRENCY_HKD = "HKD";
    public static final String PRICESYMBOL_HKD = "HK$";
    public static final String RMB = "￥";

    /** Flag: no back button on the header. */
    public static final int FLAG_NO_BACK = 1;
    /** Flag: no text title on the header. */
    public static final int FLAG_NO_TITLE = 2;
    /** Flag: no header. */
    public static final int FLAG_NO_HEADER = 4;
    /** Flag: no refresh progress. */
    public static final int FLAG_NO_PROGRESS = 8;
    /** Flag: not fullscreen. */
    public static final int FLAG_DISABLE_FULLSCREEN = 16;
    /** Flag: refresh menu enabled. */
    public static final int FLAG_ENABLE_REFRESHMENU = 32;
    /** Flag: image download urls are not filtered. */
    public static final int FLAG_DISABLE_DOWNLOADIMAGE_FILTER = 64;
    /** Flag: activity cache disabled. */
    public static final int FLAG_DISABLE_ACTIVITY_CACHE = 128;
    /** Flag: use cached data, see {@link #useCachedData()}. */
    public static final int FLAG_CACHE_REFRESHDATA = 256;

    public static final int EXCEPTION_TYPE_NORMAL = 0;
    public static final int EXCEPTION_TYPE_CRASH = 1;

    public static final int CONFIRM_BUTTOM_TYPE_TEXT = 0;
    public static final int CONFIRM_BUTTOM_TYPE_IMAGE = 1;

    /** OptionsMenu IDs */
    public static final int[] OPTIONSMENU_IDS = new int[] { R.layout.menu, R.layout.menuitem, R.id.menu_container, R.id.menuitem_title, R.id.menuitem_icon };
    /** Options menu index of the main layout */
    public static final int MENUINTERFACE_LAYOUT_MAIN = 0;
    /** Options menu index of the menu item layout */
    public static final int MENUINTERFACE_LAYOUT_ITEM = 1;
    /** Options menu index of the menu item container */
    public static final int MENUINTERFACE_ID_CONTAINER = 2;
    /** Options menu index of the menu item title */
    public static final int MENUINTERFACE_ID_ITEMTITLE = 3;
    /** Options menu index of the menu item icon */
    public static final int MENUINTERFACE_ID_ITEMICON = 4;
    /** Default layout margins for all options menu items */
    public static final int OPTIONSMENU_MARGIN = 0;

    /** Shared Preferences */
    private static PreferencesHelper s_preferencesHelper;
    /**
     * Filled lazily by getPrefrences with the app's default shared preferences. It is an instance
     * field, so each activity instance looks it up once.
     */
    private SharedPreferences s_prefrences;
    
    /** Activity Flags */
    private int m_flags;

    /** Updates Update Notification */
    public Handler updateNotificationHandler = null;

    /** Running Tasks */
    protected ArrayList<BaseAsyncTask> m_runningTasks;

    /** Avoid multiple tapping. */
    protected long mLastOnClickTime;
    /**
     * Kept apart from mLastOnClickTime so that debouncing touches in isWindowTouchLocked does not
     * reset the click debounce, and the other way round.
     */
    protected long mLastOnTouchTime;
    /** Indicates if the activity is finishing. */
    protected boolean m_isFinishing;

    /**
     * Holds the intent extras or the restored state. It is never null after initLocalData, and
     * onSaveInstanceState copies it into the outgoing state.
     */
    protected Bundle myBundle;

    /** Action */
    protected String m_refreshAction;
    /** Url */
    protected String m_refreshUrl;
    /** Params */
    protected Object m_refreshParams;

    /** Refresh Blocking Views */
    protected Vector<View> m_refreshBlockViews;
    
    /**
     * Set to true for every new instance in initLocalData.
     */
    protected boolean m_refreshCompressData;

    protected View m_progress;

    protected int m_refreshDialogFlags;
    /**
     * Reset to false in initLocalData; onTaskCancelled reads it to decide whether cancelling the
     * main refresh task should close the screen.
     */
    protected boolean m_refreshFinished;

    /** 客服电话 */
    public String m_serviceTelNumber = "4000000000";

    protected boolean m_noneedRefresh = false;
    
    /**
     * Timestamp in wall-clock milliseconds, taken each time onRefresh is called.
     */
    private long onRefreshstartTimeBase;
    
    /*
     * 30分钟
     */
    private final long BACKGROUND_DURATION = 30L * 60L * 1000L;
    /*
     * 记录后台时间的起点
     */
    private long mPauseStartTime = -1;
    /*
     * 会话过期后是否尚未弹出过登录页
     */
    private boolean isSessionTimeoutFirstTime = true;
    
    /**
     * Preferences private to this activity class (getPreferences), a different file from the
     * default shared preferences returned by getPrefrences.
     */
    private SharedPreferences prefs;

    /**
     * 获取PreferencesHelper实例
     * 
     * @return
     */
    public PreferencesHelper getPreferencesHelper() {
        // The helper is static, so it is built and inflated once per process and then shared by
        // every activity that extends this class.
        if (s_preferencesHelper == null) {
            s_preferencesHelper = new PreferencesHelper(getApplicationContext());
            try {
                // Default values come from the raw "preferences" resource. If inflating throws,
                // the exception is logged and the stream is not closed. The helper is still stored
                // and returned without those defaults.
                InputStream stream = getResources().openRawResource(R.raw.preferences);
                s_preferencesHelper.inflate(stream);
                stream.close();
            } catch (Exception e) {
                LogWriter.logException(TAG, -2, e);
            }
        }

        return s_preferencesHelper;
    }

    /**
     * 获取Prefrences实例
     * 
     * @return
     */
    public SharedPreferences getPrefrences() {
        // Created on first use and reused for the rest of this instance's life.
        if (s_prefrences == null) {
            s_prefrences = PreferenceManager.getDefaultSharedPreferences(this);
        }
        return s_prefrences;
    }

    /**
     * Activity start
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: local data and flags are ready before the subclass builds its layout in
        // initContentView, and initViewByLocalData runs only after the views exist.
        super.onCreate(savedInstanceState);
        initLocalData(savedInstanceState);
        initContentView();
        initViewByLocalData();
    }

    /***
     * On onPostCreate, activity make request to server
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The server request is deferred to onPostCreate, so the content view and myBundle are
        // fully set up before any response can arrive.
        requestServerData();
    }

    /**
     * Load the content view. Override by derived class.
     */
    abstract protected void initContentView();

    /**
     * 组织数据，用户界面数据与动作的关系，不用加载数据。
     * 
     * void
     */
    protected void initViewByLocalData() {
    }

    /**
     * 得到传入的数据，初始化界面所需的数据。初始化接口所需的数据。
     * 
     * @param savedInstanceState
     *
     */
    protected void initLocalData(Bundle savedInstanceState) {

        // Saved state takes priority over intent extras, so a recreated activity uses what
        // onSaveInstanceState stored. The fallback to an empty Bundle lets subclasses read
        // myBundle without null checks.
        myBundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        if (myBundle == null) {
            myBundle = new Bundle();
        }

        // Makes sure both preference objects exist before subclasses use them in initContentView.
        if (s_preferencesHelper == null || s_prefrences == null) {
            s_preferencesHelper = getPreferencesHelper();
            s_prefrences = getPrefrences();
        }

        this.m_isFinishing = false;
        this.m_refreshFinished = false;
        this.m_refreshCompressData = true;
        // Registers this activity with Utils; finish() undoes this with Utils.popActivity, so the
        // push and the pop stay paired.
        Utils.pushActivity(this);
        m_isFinishing = false;
        // Each instance starts with an empty task list; addRunningTask fills it and
        // cancelRunningTasks empties it.
        m_runningTasks = new ArrayList<BaseAsyncTask>();
        ElongValidator.setSpecialCharacters(this);
        
        checkPushGetin();
    }
    
    /**
     * 检测是否从Push点进来的
     */
    private void checkPushGetin(){
        
        int requestCode = getIntent().getIntExtra("requestCode", 0);
        
        
    }

    /**
     * 向服务器请求Activity自身的数据，由子类实现。
     * 
     * void
     */
    protected void requestServerData() {
    }

    /**
     * @return boolean true - 使用缓存数据。
     */
    protected boolean useCachedData() {
        // True when FLAG_CACHE_REFRESHDATA (256) is set through setFlags.
        return (m_flags & FLAG_CACHE_REFRESHDATA) != 0;
    }

    /**
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    @SuppressWarnings("unused")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Debug.u(TAG, "PluginBaseActivity onKeyDown()");
        boolean handled = true;
        // BACK is consumed and sent to back(), so subclasses can override back() to change it.
        // Every other key goes to the superclass and returns its result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * 返回前一界面
     */
    public void back() {
        finish();
    }

    /**
     * 返回前一界面
     */
    public void backFadeOut() {
        finish();

    }

    @Override
    public void finish() {
        // Steps in order: the subclass hook clears flags and refresh data, m_isFinishing is raised
        // so ignoreTaskResult drops late results, then tasks are cancelled before the activity is
        // finished and unregistered.
        preFinish();
        this.m_isFinishing = true;

        // cancel running tasks before finishing
        cancelRunningTasks();
        // After this, onTaskCancelled callbacks that arrive late do nothing, because they check
        // for a null list. A later addRunningTask call would create a new list.
        m_runningTasks = null;

        super.finish();
        Utils.popActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the screen comes back to the front.
        Utils.hidenputKeyboard(this, getWindow().getDecorView());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard for the whole decor window when leaving the screen; the pause time
        // recorded below is wall-clock milliseconds.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        
        /*
         * 记录暂停事件起点
         */
        mPauseStartTime = System.currentTimeMillis();

    }

    /**
     * setFlags
     * 
     * @param flags
     * @param overwrite
     *            void
     */
    protected void setFlags(int flags, boolean overwrite) {
        // With overwrite the mask is replaced; without it, bits are added. Example: m_flags 4,
        // setFlags(8, false) gives 12, while setFlags(8, true) gives 8.
        m_flags = overwrite ? flags : m_flags | flags;
    }

    /**
     * 
     * Called to let the derived release allocated resources. void
     */
    protected void preFinish() {
        // Called first in finish(), so subclasses that override it should call super to keep these
        // resets.
        m_flags = 0;
        m_refreshAction = null;
        m_refreshParams = null;
    }

    /**
     * Add the specified asyncTask to m_runningTasks.
     * 
     * @param task
     *            void
     */
    public void addRunningTask(BaseAsyncTask task) {
        // The list can be null after finish(), so it is created again on demand. Adding the same
        // task twice has no effect.
        if (m_runningTasks == null) {
            m_runningTasks = new ArrayList<BaseAsyncTask>();
        }
        if (!m_runningTasks.contains(task)) {
            m_runningTasks.add(task);
        }
    }

    /**
     * cancelRunningTasks
     * 
     * void
     */
    protected void cancelRunningTasks() {
        // cancel(true) may interrupt a task that is running. The list is then cleared, so each
        // task is cancelled at most once here.
        if (m_runningTasks != null) {
            int len = m_runningTasks.size();
            for (int i = 0; i < len; i++) {
                m_runningTasks.get(i).cancel(true);
            }
            m_runningTasks.clear();
        }
    }

    /**
     * hasFlag
     * 
     * @param flag
     * @return
     *
     * boolean
     */
    protected boolean hasFlag(int flag) {
        // True if any bit of the mask is set. Example: with m_flags 1, hasFlag(FLAG_NO_BACK |
        // FLAG_NO_TITLE), which is a mask of 3, returns true.
        return (m_flags & flag) != 0;
    }

    /**
     * 设置请求的URL，
     * 
     * @param action
     * @param refreshUrl
     * @param refreshParams
     *            void
     */
    protected void setRefreshData(String action, String refreshUrl, Object refreshParams) {
        // Only stores the action, URL and parameters for subclasses to use; preFinish clears the
        // action and parameters again.
        m_refreshAction = action;
        m_refreshUrl = refreshUrl;
        m_refreshParams = refreshParams;
    }

    /**
     * BaseActivity
     * 
     * @param id
     *            void
     */
    protected void addRefreshBlockView(int id) {
        // Looks the view up by ID; if no view has that ID, findViewById returns null and null is
        // what gets added.
        addRefreshBlockView(findViewById(id));
    }

    /**
     * BaseActivity
     * 
     * @param view
     *            void
     */
    protected void addRefreshBlockView(View view) {
        // The vector is created on first use, and a view that is already in it is not added again.
        if (m_refreshBlockViews == null) {
            m_refreshBlockViews = new Vector<View>();
        }
        if (!m_refreshBlockViews.contains(view)) {
            m_refreshBlockViews.add(view);
        }
    }



    /**
     * 刷新
     * 
     * @param params
     * @return boolean
     */
    protected boolean preRefresh(Object params) {
        // The default lets every refresh go ahead; subclasses return false to stop one.
        return true;
    }

    /**
     * 记录刷新开始时间
     * void
     */
    protected void onRefresh(Object response) {
        // Only records the start time in onRefreshstartTimeBase; the response argument is not used
        // here.
        onRefreshstartTimeBase = System.currentTimeMillis();
    }

    /**
     * setHeader
     * 
     * @param header_id
     * 
     *            void
     */
    public void setHeader(int header_id) {
        // -1 means "no title" and is turned into an empty header text instead of a resource
        // lookup.
        if (header_id == -1) {
            setHeader((String) null);
        } else {
            setHeader(getString(header_id));
        }
    }

    /**
     * setHeader
     * 
     * @param header
     *            void
     */
    protected void setHeader(String header) {
        // A null header becomes an empty string before it reaches setCenterText.
        setCenterText(header == null ? "" : header);
    }

    /**
     * setConfirmButton
     * 
     * @param confirm
     *            void
     */
    protected void setConfirmButton(int confirm) {
        // -1 clears the right-hand button text; any other value is read as a string resource ID.
        if (confirm == -1) {
            setConfirmButton((String) null);
        } else {
            setConfirmButton(getString(confirm));
        }
    }

    /**
     * setConfirmButton
     * 
     * @param confirm
     *            void
     */
    protected void setConfirmButton(String confirm) {
        // A null label becomes an empty string on the right-hand top-bar text.
        setRightText(confirm == null ? "" : confirm);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onTopBarClick(int type) {
        super.onTopBarClick(type);
        // Top-bar click type 0 goes through back(), the same path as the BACK key.
        if (type == 0) {
            back();
        }
    }

    /**
     * Return whether the time since the last onClick() is too short
     * (500 ms or less).  This method is used to avoid
     * performing the same operation repeatedly.
     * 
     * @return the result whether the time since the last onClick() is too short
     */
    public boolean isWindowLocked() {
        // Debounce with a 500 ms window measured from the last accepted click. Example: accepted
        // at 10000, a call at 10300 returns true and keeps 10000; a call at 10600 returns false
        // and stores 10600.
        long currentTime = SystemClock.elapsedRealtime();
        Log.d("time", "current - mLastOnClickTime: " + (currentTime - mLastOnClickTime) + ",current: " + currentTime + ",mLastOnClickTime: " + mLastOnClickTime);
        if (currentTime - mLastOnClickTime > 500) {
            mLastOnClickTime = currentTime;
            return false;
        }
        return true;
    }

    /**
     * Same 500 ms debounce as isWindowLocked, but with its own timestamp for touches.
     */
    protected boolean isWindowTouchLocked() {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - mLastOnTouchTime > 500) {
            mLastOnTouchTime = currentTime;
            return false;
        }
        return true;
    }

    @Override
    public Object asyncExecute(Object... params) {
        // Default background work does nothing and returns null; subclasses put their task body
        // here.
        return null;
    }

    public boolean ignoreTaskResult(Object... params) {
        // Once finish() has set m_isFinishing, results of tasks that are still running are
        // ignored.
        return this.m_isFinishing;
    }

    public void onTaskPreExecute(BaseAsyncTask task) {
    }

    public void onTaskProgressUpdate(BaseAsyncTask task, Object result) {
    }

    /**
     * The cancelled task is always removed from the list; the back() check below applies only to
     * type-0 tasks.
     */
    public void onTaskCancelled(BaseAsyncTask task) {
        if (m_runningTasks != null && task != null) {
            m_runningTasks.remove(task);

            int type = task.getType();
            int taskId = task.getId();
            if (type == 0) {
                switch (taskId) {
                case JSONTASK_REFRESH:
                case JSONTASK_REFRESH_TRAIN:
                    // Leaves the screen if its main data load is cancelled before the data has
                    // arrived, so the user is not left on an empty page.
                    if (!m_refreshFinished) {
                        back();
                    }
                    break;
                }
            }
        }
    }

    /**
     * PluginBaseActivity
     * 
     * @param json
     * @return boolean
     */
    public boolean checkNetworkResponse(Object json) {
        // The response must be a fastjson JSONObject; null goes to the network-error branch at the
        // end.
        JSONObject jObject = (JSONObject) json;
        if (jObject != null) {
            // "jsonHelperError" marks a transport-level failure. Codes 0, 1 and 2 choose the
            // network, server or unknown message; any other code keeps the network-error text.
            boolean jsonError = jObject.getBooleanValue("jsonHelperError");
            if (jsonError) {
                int code = jObject.getIntValue("jsonHelperErrorCode");
                int message = R.string.network_error;
                switch (code) {
                case 0:
                    message = R.string.network_error;
                    break;
                case 1:
                    message = R.string.server_error;
                    break;
                case 2:
                    message = R.string.unknown_error;
                    break;
                }
                DialogUtils.showInfo(this, -1, message);
                return false;
            } 
            // A missing "IsError" reads as false, so a response without that field counts as a
            // success.
            boolean isError = jObject.getBooleanValue("IsError");
            
            if (!isError) {
                return true;
            }
            // A first session timeout opens the login screen. Once that has happened,
            // isNoLoginForSessionTimeout is true for later timeouts and they are passed over with
            // no dialog.
            if ( isLoginForSessionTimeout(jObject) ) {
                loginForSessionTimeout();
                
            } else if( !isNoLoginForSessionTimeout(jObject) ){
                if (isNeedVerifyCode(jObject)) {
                    this.showInputVerifyCodeWindow(jObject);
                } else {
                    // An empty or missing "ErrorMessage" falls back to the generic unknown-error
                    // text.
                    String msg = (String) jObject.getString("ErrorMessage");
                    if (Utils.isEmptyString(msg)) {
                        msg = getString(R.string.unknown_error);
                    }
                    DialogUtils.showInfo(this, null, msg);
                }
            }
            
        } else {
            DialogUtils.showInfo(this, -1, R.string.network_error);
        }
        return false;
    }

    /**
     * 
     * @param code
     */
    public void refreshByVerifyCode(String code){
        
    }
    
    protected void loginForSessionTimeout(){
        
        // Cleared before the login screen opens, so later timeout responses to this activity
        // instance are ignored instead of opening the login screen again.
        isSessionTimeoutFirstTime = false;
        
        User.getInstance().logout();
        /**
         * 弹出登陆对话框
         */
        Intent intent = new Intent(this,LoginActivity.class);
        // The result comes back through onActivityResult with ACTIVITY_REFRESH_SESSION.
        intent.putExtra("redirect", false);
        startActivityForResult(intent, ACTIVITY_REFRESH_SESSION);
        
        return;
    }
    /**
     * 判断是是因为会话过期
     * @param jObject
     * @return
     */
    protected boolean isLoginForSessionTimeout(JSONObject jObject){
        // True only for the session-timeout code while this instance has not yet opened the login
        // screen.
        return jObject != null && ERROR_CODE_SESSION_TIMEOUT.equals( jObject.getString("ErrorCode")) && isSessionTimeoutFirstTime;
    }
    /**
     * 判断是是因为会话过期,已经登录过,并弹登陆框已经执行过
     * @param jObject
     * @return
     */
    protected boolean isNoLoginForSessionTimeout(JSONObject jObject){
        // Matches the timeout code or the exact session-expired message text, and only after
        // loginForSessionTimeout has run for this instance.
        return jObject != null && ( ERROR_CODE_SESSION_TIMEOUT.equals( jObject.getString("ErrorCode"))  || "登陆已经过期，请您重新登陆!".equals(jObject.getString("ErrorMessage"))) && isSessionTimeoutFirstTime==false;
    }
    
    /**
     * 判断是否是需要验证码
     * @param jObject
     * @return
     */
    protected boolean isNeedVerifyCode(JSONObject jObject){
        
        // A null response, or any other code, means no verify code is needed.
        return jObject != null && ERROR_CODE_NEED_VERIFYCODE.equals( jObject.getString("ErrorCode"));
    }
    /***
     * This method is to show the dialog to get Verify Code.
     * @param jObject
     */
    protected void showInputVerifyCodeWindow(JSONObject jObject){
        
        // The "checkUrl" value is passed to the popup along with the verify-code dialog layout; a
        // null response shows nothing.
        if(jObject != null){
            String imgurl = jObject.getString("checkUrl");
            PopupWindowUtils.popupNeedVerifyCodeDialog(this, R.layout.verify_code_input_dialog, imgurl);
        }
        
    }

    /**
     * PluginBaseActivity
     * 
     * @param json
     * @return boolean
     */

    public boolean checkJSONResponse(Object json, Object... params) {
        // Follows the same decisions as checkNetworkResponse, with two differences: helper error
        // codes outside 0–2 show no dialog, and the null-response dialog uses the base context.
        Log.i("plugin", "--------------- checkjson");
        JSONObject jObject = (JSONObject) json;
        if (jObject != null) {
            Log.i("plugin", "---------------x1");
            boolean jsonError = jObject.getBooleanValue("jsonHelperError");
            if (jsonError) {
                int code = jObject.getIntValue("jsonHelperErrorCode");

                switch (code) {
                case 0:
                    Log.i("plugin", "---------------q1");
                    DialogUtils.showInfo(this, -1, R.string.network_error);
                    break;
                case 1:
                    Log.i("plugin", "---------------q2");
                    DialogUtils.showInfo(this, -1, R.string.server_error);
                    break;
                case 2:
                    Log.i("plugin", "---------------q3");
                    DialogUtils.showInfo(this, -1, R.string.unknown_error);
                    break;
                }
                Log.i("plugin", "---------------x1-");
            } else {
                boolean isError = jObject.getBooleanValue("IsError");
                
                if (!isError) {
                    return true;
                }
                Log.i("plugin", "---------------qq1");
                if ( isLoginForSessionTimeout(jObject) ) {
                    
                    this.loginForSessionTimeout();
                    
                    Log.i("plugin", "---------------qq2");
                }else if( isNoLoginForSessionTimeout(jObject) ){
                    Log.i("plugin", "---------------qq3");
                    
                }else if( isNeedVerifyCode(jObject)){
                    Log.i("plugin", "---------------qq4");
                    this.showInputVerifyCodeWindow(jObject);
                }else{
                    Log.i("plugin", "---------------qq5");
                    String msg = (String) jObject.getString("ErrorMessage");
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
            DialogUtils.showInfo(getBaseContext(), -1, R.string.network_error);
        }
        return false;
    }

    /**
     * Silent check: true only when there is neither a helper error nor IsError, and no dialog,
     * login or verify-code step is ever triggered.
     */
    public boolean checkNoHintJSONResponse(Object json, Object... params) {
        JSONObject jObject = (JSONObject) json;
        if (jObject != null) {
            boolean jsonError = jObject.getBooleanValue("jsonHelperError");
            if (!jsonError) {
                boolean isError = jObject.getBooleanValue("IsError");
                return !isError;
            }
        }
        return false;
    }

    @Override
    public Object getJSONValue(String map, String key) {
        // Default gives no value for any map or key; subclasses that serve JSON values override
        // it.
        return null;
    }

    @Override
    @SuppressWarnings("unused")
    public void onValidateSucceed(InputValidator validator) {
    }

    public String getRuleAlertString(InputValidator validator, int ruleID, int viewID, String originalString) {
        // The parameters set for this view and rule feed the alert template. Their layout per rule
        // is the same one isValid relies on.
        Integer[] params = validator.getRuleParams(viewID, ruleID);
        String result = null;
        switch (ruleID) {
        // Rule 100: every parameter is a string resource ID for the field name; the names are
        // joined and fill a single placeholder.
        case 100:
            StringBuffer buffer = new StringBuffer();
            for (int i = 0, len = params.length; i < len; i++) {
                buffer.append(getString(params[i]));
            }
            result = String.format(originalString, buffer.toString());
            break;
        case 103:
        case 104:
            // Rules 103 and 104: params[0] is the other view's ID, used by isValid, and params[1]
            // and params[2] are the two field-name resources.
            int firstNameID = params[1];
            int secondNameID = params[2];
            result = String.format(originalString, getString(firstNameID), getString(secondNameID));
            break;
        case 105: {
            // Rule 105: params[0] is the minimum length, formatted as a number, and params[1] is
            // the field-name resource.
            result = String.format(originalString, params[0], getString(params[1]));
        }
            break;
        case 101: {
            // Rule 101: min and max come first and the rest are name resources. The format
            // arguments are name, min, max, e.g. {6, 20, nameId} gives name, 6, 20.
            int min = params[0];
            int max = params[1];

            StringBuffer buffer1 = new StringBuffer();
            for (int i = 2, len = params.length; i < len; i++) {
                buffer1.append(getString(params[i]));
            }
            result = String.format(originalString, buffer1.toString(), min, max);
        }
            break;
        case 102: {
            // Rule 102: params[0] is the field name; the rest are allowed lengths joined with
            // split_flag. Example: {nameId, 15, 18} gives "15", separator, "18".
            StringBuffer buffer2 = new StringBuffer();
            int len = params.length;
            for (int i = 1; i < len; i++) {
                if (i < params.length - 1) {
                    buffer2.append(params[i]);
                    buffer2.append(getString(R.string.split_flag));
                } else {
                    buffer2.append(params[i]);
                }
            }
            result = String.format(originalString, getString(params[0]), buffer2.toString());
        }
            break;
        default:
            // Other rules use one or two name resources; with null or empty parameters the result
            // stays null.
            if (params != null && params.length > 0) {
                if (params.length > 1) {
                    result = String.format(originalString, getString(params[0]), getString(params[1]));
                } else {
                    result = String.format(originalString, getString(params[0]));
                }
            }
            break;
        }
        return result;
    }

    @Override
    public void onValidateFailed(InputValidator validator, int viewID, int ruleID) {
        // Chooses the warning template for each rule. EditText is tested before TextView because
        // EditText extends TextView. A view that is neither gets no dialog, and unknown rule IDs
        // show nothing.
        View v = findViewById(viewID);
        switch (ruleID) {
        case 100: {
            // Rule 100 says "enter" for input fields and "select" for plain text views that show a
            // chosen value.
            if (v instanceof EditText || v instanceof CustomRelativeLayout) {
                DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.nonempty_warning)));
            } else if (v instanceof TextView) {
                DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.nonselect_warning)));
            }
        }
            break;
        case 102: {
            if (v instanceof EditText || v instanceof CustomRelativeLayout) {
                DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.lengthlimit_warning)));
            } else if (v instanceof TextView) {
                DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.lengthlimit_warning)));
            }
        }
            break;
        case 103: {
            if (v instanceof EditText || v instanceof CustomRelativeLayout) {
                DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.same_warning)));
            } else if (v instanceof TextView) {
                DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.same_warning)));
            }
        }
            break;
        case 104: {
            if (v instanceof EditText || v instanceof CustomRelativeLayout) {
                DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.diff_warning)));
            } else if (v instanceof TextView) {
                DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.diff_warning)));
            }
        }
            break;
        case 105: {
            // Rule 105 always warns, whatever the view type.
            DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.min_length_warning)));
        }
            break;
        case 101: {
            if (v instanceof EditText || v instanceof CustomRelativeLayout) {
                DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.rangelimit_warning)));
            } else if (v instanceof TextView) {
                DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.rangelimit_warning)));
            }
        }
            break;
        case 1: {
            // Rule 1 is the phone-number check from isValid.
            DialogUtils.showInfo(this, null, getRuleAlertString(validator, ruleID, viewID, getString(R.string.teltype_warning)));
        }
            break;
        }
    }

    protected String getStringFromTextComponents(View v) {
        // Tests go from most to least specific, since EditText is also a TextView. Text is
        // trimmed, and for any other view type the result is null.
        if (v instanceof EditText) {
            return ((EditText) v).getText().toString().trim();
        } else if (v instanceof CustomRelativeLayout) {
            return ((CustomRelativeLayout) v).getText().toString().trim();
        } else if (v instanceof TextView) {
            return ((TextView) v).getText().toString().trim();
        }
        return null;
    }

    @Override
    public boolean isValid(InputValidator validator, int viewID, int ruleID) {
        // Unknown rule IDs return false, so they always fail. Rules that measure text need a text
        // view, because a null text would throw.
        View v = findViewById(viewID);
        String text = getStringFromTextComponents(v);

        Integer[] params;
        boolean conditions = false;
        switch (ruleID) {
        case 100:
            // Rule 100 passes when the trimmed text is not empty.
            conditions = !TextUtils.isEmpty(text);
            break;
        case 102:
            params = validator.getRuleParams(viewID, ruleID);
            // Rule 102 passes if the text length equals any allowed length from params[1] on, and
            // stops at the first match. Example: {nameId, 15, 18} with 18 characters passes; with
            // 16 it fails.
            for (int i = 1, lenght = params.length; i < lenght; i++) {
                if (params[i] == text.length()) {
                    conditions = true;
                } else {
                    conditions = false;
                }
                if (conditions) {
                    break;
                }
            }
            break;
        case 103: {
            int secViewID = validator.getRuleParams(viewID, ruleID)[0];
            View secView = findViewById(secViewID);
            String secText = null;
            if (secView instanceof EditText) {
                secText = ((EditText) secView).getText().toString();
            } else if (secView instanceof CustomRelativeLayout) {
                secText = ((CustomRelativeLayout) secView).getText().toString();
            } else if (secView instanceof TextView) {
                secText = ((TextView) secView).getText().toString();
            }
            // Rule 103 trims both texts, so leading or trailing spaces do not make equal entries
            // differ.
            conditions = secText.trim().equals(text);
            break;
        }
        case 104: {
            int secViewID = validator.getRuleParams(viewID, ruleID)[0];
            View secView = findViewById(secViewID);
            String secText = null;
            if (secView instanceof EditText) {
                secText = ((EditText) secView).getText().toString();
            } else if (secView instanceof CustomRelativeLayout) {
                secText = ((CustomRelativeLayout) secView).getText().toString();
            } else if (secView instanceof TextView) {
                secText = ((TextView) secView).getText().toString();
            }
            // Rule 104 is the inverse of rule 103, except that the other text is not trimmed here:
            // the two texts must differ.
            conditions = secText.equals(text) ? false : true;
            break;
        }
        case 101: {
            params = validator.getRuleParams(viewID, ruleID);
            int min = params[0];
            int max = params[1];
            int curlen = text.length();
            // Inclusive range: with min 6 and max 20, a length of 6 or 20 passes, and 5 or 21
            // fails.
            conditions = curlen >= min && curlen <= max;
            break;
        }
        case 105: {
            params = validator.getRuleParams(viewID, ruleID);
            // Rule 105 needs at least params[0] characters after trimming.
            conditions = text.length() >= params[0];
        }
            break;
        case 1: {
            // 手机号：1开头的11位数字
            conditions = ElongValidator.checkStringWithRegex(text, "^(1[0-9])\\d{9}");
        }
            break;
        }
        return conditions;

    }

    @Override
    public void onNetWorkError(Object... params) {
    }

    public boolean isAlive() {
        // Becomes false once finish() has started.
        return !m_isFinishing;
    }

    /**
     * 保存myBundle中的数据
     * 
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // myBundle's entries go into outState before the superclass adds its own view state. Any
        // exception is printed and dropped, so saving state does not crash the activity.
        try {
            if (myBundle != null) {
                outState.putAll(myBundle);
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复myBundle
     * 
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        // The restored bundle replaces myBundle only when one exists, so a null restore keeps the
        // current data.
        if (savedInstanceState != null) {
            myBundle = savedInstanceState;
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
    
    /**
     * The bundle's extras are copied into the intent only when it is not null; the result comes
     * back under requestCode.
     */
    public void myStartActivityForResult(Class<? extends Activity> clazz, Bundle bundle, int requestCode ) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Same intent building as myStartActivityForResult, but starts the activity without waiting
     * for a result.
     */
    public void startActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    /**
     * 弹出AlertDailog。
     * 
     * @param title
     *            标题
     * @param str
     *            内容
     */
    public void showAlertDialog(String title, String str) {
        // The single button has no listener, so pressing it just closes the dialog.
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle(title);
        build.setMessage(str);
        build.setNegativeButton("确定", null);
        build.create().show();
    }

    
    
    protected boolean isShowImage(){
        boolean result = true;
        // Images are hidden only when the device is on a mobile network and the
        // "hotel.image.enabled" preference is true. Example: mobile with true gives false; Wi-Fi
        // gives true.
        if(this.getPreferencesHelper() != null){
            boolean tmp = this.getPreferencesHelper().getBoolean("hotel.image.enabled");
            result = !( NetUtils.isMobileNetwork(this) && tmp );
        }
        
        return result;
        
    }

    /**
     * Created on first use and then reused; it stays separate from the default preferences in
     * s_prefrences.
     */
    private SharedPreferences getSharedPreferences() {
        if (prefs == null) {
            prefs = getPreferences(MODE_PRIVATE);
        }
        return prefs;
    }

    public String getValueFromSharedPreferences(String key) {
        SharedPreferences sharedPref = getSharedPreferences();

        // Returns null when the key has never been saved.
        String value = sharedPref.getString(key, null);

        return value;
    }

    public void removeValueFromSharedPreferences(String key) {
        SharedPreferences sharedPref = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPref.edit();
        // commit() writes synchronously, so the value is gone before this method returns.
        editor.remove(key);
        editor.commit();
    }

    public void saveSharedPreferences(String key, String data) {
        SharedPreferences sharedPref = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, data);
        editor.commit();
    }

    public void saveSharedPreferences(HashMap<String, String> maps) {
        SharedPreferences sharedPref = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPref.edit();
        // All entries are put into one editor and written with a single commit, not one commit per
        // key.
        Iterator<String> itr = maps.keySet().iterator();
        for (; itr.hasNext();) {
            String key = itr.next();
            editor.putString(key, maps.get(key));
        }
        editor.commit();
    }

    protected void SaveGlobalVariables(String fileName, Object saveObject) {
        // Objects go into the app cache directory under fileName; RestoreGlobalVariables builds
        // the same path, so both must use the same name.
        String filePath = getCacheDir() + File.separator + fileName;
        Utils.saveObject(filePath, (Object) saveObject);
    }

    protected void RestoreGlobalVariables(String fileName) {
        // The path is built exactly as in SaveGlobalVariables; the value Utils.restoreObject gives
        // back is not used here.
        Utils.restoreObject(getCacheDir() + File.separator + fileName);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * 获取币种符号。
     * 
     * @param priceSymbol
     * @return
     *
     * String
     */
    public String getPriceSymble(String priceSymbol) {
        // HKD becomes "HK$"; RMB in any letter case becomes the price_symbol resource; any other
        // code is returned unchanged.
        if (CURRENCY_HKD.equals(priceSymbol)) {
            priceSymbol = PRICESYMBOL_HKD;
        } else {
            if (CURRENCY_RMB.equals(priceSymbol.toUpperCase())) {
                priceSymbol = getString(R.string.price_symbol);
            }
        }
        return priceSymbol;
    }

    /**
     * 获取价格信息格式化字符串。
     * 
     * @param price
     * @param param
     * @return
     *
     * String
     */
    public String getPriceString(int price, Object... param) {
        String priceString = null;
        String priceSymbol = null;
        // An optional first argument gives the currency. Examples with price 100: "HKD" gives "HK$
        // 100", "USD" gives "USD 100", and "rmb" or no argument uses the price_pattern template.
        if (param.length > 0) {
            priceSymbol = (String) param[0];
            if (CURRENCY_HKD.equals(priceSymbol)) {
                return PRICESYMBOL_HKD + " " + price;
            } else {
                if (!CURRENCY_RMB.equals(priceSymbol.toUpperCase())) {
                    return priceSymbol + " " + price;
                }
            }
        }
        priceString = String.format(getString(R.string.price_pattern), price);
        return priceString;
    }


}
