/*
 * Hosts a single WebView that loads the URL from the launching intent. The first page start shows
 * a modal loading dialog, and later starts show a thin progress bar instead. WebViewClientImpl
 * reports page events back through the WebViewObserver callbacks (onPageStarted, onPageFinished,
 * onReceivedError) and hands jump URLs to onJump. onPageStarted records the latest http(s) address
 * in both currentUrl and unionLoginUrl. back() reads currentUrl to choose between leaving the
 * activity and stepping back in WebView history. jumpNative reloads unionLoginUrl, rebuilt with
 * the session token when the user is logged in. The newest instance sits in a static field
 * reachable through getInstance().
 */
package com.velralio.auth.activity.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.R;
import com.velralio.auth.activity.BaseVolleyActivity;
import com.velralio.auth.web.WebViewClientImpl;
import com.velralio.auth.web.WebViewHelper;
import com.velralio.auth.web.WebViewJumpNative;
import com.velralio.auth.web.WebViewObserver;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ElongNetUtils;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.myelong.utils.dialogutil.HttpLoadingDialog;
import com.velralio.myelong.utils.dialogutil.IHttpLoadingCloseListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * WebView基类
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseVolleyActivity<IResponse<?>>
        implements WebViewObserver, WebViewJumpNative {
    /**
     * Set in onCreate to the most recently created activity, so getInstance() and
     * clearWebViewCook() refer to that one, not necessarily the caller.
     */
    private static WebViewActivity s_instance;

    /**
     * Nulled in preFinish, which is why back() and the dialog close listener test it before use.
     */
    private WebView m_webwiew;// webview

    /**
     * Created only in onCreate and set to null once closed by the user, by an error or by back(),
     * so every later show or dismiss call is skipped.
     */
    private HttpLoadingDialog m_loadingDialog;

    /**
     * Holds only URLs starting with "http", so javascript: and other scheme loads never replace
     * it; back() checks it for its app= markers.
     */
    private String currentUrl;// 当前地址

    private Handler handler = new Handler();

    /**
     * Set in onDestroy so onReceivedError stops touching views of a destroyed activity.
     */
    private boolean isDestroy;// webview被销毁

    private ImageView mShareButton;

    // APP_ID替换为你的应用从官方网站申请到的合法appId
    private static final String appId = "YOUR_WECHAT_APP_ID";

    /**
     * True only until the first onPageStarted, which shows the modal dialog and clears it; every
     * later start shows the progress bar instead.
     */
    private boolean isStartLoad = true;// webview首次加载真个页面而不是部分内容

    /**
     * Static, so each onCreate replaces the handle created by any earlier instance.
     */
    private static IWXAPI api;

    private static final int ACTIVITY_LOGIN_FOR_GROUPN_ORDER = 1;
    private static final int ACTIVITY_LOGOUT_FOR_LOGIN_UNION = 4;

    private static final int ACTIVITY_LOGIN_FOR_ORDER = 0;
    private static final int ACTIVITY_LOGIN_FOR_LOGIN_UNION = 2;

    public static final int WEIXIN_SHOUQUAN_BACK_req = 3;
    public static final int WEIXIN_SHOUQUAN_BACK_resp = 4;
    public static final int WEIXIN_SHARE_BACK = 5;
    public static final int TAKE_PICTURE = 6;
    public static final int SELECT_PICTURE = 7;

    /**
     * Written by both onPageStarted and onJump; generateNewUrl rebuilds it and jumpNative loads
     * the result.
     */
    private String unionLoginUrl;// 联合登陆的地址 用于自动登陆的时候

    private WebViewClientImpl webViewClientImpl;

    private String invoiceMode = "";// 发票类型

    /**
     * Query parameters of the last jump URL, as parsed by WebViewHelper.parseUrlParam.
     */
    Map<String, String> jumpParam;// 跳转参数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window when the soft keyboard opens, so focused form fields in the page stay
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        setHeader(title);
        m_webwiew = (WebView) findViewById(R.id.webview_view);

        // On a WAP connection, stores HTTP auth credentials for the proxy host with an empty
        // realm, user name and password.
        if (ElongNetUtils.isWap(this)) {
            m_webwiew.setHttpAuthUsernamePassword(ElongNetUtils.getWapProxyIP(this), "", "", "");
        }

        s_instance = this;
        // Together with LOAD_NO_CACHE below, this makes every page come from the network rather
        // than from a stored copy.
        m_webwiew.clearCache(true);
        WebSettings settings = m_webwiew.getSettings();
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        String userAgent = Utils.getUserAgent(WebViewActivity.this, settings);
        settings.setUserAgentString(userAgent);
        // getDir creates the private folder if needed; the geolocation database is kept there.
        String dir = this.getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true); // 启用地理定位
        settings.setGeolocationDatabasePath(dir); // 设置定位的数据库路径
        settings.setDomStorageEnabled(true);
        // The client gets this activity both as observer and as jump handler, so page events and
        // jump URLs both come back here.
        webViewClientImpl = new WebViewClientImpl(this, this, m_webwiew);// WebView客户端
        webViewClientImpl.setJumpNative(this);
        m_webwiew.setWebViewClient(webViewClientImpl);// 设置WebView客户端
        if (this != null) {
            m_loadingDialog = new HttpLoadingDialog(WebViewActivity.this);
            m_loadingDialog.setCancelable(false);
            m_loadingDialog
                    .bindOnCloseListener(new IHttpLoadingCloseListener() {

                        // Closing the dialog stops the load, drops the dialog and runs back(),
                        // which may step back in history instead of closing the activity.
                        @Override
                        public void onHttpClose(ElongRequest request) {
                            if (m_webwiew != null && m_loadingDialog != null) {
                                m_webwiew.stopLoading();
                                m_loadingDialog.dismiss();
                                m_loadingDialog = null;
                                back();
                            }
                        }
                    });
        }

        // The WeChat API handle is created and registered with appId before the first page is
        // loaded.
        api = WXAPIFactory.createWXAPI(WebViewActivity.this, appId);
        api.registerApp(appId);

        final String url = intent.getStringExtra("url");
        m_webwiew.loadUrl(url);

    }

    /**
     * Does nothing while mShareButton is null.
     */
    public void goneShareBtn() {
        if (mShareButton != null) {
            mShareButton.setVisibility(View.GONE);
        }
    }

    /**
     * webview对象
     *
     * @return
     */
    public static WebViewActivity getInstance() {
        return s_instance;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initContentView() {
        setContentLayout(R.layout.webview);
        //标题设置背景
        setRightIcon(getResources().getDrawable(R.drawable.common_header_bg_sel));
    }

    /**
     * Clearing the view first makes the null checks in back() and the close listener skip it while
     * the activity finishes.
     */
    @Override
    public void preFinish() {
        m_webwiew = null;
        super.preFinish();
    }

    /**
     * Only dismisses the dialog and keeps the reference; since isStartLoad is already false, later
     * starts use the progress bar anyway.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        if (m_loadingDialog != null) {
            m_loadingDialog.dismiss();
        }
        View progressBar = findViewById(R.id.pb_webview_loading);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Both fields track the same http(s) address here; onJump can later move unionLoginUrl on
        // its own.
        if (url != null && url.startsWith("http")) {
            currentUrl = url;
            unionLoginUrl = url;
        }
        if (isStartLoad) {
            if (m_loadingDialog != null) {
                m_loadingDialog.show();
            }
            isStartLoad = false;
        } else {
            findViewById(R.id.pb_webview_loading).setVisibility(View.VISIBLE);
        }
        // Hidden on every start, so a reload that succeeds clears the error view shown by
        // onReceivedError.
        findViewById(R.id.webview_error).setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        if (!isDestroy) {
            if (m_loadingDialog != null) {
                m_loadingDialog.dismiss();
                m_loadingDialog = null;
            }
            findViewById(R.id.webview_error).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (m_loadingDialog != null) {
            m_loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void back() {
        if (m_loadingDialog != null) {
            m_loadingDialog.dismiss();
            m_loadingDialog = null;
        }
        if (currentUrl != null) {
            if (currentUrl.contains("app=backapp")) {
                super.back();
                return;
            } else if (currentUrl.contains("app=home")) {
                super.back();
                return;
            } else if (m_webwiew != null && m_webwiew.canGoBack()) {
                m_webwiew.goBack();// 返回前一个页面
                return;
            }
        }

        super.back();
    }

    @Override
    public void onJump(String url) {
        String[] cmd = url.split("[?]");
        if (url != null && url.startsWith("http")) {
            unionLoginUrl = url;
        }
        if (cmd.length >= 2) {
            jumpNative(url, cmd[1]);
        }
    }

    private void jumpNative(String url, String paraStr) {
        // Without an app parameter only a toast is shown; otherwise the page reloads
        // unionLoginUrl, not the jump URL's target.
        jumpParam = WebViewHelper.parseUrlParam(paraStr);
        String app = jumpParam.get("app");
        if (StringUtils.isEmpty(app)) {
            ToastUtils.showToast(this, "跳转参数错误");
        } else {
            String curUrl = unionLoginUrl;
            // The session token goes only to pages of the app's own server.
            if (User.getInstance() != null && User.getInstance().isLogin()
                    && !StringUtils.isEmpty(User.getInstance().getSessionToken())
                    && unionLoginUrl != null && unionLoginUrl.startsWith(AppConstants.SERVER_URL)) {
                // Returns "" when unionLoginUrl has no query part, and that empty string is what
                // gets loaded.
                curUrl = generateNewUrl(true);
            }
            m_webwiew.loadUrl(curUrl);
        }
    }

    /**
     * 判断时间是否有效
     *
     * @param checkindate
     * @return
     */
    private boolean isNotUseful(String checkindate) {

        // Returns false when Utils.getDaysBetween(check-in, now) is zero or more. It returns true
        // when that value is negative, and also when the string fails to parse as yyyyMMdd.
        boolean dayFlag = true;
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // over instead of throwing ParseException.
            SimpleDateFormat calendar = new SimpleDateFormat("yyyyMMdd");
            Date date = calendar.parse(checkindate);
            Calendar c1 = Calendar.getInstance();
            c1.setTime(date);
            Calendar c2 = Calendar.getInstance();
            c2.setTimeInMillis(System.currentTimeMillis());

            int days = Utils.getDaysBetween(c1, c2);
            if (days >= 0) {// 当前时间超过入住时间
                dayFlag = false;
            }

        } catch (ParseException e) {
            LogWriter.logException("WebViewActivity", "", e);
        }
        return dayFlag;
    }

    private String generateNewUrl(boolean isNeedSessionToken) {
        String url = "";
        // An empty address or one without a query part yields "" instead of a URL.
        if (StringUtils.isEmpty(unionLoginUrl)) {
            return url;
        }
        String[] cmd = unionLoginUrl.split("[?]");
        if (cmd.length < 2) {
            return url;
        }
        url = cmd[0];
        Map<String, String> param = WebViewHelper.parseUrlParam(cmd[1]);
        boolean isFirst = true;
        Set<String> key = param.keySet();
        for (String s : key) {
            if (StringUtils.isEmpty(s)) {
                continue;
            }
            if (s.equalsIgnoreCase("app")) {
                continue;
            } else if (s.equalsIgnoreCase("sessiontoken")) {
                continue;
            } else if (s.equalsIgnoreCase("ref")) {
                continue;
            } else if (s.equalsIgnoreCase("clienttype")) {
                continue;
            } else if (s.equalsIgnoreCase("version")) {
                continue;
            }

            // isFirst chooses "?" for the first kept pair and "&" for the rest; the token and
            // clienttype steps below reuse it.
            if (isFirst) {
                url += ("?" + s + "=" + param.get(s));
                isFirst = false;
            } else {
                url += ("&" + s + "=" + param.get(s));
            }
        }
        if (isNeedSessionToken && User.getInstance() != null) {
            url += ((isFirst ? "?" : "&") + "sessiontoken=" + User.getInstance().getSessionToken());
            isFirst = false;
        }
        url = url + (isFirst ? "?" : "&") + "clienttype=android";
        return url;
    }

    /**
     * Uses the static instance as the Context, not necessarily the activity this is called on.
     */
    public void clearWebViewCook() {
        WebViewActivity.this.clearCookie(WebViewActivity.this.getInstance());
    }

    /**
     * 清除cook
     *
     * @param context
     */
    @SuppressWarnings("deprecation")
    public void clearCookie(Context context) {
        // CookieSyncManager must exist before CookieManager on older API levels. removeAllCookie
        // clears cookies for every WebView in the process, not only this page.
        CookieSyncManager.createInstance(context);
        if (CookieManager.getInstance() != null) {
            CookieManager.getInstance().removeAllCookie();
        }
    }

    @Override
    public void onTopBarClick(int type) {
        super.onTopBarClick(type);
        // Top bar type 1 runs the page's own callshare() JavaScript function.
        if (type == 1) {
            m_webwiew.loadUrl("javascript:callshare()");// 执行js
        }
    }

    public class JSInterface {

        private Handler handler = null;

        public JSInterface(Handler h) {
            handler = h;
        }
    }

}
