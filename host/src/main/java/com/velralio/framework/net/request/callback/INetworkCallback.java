package com.velralio.framework.net.request.callback;

import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.net.request.IRequest;

/**
 * Events of one request, on the main thread, in the order onReady, onDoing, then onPost or
 * onError; a cancelled request gets onCancel instead of its result.
 */
public interface INetworkCallback {

    /** The request is queued. */
    void onReady(IRequest request);

    /** A network thread has started sending it. */
    void onDoing(IRequest request);

    void onCancel(IRequest request);

    /** The reply body, as it came. */
    void onPost(IRequest request, byte[] data);

    void onError(IRequest request, NetFrameworkError error);
}
