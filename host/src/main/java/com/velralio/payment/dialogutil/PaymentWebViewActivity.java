/*
 * Shows a web page inside the payment flow: the launching intent supplies a title and a URL, the
 * header shows the title, and the page loads in an embedded WebView. initViewByLocalData reads the
 * intent and binds the views first. Only when the network check passes does it configure the
 * WebView and load the URL. The WebViewClient shows a progress overlay when each page starts and
 * hides it when the page finishes, while the chrome client reports load progress to the window.
 * The isCancle flag is shared by the back key, the overlay's close button and switchProgressBar,
 * so once the user dismisses the overlay it stays hidden for later pages.
 */
package com.velralio.payment.dialogutil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dp.android.elong.R;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.payment.base.BaseNetActivity;

@SuppressLint("SetJavaScriptEnabled")
public class PaymentWebViewActivity extends BaseNetActivity<IResponse<?>> {
    // 获取传过来的数据
    private Intent intent;
    private String title;
    private String url;

    /**
     * Set by the back key or the close button when the overlay is dismissed; nothing in this class
     * clears it, so after one dismissal switchProgressBar(true) no longer shows the overlay.
     */
    private boolean isCancle = false;
    // 返回标示
    private ImageView go_back_but;
    // 标题
    private TextView title_text;
    // 显示web视图
    private WebView webview_content;
    // 加载进度条
    private LinearLayout ll_progressbar_container;
    private ImageView close_progressbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.payment_webview_activity);
    }

    @Override
    protected void initViewByLocalData() {
        getIntentData();
        // The views are already bound, so on a failed check the header and back button still work,
        // but the WebView is neither configured nor loaded.
        if (checkNetworkAvaialbe()) {
            // Settings and clients are installed before the first loadUrl, so the first page
            // already gets the start, finish and progress callbacks.
            initWebView();
            showWebContent();
        }
    }

    private void getIntentData() {
        intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        go_back_but = (ImageView) findViewById(R.id.common_head_back);
        go_back_but.setOnClickListener(this);
        title_text = (TextView) findViewById(R.id.payment_head_title);
        title_text.setText(title);
        webview_content = (WebView) findViewById(R.id.webview_content);
        ll_progressbar_container = (LinearLayout) findViewById(R.id.ll_progressbar_container);
        close_progressbar = (ImageView) findViewById(R.id.close_progressbar);
        close_progressbar.setOnClickListener(this);
    }

    @SuppressLint("NewApi")
    public void initWebView() {
        // Any exception here is only printed; calls after the failing one are skipped, so the
        // clients might never be attached.
        try {
            WebSettings webSettings = webview_content.getSettings();
            webSettings.setAllowFileAccess(true);
            webSettings.setSupportZoom(true);
            // 支持缩放
            webSettings.setBuiltInZoomControls(true);
            // 隐藏原声缩放控件
            webSettings.setDisplayZoomControls(false);
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            // 不保存密码
            webSettings.setSavePassword(false);
            // 支持js
            webSettings.setJavaScriptEnabled(true);
            // 设置默认字符编码。
            // 万一服务器上段没有设置字符编码，直接用utf-8进行解释。
            webSettings.setDefaultTextEncodingName("utf-8");
            webview_content.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    // Loading every link in this same view and returning true keeps navigation
                    // inside the activity instead of handing the link to another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url,
                                          Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // 正在加载
                    switchProgressBar(true);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // 隐藏进度条
                    switchProgressBar(false);
                }

            });
            webview_content.setWebChromeClient(new WebChromeClient() {
                // The window progress feature runs from 0 to 10000 while WebView reports 0 to 100,
                // so the value is scaled by 100; for example, 45 percent becomes 4500.
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // 更新窗口进度
                    getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
                            progress * 100);
                    super.onProgressChanged(view, progress);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWebContent() {
        // A missing or empty url extra leaves the WebView blank and raises no error.
        if (!TextUtils.isEmpty(url)) {
            webview_content.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back first dismisses a visible overlay without stopping the load. Otherwise it steps
        // back through the WebView history, and only when no history is left does it fall through
        // to the default handling; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击返回键，取消加载
            if (ll_progressbar_container.getVisibility() == View.VISIBLE) {
                isCancle = true;
                switchProgressBar(false);
                flag = true;
            } else if (webview_content.canGoBack()) {
                webview_content.goBack();
                flag = true;
            } else {
                flag = super.onKeyDown(keyCode, event);
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header back button goes to back() and does not walk the WebView history the way
            // the hardware back key does.
            case R.id.common_head_back:
                back();
                break;
            case R.id.close_progressbar:
                isCancle = true;
                switchProgressBar(false);
                break;
            default:
                break;
        }
    }

    /**
     * Hiding uses INVISIBLE, so the overlay keeps its layout space; showing is skipped once
     * isCancle is set.
     */
    public void switchProgressBar(boolean show) {
        if (show) {
            if (!isCancle) {
                ll_progressbar_container.setVisibility(View.VISIBLE);
            }
        } else {
            ll_progressbar_container.setVisibility(View.INVISIBLE);
        }
    }
}
