/*
 * Adapts a framework request to Volley as a raw-byte request and relays Volley's lifecycle events
 * to that request's callback. The constructor reads the callback and request option from the
 * wrapped request and copies the option's HTTP headers into a lazily created header map. The body
 * comes from the same option's post data. Parsed responses keep the raw bytes. Success, error,
 * ready, doing and cancel deliveries each pass the wrapped request to the matching callback
 * method, and nothing is delivered when there is no callback.
 */
package com.velralio.framework.net.request.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.VolleyErrorConverter;
import com.velralio.framework.net.request.BaseRequestOption;
import com.velralio.framework.net.request.IRequest;
import com.velralio.framework.net.request.callback.INetworkCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseVolleyRequest extends Request<byte[]> {

    private static final int WHAT_EVENT_TIMEOUT = 0;

    private final BaseIRequestImpl elongRequest;
    private final INetworkCallback responseCallback;

    private Map<String, String> headers;

    /**
     * 构造器
     *
     * @param method
     * @param url
     * @param errorListener
     * @param elongRequest
     */
    public BaseVolleyRequest(int method, String url,
                             Response.ErrorListener errorListener, BaseIRequestImpl elongRequest) {
        // Java requires the super call to come first, so the null check can only follow it. The
        // check still runs before the callback and option lookups below, which would otherwise
        // throw a NullPointerException.
        super(method, url, errorListener);

        this.elongRequest = elongRequest;

        if (elongRequest == null) {
            throw new IllegalArgumentException("elongRequest cannot be null!!!");
        }

        // A null callback is allowed here; every delivery method checks for it and then does
        // nothing.
        this.responseCallback = elongRequest.getIResponseCallback();

        // 根据上层应用初始化httpHeaders
        initHeaders(elongRequest.getReqOption());
    }

    /**
     * 初始化HttpHeaders
     *
     * @param requestOption
     */
    private void initHeaders(final BaseRequestOption requestOption) {
        // A missing or empty header map leaves the request without custom headers and skips
        // creating the map here.
        if (requestOption.getHttpHeader() == null
                || requestOption.getHttpHeader().size() == 0) {
            return;
        }

        try {
            // 把上层应用初始化的httpHeaders加入到默认的Header中
            final Map<String, String> allHeaders = getHeaders();
            allHeaders.putAll(requestOption.getHttpHeader());
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The map is created lazily and kept for the life of the request. LinkedHashMap sends
        // headers in the order they were added.
        if (headers == null) {
            headers = new LinkedHashMap<String, String>();
        }
        return headers;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Sends the option's post data as the body. What is sent when that data is null depends on
        // the Volley stack.
        return elongRequest.getReqOption().getPostData();
    }

    public void setHeader(String key, String value) throws AuthFailureError {
        getHeaders().put(key, value);
    }

    public void setHeader(Map<String, String> headers) throws AuthFailureError {
        getHeaders().putAll(headers);
    }

    public IRequest getIRequest() {
        return elongRequest;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        Response<byte[]> result;
        try {
            // The body is kept as raw bytes. The cache entry is built from the response headers.
            // Any exception while parsing the headers becomes a ParseError, so it reaches
            // deliverError instead of escaping.
            result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    /**
     * Left empty because results go through the two-argument deliverResponse below.
     */
    @Override
    @Deprecated
    protected void deliverResponse(byte[] response) {
    }

    @Override
    public void deliverResponse(boolean isFromHit, byte[] response) {
        // 处理返回后的数据
        if (responseCallback != null) {
            byte[] b = null;
            // instanceof is false for null, so a null response reaches onPost as null.
            if (response instanceof byte[]) {
                b = response;
            }
            responseCallback.onPost(elongRequest, b);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // 执行请求时的异常
        if (responseCallback != null) {
            // VolleyErrorConverter turns the Volley error into the framework's own error type
            // before the callback sees it.
            responseCallback.onError(elongRequest, VolleyErrorConverter.convert(error));
        }
    }

    @Override
    public void deliveryReady() {
        // 请求就绪时的回调
        if (responseCallback != null) {
            responseCallback.onReady(elongRequest);
        }
    }

    @Override
    public void deliveryDoing() {
        // 执行请求时的回调
        if (responseCallback != null) {
            responseCallback.onDoing(elongRequest);
        }
    }

    @Override
    public void deliveryCancel() {
        // 取消请求时的回调
        if (responseCallback != null) {
            responseCallback.onCancel(elongRequest);
        }
    }

}
