/*
 * Pairs one request's options and callback, both fixed at construction, with the Volley request
 * that carries it. That link is set afterwards through setVolleyRequest, and cancel only forwards
 * to it.
 */
package com.velralio.framework.net.request.volley;

import com.velralio.framework.net.request.BaseRequestOption;
import com.velralio.framework.net.request.IRequest;
import com.velralio.framework.net.request.callback.INetworkCallback;

/**
 * The IRequest the caller holds: its options and callback, which BaseVolleyRequest reads, and the
 * Volley request that carries it.
 */
public class BaseIRequestImpl implements IRequest {

    private final BaseRequestOption reqOption;
    private final INetworkCallback responseCallback;
    /**
     * Null until setVolleyRequest is called; a cancel before then does nothing and is not
     * remembered for later.
     */
    private BaseVolleyRequest volleyRequest;

    public BaseIRequestImpl(BaseRequestOption reqOption, INetworkCallback responseCallback) {
        this.reqOption = reqOption;
        this.responseCallback = responseCallback;
    }

    public BaseRequestOption getReqOption() {
        return reqOption;
    }

    public INetworkCallback getIResponseCallback() {
        return responseCallback;
    }

    public void setVolleyRequest(BaseVolleyRequest volleyRequest) {
        this.volleyRequest = volleyRequest;
    }

    @Override
    public void cancel() {
        if (volleyRequest != null) {
            volleyRequest.cancel();
        }
    }
}
