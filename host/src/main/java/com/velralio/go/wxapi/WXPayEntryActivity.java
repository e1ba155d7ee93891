/*
 * Bridges the app and the WeChat SDK for payments. When started with a "wxPaymentUrl" extra
 * holding JSON, it builds a PayReq from the fields and sends it to WeChat. WeChat's reply arrives
 * through handleIntent into onResp, which stores the outcome in WXSharedPreferencesTools, sets the
 * activity result and leaves. The leavePageNext flag makes every resume after the first call
 * back(), so coming back from WeChat without a reply also leaves the page.
 */
package com.velralio.go.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.activity.BaseVolleyActivity;
import com.velralio.auth.utils.StringUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.auth.utils.WXSharedPreferencesTools;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.payment.base.PaymentConstants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseVolleyActivity<IResponse<?>> implements
		IWXAPIEventHandler {

	private IWXAPI api;
	/**
	 * False only until the first onResume, which sets it so every later resume leaves the page.
	 */
	private boolean leavePageNext = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launch intent goes through handleIntent, so if this activity was opened as WeChat's
		// callback, onResp runs here.
		api = WXAPIFactory.createWXAPI(this, PaymentConstants.WEIXIN_APPID);
		api.handleIntent(getIntent(), this);
		String wxPaymentUrl = getIntent().getStringExtra("wxPaymentUrl");
		if (!StringUtils.isEmpty(wxPaymentUrl)) {
			gotoWeixin(wxPaymentUrl);
		}
	}

	@Override
	protected void initContentView() {
	}

	private void gotoWeixin(String wxPaymentUrl) {
		if (Utils.isEmptyString(wxPaymentUrl)) {
			ToastUtils.showInfo(WXPayEntryActivity.this, "提示", " 未能获取支付页面");
			finish();
			return;
		}
		PayReq req = new PayReq();
		try {
			// A key missing from the JSON leaves that PayReq field null rather than failing the
			// parse.
			JSONObject json = JSONObject.parseObject(wxPaymentUrl);
			req.appId = PaymentConstants.WEIXIN_APPID;
			req.partnerId = json.getString("partnerId");
			req.prepayId = json.getString("prepayId");
			req.nonceStr = json.getString("nonceStr");
			req.timeStamp = json.getString("timeStamp");
			req.packageValue = json.getString("package");
			req.sign = json.getString("sign");
		} catch (com.alibaba.fastjson.JSONException e) {
			ToastUtils.showInfo(WXPayEntryActivity.this, "提示", "支付页面解析错误");
			finish();
			return;
		}

		try {
			// 将该app注册到微信
			IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(),
					PaymentConstants.WEIXIN_APPID);
			api.registerApp(PaymentConstants.WEIXIN_APPID);
			api.sendReq(req);
		} catch (Exception e) {
			// A send failure is only logged. The page stays open until the next resume leaves it.
			LogWriter.logException("", 0, e);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the latest intent before passing it to WeChat's handler.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq arg0) {
	}

	@Override
	public void onResp(BaseResp resp) {
		final int type = resp.getType();
		final int errCode = resp.errCode;
		// type 5 is the WeChat pay command
		boolean wxPayResult = (type == 5 && errCode == 0);
		WXSharedPreferencesTools.getInstance().setWXPayResult(this,
				wxPayResult);
		setResult(wxPayResult ? RESULT_OK : RESULT_CANCELED);
		back();

	}

	/**
	 * The check runs before the flag is set, so the first resume after onCreate stays. Returning
	 * from WeChat triggers the second resume, which calls back().
	 */
	protected void onResume() {
		if (leavePageNext) {
			back();
		}
		leavePageNext = true;
		super.onResume();
	}
}
