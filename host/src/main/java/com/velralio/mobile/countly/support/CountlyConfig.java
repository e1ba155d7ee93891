/*
 * Holds the context, app name, server URL, app key and support fixed at construction, plus debug
 * and client type, which can change later. Countly reads the config again for every record, so a
 * change applies from the next record.
 */
package com.velralio.mobile.countly.support;

import android.content.Context;

/**
 * Where and how Countly hands on its records; ElongCountly.init makes it the one in use.
 */
public class CountlyConfig {

    private final Context context;
    private final String appName;
    private final String serverUrl;
    private final String appKey;
    private final ICountlySupport support;
    /**
     * False until setDebug is called.
     */
    private boolean debug;
    /**
     * Zero until setClientType is called.
     */
    private int clientType;

    public CountlyConfig(Context context, String appName, String serverUrl, String appKey,
            ICountlySupport support) {
        this.context = context;
        this.appName = appName;
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        this.support = support;
    }

    public Context getContext() {
        return context;
    }

    public ICountlySupport getSupport() {
        return support;
    }

    String getAppName() {
        return appName;
    }

    String getServerUrl() {
        return serverUrl;
    }

    String getAppKey() {
        return appKey;
    }

    /**
     * When set, every record is also written to the log.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    boolean isDebug() {
        return debug;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    int getClientType() {
        return clientType;
    }
}
