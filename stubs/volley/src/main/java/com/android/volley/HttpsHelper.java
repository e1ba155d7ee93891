/*
 * Stand-in for com.android.volley.HttpsHelper of the private Volley fork, written from its callers
 * (RequestScheduler for HurlStack, framework.net.util.NetUtils for an Apache https Scheme): the
 * socket factories for https, here the platform's own, which check certificates as usual.
 */
package com.android.volley;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpsHelper {

    /** Factory for HttpURLConnection's https connections. */
    public static SSLSocketFactory getUrlConnectionSSlFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    /** Factory for an Apache HttpClient's https scheme. */
    public static org.apache.http.conn.ssl.SSLSocketFactory getHttpClientSSlFactory() {
        return org.apache.http.conn.ssl.SSLSocketFactory.getSocketFactory();
    }
}
