package com.velralio.framework.netmid;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.velralio.framework.net.TimeoutConfig;
import com.velralio.framework.net.driver.NetFrameworkManager;
import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.net.io.LZSSInputStream;
import com.velralio.framework.net.request.IRequest;
import com.velralio.framework.net.request.callback.INetworkCallback;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.BaseResponse;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.IResponseCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A processed RequestOption on its way through the network layer, as its screen holds it: the
 * screen can cancel it, send it again (retry) and ask whether it is still running (isProcess) and
 * whether a network thread has taken it (isInNetworkProcess). The reply reaches the callback as
 * the option's bean class: a StringResponse holds the text, a BaseResponse subclass is filled from
 * the JSON. A reply asked for compressed (getCompress() "true") is LZSS-decompressed first.
 */
public class ElongRequest implements INetworkCallback {

    private final RequestOption requestOption;
    private final IResponseCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutMessage = new Runnable() {
        @Override
        public void run() {
            if (process) {
                callback.onTaskTimeoutMessage(ElongRequest.this);
            }
        }
    };

    /** The current send; events of an earlier one (before a retry) are not passed on. */
    private IRequest request;
    private boolean showDialog;
    private boolean process;
    private boolean inNetworkProcess;

    public ElongRequest(RequestOption requestOption, IResponseCallback callback) {
        this.requestOption = requestOption;
        this.callback = callback;
    }

    void execute() {
        process = true;
        inNetworkProcess = false;
        request = NetFrameworkManager.getInstance().execute(requestOption, this);
    }

    public RequestOption getRequestOption() {
        return requestOption;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /** True from the send until the reply, the error or cancel. */
    public boolean isProcess() {
        return process;
    }

    /** True once a network thread has taken the request, until it ends. */
    public boolean isInNetworkProcess() {
        return inNetworkProcess;
    }

    /** Sends the same request again; a send still running is cancelled first. */
    public void retry() {
        if (process) {
            cancel();
        }
        execute();
    }

    /** The callback gets onTaskCancel unless the request has already ended. */
    public void cancel() {
        if (process) {
            finish();
            request.cancel();
        }
    }

    private void finish() {
        process = false;
        inNetworkProcess = false;
        handler.removeCallbacks(timeoutMessage);
    }

    @Override
    public void onReady(IRequest req) {
        if (req == request) {
            handler.postDelayed(timeoutMessage, TimeoutConfig.TIME_OUT);
            callback.onTaskReady(this);
        }
    }

    @Override
    public void onDoing(IRequest req) {
        if (req == request) {
            inNetworkProcess = true;
            callback.onTaskDoing(this);
        }
    }

    @Override
    public void onCancel(IRequest req) {
        if (req == request) {
            callback.onTaskCancel(this);
        }
    }

    @Override
    public void onPost(IRequest req, byte[] data) {
        if (req != request) {
            return;
        }
        finish();
        IResponse<?> response;
        try {
            response = buildResponse(data);
        } catch (Exception e) {
            callback.onTaskError(this, new NetFrameworkError("parse error: " + e,
                    NetFrameworkError.ERROR_PARSE));
            return;
        }
        callback.onTaskPost(this, response);
    }

    @Override
    public void onError(IRequest req, NetFrameworkError error) {
        if (req == request) {
            finish();
            callback.onTaskError(this, error);
        }
    }

    /**
     * The reply as the bean class asks for it; null for an empty reply to a BaseResponse.
     */
    private IResponse<?> buildResponse(byte[] data) throws Exception {
        byte[] body = data != null ? data : new byte[0];
        if ("true".equals(requestOption.getCompress())) {
            body = decompress(body);
        }
        String text = new String(body, "utf-8");
        Class<? extends IResponse<?>> beanClass = requestOption.getBeanClass();
        IResponse<?> response;
        if (BaseResponse.class.isAssignableFrom(beanClass)) {
            response = JSON.parseObject(text, beanClass);
        } else {
            response = beanClass.newInstance();
        }
        if (response != null) {
            response.setContent(text);
        }
        return response;
    }

    private static byte[] decompress(byte[] data) throws IOException {
        InputStream in = new LZSSInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        in.close();
        return out.toByteArray();
    }
}
