package com.dp.android.elong.crash.utils;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.infrastructure.net.NetworkEntity;

/**
 * Network state for crash reports, read through the context LogWriter.init was given.
 */
public class NetUtils {

    /**
     * Type and subtype of the current connection (ConnectivityManager values, -1 when unknown).
     */
    public static NetworkEntity getNetworkInfo() {
        NetworkEntity entity = new NetworkEntity();
        if (LogWriter.getContext() != null
                && com.velralio.infrastructure.utils.NetUtils.isNetworkReady(LogWriter.getContext())) {
            entity.networkType = com.velralio.infrastructure.utils.NetUtils.s_networkType;
            entity.networkSubType = com.velralio.infrastructure.utils.NetUtils.s_networkSubType;
        }
        return entity;
    }

    /**
     * 3 for Wi-Fi, 1 for a slow mobile network, 0 otherwise.
     */
    public static int getNetworkType() {
        getNetworkInfo();
        return com.velralio.infrastructure.utils.NetUtils.getNetworkType();
    }
}
