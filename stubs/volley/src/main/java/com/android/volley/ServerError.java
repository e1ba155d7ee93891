/*
 * Stand-in for com.android.volley.ServerError of the private Volley fork: the server answered with
 * an error status.
 */
package com.android.volley;

@SuppressWarnings("serial")
public class ServerError extends VolleyError {

    public ServerError(NetworkResponse response) {
        super(response);
    }
}
