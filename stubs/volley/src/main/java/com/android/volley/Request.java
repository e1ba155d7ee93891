/*
 * Stand-in for com.android.volley.Request of the private Volley fork the program was built with,
 * written from its callers (BaseVolleyRequest, RequestScheduler): the fork's two-argument
 * deliverResponse and its ready/doing/cancel hooks, run by RequestQueue and ExecutorDelivery.
 */
package com.android.volley;

import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request and the way its result reaches the caller. The hooks are called on the
 * delivery's thread in the order ready, doing, then the response or the error; a cancelled request
 * gets its cancel in place of the response or error.
 */
public abstract class Request<T> {

    /** Method numbers, as RequestOption.setMethod is given them by the processes. */
    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    /** Connect and read timeout of the connection; the program's own timeout notice comes first. */
    private static final int TIMEOUT_MS = 60 * 1000;

    private final int mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private RequestQueue mRequestQueue;
    private volatile boolean mCanceled;
    private volatile boolean mDelivered;

    public Request(int method, String url, Response.ErrorListener listener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getTimeoutMs() {
        return TIMEOUT_MS;
    }

    /** Extra headers of this request. */
    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    /** Body of a POST or PUT, or null for none. */
    public byte[] getBody() throws AuthFailureError {
        return null;
    }

    void setRequestQueue(RequestQueue requestQueue) {
        mRequestQueue = requestQueue;
    }

    /**
     * Stops the request: it is taken off its queue if it still waits, its response or error is
     * dropped, and deliveryCancel is delivered. Once a result is delivered this does nothing.
     */
    public void cancel() {
        if (mCanceled || mDelivered) {
            return;
        }
        mCanceled = true;
        if (mRequestQueue != null) {
            mRequestQueue.cancel(this);
        }
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    void markDelivered() {
        mDelivered = true;
    }

    /** Turns the bytes from the network into the result, on a network thread. */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    /** Hands on the result; isFromHit tells a cached one, never the case here (no cache). */
    public void deliverResponse(boolean isFromHit, T response) {
        deliverResponse(response);
    }

    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    /** The request is queued. */
    public void deliveryReady() {
    }

    /** A network thread has taken the request. */
    public void deliveryDoing() {
    }

    /** The request was cancelled before its result was delivered. */
    public void deliveryCancel() {
    }
}
