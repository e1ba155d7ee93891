/*
 * Stand-in for com.android.volley.toolbox.HttpStack of the private Volley fork: one HTTP exchange
 * (HurlStack over HttpURLConnection, HttpClientStack over an Apache HttpClient).
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import java.io.IOException;

public interface HttpStack {

    /** Sends the request with its headers and body and returns the status, body and headers. */
    NetworkResponse performRequest(Request<?> request) throws IOException, AuthFailureError;
}
