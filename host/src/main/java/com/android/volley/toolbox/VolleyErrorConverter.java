/*
 * Maps a Volley error to a NetFrameworkError code by its subclass and builds a message in three
 * parts: a fixed base text, then the HTTP status when a response exists, then Volley's own
 * message. AuthFailureError is grouped with ServerError under ERROR_SERVER, and any unlisted
 * subclass falls to ERROR_OTHER. The error must not be null, because its fields are read after the
 * type checks.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.velralio.framework.net.error.NetFrameworkError;

/**
 * Turns the Volley error a request ended with into the program's NetFrameworkError, keeping
 * timeouts, unreachable servers, error statuses and unreadable replies apart by code.
 */
public class VolleyErrorConverter {

    public static NetFrameworkError convert(VolleyError error) {
        int code;
        String message;
        if (error instanceof TimeoutError) {
            code = NetFrameworkError.ERROR_TIMEOUT;
            message = "timeout";
        } else if (error instanceof NoConnectionError) {
            code = NetFrameworkError.ERROR_NO_CONNECTION;
            message = "no connection";
        } else if (error instanceof ServerError || error instanceof AuthFailureError) {
            code = NetFrameworkError.ERROR_SERVER;
            message = "server error";
        } else if (error instanceof ParseError) {
            code = NetFrameworkError.ERROR_PARSE;
            message = "parse error";
        } else {
            code = NetFrameworkError.ERROR_OTHER;
            message = "network error";
        }
        // Example: a ServerError with status 500 and message "bad" gives "server error 500: bad".
        // A TimeoutError with no response and no message stays "timeout".
        if (error.networkResponse != null) {
            message += " " + error.networkResponse.statusCode;
        }
        if (error.getMessage() != null) {
            message += ": " + error.getMessage();
        }
        return new NetFrameworkError(message, code);
    }
}
