/*
 * Base activity that sends HTTP requests through RequestExecutor and receives their lifecycle
 * callbacks, tying each request to a loading dialog and a timeout dialog. requestHttp starts a
 * request and tracks it in runningList. onTaskReady shows the loading dialog for requests flagged
 * to show one, and onTaskPost or onTaskError drops them from tracking and closes the dialogs.
 * onPause cancels requests that are queued but not yet on the network and parks them in
 * waitingList; onResume retries them. handleIsError and handleServerIsError route server JSON
 * errors to re-login, verify-code or message dialogs using the parent's checks.
 */
package com.velralio.usercenter.base;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.RequestExecutor;
import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.BaseResponse;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.IResponseCallback;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.framework.usercenter.utils.dialogutil.HttpErrorDialog;
import com.velralio.framework.usercenter.utils.dialogutil.HttpLoadingDialog;
import com.velralio.framework.usercenter.utils.dialogutil.HttpTimeoutDialog;
import com.velralio.framework.usercenter.utils.dialogutil.IHttpErrorConfirmListener;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseVolleyActivity<T extends IResponse<?>> extends PluginBaseActivity
        implements IResponseCallback, IHttpErrorConfirmListener {
    /**
     * 正在进行的请求队列
     */
    private List<ElongRequest> runningList = new ArrayList<ElongRequest>();
    /**
     * 等待处理的请求队列
     */
    private List<ElongRequest> waitingList = new ArrayList<ElongRequest>();
    private HttpLoadingDialog loadingDialog;
    private HttpTimeoutDialog timeoutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dialogs are built only after the parent onCreate returns, and that call has already
        // run initContentView and initViewByLocalData; dialog methods called from those hooks
        // would find the dialog fields still null.
        super.onCreate(savedInstanceState);
        // 初始化弹出层
        initDialog();
    }

    /**
     * 初始化各种请求弹出框
     */
    private void initDialog() {
        loadingDialog = new HttpLoadingDialog(BaseVolleyActivity.this);
        timeoutDialog = new HttpTimeoutDialog(BaseVolleyActivity.this);
    }

    /**
     * 绑定弹出层对应的请求,让弹出层可以控制请求
     */
    public void bindDialogRequest(ElongRequest request) {
        // Both dialogs get the same request so either can act on it; the timeout dialog reports
        // its buttons back through onHttpErrorConfirm and onHttpContinue.
        loadingDialog.bindRequest(request);
        timeoutDialog.bindRequest(request);
        timeoutDialog.bindHttpErrorConfirmListener(this);
    }

    /***
     * 显示加载弹出框
     */
    public void showLoading() {
        // Only one dialog is visible at a time: the other is dismissed first, and a loading dialog
        // that is already showing is left alone.
        if (!loadingDialog.isShowing()) {
            dismissAllDialog();
            loadingDialog.show();
        }
    }

    /***
     * 显示超时弹出框
     */
    public void showTimeout() {
        if (!timeoutDialog.isShowing()) {
            dismissAllDialog();
            timeoutDialog.show();
        }
    }

    /***
     * 显示错误弹出框
     */
    public void showError(boolean isShow) {
    }

    /***
     * 关闭所有弹框
     */
    public void dismissAllDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (timeoutDialog.isShowing()) {
            timeoutDialog.dismiss();
        }
    }

    /**
     * 错误提示弹出框的点击确定
     *
     * @param request
     */
    @Override
    public void onHttpErrorConfirm(ElongRequest request) {

    }

    /**
     * 错误提示弹出框的点击继续,这里的需求是继续加载
     *
     * @param request
     */
    @Override
    public void onHttpContinue(ElongRequest request) {
        // Choosing continue on the timeout dialog only switches back to the loading dialog; the
        // request is not restarted here.
        showLoading();
    }

    /**
     * 显示网络请求错误，目前用于接口返回错误信息
     */
    public void showTaskError(IResponse response) {
        if (response != null) {
            // The response must be a StringResponse holding JSON text; a dialog appears only when
            // IsError is true, showing ErrorMessage or a fixed fallback text when it is empty.
            JSONObject res = (JSONObject) JSONObject.parse(((StringResponse) response).getContent());
            if (res != null && res.getBooleanValue("IsError")) {
                String error = res.getString("ErrorMessage");
                if (StringUtils.isEmpty(error)) {
                    error = "网络错误，请稍后重试！";
                }
                DialogUtils.showInfo(this, null, error);
            }
        }
    }

    /**
     * 对RequestExecutor的一层封装，提供ACTIVITY生命周期功能
     *
     * @param option
     * @param api
     * @param cls    响应对象的Class
     * @return
     */
    public ElongRequest requestHttp(RequestOption option, IHusky api, Class<? extends IResponse<?>> cls) {
        return this.requestHttp(option, api, cls, false);
    }

    /**
     * 对RequestExecutor的一层封装，提供ACTIVITY生命周期功能
     *
     * @param option
     * @param api
     * @param cls    响应对象的Class
     * @param isShow 是否显示请求弹出框
     * @return
     */

    public ElongRequest requestHttp(RequestOption option, IHusky api,
                                    Class<? extends IResponse<?>> cls, boolean isShow) {
        // A null class falls back to BaseResponse, so the option has a bean class before process()
        // runs.
        if (cls != null) {
            option.setBeanClass(cls);
        } else {
            option.setBeanClass(BaseResponse.class);
        }
        option.setHusky(api);
        ElongRequest elgRequest = null;
        try {
            // Any exception while building or dispatching makes this return null, and such a
            // request is not added to runningList.
            elgRequest = RequestExecutor.executeRequest(option.process(), this);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Log.e("elong request:api", api.toString());
        // This flag is what onTaskReady, onTaskPost, onTaskTimeoutMessage and onTaskError read to
        // decide whether to touch the dialogs.
        elgRequest.setShowDialog(isShow);
        runningList.add(elgRequest);
        return elgRequest;
    }

    /**
     * 网络请求准备中
     *
     * @param request
     */
    public void onTaskReady(ElongRequest request) {
        if (request.isShowDialog()) {
            // 绑定弹出层对应的请求,让弹出层可以控制请求
            bindDialogRequest(request);
            showLoading();
        }
    }

    /**
     * 网络请求进行中
     *
     * @param request
     */
    public void onTaskDoing(ElongRequest request) {

    }

    /**
     * 网络请求结束
     *
     * @param request
     */
    public void onTaskPost(ElongRequest request, IResponse<?> response) {
        // Removing finished requests keeps onPause and onDestroy from cancelling them later.
        runningList.remove(request);
        if (request.isShowDialog()) {
            dismissAllDialog();
        }
    }

    /**
     * 网络请求被取消
     *
     * @param request
     */
    public void onTaskCancel(ElongRequest request) {

    }

    /**
     * 网络请求超时
     *
     * @param request
     */
    public void onTaskTimeoutMessage(ElongRequest request) {
        if (request.isShowDialog()) {
            showTimeout();
        }
    }

    /**
     * 网络请求被出错
     *
     * @param request
     */
    public void onTaskError(ElongRequest request, NetFrameworkError ex) {
        // The request leaves tracking first; then, for dialog requests, any loading or timeout
        // dialog is replaced by a confirm dialog whose buttons call back into this activity.
        runningList.remove(request);
        if (request != null && request.isShowDialog()) {
            dismissAllDialog();
            HttpErrorDialog.ShowConfirmWithDail(this, request,
                    "网络连接错误，请检查您的网络设置！", this);
        }
    }

    @Override
    protected void onResume() {
        // Each parked request is retried and tracked as running before the parent resume; clearing
        // the list afterwards stops a later resume from retrying them again.
        for (ElongRequest request : waitingList) {
            request.retry();
            runningList.add(request);
        }
        waitingList.clear();
        super.onResume();
    }

    @Override
    protected void onPause() {
        Iterator<ElongRequest> ite = runningList.iterator();
        // Only requests with a non-zero queue level that are processing but not yet in the network
        // stage are cancelled and parked. Level-0 requests and those already on the network keep
        // running across the pause. Removal goes through the iterator, so the list can shrink
        // during the loop.
        while (ite.hasNext()) {
            ElongRequest r = ite.next();
            // 未进入network队列中的请求先取消,恢复时重新执行
            if (r.getRequestOption().getQueneLev() != 0
                    && r.isProcess() && !r.isInNetworkProcess()) {
                r.cancel();
                ite.remove();
                waitingList.add(r);
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Running requests with a non-zero queue level that are still processing, and parked
        // requests with a non-zero level, are cancelled; level-0 requests are left alone.
        for (ElongRequest r : runningList) {
            if (r.getRequestOption().getQueneLev() != 0
                    && r.isProcess()) {
                r.cancel();
            }
        }
        for (ElongRequest r : waitingList) {
            if (r.getRequestOption().getQueneLev() != 0) {
                r.cancel();
            }
        }
        // 关闭所有弹框
        dismissAllDialog();
        super.onDestroy();
    }

    /**
     * 处理json数据是否有错误
     *
     * @param json
     * @return
     */
    protected boolean handleIsError(ElongRequest req, JSONObject json) {
        // Null input is reported to onTaskError with code -1 and counts as an error. Otherwise the
        // result is the IsError flag. When that flag is set, a first session timeout opens login,
        // a verify-code error opens the code dialog, and anything else goes to
        // handleServerIsError.
        boolean isError = false;
        if (req == null || json == null) {
            onTaskError(req, new NetFrameworkError("返回数据为空",
                    -1));
            isError = true;
        } else {
            isError = json.getBooleanValue("IsError");
            if (isError) {
                // 判断Session是否过期
                if (isLoginForSessionTimeout(json)) {
                    loginForSessionTimeout();
                } else if (isNeedVerifyCode(json)) {
                    showInputVerifyCodeWindow(json);
                } else {
                    handleServerIsError(json);
                }
            }
        }
        return isError;
    }

    /**
     * 服务器返回结果处理
     */
    protected void handleServerIsError(JSONObject json) {
        if (json == null) {
            return;
        }

        // Returns at once when IsError is false, so no dialog appears for a successful reply.
        boolean result = !json.getBooleanValue("IsError");
        if (result) {
            return;
        }

        // 用户未登录
        if (isLoginForSessionTimeout(json)) {
            loginForSessionTimeout();
        }
        // 忽略的情况
        else if (isNoLoginForSessionTimeout(json)) {
        }
        // 服务器校验登录验证码
        else if (isNeedVerifyCode(json)) {
            showInputVerifyCodeWindow(json);
        }

        // An empty ErrorMessage is replaced by the unknown_error string.
        String msg = json.getString("ErrorMessage");
        if (Utils.isEmptyString(msg)) {
            msg = getString(R.string.unknown_error);
        }
        DialogUtils.showInfo(this, null, msg);
    }

}
