/*
 * Stand-in for com.android.volley.NetworkResponse of the private Volley fork: what came back from
 * the server.
 */
package com.android.volley;

import java.util.Collections;
import java.util.Map;

public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    /** Response headers, one value each. */
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers != null ? headers : Collections.<String, String>emptyMap();
    }
}
