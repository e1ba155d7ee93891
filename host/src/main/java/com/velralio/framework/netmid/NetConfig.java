package com.velralio.framework.netmid;

import android.content.Context;

import com.velralio.framework.net.driver.NetFrameworkManager;
import com.velralio.framework.netmid.process.BaseProcess;
import com.velralio.framework.netmid.process.ISessionClient;
import com.velralio.framework.netmid.process.ProcessConfig;

/**
 * Set-up of the request layer: the context (headers, app version), the key the request data is
 * encrypted with and the client that gives the session headers.
 */
public class NetConfig {

    private static Context context;

    /**
     * Also starts the network layer (NetFrameworkManager.init).
     */
    public static void init(Context context) {
        NetConfig.context = context;
        NetFrameworkManager.getInstance().init(context);
    }

    public static Context getContext() {
        return context;
    }

    public static void setApiKey(String apiKey) {
        ProcessConfig.apiKey = apiKey;
    }

    public static void setSessionClient(ISessionClient sessionClient) {
        BaseProcess.SetSessionClient(sessionClient);
    }
}
