package com.velralio.framework.netmid.response;

import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.netmid.ElongRequest;

/**
 * Events of an ElongRequest, on the main thread: onTaskReady, onTaskDoing, then onTaskPost or
 * onTaskError, or onTaskCancel when it is cancelled first. onTaskTimeoutMessage comes when the
 * request is still running after TimeoutConfig.TIME_OUT; it goes on running.
 */
public interface IResponseCallback {

    void onTaskReady(ElongRequest request);

    void onTaskDoing(ElongRequest request);

    void onTaskPost(ElongRequest request, IResponse<?> response);

    void onTaskError(ElongRequest request, NetFrameworkError error);

    void onTaskCancel(ElongRequest request);

    void onTaskTimeoutMessage(ElongRequest request);
}
