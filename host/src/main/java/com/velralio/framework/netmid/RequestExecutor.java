package com.velralio.framework.netmid;

import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponseCallback;

/**
 * Sends a processed RequestOption (RequestOption.process()) through NetFrameworkManager.
 */
public class RequestExecutor {

    /**
     * Returns at once; callback gets the events on the main thread, so a caller can still set
     * the returned request's options (setShowDialog) before onTaskReady.
     */
    public static ElongRequest executeRequest(RequestOption requestOption, IResponseCallback callback) {
        ElongRequest request = new ElongRequest(requestOption, callback);
        request.execute();
        return request;
    }
}
