/*
 * Base for screens that make network calls and track them through the activity lifecycle.
 * requestHttp fills in a RequestOption, runs it through its processor and RequestExecutor with
 * this activity as the callback, and adds the returned request to a running list. The task
 * callbacks show or dismiss the loading, timeout and error dialogs, but only for requests flagged
 * to show a dialog. onPause cancels queued requests that have not reached the network and parks
 * them in a waiting list, and onResume retries them. handleIsError and handleServerIsError read
 * the server's IsError flag.
 */
package com.velralio.go.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.utils.StringUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.RequestExecutor;
import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.BaseResponse;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.IResponseCallback;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.go.R;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.dialogutil.HttpErrorDialog;
import com.velralio.myelong.utils.dialogutil.HttpLoadingDialog;
import com.velralio.myelong.utils.dialogutil.HttpTimeoutDialog;
import com.velralio.myelong.utils.dialogutil.IHttpErrorConfirmListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseVolleyActivity<T extends IResponse<?>> extends AppBaseActivity
		implements IResponseCallback, IHttpErrorConfirmListener {
	private HttpLoadingDialog loadingDialog;// 加载中Dialog
	private HttpTimeoutDialog timeoutDialog;// 超时Dialog
	
	//两个队列
	//运行队列
	private List<ElongRequest> runningList=new ArrayList<ElongRequest>();
	//等待队列
	private List<ElongRequest> waitingList=new ArrayList<ElongRequest>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both dialogs are created here, so showLoading, showTimeout and dismissAllDialog only
		// work after onCreate has run.
		initDialog();
	}

	private void initDialog() {
		loadingDialog = new HttpLoadingDialog(this);
		timeoutDialog = new HttpTimeoutDialog(this);
	}

	// 绑定Dialog
	public void bindDialogRequest(ElongRequest request) {
		// Ties both dialogs to the request, and routes the timeout dialog's choices back to
		// onHttpErrorConfirm and onHttpContinue.
		loadingDialog.bindRequest(request);
		timeoutDialog.bindRequest(request);
		timeoutDialog.bindHttpErrorConfirmListener(this);
	}

	public void showLoading() {
		if (!loadingDialog.isShowing()) {
			// Dismisses the other dialog first so only one is visible at a time; the isShowing
			// check stops a repeat call from showing it again.
			dismissAllDialog();
			loadingDialog.show();
		}
	}

	public void showTimeout() {
		if (!timeoutDialog.isShowing()) {
			dismissAllDialog();
			timeoutDialog.show();
		}
	}

	public void showError(boolean isNetError) {
		
	}

	public void dismissAllDialog() {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (timeoutDialog.isShowing()) {
			timeoutDialog.dismiss();
		}
	}

	@Override
	public void onHttpErrorConfirm(ElongRequest request) {

	}

	@Override
	public void onHttpContinue(ElongRequest request) {
		// The user chose to keep waiting on the timeout dialog, so the loading dialog comes back.
		showLoading();
	}

	public void showTaskError(IResponse result) {
		if (result == null) {
			return;
		}

		// The cast expects a StringResponse; a toast appears only when IsError is true, with the
		// server's ErrorMessage or a default text when that is empty.
		StringResponse mResult = (StringResponse) result;
		JSONObject json = (JSONObject) JSONObject.parse(mResult.getContent());
		if (json != null) {
			if (json.getBooleanValue("IsError")) {
				String ErrorMessage = json.getString("ErrorMessage");
				if (StringUtils.isEmpty(ErrorMessage)) {
					ErrorMessage = "网络错误，请稍后重试！";
				}
				ToastUtils.showInfo(this, null, ErrorMessage);
			}
		}
	}

	/*********************************************
	 * RequestHttp
	 *********************************************/
	public ElongRequest requestHttp(RequestOption requestOption, IHusky husky,
			Class<? extends IResponse<?>> beanclass) {
		// Same as the four-argument form with no dialog.
		return requestHttp(requestOption, husky, beanclass, false);
	}

	public ElongRequest requestHttp(RequestOption requestOption, IHusky husky,
			Class<? extends IResponse<?>> beanclass, boolean isShowDialog) {
		// A null response class falls back to BaseResponse.
		if (beanclass != null) {
			requestOption.setBeanClass(beanclass);
		} else {
			requestOption.setBeanClass(BaseResponse.class);
		}
		requestOption.setHusky(husky);
		ElongRequest request = null;
		// Any exception from processing or executing is printed and the method returns null, so
		// callers must allow for a null request.
		try {
			request=RequestExecutor.executeRequest(requestOption.process(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (request == null) {
			return null;
		}
		// Every dialog decision in the callbacks below reads this flag.
		request.setShowDialog(isShowDialog);

			// Tracking lets onPause, onResume and onDestroy cancel, park or retry the request.
			runningList.add(request);

		return request;
	}

	@Override
	public void onTaskReady(ElongRequest request) {
		if (request.isShowDialog()) {
			bindDialogRequest(request);
			showLoading();
		}
	}

	@Override
	public void onTaskDoing(ElongRequest request) {

	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> result) {
		// A finished request leaves the running list, so onPause and onDestroy no longer touch it.
		runningList.remove(request);
		if (request.isShowDialog()) {
			dismissAllDialog();
		}
	}

	@Override
	public void onTaskCancel(ElongRequest request) {

	}

	@Override
	public void onTaskTimeoutMessage(ElongRequest request) {
		if (request.isShowDialog()) {
			showTimeout();
		}
	}

	@Override
	public void onTaskError(ElongRequest request, NetFrameworkError error) {
		// Runs before the null check because handleIsError can pass a null request here.
		runningList.remove(request);
		if (request != null && request.isShowDialog()) {
			dismissAllDialog();
			HttpErrorDialog.ShowConfirmWithDail(this, request, "网络连接错误", this);
		}
	}

	/********************************************* 处理前后台请求问题 *********************************************/
	@Override
	protected void onResume() {
		// Each parked request is retried and moved back to the running list; the list is cleared
		// only after the loop so it is not changed while being iterated.
		for(ElongRequest request : waitingList){
			request.retry();
			runningList.add(request);
		}
		waitingList.clear();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// An explicit iterator lets requests be removed during the loop without
		// ConcurrentModificationException. A request is parked only if its queue level is
		// non-zero, isProcess is true and it is not yet in the network stage; others keep running.
		Iterator<ElongRequest> iterator=runningList.iterator();
		while(iterator.hasNext()){
			ElongRequest request=iterator.next();
			if(request.getRequestOption().getQueneLev()!=0 && request.isProcess() && !request.isInNetworkProcess() ){
				request.cancel();
				iterator.remove();
				waitingList.add(request);
			}
		}
		
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		//清除队列请求
		for(ElongRequest request : runningList){
			// Only requests with a non-zero queue level are cancelled; in the running list they
			// must also report isProcess.
			if(request.getRequestOption().getQueneLev()!=0 && request.isProcess()){
				request.cancel();
			}
		}
		for(ElongRequest request : waitingList){
			if(request.getRequestOption().getQueneLev()!=0 ){
				request.cancel();
			}
		}
		
		// Dialogs are dismissed before super.onDestroy so none is left showing when the window
		// goes away.
		dismissAllDialog();
		super.onDestroy();
	}

	/**
	 * Returns false only when both arguments are present and IsError is false; a null argument
	 * reports an error and returns true. On IsError the checks run in order: session timeout, then
	 * verify code, otherwise handleServerIsError.
	 */
	protected boolean handleIsError(ElongRequest req, JSONObject result) {
		if (req == null || result == null) {
			// 错误信息
			onTaskError(req, new NetFrameworkError("返回数据为空", -1));
		} else {
			boolean isError = result.getBooleanValue("IsError");
			if (isError) {
				/** 登录超时 **/
				if (isLoginForSessionTimeout(result)) {
					loginForSessionTimeout();
				} else {
					// 是否需要验证码
					if (isNeedVerifyCode(result)) {
						showInputVerifyCodeWindow(result);
					} else {
						handleServerIsError(result);
					}
				}
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	protected void handleServerIsError(JSONObject response) {
		if (response == null) {
			return;
		}

		boolean res = true;
		// res is true when the server reports no error.
		res = !response.getBooleanValue("IsError");
		if (!res) {
			if (isLoginForSessionTimeout(response)) {
				/** 登录超时 **/
				loginForSessionTimeout();
			} else {
				// The verify-code check runs only when isNoLoginForSessionTimeout is false.
				if (!isNoLoginForSessionTimeout(response)) {
					// 是否需要验证码
					if (isNeedVerifyCode(response)) {
						showInputVerifyCodeWindow(response);
					}
				}
			}

			// A toast appears for every IsError response, even after session-timeout or
			// verify-code handling, with unknown_error as the fallback text.
			String errmsg = response.getString("ErrorMessage");
			if (Utils.isEmptyString(errmsg)) {
				errmsg = getString(R.string.unknown_error);
			}

			ToastUtils.showInfo(this, null, errmsg);
		}

	}
}
