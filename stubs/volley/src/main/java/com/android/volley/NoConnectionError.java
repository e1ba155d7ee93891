/*
 * Stand-in for com.android.volley.NoConnectionError of the private Volley fork: no answer could be
 * had from the server (refused, unknown host, connection lost).
 */
package com.android.volley;

@SuppressWarnings("serial")
public class NoConnectionError extends VolleyError {

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
