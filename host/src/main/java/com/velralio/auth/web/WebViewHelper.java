/*
 * Splits a query string such as "a=1&b=x%20y" into a map of raw keys to URL-decoded values.
 */
package com.velralio.auth.web;

import android.content.Context;

import com.velralio.auth.activity.other.WebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WebViewHelper {
    public static Map<String, String> parseUrlParam(String url) {
        Map<String, String> kv = new HashMap<String, String>();
        String[] kvArr = url.split("&");
        for (int i = 0; i < kvArr.length; i++) {
            // Limit 2 keeps any further '=' in the value, so "k=a=b" maps k to "a=b". An item
            // without '=' maps its key to null, and a repeated key keeps its last value.
            String[] kvItemArr = kvArr[i].split("=", 2);
            String key = kvItemArr[0];
            String value = null;
            try {
                if (kvItemArr.length > 1) {
                    value = URLDecoder.decode(kvItemArr[1], "utf-8");
                }
            } catch (UnsupportedEncodingException e) {
            }
            kv.put(key, value);
        }
        return kv;
    }

    public static void gotoGrouponDetails(Context context, String url) {
    }

    public static void gotoGrouponOrderFillIn(WebViewActivity context, String url) {
    }
}
