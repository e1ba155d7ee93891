/*
 * Stand-in for com.android.volley.toolbox.HurlStack of the private Volley fork, written from its
 * caller (RequestScheduler: HurlStack(UrlRewriter, SSLSocketFactory)): HTTP over HttpURLConnection.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HurlStack implements HttpStack {

    /** Changes a request's URL before it is opened; null blocks the request. */
    public interface UrlRewriter {
        String rewriteUrl(String originalUrl);
    }

    private final UrlRewriter mUrlRewriter;
    private final SSLSocketFactory mSslSocketFactory;

    /**
     * @param urlRewriter      may be null
     * @param sslSocketFactory for https URLs; null keeps the connection's default
     */
    public HurlStack(UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        mUrlRewriter = urlRewriter;
        mSslSocketFactory = sslSocketFactory;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws IOException, AuthFailureError {
        String url = request.getUrl();
        if (mUrlRewriter != null) {
            url = mUrlRewriter.rewriteUrl(url);
            if (url == null) {
                throw new IOException("URL blocked by rewriter: " + request.getUrl());
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            if (connection instanceof HttpsURLConnection && mSslSocketFactory != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(mSslSocketFactory);
            }
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                if (header.getValue() != null) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            switch (request.getMethod()) {
                // This stub writes the body with no Content-Type header, unlike Volley's
                // HurlStack, which sets one from the request's body content type.
                case Request.Method.POST:
                    connection.setRequestMethod("POST");
                    writeBody(connection, request.getBody());
                    break;
                case Request.Method.PUT:
                    connection.setRequestMethod("PUT");
                    writeBody(connection, request.getBody());
                    break;
                case Request.Method.DELETE:
                    connection.setRequestMethod("DELETE");
                    break;
                // This stub sends GET for any unknown method number, unlike Volley, which throws
                // IllegalStateException.
                default:
                    connection.setRequestMethod("GET");
                    break;
            }
            int statusCode = connection.getResponseCode();
            if (statusCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            // This stub chooses the stream by status. Volley instead falls back to the error
            // stream only when getInputStream throws.
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new NetworkResponse(statusCode, readAll(in), headers);
        } finally {
            connection.disconnect();
        }
    }

    private static void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
        if (body == null) {
            return;
        }
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        try {
            out.write(body);
        } finally {
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
