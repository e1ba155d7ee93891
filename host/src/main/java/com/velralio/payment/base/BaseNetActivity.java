package com.velralio.payment.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.R;
import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.RequestExecutor;
import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.IResponseCallback;
import com.velralio.myelong.utils.dialogutil.HttpErrorDialog;
import com.velralio.myelong.utils.dialogutil.HttpLoadingDialog;
import com.velralio.myelong.utils.dialogutil.HttpTimeoutDialog;
import com.velralio.myelong.utils.dialogutil.IHttpErrorConfirmListener;
import com.velralio.payment.utils.PaymentUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base of the payment screens that talk to the server. onCreate runs initLocalData,
 * initContentView and initViewByLocalData in that order; requestServerData follows in
 * onPostCreate. Requests marked to show a dialog show the loading dialog until their answer, and
 * the timeout and error dialogs when they fail. While paused, queued requests are held back and
 * sent again on resume. The back key and the header's back button go through back().
 */
public abstract class BaseNetActivity<T extends IResponse<?>> extends Activity implements View.OnClickListener,
		IResponseCallback, IHttpErrorConfirmListener {

	private HttpLoadingDialog loadingDialog;
	private HttpTimeoutDialog timeoutDialog;

	private List<ElongRequest> runningList = new ArrayList<ElongRequest>();
	private List<ElongRequest> waitingList = new ArrayList<ElongRequest>();

	private long mLastOnClickTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new HttpLoadingDialog(this);
		timeoutDialog = new HttpTimeoutDialog(this);
		initLocalData(savedInstanceState);
		initContentView();
		View headBack = findViewById(R.id.common_head_back);
		if (headBack != null) {
			headBack.setOnClickListener(this);
		}
		initViewByLocalData();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		requestServerData();
	}

	protected void initLocalData(Bundle savedInstanceState) {
	}

	protected void initContentView() {
	}

	protected void initViewByLocalData() {
	}

	protected void requestServerData() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.common_head_back) {
			back();
		}
	}

	/**
	 * Click debounce: true (locked) within 500 ms of the last accepted click.
	 */
	public boolean isWindowLocked() {
		long current = SystemClock.elapsedRealtime();
		if (current - mLastOnClickTime > 500) {
			mLastOnClickTime = current;
			return false;
		}
		return true;
	}

	public void back() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setHeader(int resId) {
		TextView title = (TextView) findViewById(R.id.payment_head_title);
		if (title != null) {
			title.setText(resId);
		}
	}

	/**
	 * True, after telling the user, when no network is connected.
	 */
	public boolean checkNetworkAvaialbe() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		}
		PaymentUtil.showInfo(this, getString(R.string.payment_network_link_error));
		return false;
	}

	/**
	 * True, after showing the reason, when the answer is not JSON, the request failed
	 * (jsonHelperError) or the server reports IsError with its ErrorMessage.
	 */
	public boolean checkResponseIsError(String response) {
		JSONObject json = null;
		try {
			json = JSON.parseObject(response);
		} catch (Exception e) {
			// not JSON: reported below as a network error
		}
		if (json == null || json.getBooleanValue("jsonHelperError")) {
			PaymentUtil.showInfo(this, getString(R.string.payment_network_error));
			return true;
		}
		if (json.getBooleanValue("IsError")) {
			String message = json.getString("ErrorMessage");
			PaymentUtil.showInfo(this,
					PaymentUtil.isEmptyString(message) ? getString(R.string.payment_unknown_error) : message);
			return true;
		}
		return false;
	}

	/**
	 * Sends a request for husky; the answer, parsed as beanclass, comes back through onTaskPost.
	 */
	public ElongRequest requestHttp(RequestOption requestOption, IHusky husky,
			Class<? extends IResponse<?>> beanclass, boolean isShowDialog) {
		requestOption.setBeanClass(beanclass);
		requestOption.setHusky(husky);
		ElongRequest request = RequestExecutor.executeRequest(requestOption.process(), this);
		request.setShowDialog(isShowDialog);
		runningList.add(request);
		return request;
	}

	@Override
	public void onTaskReady(ElongRequest request) {
		if (request.isShowDialog()) {
			loadingDialog.bindRequest(request);
			timeoutDialog.bindRequest(request);
			timeoutDialog.bindHttpErrorConfirmListener(this);
			showDialogAlone(true);
		}
	}

	@Override
	public void onTaskDoing(ElongRequest request) {
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> result) {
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
			showDialogAlone(false);
		}
	}

	@Override
	public void onTaskError(ElongRequest request, NetFrameworkError error) {
		runningList.remove(request);
		if (request.isShowDialog()) {
			dismissAllDialog();
			HttpErrorDialog.ShowConfirmWithDail(this, request, getString(R.string.payment_network_error), this);
		}
	}

	@Override
	public void onHttpErrorConfirm(ElongRequest request) {
	}

	/**
	 * Continuing after a timeout shows the loading dialog again.
	 */
	@Override
	public void onHttpContinue(ElongRequest request) {
		showDialogAlone(true);
	}

	private void showDialogAlone(boolean loading) {
		if (isFinishing()) {
			return;
		}
		if (loading ? !loadingDialog.isShowing() : !timeoutDialog.isShowing()) {
			dismissAllDialog();
			if (loading) {
				loadingDialog.show();
			} else {
				timeoutDialog.show();
			}
		}
	}

	private void dismissAllDialog() {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (timeoutDialog.isShowing()) {
			timeoutDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		for (ElongRequest request : waitingList) {
			request.retry();
			runningList.add(request);
		}
		waitingList.clear();
		super.onResume();
	}

	/**
	 * Requests of a non-zero queue level that have not reached the network yet are held until
	 * onResume.
	 */
	@Override
	protected void onPause() {
		Iterator<ElongRequest> iterator = runningList.iterator();
		while (iterator.hasNext()) {
			ElongRequest request = iterator.next();
			if (request.getRequestOption().getQueneLev() != 0 && request.isProcess()
					&& !request.isInNetworkProcess()) {
				request.cancel();
				iterator.remove();
				waitingList.add(request);
			}
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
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
}
