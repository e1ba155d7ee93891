/*
 * Stand-in for com.android.volley.ParseError of the private Volley fork: the reply could not be
 * turned into the request's result.
 */
package com.android.volley;

@SuppressWarnings("serial")
public class ParseError extends VolleyError {

    public ParseError(Throwable cause) {
        super(cause);
    }
}
