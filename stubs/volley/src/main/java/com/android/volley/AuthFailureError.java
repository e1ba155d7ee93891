/*
 * Stand-in for com.android.volley.AuthFailureError of the private Volley fork: the server refused
 * the request's credentials (HTTP 401 or 403).
 */
package com.android.volley;

@SuppressWarnings("serial")
public class AuthFailureError extends VolleyError {

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
