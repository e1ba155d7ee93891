/*
 * Base activity that starts network requests through RequestExecutor, with itself as the callback.
 * It tracks those requests and drives a loading dialog and a timeout dialog for requests flagged
 * to show one. A request enters the running list on start and leaves it on post or error. On
 * pause, eligible unfinished requests are cancelled and parked in a waiting list; on resume they
 * are retried and moved back, and on destroy any that remain are cancelled. A server JSON reply
 * with IsError true is routed to a session-timeout login, a verify-code window or a toast.
 */
package com.velralio.auth.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.R;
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
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.dialogutil.HttpErrorDialog;
import com.velralio.myelong.utils.dialogutil.HttpLoadingDialog;
import com.velralio.myelong.utils.dialogutil.HttpTimeoutDialog;
import com.velralio.myelong.utils.dialogutil.IHttpErrorConfirmListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseVolleyActivity<T extends IResponse<?>> extends AppBaseActivity implements
		IResponseCallback, IHttpErrorConfirmListener {
	private HttpLoadingDialog loadingDialog;

	private HttpTimeoutDialog timeoutDialog;

	/**
	 * 正在运行的请求线程
	 */
	private List<ElongRequest> runningList = new ArrayList<ElongRequest>();
	/**
	 * 等待运行的请求线程
	 */
	private List<ElongRequest> waitingList = new ArrayList<ElongRequest>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both dialogs are built here, so bindDialogRequest, showLoading, showTimeout and
		// dismissAllDialog need onCreate to have run first.
		initDialog();
	}

	private void initDialog() {
		loadingDialog = new HttpLoadingDialog(this);
		timeoutDialog = new HttpTimeoutDialog(this);
	}

	public void bindDialogRequest(ElongRequest request) {
		loadingDialog.bindRequest(request);
		timeoutDialog.bindRequest(request);
		// This activity becomes the timeout dialog's listener, and its onHttpContinue reopens the
		// loading dialog.
		timeoutDialog.bindHttpErrorConfirmListener(this);
	}

	public void showLoading() {
		if (!loadingDialog.isShowing()) {
			// Closing the other dialog first keeps at most one of the two visible; showTimeout
			// does the same.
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

	public void showError(boolean isCommentError) {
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
		showLoading();
	}

	public void showTaskError(IResponse response) {
		if (null == response) {
			return;
		}

		// Assumes the response is a StringResponse whose content is JSON. A toast appears only
		// when IsError is true, using a generic network-error text if ErrorMessage is empty.
		JSONObject obj = (JSONObject) JSONObject
				.parse(((StringResponse) response).getContent());

		if (null != obj && obj.getBooleanValue("IsError")) {
			String errorMessage = obj.getString("ErrorMessage");
			if (StringUtils.isEmpty(errorMessage)) {
				errorMessage = "网络错误，请稍后重试！";
			}
			ToastUtils.showInfo(this, null, errorMessage);
		}
	}

	@SuppressWarnings("unchecked")
	public ElongRequest requestHttp(RequestOption requestOption, IHusky husky,
			Class<? extends IResponse<?>> beanClass) {
		return requestHttp(requestOption, husky, beanClass, false);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ElongRequest requestHttp(RequestOption requestOption, IHusky husky,
			Class<? extends IResponse<?>> beanClass, boolean showDialog) {
		// A null bean class falls back to BaseResponse, so the option always carries a response
		// type before process().
		if (beanClass != null) {
			requestOption.setBeanClass(beanClass);
		} else {
			requestOption.setBeanClass(BaseResponse.class);
		}
		requestOption.setHusky(husky);

		ElongRequest request = null;
		try {
			request = RequestExecutor.executeRequest(
					requestOption.process(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (request == null) {
			return null;
		}
		// Only a request that was actually created is flagged and added to runningList; onTaskPost
		// and onTaskError remove it again.
		request.setShowDialog(showDialog);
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
	public void onTaskPost(ElongRequest request, IResponse<?> response) {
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
	public void onTaskError(ElongRequest request, NetFrameworkError ex) {
		// Removal runs before the null check, because handleIsError can pass a null request.
		// Removing null leaves the list unchanged.
		runningList.remove(request);
		if (request != null && request.isShowDialog()) {
			dismissAllDialog();
			HttpErrorDialog.ShowConfirmWithDail(this, request, "网络连接错误", this);
		}
	}

	@Override
	protected void onResume() {
		// Parked requests are retried and tracked as running again, then the waiting list is
		// emptied, all before super.onResume.
		for (ElongRequest request : waitingList) {
			request.retry();
			runningList.add(request);
		}
		waitingList.clear();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Uses an explicit iterator so entries can be removed mid-loop; removing through the list
		// itself would throw ConcurrentModificationException.
		for (Iterator<ElongRequest> iterator = runningList.iterator(); iterator

				.hasNext();) {
			ElongRequest request = iterator.next();
			// A request is cancelled and parked only if its queue level is non-zero, it reports
			// isProcess and it is not yet in network processing. All others, including level-0
			// requests, keep running.
			if (request.getRequestOption().getQueneLev() != 0 && request.isProcess() && !request.isInNetworkProcess()) {
				request.cancel();
				iterator.remove();
				waitingList.add(request);
			}
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Cancels tracked requests with a non-zero queue level: running ones only if they report
		// isProcess, waiting ones regardless. Level-0 requests are left alone.
		for (ElongRequest request : runningList) {
			if (request.getRequestOption().getQueneLev() != 0 && request.isProcess()) {
				request.cancel();
			}
		}
		for (ElongRequest request : waitingList) {
			if (request.getRequestOption().getQueneLev() != 0) {
				request.cancel();
			}
		}
		dismissAllDialog();
		super.onDestroy();
	}

	protected boolean handleIsError(ElongRequest req, JSONObject json) {
		// Starts as true, so every early return reports an error. It becomes false only when
		// fastjson's getBooleanValue reads IsError as false, which includes a missing key.
		boolean hasError = true;
		if (req == null || json == null) {
			// A null request or JSON is reported through onTaskError with code -1. The error
			// dialog then appears only if the request is non-null and flagged.
			onTaskError(req, new NetFrameworkError("返回数据为空", -1));
			return hasError;
		}
		boolean isError = json.getBooleanValue("IsError");
		// 当请求返回报错且报错提示为 登录超时原因 重新打开登陆界面
		if (isError) {
			if (isLoginForSessionTimeout(json)) {
				loginForSessionTimeout();
			} else if (isNeedVerifyCode(json)) {
				showInputVerifyCodeWindow(json);
			} else {
				// handleServerIsError repeats the IsError, session-timeout and verify-code checks
				// before showing its toast.
				handleServerIsError(json);
			}
		} else {
			hasError = false;
		}

		return hasError;
	}

	/**
	 * 当Json串解析出来接口有"IsError": true 时弹出提示框
	 *
	 * @param response
	 */
	protected void handleServerIsError(JSONObject response) {
		// A null response does nothing. When IsError is true, the toast is shown even after the
		// timeout or verify-code branch runs, falling back to R.string.unknown_error when
		// ErrorMessage is empty.
		if (response != null) {
			boolean success = !response.getBooleanValue("IsError");
			if (!success) {
				// 当请求返回报错且报错提示为 登录超时原因 重新打开登陆界面
				if (isLoginForSessionTimeout(response)) {
					loginForSessionTimeout();
				} else if (!isNoLoginForSessionTimeout(response) && isNeedVerifyCode(response)) {
					showInputVerifyCodeWindow(response);
				}

				// 显示IsError中的报错信息串
				String errorMessage = response.getString("ErrorMessage");
				if (Utils.isEmptyString(errorMessage)) {
					errorMessage = getString(R.string.unknown_error);
				}

				ToastUtils.showInfo(this, null, errorMessage);
			}
		}
	}
}
