/*
 * Base fragment that sends network requests through RequestExecutor with itself as the callback.
 * It shows loading, timeout and error dialogs only for requests flagged to show them. It turns
 * server JSON errors into a login redirect, a verify-code popup or a message dialog. The two
 * dialogs are built in onCreate, so the dialog methods and request callbacks need onCreate to have
 * run first. Requests from requestHttp go into runningList; onPause cancels eligible ones and
 * parks them in waitingList, onResume retries them, and onDestroy cancels whatever remains.
 */
package com.velralio.usercenter.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.activity.LoginActivity;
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
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.PopupWindowUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseFragment extends Fragment implements IResponseCallback,IHttpErrorConfirmListener{
	
	/**
	 * Null until onCreate runs; every dialog method dereferences these without a null check.
	 */
	private HttpLoadingDialog loadingDialog;
	private HttpTimeoutDialog timeoutDialog;
	
	public final static int CONFIRM_BUTTOM_TYPE_TEXT = 0;
	public final static int CONFIRM_BUTTOM_TYPE_IMAGE = 1;
	
	/**
	 * Compared with the response's "ErrorCode" field in isNeedVerifyCode and in the session
	 * checks.
	 */
	public static final String ERROR_CODE_NEED_VERIFYCODE = "turtle_1000";//需要验证码
	public static final String ERROR_CODE_SESSION_TIMEOUT = "session_1001";//session过期
	
	private SharedPreferences s_prefrences;
	
	public static final String PRICESYMBOL_HKD = "HK$";
	public static final String RMB = "￥";
	public static final String CURRENCY_HKD = "HKD";
	public static final String CURRENCY_RMB = "RMB";
	
	public static final int EXCEPTION_TYPE_NORMAL = 0;
	public static final int EXCEPTION_TYPE_CRASH = 1;

	/**
	 * Each FLAG value is a distinct single bit, so they can be combined, e.g. FLAG_NO_BACK |
	 * FLAG_NO_TITLE gives 0x3.
	 */
	public static final int FLAG_CACHE_REFRESHDATA = 0x100;
	public static final int FLAG_DISABLE_ACTIVITY_CACHE = 0x80;
	public static final int FLAG_DISABLE_DOWNLOADIMAGE_FILTER = 0x40;
	public static final int FLAG_DISABLE_FULLSCREEN = 0x10;
	public static final int FLAG_ENABLE_REFRESHMENU = 0x20;
	public static final int FLAG_NO_BACK = 0x1;
	public static final int FLAG_NO_HEADER = 0x4;
	public static final int FLAG_NO_PROGRESS = 0x8;
	public static final int FLAG_NO_TITLE = 0x2;
	public static final int ASYNCTASK_LOADIMAGE_FROMSD = 101;
	public static final int JSONTASK_ACTIVATOR = 103;
	public static final int JSONTASK_GETVERSION = 102;
	public static final int JSONTASK_REFRESH = 100;
	
	public static final int ACTIVITY_REFRESH_SESSION = 1000;//登录刷新session

	protected long mLastOnClickTime = 0L;
	protected long mLastOnTouchTime = 0L;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDialog();
	}

	private void initDialog(){
		loadingDialog =new HttpLoadingDialog(getActivity());
		timeoutDialog=new HttpTimeoutDialog(getActivity());
	}
	
	/**
	 * Binds both dialogs to the same request and makes this fragment the timeout dialog's
	 * listener, which routes its buttons to onHttpErrorConfirm and onHttpContinue.
	 */
	public void bindDialogRequest(ElongRequest request) {
		loadingDialog.bindRequest(request);
		timeoutDialog.bindRequest(request);
		timeoutDialog.bindHttpErrorConfirmListener(this);
	}
	
	public void showLoading() {
		// Skips a second show of the same dialog; dismissing first keeps the loading and timeout
		// dialogs from being visible together.
		if (!loadingDialog.isShowing()) {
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

	public void showError(boolean isShow) {
		
	}
	
	public void dismissAllDialog() {
		if (loadingDialog.isShowing())
			loadingDialog.dismiss();
		if (timeoutDialog.isShowing())
			timeoutDialog.dismiss();
	}

	@Override
	public void onHttpErrorConfirm(ElongRequest request) {
		
	}

	@Override
	public void onHttpContinue(ElongRequest request) {
		
		// Continuing after a timeout swaps the timeout dialog back to the loading dialog.
		showLoading();
	}
	
	/**
	 * 需要提示的Task
	 */
	public void showTaskError(IResponse t) {
		// Expects t to be a StringResponse whose content parses to a JSON object, because both
		// casts depend on it; only IsError true produces a dialog.
		if (t != null) {
			StringResponse response = (StringResponse) t;
			String content = response.getContent();
			JSONObject json = (JSONObject) JSON.parse(content);
			if(json != null && json.getBooleanValue("IsError")){
				String errorMsg = json.getString("ErrorMessage");
				if(StringUtils.isEmpty(errorMsg)){
					errorMsg = "网络错误，请稍后重试！";
				}
				DialogUtils.showInfo(getActivity(), null, errorMsg);
			}
			
		}
	}
	
	/**
	 * 请求网络（无Loading动画）
	 * @param beanClass ：data类型
	 */
	public ElongRequest requestHttp(RequestOption option, IHusky husky, Class<? extends IResponse<?>> beanClass){
		return requestHttp(option,husky,beanClass,false);
	}
	
	/**
	 * 请求网络
	 * @param beanClass ：data类型
	 * @param isShowDialog：是否显示Loading动画
	 */
	public ElongRequest requestHttp(RequestOption option, IHusky husky, Class<? extends IResponse<?>> beanClass,boolean isShowDialog){
		// A null beanClass falls back to BaseResponse.
		if (beanClass != null) {
			option.setBeanClass(beanClass);
		}else {
			option.setBeanClass(BaseResponse.class);
		}
		option.setHusky(husky);
		ElongRequest executeRequest = null;
		try {
			// Any exception here is swallowed and leaves executeRequest null; that null is
			// returned, and nothing is tracked or flagged.
			executeRequest = RequestExecutor.executeRequest(option.process(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.e("elong request:api", husky.toString());
		
		if (executeRequest != null) {
			executeRequest.setShowDialog(isShowDialog);
			runningList.add(executeRequest);
		}
		return executeRequest;
	}
	
	@Override
	public void onTaskReady(ElongRequest request) {
		// Requests sent without isShowDialog never touch the dialogs in this or the later
		// callbacks.
		if(request.isShowDialog()){
			bindDialogRequest(request);
			showLoading();
		}
	}

	@Override
	public void onTaskDoing(ElongRequest request) {
		
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		if(request.isShowDialog()){
			dismissAllDialog();
		}
	}

	@Override
	public void onTaskCancel(ElongRequest request) {
		
	}

	@Override
	public void onTaskTimeoutMessage(ElongRequest request) {
		if(request.isShowDialog()){
			showTimeout();
		}
	}

	@Override
	public void onTaskError(ElongRequest request, NetFrameworkError ex) {
		if(request.isShowDialog()){
			dismissAllDialog();
			// Passes this fragment as the listener, so the error dialog's choice comes back
			// through onHttpErrorConfirm or onHttpContinue.
			HttpErrorDialog.ShowConfirmWithDail(getActivity(), request, "网络连接错误，请检查您的网络设置！", this);
		}
	}
	
	
	
	
	private List<ElongRequest> runningList = new ArrayList<ElongRequest>();
	/**
	 * Holds requests cancelled in onPause until onResume retries them.
	 */
	private List<ElongRequest> waitingList = new ArrayList<ElongRequest>();

	@Override
	public void onResume() {
		// Each parked request is retried and moved back to runningList, then the parking list is
		// emptied.
		for (ElongRequest elongRequest : waitingList) {
			elongRequest.retry();
			runningList.add(elongRequest);
		}
		waitingList.clear();
		super.onResume();
	}

	@Override
	public void onPause() {
		// An explicit iterator is used so entries can be removed during the walk without a
		// ConcurrentModificationException.
		Iterator<ElongRequest> netruns = runningList.iterator();
		while (netruns.hasNext()) {// 遍历当前runlist
			ElongRequest run = netruns.next();
			// Requests with queue level 0 are left running across pause.
			if (run.getRequestOption().getQueneLev() == 0) {// 队列相同,直接忽略
				continue;
			}
			// Only requests that are in process but not yet in the network stage are cancelled and
			// parked for retry.
			if (run.isProcess() && !run.isInNetworkProcess()) {// 正在运行中
				run.cancel();
				netruns.remove();
				waitingList.add(run);
			}
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// On destroy, running requests still in process and every parked request are cancelled,
		// again skipping queue level 0.
		for (ElongRequest elongRequest : runningList) {
			if (elongRequest.getRequestOption().getQueneLev() == 0) {
				continue;
			}
			if (elongRequest.isProcess()) {
				elongRequest.cancel();
			}
		}
		for (ElongRequest run : waitingList) {
			if (run.getRequestOption().getQueneLev() == 0) {
				continue;
			}
			run.cancel();
		}
		dismissAllDialog();
		super.onDestroy();
	}
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Cleared by loginForSessionTimeout and not set back anywhere in this class. Later
	 * session-timeout responses therefore fail isLoginForSessionTimeout and match
	 * isNoLoginForSessionTimeout, so the login screen opens at most once per fragment instance.
	 */
	private boolean isSessionTimeoutFirstTime = true;//session超时标志


/**
 * 处理错误请求
 */
protected boolean handleIsError(ElongRequest req  ,JSONObject json){
	// Returns true unless IsError is false. A null request or JSON counts as an error, and a null
	// JSON with a request goes to onTaskError.
	boolean isError = true;
	if(req != null && json != null){
		//接口返回错误，继续判断错误类型 
		isError = json.getBooleanValue("IsError");
		if(isError){
			// Checked in this order: session timeout, then verify code, then a generic error. Any
			// other error reaches handleServerIsError with both special checks already false
			// there, so it just shows the message.
			if(isLoginForSessionTimeout(json)){//session过期
				loginForSessionTimeout();
			}else if(isNeedVerifyCode(json)){//需验证码
				showInputVerifyCodeWindow(json);
			}else{
				handleServerIsError(json);
			}
		}
	} else if (req != null){
		// The error dialog then appears only if the request was flagged to show dialogs.
		onTaskError(req, new NetFrameworkError("返回数据为空", -1));
	}
	return isError;
}


/**
 * 接口返回错误需要特殊处理的操作
 */
protected void handleServerIsError(JSONObject response) {
	if (response == null)
		return;
	boolean isOk = false;
	isOk = !response.getBooleanValue("IsError");
	//判断错误类型
	if (!isOk) {
		if (isLoginForSessionTimeout(response)) {//session超时需要重新登录
			loginForSessionTimeout();
		} else if (!isNoLoginForSessionTimeout(response)) {
			// 判断验证码
			if (isNeedVerifyCode(response)) {
				showInputVerifyCodeWindow(response);
			}
		}
		// The message dialog is shown even after a login redirect or verify-code popup, unlike
		// checkNetworkResponse, which returns early in those cases.
		String errorMsg = response.getString("ErrorMessage");
		if(Utils.isEmptyString(errorMsg)) errorMsg = getString(R.string.unknown_error);
		DialogUtils.showInfo(getActivity(), null, errorMsg);
	}
}



/**
 * 判断是否session超时
 */
protected boolean isLoginForSessionTimeout(JSONObject response) {
	// True only for code session_1001 before the first redirect has happened.
	return response != null
			&& ERROR_CODE_SESSION_TIMEOUT.equals(response.getString("ErrorCode"))
			&& isSessionTimeoutFirstTime;
}


/**
 * session超时处理
 */
protected void loginForSessionTimeout() {
	// The flag is cleared before the login screen starts, so a second timeout response arriving
	// meanwhile does not start it again.
	isSessionTimeoutFirstTime = false;
	User.getInstance().logout();
	Intent intent = new Intent(getActivity(), LoginActivity.class);
	intent.putExtra("redirect", false);
	// Request code 1000 identifies this login result when it comes back to the fragment.
	startActivityForResult(intent,ACTIVITY_REFRESH_SESSION);
}

/**
 * session超时处理
 */
protected boolean isNoLoginForSessionTimeout(JSONObject response) {
     //session超时，并且已经执行过了超时跳转登陆保存刷新session操作
	return response != null
			&& (ERROR_CODE_SESSION_TIMEOUT.equals(response.getString("ErrorCode"))
					|| "登陆已经过期，请您重新登陆!".equals(response.getString("ErrorMessage")) )  
			&&!isSessionTimeoutFirstTime;
}

/**
 * 判断是否需要验证码
 */
protected boolean isNeedVerifyCode(JSONObject response) {
	return response != null
			&& ERROR_CODE_NEED_VERIFYCODE.equals(response.getString("ErrorCode"));
}

/**
 * 验证码处理
 */
protected void showInputVerifyCodeWindow(final JSONObject response) {
	if (response != null) {
		// The "checkUrl" value is passed to the popup unchanged; a missing field passes null.
		String verifyCodeImgurl = response.getString("checkUrl");
		PopupWindowUtils.popupNeedVerifyCodeDialog(
				getActivity(),R.layout.verify_code_input_dialog, verifyCodeImgurl);
	}
}


/**
 * 判断返回码是否正确或处理错误
 */
public boolean checkNetworkResponse(Object obj) {
	boolean isOk = false;
	JSONObject response = (JSONObject) obj;
	if (response != null) {
		// Takes a separate path when the response flags a jsonHelperError: codes 0, 1 and 2 map to
		// network, server and unknown error texts, and any other code keeps the network text. For
		// example, code 1 shows server_error, and the method returns false.
		boolean isJsonHelperError = response.getBooleanValue("jsonHelperError");
		if (isJsonHelperError) {
			int errorCode = response.getIntValue("jsonHelperErrorCode");
			int messageId = R.string.network_error;
			switch (errorCode) {
			case 0:
				messageId = R.string.network_error;
				break;
			case 1:
				messageId = R.string.server_error;
				break;
			case 2:
				messageId = R.string.unknown_error;
				break;
			default:
				break;
			}

			DialogUtils.showInfo(getActivity(), -1, messageId);
		} else {
			//返回码是否正常
			isOk = !response.getBooleanValue("IsError");
			//判断错误类型
			if (!isOk) {
				// Returns false without a message after a login redirect or a verify-code popup.
				if (isLoginForSessionTimeout(response)) {//session超时需要重新登录
					loginForSessionTimeout();
					return isOk;
				} else if (!isNoLoginForSessionTimeout(response)) {
					// 判断验证码
					if (isNeedVerifyCode(response)) {
						showInputVerifyCodeWindow(response);
						return isOk;
					}
					// Reached only when the error is neither a session timeout nor a verify-code
					// request. A session-timeout response that arrives after the redirect already
					// happened shows nothing at all.
					String errorMsg = response.getString("ErrorMessage");
					if (Utils.isEmptyString(errorMsg))
						errorMsg = getString(R.string.unknown_error);
					DialogUtils.showInfo(getActivity(), null, errorMsg);
				}
			}
		}
	} else {
		// A null response counts as a network error and returns false.
		DialogUtils.showInfo(getActivity(), -1, R.string.network_error);
	}
	return isOk;
}
	
}
