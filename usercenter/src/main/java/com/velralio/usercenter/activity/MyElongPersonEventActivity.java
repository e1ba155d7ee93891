/*
 * Shows a promotional event web page inside a WebView, with bottom tabs that switch to other
 * user-center screens. onCreate sets up the WebView, tabs and loading dialog, then initdata picks
 * the source. It either loads a "pushurl" extra directly, or reads the stored request header and
 * asks the server for the page's base URL. onTaskPost appends channel, device, phone and version
 * parameters to that base URL and loads it. Page callbacks coming back through the web client show
 * the loading dialog on the first page start and hide it on finish, error or pause.
 */
package com.velralio.usercenter.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.HttpLoadingDialog;
import com.velralio.framework.usercenter.utils.dialogutil.IHttpLoadingCloseListener;
import com.velralio.usercenter.entity.request.GetAppConfigReq;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ElongNetUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.web.WebViewClientImpl;
import com.velralio.usercenter.web.WebViewObserver;

public class MyElongPersonEventActivity extends
        BaseVolleyActivity<IResponse<?>> implements WebViewObserver {
    /**
     * Set to null in preFinish, so anything that touches the WebView must run before the activity
     * starts finishing.
     */
    WebView m_webwiew;
    HttpLoadingDialog m_loadingDialog;
    private final String TAG = "WebViewActivity";

    private LinearLayout feedback_tab;
    private LinearLayout huodong_tab;
    private LinearLayout login_tab;
    private LinearLayout msgBoxTab;
    private ImageView huodong_iv;
    private final static int JSONTASK_GET_APPCONFIG = 10;
    /**
     * Cleared after the first onPageStarted, so redirects and later navigations do not bring the
     * loading dialog back.
     */
    private boolean isStartLoad = true;
    /**
     * Set in onDestroy so that a late onReceivedError does not touch the views of a destroyed
     * activity.
     */
    private boolean isDestroy;
    /**
     * Filled by getLocalHeader before the config request, because onTaskPost reads "Version" and
     * "OsVersion" from it to build the URL.
     */
    private JSONObject headerObj;
    boolean istab;

    @SuppressWarnings("deprecation")
    @SuppressLint({
            "SetJavaScriptEnabled", "NewApi"
    })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(R.string.news);
        m_webwiew = (WebView) findViewById(R.id.person_event_webview_view);
        // On a WAP connection, stores HTTP auth credentials for the proxy host, with an empty
        // realm, user name and password.
        if (ElongNetUtils.isWap(this)) {
            m_webwiew.setHttpAuthUsernamePassword(
                    ElongNetUtils.getWapProxyIP(this), "", "", "");
        }
        // Clearing the cache together with LOAD_NO_CACHE means every load of the page comes from
        // the network.
        m_webwiew.clearCache(true);
        WebSettings settings = m_webwiew.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        // A private app directory named "database", used below as the geolocation database path.
        String dir = this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);
        // Replaces the default user agent with the one Utils.getUserAgent builds from this context
        // and the current settings.
        String userAgent = Utils.getUserAgent(this, settings);
        settings.setUserAgentString(userAgent);
        // The activity is passed as the observer, so the page start, finish and error callbacks
        // below drive the dialog and the error view.
        WebViewClientImpl wc = new WebViewClientImpl(this, this, m_webwiew);
        m_webwiew.setWebChromeClient(new WebChromeClient());
        m_webwiew.setWebViewClient(wc);
        login_tab = (LinearLayout) findViewById(R.id.login_tab);
        feedback_tab = (LinearLayout) findViewById(R.id.feedback_tab);
        huodong_tab = (LinearLayout) findViewById(R.id.huodong_tab);
        huodong_iv = (ImageView) findViewById(R.id.huodong_iv);
        // Taps on all four tabs go to onClick, but only the login and feedback tabs have their own
        // cases there.
        feedback_tab.setOnClickListener(this);
        huodong_tab.setOnClickListener(this);
        login_tab.setOnClickListener(this);
        msgBoxTab = (LinearLayout) findViewById(R.id.message_tab);
        msgBoxTab.setOnClickListener(this);

        // The "isTab" extra only decides whether the event tab icon is shown as selected.
        istab = getIntent().getBooleanExtra("isTab", false);
        if (istab) {
            huodong_iv.setSelected(true);
        } else {
            huodong_iv.setSelected(false);
        }


        // The dialog cannot be dismissed with back; its close listener stops loading the page and
        // leaves the screen through back().
        m_loadingDialog = new HttpLoadingDialog(this);
        m_loadingDialog.setCancelable(false);
        m_loadingDialog.bindOnCloseListener(new IHttpLoadingCloseListener() {

            @Override
            public void onHttpClose(ElongRequest request) {
                m_webwiew.stopLoading();
                back();
            }
        });

        // Runs last because both branches use the WebView and the dialog set up above.
        initdata();

    }

    /**
     * A "pushurl" extra makes the activity skip the config request and the header lookup, and load
     * that URL as is.
     */
    private void initdata() {
        if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("pushurl")) {
            String urlstr = getIntent().getStringExtra("pushurl");
            gotoWebViewMessage(this, urlstr);
        } else {
            headerObj = getLocalHeader();
            getAppConfig();
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myelong_person_event_webview);
    }

    /**
     * Drops the WebView reference before the base class finishes the activity.
     */
    @Override
    public void preFinish() {
        m_webwiew = null;
        super.preFinish();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (m_loadingDialog != null) {
            m_loadingDialog.dismiss();
        }
    }

    /**
     * Hides the dialog so it does not stay open while the activity is not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (m_loadingDialog != null) {
            m_loadingDialog.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (isStartLoad) {
            if (m_loadingDialog != null) {
                m_loadingDialog.show();
            }
            isStartLoad = false;
        }
        // Each page start hides the error view, so a successful retry after a failure clears it.
        findViewById(R.id.webview_error).setVisibility(View.GONE);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        if (isDestroy == false) {
            if (m_loadingDialog != null) {
                m_loadingDialog.dismiss();
            }
            // Shown only while the activity is alive, together with dismissing the loading dialog.
            findViewById(R.id.webview_error).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
    }

    /**
     * Reads the JSON string stored under "header" in the "LocalHeader" preferences. If parsing
     * throws, the exception is logged and headerObj keeps its earlier value, which is null on the
     * first call, so the built header below is used. The result is stored in the field as well as
     * returned.
     */
    private JSONObject getLocalHeader() {
        SharedPreferences sharedPreferences = getSharedPreferences(
                "LocalHeader", Context.MODE_PRIVATE);
        try {
            headerObj = JSONObject.parseObject(sharedPreferences.getString(
                    "header", null));
        } catch (JSONException e) {
            LogWriter.logException("WebViewActivity", "", e);
        }
        if (headerObj == null) {
            // No header stored under LocalHeader: the one the plugin builds for its requests.
            headerObj = (JSONObject) JSONObject.toJSON(
                    com.velralio.usercenter.utils.Utils.buildRequestHeader(this));
        }
        return headerObj;
    }

    /**
     * 获取config
     */
    private void getAppConfig() {
        try {
            GetAppConfigReq req = new GetAppConfigReq();
            // Key of the config value that holds the promotion page's base URL; the server returns
            // it as "AppValue".
            req.AppKey = "mpromotionurl";
            super.requestHttp(req,
                    MyElongAPI.getAppConfig,
                    StringResponse.class,
                    true);
        } catch (JSONException e) {
            LogWriter.logException("WebViewActivity", "", e);
            // A failure while building the request falls back to a fixed promotion URL.
            String url = "http://promo.example/";
            gotoWebViewMessage(this, url);
        }
    }

    @Override
    public void onTaskPost(ElongRequest request, IResponse<?> t) {
        // Unparseable content is logged and then nothing is loaded, and the dialog stays until a
        // page event or a pause closes it.
        super.onTaskPost(request, t);
        if (t != null) {
            JSONObject obj = null;
            try {
                obj = (JSONObject) JSONObject
                        .parse(((StringResponse) t).getContent());
            } catch (JSONException e) {
                LogWriter.logException("WebViewActivity", "", e);
                return;
            }
            // The request's option carries the API enum it was sent for; getAppConfig is the only
            // case handled.
            MyElongAPI myElongAPI = (MyElongAPI) request.getRequestOption()
                    .getHusky();
            // Returns false when "IsError" is missing, so a response without the flag counts as a
            // success.
            boolean isError = obj.getBooleanValue("IsError");
            switch (myElongAPI) {
                case getAppConfig:
                    String url = "http://promo.example/";
                    if (isError) {
                        gotoWebViewMessage(this, url);
                    } else {
                        String baseUrl = obj.getString("AppValue");
                        // The placeholders are positional, so the argument order differs from the
                        // order in the query. Argument 2, the device ID, fills device, and
                        // argument 3, the phone number, fills mobile. With device ID "abc", no
                        // login, Version "V" and OsVersion "O", the result is
                        // "?ch=elandroid&mobile=&device=abc&Version=V&OsVersion=O&clienttype=3".
                        url = "?ch=%1$s&mobile=%3$s&device=%2$s&Version=%4$s&OsVersion=%5$s&clienttype=%6$d";
                        if (User.getInstance().isLogin()) {
                            url = String.format(
                                    url,
                                    "elandroid",
                                    Utils.getDeviceID(this),
                                    User.getInstance()
                                            .getPhoneNo(),
                                    headerObj
                                            .getString("Version"),
                                    headerObj
                                            .getString("OsVersion"),
                                    3);
                        } else {
                            // When no user is logged in, the phone slot is an empty string, so
                            // mobile is sent with no value.
                            url = String
                                    .format(url,
                                            "elandroid",
                                            Utils.getDeviceID(this),
                                            "",
                                            headerObj
                                                    .getString("Version"),
                                            headerObj
                                                    .getString("OsVersion"),
                                            3);
                        }
                        // The query is appended directly to AppValue, so the base URL must not
                        // already contain its own query string.
                        gotoWebViewMessage(this, baseUrl + url);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.login_tab:
                // A logged-in user goes to the personal center and anyone else goes to login, both
                // marked "isTab". The activity then finishes, so tab screens replace each other
                // instead of stacking.
                if (User.getInstance().isLogin()) {
                    Intent intentLogin = new Intent(this,
                            MyElongUserPersonalCenterActivity.class);
                    intentLogin.putExtra("isTab", true);
                    startActivity(intentLogin);
                    finish();
                } else {
                    Intent intentLogin = new Intent(this, LoginActivity.class);
                    intentLogin.putExtra("isTab", true);
                    startActivity(intentLogin);
                    finish();
                }
                break;
            case R.id.feedback_tab:
                Intent intentFeedback = new Intent(this,
                        FeedbackActivity.class);
                intentFeedback.putExtra("isTab", true);
                startActivity(intentFeedback);
                finish();
                break;

        }
        // Called for every click, including the event and message tabs, which have no case here.
        super.onClick(v);
    }

    /**
     * Only loads the URL into this activity's WebView; the activity parameter is not read.
     */
    private void gotoWebViewMessage(
            MyElongPersonEventActivity myElongPersonEventActivity, String url) {
        m_webwiew.loadUrl(url);
    }


}
