/*
 * Stand-in for com.android.volley.toolbox.BasicNetwork of the private Volley fork, written from its
 * caller (RequestScheduler: new BasicNetwork(HttpStack)): runs one exchange on the stack and turns
 * failures into Volley's errors.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

public class BasicNetwork implements Network {

    private final HttpStack mHttpStack;

    public BasicNetwork(HttpStack httpStack) {
        mHttpStack = httpStack;
    }

    /**
     * A 2xx answer comes back; 401 and 403 give AuthFailureError, other statuses ServerError, a
     * timeout TimeoutError and any other I/O failure NoConnectionError.
     */
    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        NetworkResponse response;
        try {
            response = mHttpStack.performRequest(request);
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e);
        } catch (ConnectTimeoutException e) {
            throw new TimeoutError(e);
        } catch (IOException e) {
            throw new NoConnectionError(e);
        }
        int statusCode = response.statusCode;
        if (statusCode >= 200 && statusCode <= 299) {
            return response;
        }
        if (statusCode == 401 || statusCode == 403) {
            throw new AuthFailureError(response);
        }
        throw new ServerError(response);
    }
}
