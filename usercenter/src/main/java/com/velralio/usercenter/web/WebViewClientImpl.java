/*
 * Forwards WebView page events to a WebViewObserver and pushes login or share data into the page
 * by loading javascript: URLs. Every link is left for the WebView to load itself, and SSL errors
 * cancel the load. A page start whose URL begins with "alipay:back" closes the hosting screen with
 * RESULT_OK instead of notifying the observer, which requires the observer to be a BaseActivity.
 * callback must be set before setOpenidAndSeesonTokenToJsa is called.
 */
package com.velralio.usercenter.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.velralio.payment.base.BaseActivity;
import com.velralio.usercenter.entity.ApptojsShareResult;
import com.velralio.usercenter.entity.ShareData;

public class WebViewClientImpl extends WebViewClient {

    private Context m_context;
    private WebViewObserver m_observer;
    private WebViewJumpNative m_jumpNative;
    private String callback;
    // 微信支持分享功能，分享的实体String
    private String shareContent;
    private WebView webview;

    public WebViewClientImpl(Context ctx, WebViewObserver activity,WebView webview) {
        m_observer = activity;
        m_context = ctx;
        this.webview=webview;
    }

    public void setJumpNative(WebViewJumpNative jumpNative) {
        m_jumpNative = jumpNative;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself, with no native handling.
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
        if (m_observer != null) {
            // The casts throw if the observer is not a BaseActivity.
            if (!TextUtils.isEmpty(url) && url.startsWith("alipay:back")) {
                // 支付宝点返回时，刷新页面就是关闭本页, 并通知上一页支付结果
                ((BaseActivity) m_observer).setResult(Activity.RESULT_OK);
                ((BaseActivity) m_observer).finish();
            } else {
                m_observer.onPageStarted(view, url, favicon);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (m_observer != null) {
            m_observer.onPageFinished(view, url);

        }

    }

    //微信直接分享
    public void setOpenidAndSeesonTokenToJsa(String openidstr, String seesionTokenStr) {
        ApptojsShareResult res = new ApptojsShareResult();
        res.setError(0);
        ShareData data = new ShareData();
        data.setOpenid(openidstr);
        // A null token leaves sessionToken unset on the ShareData.
        if (seesionTokenStr!=null) {
            data.setSessionToken(seesionTokenStr);
        }
        res.setData(data);
        String param = JSON.toJSONString(res);

        // With callback "onShare", this loads javascript:onShare('{"error":0,...}'), so the JSON
        // must not contain a single quote.
        webview.loadUrl("javascript:" + this.getCallback() + "('" + param + "')");

    }


    /**
     * 用户openid,sessionToken
     *
     * @param unionIdStr
     * @param openId
     */
    public void setParamsToJs(String unionIdStr, String openId, String sessionToken) {
        // The JS function receives unionId, sessionToken and openId in that order, which differs
        // from this method's parameter order.
        webview.loadUrl("javascript:WxCallBack('" + unionIdStr + "','" + sessionToken + "','" + openId + "')");
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        if (m_observer != null) {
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
        handler.cancel();// 证书校验失败时不继续加载
    }

}
