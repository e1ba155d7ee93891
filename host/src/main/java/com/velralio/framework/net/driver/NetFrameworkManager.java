package com.velralio.framework.net.driver;

import android.content.Context;

import com.velralio.framework.net.request.BaseRequestOption;
import com.velralio.framework.net.request.IRequest;
import com.velralio.framework.net.request.callback.INetworkCallback;
import com.velralio.framework.net.request.volley.BaseIRequestImpl;
import com.velralio.framework.net.request.volley.BaseVolleyRequest;
import com.velralio.framework.net.volley.RequestScheduler;

/**
 * Entry to the network layer: init once with a context, then execute requests, which go as
 * BaseVolleyRequests to the RequestScheduler queue of their level.
 */
public class NetFrameworkManager {

    private static NetFrameworkManager instance;

    private Context context;

    private NetFrameworkManager() {
    }

    public static synchronized NetFrameworkManager getInstance() {
        if (instance == null) {
            instance = new NetFrameworkManager();
        }
        return instance;
    }

    /**
     * The first call starts the request queues; later calls (the host, a plugin's Globals and
     * RequestFactory all call it) leave them as they are.
     */
    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
            RequestScheduler.getInstance().initialize(context);
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Queues the request described by option; callback gets its events on the main thread.
     */
    public IRequest execute(BaseRequestOption option, INetworkCallback callback) {
        BaseIRequestImpl request = new BaseIRequestImpl(option, callback);
        BaseVolleyRequest volleyRequest = new BaseVolleyRequest(option.getMethod(), option.getUrl(),
                null, request);
        request.setVolleyRequest(volleyRequest);
        RequestScheduler.getInstance().schedule(option, volleyRequest);
        return request;
    }
}
