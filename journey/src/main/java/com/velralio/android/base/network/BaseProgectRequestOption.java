/*
 * Abstract JSON request that encrypts its parameters into one "req" form field, posts them through
 * NetFrameworkManager, and passes each framework callback to IBaseResponse as a typed
 * BaseResponse. The types are 0 ready, 1 doing, 2 cancelled, 3 parsed success and 4 failure. The
 * first error, while the flag in Actions is still off, switches the shared flag and re-sends once.
 * Later errors, and any error on a third-party URL, report failure. Subclasses implement execute
 * and call startRequest. One BaseResponse object is reused across all callbacks.
 */
package com.velralio.android.base.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.velralio.android.base.log.Log;
import com.velralio.android.base.model.BaseModel;
import com.velralio.framework.net.driver.NetFrameworkManager;
import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.net.request.BaseRequestOption;
import com.velralio.framework.net.request.IRequest;
import com.velralio.framework.net.request.callback.INetworkCallback;
import com.velralio.myelong.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseProgectRequestOption<T extends BaseModel> extends
		BaseRequestOption implements INetworkCallback {
	private String TAG = BaseProgectRequestOption.class.getSimpleName();

	public static final String PROTOCOL_CHARSET = "utf-8";
	private boolean bIsThirdUrl = false;
	private String url;
	private Class<?> responseModel;
	private BaseResponse<T> mResponse;
	private IBaseResponse<T> mIBaseResponse;
	private JSONObject params = new JSONObject();
	protected String action;

	public BaseProgectRequestOption(String action, Class<?> responserModel,
			IBaseResponse<T> IBaseRes) {
		// The URL is fixed from Actions.BASE_URL at this point. Headers are computed from the
		// action before any parameters exist.
		this.responseModel = responserModel;
		mResponse = new BaseResponse<T>();
		mIBaseResponse = IBaseRes;
		this.action = action;
		url = Actions.BASE_URL + action;
		mResponse.setAction(action);
		setUrl(url);
		setMethod(1);
		setHeaders();
	}
	
	/**
	 * Marking the URL as third-party stops onError from retrying against the second server.
	 */
	public void setThirdURL(String url){
		this.url = url;
		bIsThirdUrl = true;
		setUrl(url);
	}

	public abstract IRequest execute(Object params);

	protected IRequest startRequest(JSONObject params) {
		// This writes the version into the caller's own JSONObject, so the caller sees the added
		// key afterwards.
		params.put("elongGoAppVersion", Utils.getAppVersion());
		this.params = params;
		Log.print(action + "  request--->" + params.toJSONString());
		android.util.Log.i(TAG, "--->> startRequest url="+ url );
		android.util.Log.i(TAG, "--->> startRequest params="+ params.toJSONString() );
		String urlecodeParams = params.toJSONString();
		String key = HttpHeaderConfig.getKey();
		// The encrypted JSON string becomes the value of "req" and is form-encoded below. The body
		// is the single pair req=<encoded ciphertext>&.
		urlecodeParams = Utils.encryptByKey(urlecodeParams, key);

		Map<String, String> map = new HashMap<String, String>();
		map.put("req", urlecodeParams);
		setPostData(encodeParameters(map, PROTOCOL_CHARSET));
		// This object is passed both as the request option and as its callback, so the on* methods
		// below receive the results.
		return NetFrameworkManager.getInstance().execute(this, this);
	}

	/**
	 * 设置header部分
	 */
	protected void setHeaders() {
		Map<String, String> headerMap = getHttpHeader();
		if (headerMap == null)
			headerMap = new HashMap<String, String>();

		// putAll lets the action's headers replace any existing header that has the same key.
		headerMap.putAll(HttpHeaderConfig.getHeaders(action));
		setHttpHeader(headerMap);
	}

	@Override
	public void onCancel(IRequest arg0) {
		mResponse.setType(2);
		mIBaseResponse.networkCallback(arg0, mResponse);
	}

	@Override
	public void onDoing(IRequest arg0) {
		mResponse.setType(1);
		mIBaseResponse.networkCallback(arg0, mResponse);
	}

	@Override
	public void onError(IRequest arg0, NetFrameworkError arg1) {
		Log.print(url + "  response---error>" + arg1.getMessage());
		android.util.Log.i(TAG, "--->> onError content="+arg1.getMessage());
		// The flag is static, so after one request switches servers, the next error from any
		// request goes to the failure branch until setUseFirstServer runs.
		if (!Actions.isUseSecondServer() && !bIsThirdUrl) {
			Actions.setUseSecondServer();

			url = Actions.BASE_URL + action;
			setUrl(url);
			// The retry re-sends the post data stored by startRequest. Its returned IRequest is
			// dropped, so the caller keeps the handle of the first attempt.
			NetFrameworkManager.getInstance().execute(this, this);
		}
		else {
			mResponse.setType(4);
			mResponse.setMessage("网络异常");
			mIBaseResponse.networkCallback(arg0, mResponse);
		}
	}

	@Override
	public void onPost(IRequest arg0, byte[] arg1) {
		if (arg1 != null && arg1.length != 0) {
			// new String(byte[]) decodes with the platform default charset, not PROTOCOL_CHARSET.
			StringBuffer result = new StringBuffer(new String(arg1));
			if (!TextUtils.isEmpty(result.toString())) {
				T serverObject;
				try {
					android.util.Log.i(TAG,"--->> onPost content="+result.toString());
					// The body is parsed into the responseModel class and cast to T without a
					// check.
					serverObject = (T) JSONObject.parseObject(result.toString(),
							responseModel);
					mResponse.setType(3);
					mResponse.setResponseData(serverObject);
					mIBaseResponse.networkCallback(arg0, mResponse);

				} catch (Exception e) {
					e.printStackTrace();
					android.util.Log.e(TAG, "--->> onPost JSONObject.parseObject exception. e.Message="+ e.getMessage());
					// A parse failure, an empty body or a missing body all give type 4 with no new
					// message.
					mResponse.setType(4);
					mIBaseResponse.networkCallback(arg0, mResponse);
				}
			} else {
				android.util.Log.e(TAG, "--->> onPost result=String.empaty.");
				mResponse.setType(4);
				mIBaseResponse.networkCallback(arg0, mResponse);
			}
		} else {
			android.util.Log.e(TAG, "--->> onPost result=null");
			mResponse.setType(4);
			mIBaseResponse.networkCallback(arg0, mResponse);
		}
	}

	@Override
	public void onReady(IRequest arg0) {
		mResponse.setType(0);
		mIBaseResponse.networkCallback(arg0, mResponse);
	}

	/**
	 * Converts <code>params</code> into an application/x-www-form-urlencoded
	 * encoded string.
	 */
	protected byte[] encodeParameters(Map<String, String> params,
			String paramsEncoding) {
		// Each pair is encoded and followed by '&', including the last. For {"req": "a b"} the
		// result is "req=a+b&". An empty map gives an empty array.
		StringBuilder encodedParams = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				encodedParams.append(URLEncoder.encode(entry.getKey(),
						paramsEncoding));
				encodedParams.append('=');
				encodedParams.append(URLEncoder.encode(entry.getValue(),
						paramsEncoding));
				encodedParams.append('&');
			}
			return encodedParams.toString().getBytes(paramsEncoding);
		} catch (UnsupportedEncodingException uee) {
			throw new RuntimeException("Encoding not supported: "
					+ paramsEncoding, uee);
		}
	}
}
