/*
 * Stand-in for com.android.volley.toolbox.HttpHeaderParser of the private Volley fork, written
 * from its caller (BaseVolleyRequest.parseNetworkResponse): reads the caching headers of a reply.
 */
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.util.Date;
import java.util.Map;

import org.apache.http.client.utils.DateUtils;

public class HttpHeaderParser {

    /**
     * Builds the cache entry that Date, Cache-Control (no-cache, no-store, max-age), Expires and
     * ETag describe; null when the reply must not be cached.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        long serverDate = parseDate(headers.get("Date"));
        long expires = parseDate(headers.get("Expires"));
        long maxAge = -1;
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (NumberFormatException e) {
                        maxAge = 0;
                    }
                }
            }
        }
        long softExpire = 0;
        if (maxAge >= 0) {
            softExpire = now + maxAge * 1000;
        } else if (serverDate > 0 && expires >= serverDate) {
            softExpire = now + (expires - serverDate);
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = headers.get("ETag");
        entry.serverDate = serverDate;
        entry.softTtl = softExpire;
        entry.ttl = softExpire;
        entry.responseHeaders = headers;
        return entry;
    }

    private static long parseDate(String value) {
        if (value == null) {
            return 0;
        }
        Date date = DateUtils.parseDate(value);
        return date != null ? date.getTime() : 0;
    }
}
