/*
 * Stand-in for com.android.volley.TimeoutError of the private Volley fork: the connection or the
 * reply took longer than the request's timeout.
 */
package com.android.volley;

@SuppressWarnings("serial")
public class TimeoutError extends VolleyError {

    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
