/*
 * Stand-in for com.android.volley.Network of the private Volley fork: sends a request and gives
 * back what the server answered (toolbox.BasicNetwork).
 */
package com.android.volley;

public interface Network {

    NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
