/*
 * Stand-in for com.android.volley.toolbox.HttpClientStack of the private Volley fork, written from
 * its caller (RequestScheduler: HttpClientStack(HttpClient, int networkType), its pre-API-9 path):
 * HTTP over an Apache HttpClient.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class HttpClientStack implements HttpStack {

    private final HttpClient mClient;

    /**
     * @param networkType the ConnectivityManager type of the network at start; not read, the
     *                    requests go out the same way on every network
     */
    public HttpClientStack(HttpClient client, int networkType) {
        mClient = client;
    }

    @SuppressWarnings("deprecation")
    @Override
    public NetworkResponse performRequest(Request<?> request) throws IOException, AuthFailureError {
        HttpUriRequest httpRequest;
        switch (request.getMethod()) {
            // This stub gives the body no Content-Type header, unlike Volley's HttpClientStack,
            // which adds one from the request's body content type.
            case Request.Method.POST:
                httpRequest = withBody(new HttpPost(request.getUrl()), request.getBody());
                break;
            case Request.Method.PUT:
                httpRequest = withBody(new HttpPut(request.getUrl()), request.getBody());
                break;
            case Request.Method.DELETE:
                httpRequest = new HttpDelete(request.getUrl());
                break;
            // This stub sends GET for any other method number, unlike Volley, which throws
            // IllegalStateException for an unknown method.
            default:
                httpRequest = new HttpGet(request.getUrl());
                break;
        }
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            if (header.getValue() != null) {
                httpRequest.setHeader(header.getKey(), header.getValue());
            }
        }
        HttpConnectionParams.setConnectionTimeout(httpRequest.getParams(), request.getTimeoutMs());
        HttpConnectionParams.setSoTimeout(httpRequest.getParams(), request.getTimeoutMs());
        HttpResponse response = mClient.execute(httpRequest);
        Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (Header header : response.getAllHeaders()) {
            headers.put(header.getName(), header.getValue());
        }
        HttpEntity entity = response.getEntity();
        byte[] data = entity != null ? EntityUtils.toByteArray(entity) : new byte[0];
        return new NetworkResponse(response.getStatusLine().getStatusCode(), data, headers);
    }

    private static HttpUriRequest withBody(HttpEntityEnclosingRequestBase httpRequest, byte[] body) {
        if (body != null) {
            httpRequest.setEntity(new ByteArrayEntity(body));
        }
        return httpRequest;
    }
}
