package com.velralio.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.MyElongAPI;
import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.RequestExecutor;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.IResponseCallback;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.usermanager.User;

/**
 * A member for the jobs that need one: registered and signed in at the server stand-in through the
 * host's own requests (MyElongAPI regist and login), the login reply kept by User as LoginActivity
 * keeps it. The sign-in screens themselves have their own tests.
 */
final class Accounts {
	private Accounts() {
	}

	/**
	 * Registers the mobile number (once) and signs in with it; returns the login reply.
	 */
	static JSONObject signIn(String mobileNo, String password) throws Exception {
		Backend.get();
		JSONObject account = new JSONObject();
		account.put("mobileNo", mobileNo);
		account.put("password", password);
		account.put("confirmPassword", password);
		send(MyElongAPI.regist, account);
		JSONObject login = new JSONObject();
		login.put("loginNo", mobileNo);
		login.put("password", password);
		JSONObject reply = send(MyElongAPI.login, login);
		if (reply.getBooleanValue("IsError")) {
			throw new IllegalStateException(reply.toJSONString());
		}
		User.getInstance().updateUserInfo(reply);
		User.getInstance().setPassword(password);
		return reply;
	}

	/**
	 * Sends one request as the screens do and runs the main looper until its reply is in.
	 */
	static JSONObject send(MyElongAPI api, JSONObject params) throws Exception {
		final Object[] result = new Object[1];
		RequestOption option = new RequestOption();
		option.setJsonParam(params);
		option.setHusky(api);
		option.setBeanClass(StringResponse.class);
		RequestExecutor.executeRequest(option.process(), new IResponseCallback() {
			public void onTaskReady(ElongRequest request) {
			}

			public void onTaskDoing(ElongRequest request) {
			}

			public void onTaskPost(ElongRequest request, IResponse<?> response) {
				result[0] = JSON.parseObject(((StringResponse) response).getContent());
			}

			public void onTaskError(ElongRequest request, NetFrameworkError error) {
				result[0] = error;
			}

			public void onTaskCancel(ElongRequest request) {
			}

			public void onTaskTimeoutMessage(ElongRequest request) {
			}
		});
		long end = System.currentTimeMillis() + 10000;
		while (result[0] == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		if (!(result[0] instanceof JSONObject)) {
			throw new IllegalStateException(api + ": " + result[0]);
		}
		return (JSONObject) result[0];
	}
}
