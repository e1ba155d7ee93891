package com.velralio.framework.net.request;

/**
 * A request handed to NetFrameworkManager.execute; its events reach the INetworkCallback given
 * there.
 */
public interface IRequest {

    /**
     * Stops the request; the callback then gets onCancel in place of its result. Does nothing once
     * the result is delivered.
     */
    void cancel();
}
