/*
 * Stand-in for com.android.volley.VolleyError of the private Volley fork: the base of the errors a
 * request can end with (toolbox.VolleyErrorConverter in the host tells them apart).
 */
package com.android.volley;

@SuppressWarnings("serial")
public class VolleyError extends Exception {

    /** What the server sent, when it answered. */
    public final NetworkResponse networkResponse;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
