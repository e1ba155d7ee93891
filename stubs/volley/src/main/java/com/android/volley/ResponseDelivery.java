/*
 * Stand-in for com.android.volley.ResponseDelivery of the private Volley fork: brings a request's
 * events, the fork's ready/doing/cancel among them, to the thread the caller wants them on.
 */
package com.android.volley;

public interface ResponseDelivery {

    void postReady(Request<?> request);

    void postDoing(Request<?> request);

    void postResponse(Request<?> request, Response<?> response);

    void postError(Request<?> request, VolleyError error);

    void postCancel(Request<?> request);
}
