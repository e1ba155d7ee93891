/*
 * Page start, finish and error events go to the WebViewObserver when one is given, every URL loads
 * in the WebView, and any SSL error cancels the load. Login values are pushed into the page by
 * loading javascript: URLs. setOpenidAndSeesonTokenToJsa takes its function name from the callback
 * field, so setCallback must run first.
 */
package com.velralio.auth.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.velralio.auth.entity.ApptojsShareResult;
import com.velralio.auth.entity.ShareData;

/**
 * 描述：WebViewClient的分割类。
 */
public class WebViewClientImpl extends WebViewClient {
    private WebViewObserver m_observer;
    private Context m_context;
    private WebViewJumpNative m_jumpNative;
    private String shareContent;
    private WebView webview;

    private String callback;

    public WebViewClientImpl(Context context, WebViewObserver observer,
                             WebView webView) {
        super();
        this.m_observer = observer;
        this.m_context = context;
        this.webview = webView;
    }

    public void setJumpNative(WebViewJumpNative jumpNative) {
        m_jumpNative = jumpNative;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load each URL itself instead of handing it to the app.
        return false;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (null != m_observer) {
            m_observer.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (null != m_observer) {
            m_observer.onPageFinished(view, url);
        }
    }

    public void setOpenidAndSeesonTokenToJsa(String openId,
                                             String sessionToken) {
        ApptojsShareResult result = new ApptojsShareResult();
        result.setError(0);

        ShareData data = new ShareData();
        data.setOpenid(openId);
        // A null sessionToken is not set on the ShareData, while openId is set even when null.
        if (sessionToken != null) {
            data.setSessionToken(sessionToken);
        }

        result.setData(data);

        String param = JSON.toJSONString(result);
        // The JSON goes inside single quotes as a string argument, so with callback "onShare" the
        // page runs onShare('<json>'); a null callback gives the text null as the function name.
        webview.loadUrl("javascript:" + getCallback() + "('" + param + "')");
    }

    public void setParamsToJs(String unionIdStr, String sessionToken, String openid) {
        // Each value is concatenated into the script, so a null argument reaches the page as the
        // string 'null', not a JavaScript null.
        webview.loadUrl("javascript:WxCallBack('" + unionIdStr + "','" + sessionToken + "','" + openid + "')");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        if (null != m_observer) {
            m_observer.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // Cancelling means a page with a certificate error is never shown, and the observer is not
        // told.
        handler.cancel();
    }

}
