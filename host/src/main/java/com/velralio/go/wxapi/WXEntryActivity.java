/*
 * Runs WeChat sign-in and binds a WeChat account to a phone-number account. It also relays the
 * results of WeChat share requests. A sign-in request is sent to WeChat and the activity closes.
 * WeChat then relaunches it with a result, and onResp hands the auth code to a worker thread. That
 * thread swaps the code for an openid and posts it to weixinLoginHandler on the UI thread. From
 * there the openid is either stored (settings flow) or sent to the server to ask whether it is
 * bound: if it is, the user is logged in; if not, a form offers login with an existing account or
 * registration by SMS code, then binding. Server replies all come back through onTaskPost, keyed
 * by the API enum value. A countdown in AppConstants.WXBIND_TIMES_REMAIN and several preference
 * keys are shared across activity instances.
 */
package com.velralio.go.wxapi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.MyElongAPI;
import com.velralio.auth.R;
import com.velralio.auth.activity.BaseVolleyActivity;
import com.velralio.auth.activity.other.WebViewActivity;
import com.velralio.auth.adapter.AreaCodeListAdapter;
import com.velralio.auth.entity.AreaCodeEntity;
import com.velralio.auth.entity.AreaCodeListResponse;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.auth.interfaces.OnSMSReceiveListener;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.auth.utils.NetUtils;
import com.velralio.auth.utils.SmsObserver;
import com.velralio.auth.utils.StringUtils;
import com.velralio.auth.utils.UIUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.process.MD5;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.WXSharedPreferencesTools;
import com.velralio.myelong.utils.dialogutil.DialogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class WXEntryActivity extends BaseVolleyActivity<IResponse<?>>
		implements IWXAPIEventHandler,IValueSelectorListener {
	/**
	 * WeChat API object kept for the relaunch-by-WeChat path only, so onNewIntent can hand it
	 * later intents; it stays null in the other onCreate branches.
	 */
	private IWXAPI api;
	private DisplayImageOptions options;
	/**
	 * openId is set by weixinIsBind and reused by the bind requests and SaveWxOpenId. phoneNum and
	 * pwd hold the last form values that were checked. areaCode is prefixed to every number before
	 * it is checked or sent.
	 */
	private String openId, verifyCodeUrl = "", phoneNum, pwd, validatorConditions = "",areaCode = "";
	/**
	 * isNeedVerifyCode tracks whether the server asked for an image check code. isGetUnion tells
	 * the handler to wait for the unionid message before finishing.
	 */
	private boolean isNeedVerifyCode = false, isGetUnion = false;
	private View checkCodeProgress, body, eyeClose, eyeOpen, progress;
	private LinearLayout verifyCodeLayout, getVerifyCodeBtn, checkCodeLayout;
	private CustomRelativeLayout checkCode, phone, verifyCode;
	private TextView checkCodeHint, getVerifyCodeWords;
	private ImageView checkCodeView;
	private EditText pwdView;
	/**
	 * Message codes posted from the worker threads to weixinLoginHandler.
	 */
	private static final int MSG_WHAT_OK_OPENID = 1, MSG_WHAT_ERROR_OPENID = -1;
	private static final int MSG_WHAT_OK_UNIONID = 10;
	/**
	 * Sender number passed to SmsObserver, so only texts from it fill the SMS code field.
	 */
	private static final String ADDRESS_NUM = "106900008378";
	private String token;
	private CheckBox registBox;
	private CheckBox loginBox;
	private boolean isFromLogin;
	private TimeCount timeCount;
	private SmsObserver smsObserver;
	private LinearLayout areaCodeView;
	private ArrayList<AreaCodeEntity> areaCodeEntities;
	private AreaCodeListResponse areaCodeListResponse;
	private AreaCodeListAdapter areaCodeAdapter;

	/**
	 * Index into areaCodeEntities for the chosen area code; it is saved with getPreferences and
	 * reloaded in onStart.
	 */
	private int currentSelectAreaCodeIndex = 0;

	/**
	 * Set when a tap on the area code view had to fetch the list first, so the list reply opens
	 * the selector once it arrives.
	 */
	private boolean isFromClickRequest = false;
	
	/**
	 * The transaction tag that marks share-to-pay requests, plus the broadcast action and extra
	 * key used to pass their result code back.
	 */
	private final String PAYMENT_SHARE_PAY_TRANSACTION = "payment_share_pay_transaction";
	private final String PAYMENT_SHARE_PAY_RESULT_ACTION = "payment_share_pay_result_action";
	private final String PAYMENT_SHARE_PAY_RESULT_CODE = "share_pay_result_code";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_hotelpic).resetViewBeforeLoading().showStubImage(R.drawable.no_hotelpic).build();
		// Read before any branch, because the login branch below clears the stored flag once it
		// has used it.
		isFromLogin = WXSharedPreferencesTools.getInstance().isFromLogin(WXEntryActivity.this);
		// Default phone rule used until an area code entry supplies its own: a 1, any digit, then
		// nine more digits, e.g. "13812345678".
		validatorConditions = "^(1[0-9])\\d{9}";
		setContentLayout(R.layout.weixin_bind);
		body = findViewById(R.id.body);
		progress = findViewById(R.id.weinxin_bind_progress_con);
		// The spinner shows until the binding check decides whether the form is needed; body
		// becomes visible only for an unbound account.
		progress.setVisibility(View.VISIBLE);
		body.setVisibility(View.GONE);
		findViewById(R.id.login_submit).setOnClickListener(this);
		pwdView = (EditText) findViewById(R.id.password);
		eyeClose = findViewById(R.id.eye_close);
		eyeClose.setOnClickListener(this);
		eyeOpen = findViewById(R.id.eye_open);
		eyeOpen.setOnClickListener(this);
		registBox = (CheckBox) findViewById(R.id.weixin_bind_newuser_checkbox);
		loginBox = (CheckBox) findViewById(R.id.weixin_bind_olduser_checkbox);
		registBox.setOnClickListener(this);
		loginBox.setOnClickListener(this);
		setHeader(getString(R.string.weixin_login_header));

		// Settings flow: marks isFromSetting "true" so the openid that returns later is only
		// stored, not checked for binding.
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isSetting")) {
			
			SaveFromState("true");
			RegisterIWXAPI();
		} else {
			if (isFromLogin) {
				// Login flow: with a stored openid the binding check runs at once; without one,
				// WeChat authorization is started and this instance finishes.
				SaveFromState("false");
				WXSharedPreferencesTools.getInstance().setIsFromLogin(WXEntryActivity.this, false);
				openId = getPrefrences().getString("weixin_openid", null);
				if (openId == null) {
					RegisterIWXAPI();
					return;
				}
				weixinIsBind(openId);
			} else {
				// Reached when WeChat relaunches this activity with a result; handleIntent
				// dispatches it to onReq or onResp.
				api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
				api.handleIntent(getIntent(), this);
			}
			phone = (CustomRelativeLayout) findViewById(R.id.phone);
			verifyCode = (CustomRelativeLayout) findViewById(R.id.et_wxbind_dynamic_code);
			checkCode = (CustomRelativeLayout) findViewById(R.id.wxbind_dynamic_checkcode);
			verifyCodeLayout = (LinearLayout) findViewById(R.id.ll_wxbind_verify_code);
			getVerifyCodeBtn = (LinearLayout) findViewById(R.id.btn_get_wxbind_dynamic_code);
			getVerifyCodeWords = (TextView) findViewById(R.id.tv_get_wxbind_dynamic_code);
			checkCodeView = (ImageView) findViewById(R.id.wxbind_dynamic_checkcode_image);
			checkCodeLayout = (LinearLayout) findViewById(R.id.ll_wxbind_dynamic_checkcode);
			checkCodeHint = (TextView) findViewById(R.id.tv_wxbind_check_code_refresh_hint);
			checkCodeProgress = findViewById(R.id.wxbind_dynamic_checkcode_progress);
			getVerifyCodeBtn.setOnClickListener(this);
			getVerifyCodeBtn.setEnabled(false);
			checkCodeView.setOnClickListener(this);
			areaCodeView = (LinearLayout) this.findViewById(R.id.login_areacode);
			areaCodeView.setOnClickListener(this);

			UIUtils.treatEditTextInputChinese(verifyCode.getEditText());
			UIUtils.treatEditTextInputChinese(checkCode.getEditText());
			// The area code list reply fills areaCodeEntities and applies the saved index through
			// setSelectAreaCodeView.
			getAreaCodeRequest();
			getAreaCodeRequest();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// A countdown left running by an earlier instance is resumed from its stored remaining
		// milliseconds, so the SMS button stays locked across recreation.
		if (AppConstants.WXBIND_TIMES_REMAIN != 0) {
			if (timeCount != null) {
				timeCount.cancel();
			}
			timeCount = new TimeCount(AppConstants.WXBIND_TIMES_REMAIN, 1000);
			timeCount.start();
		}

		phone.addTextChangedListener(phoneTextWatcher);
		// Prefills the number last used for an SMS code; saveMobileNo stores it without the area
		// code.
		String mobileNo = getMobileNo();
		if (!Utils.isEmptyString(mobileNo)) {
			phone.setText(mobileNo);
			phone.getEditText().setSelection(mobileNo.length());
		}

		currentSelectAreaCodeIndex = getAreaCodeIndex();

		// Any earlier observer is unregistered first, so repeated onStart calls never leave two
		// observers filling the field.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		smsObserver = new SmsObserver(WXEntryActivity.this, new Handler(), smsReceiver, ADDRESS_NUM);
		getContentResolver().registerContentObserver(SmsObserver.SMS_INBOX, true, smsObserver);
	}

	/**
	 * Sends an authorization request with the snsapi_userinfo scope and finishes. The result comes
	 * back through a new launch that reaches onResp.
	 */
	private void RegisterIWXAPI() {
		IWXAPI api = WXAPIFactory.createWXAPI(WXEntryActivity.this, "YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "none";
		api.sendReq(req);
		Log.v("mytag", ">>>RegisterIWXAPI");
		finish();

	}

	/**
	 * Empty or null ids are ignored, so an earlier stored openid is never cleared here; the same
	 * holds for the two savers below.
	 */
	private void SaveWxOpenId(String wxOpenId) {
		if (!TextUtils.isEmpty(wxOpenId)) {
			Editor editor = getPrefrences().edit();
			editor.putString("weixin_openid", wxOpenId);
			editor.commit();
		}
	}

	private void SaveWxUnionId(String unionId) {
		if (!TextUtils.isEmpty(unionId)) {
			Editor editor = getPrefrences().edit();
			editor.putString("weixin_unionid", unionId);
			editor.commit();
		}
	}
	
	/**
	 * Stores the WeChat access_token from treatAuth under the weixin_sessiontoken key.
	 */
	private void saveWXSessionToken(String sessionToken){
		if(!TextUtils.isEmpty(sessionToken)){
			Editor editor = getPrefrences().edit();
			editor.putString("weixin_sessiontoken", sessionToken);
			editor.commit();
		}
	}

	/**
	 * Stores the flag the handler reads to pick between storing the openid and checking binding.
	 */
	private void SaveFromState(String state) {
		Editor editor = getPrefrences().edit();
		editor.putString("isFromSetting", state);
		editor.commit();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the held intent so later getIntent calls see the newest WeChat result.
		setIntent(intent);
		if (api != null) {
			api.handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq req) {
		Log.v("mytag", ">>>onResp2 " + req.getType());
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.v("mytag", ">>>onResp "+resp.getType());
		// 1: auth response, 2: send message response
		if (resp.getType() == 1){
			String code = ((SendAuth.Resp) resp).code;
			treatAuth(code);
		} else if (resp.getType() == 2) {
			// Share-to-pay results are broadcast as the raw errCode for the payment screen to
			// read; other share results are shown as a toast. Both paths close this activity.
			if(resp.transaction.equals(PAYMENT_SHARE_PAY_TRANSACTION)){
				Intent intent = new Intent(PAYMENT_SHARE_PAY_RESULT_ACTION);
				intent.putExtra(PAYMENT_SHARE_PAY_RESULT_CODE, resp.errCode);
				sendBroadcast(intent);
				finish();
				return;
			}else {
				String result;
				switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					result = getString(R.string.errcode_success);
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					result = getString(R.string.errcode_cancel);
					break;
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					result = getString(R.string.errcode_deny);
					break;
				default:
					result = getString(R.string.errcode_unknown);
					break;
				}
				Toast.makeText(this, result, Toast.LENGTH_LONG).show();
				finish();
			}
			
		}
		
	}

	@Override
	protected void initContentView() {

	}

	@Override
	public void onTaskPost(ElongRequest mElongRequest, IResponse<?> response) {
		super.onTaskPost(mElongRequest, response);
		JSONObject result = null;
		try {
			result = (JSONObject) JSONObject.parse(((StringResponse) response).getContent());
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			return;
		}
		final JSONObject json = result;
		String errorMessage = json.getString("ErrorMessage");
		boolean isError = json.getBooleanValue("IsError");
		// An expired session sends the user to log in again and closes this screen.
		if (isLoginForSessionTimeout(json)) {
			loginForSessionTimeout();
			finish();
		} else if (!isNoLoginForSessionTimeout(json)) {
			// A failed registration asks for a fresh image check code before the error is shown,
			// so the user retries with a new one.
			if (((MyElongAPI) mElongRequest.getRequestOption().getHusky()) == MyElongAPI.JSONTASK_REGISTERBYDYNAMICCODE && isError) {
				getCheckCode();
			}
			if (isError) {
				showToast(errorMessage);
				// If the form is still hidden, the error came from the binding check, and nothing
				// is left to retry on this screen.
				if (body.getVisibility() != View.VISIBLE) {
					finish();
				}
			} else {
				switch ((MyElongAPI) mElongRequest.getRequestOption().getHusky()) {
				case JSONTASK_WX_LOGINANDBIND:
				case JSONTASK_WX_REGISTERANDBIND:
					boolean isBindSuccess = json.getBooleanValue("IsBindSuccess");
					// On success the SMS countdown is cleared globally, the tokens and openid are
					// saved, and the User singleton gets the full number (area code plus phone)
					// and the password.
					if (isBindSuccess) {
						AppConstants.WXBIND_TIMES_REMAIN = 0L;
						if (timeCount != null) {
							timeCount.cancel();
						}
						saveToken(json.getString("AccessToken"), json.getString("RefreshToken"));
						SaveWxOpenId(openId);
						User user = User.getInstance();
						user.setPhoneNo(new StringBuilder(String.valueOf(areaCode)).append(phoneNum).toString());
						user.setPassword(pwd);
						user.setLogin(true);
						String sessionToken = json.getString("SessionToken");
						// A new session token also clears the shared WebView's cookies, so web
						// pages pick up the new login.
						if(!TextUtils.isEmpty(sessionToken)){
							user.refreshSessionToken(sessionToken);
							WebViewActivity webObj = WebViewActivity.getInstance();
							if(webObj != null){
								webObj.clearWebViewCook();
							}
						}
						finish();
					} else {
						Toast.makeText(this, json.getString("ErrorMessage"), Toast.LENGTH_SHORT).show();
					}
					break;
				case JSONTASK_WX_ISBINDING:

					// A bound openid logs in straight away; an unbound one reveals the bind form
					// and asks whether an image check code is needed.
					boolean isBind = json.getBooleanValue("IsBind");
					if(isBind){
						saveToken(json.getString("AccessToken"), json.getString("RefreshToken"));
						SaveWxOpenId(openId);
						User user = User.getInstance();
						user.setCardNo(json.getLongValue("CardNo"));
						String sessionToken = json.getString("SessionToken");
						if(!TextUtils.isEmpty(sessionToken)){
							user.refreshSessionToken(sessionToken);
							WebViewActivity webObj = WebViewActivity.getInstance();
							if(webObj != null){
								webObj.clearWebViewCook();
							}
						}
						user.setLogin(true);
						finish();
					}else{
						getCheckCode();
						setHeader(getString(R.string.weixin_bind_header));
						body.setVisibility(View.VISIBLE);
						progress.setVisibility(View.GONE);
					}

					break;
				case JSONTASK_GETCHECKCODE:
					if (result != null) {
						try {
							neetGraphVerifyCodeOrNot(result);
						} catch (Exception e) {
							LogWriter.sendCrashLogToServer(e, 0);
						}
					}
					break;
				case JSONTASK_GETVERIFYCODE:
					Toast.makeText(this, getString(R.string.cash_account_auth_code_send), Toast.LENGTH_LONG).show();
					break;
				// Registration succeeded, so the same number and password now go through
				// login-and-bind to attach WeChat to the new account.
				case JSONTASK_REGISTERBYDYNAMICCODE:
					if (result != null) {
						try {
							weixinLoginAndBind();
						} catch (Exception e) {
							LogWriter.sendCrashLogToServer(e, 0);
						}
					}
					break;
				case JSONTASK_GETAREACODELIST:
					// The list is applied whether or not it came back, and the click flag is
					// always reset. Example: a tap that found no list set the flag, so this reply
					// opens the selector.
					areaCodeListResponse = JSON.toJavaObject(json, AreaCodeListResponse.class);
					if (areaCodeListResponse != null && areaCodeListResponse.getAreaCodeEntities() != null) {
						areaCodeEntities = (ArrayList<AreaCodeEntity>) areaCodeListResponse.getAreaCodeEntities();
						if (isFromClickRequest) {
							showAreaCodeSelectWindow();
						}
					}
					setSelectAreaCodeView();
					isFromClickRequest = false;
					break;

				}
			}
		}
	}
	

	/**
	 * Applies the server's needVerifyCode answer. If a code is needed but the URL is empty, only a
	 * toast is shown; isNeedVerifyCode stays true, so registration still requires a check code.
	 */
	private void neetGraphVerifyCodeOrNot(Object result) {
		JSONObject json = (JSONObject) result;
		boolean needCheckCode = json.getBooleanValue("needVerifyCode");
		isNeedVerifyCode = needCheckCode;
		if (needCheckCode) {
			String url = json.getString("verifyCodeUrl");
			if (Utils.isEmptyString(url)) {
				Toast.makeText(this, getString(R.string.get_checkcode_failed), Toast.LENGTH_LONG).show();
			} else {
				verifyCodeUrl = url;
				refreshCheckCode();
				checkCodeLayout.setVisibility(View.VISIBLE);
				checkCodeHint.setVisibility(View.VISIBLE);
			}
		} else {
			checkCodeLayout.setVisibility(View.GONE);
			checkCodeHint.setVisibility(View.GONE);
			verifyCodeUrl = "";
		}
	}
	
	@Override
	public void onClick(View v) {
		// Taps are ignored while the base activity reports the window as locked.
		if (isWindowLocked())
			return;

		int viewId = v.getId();
		if(viewId == R.id.login_submit){
			// The submit path follows whichever of the two mutually exclusive boxes is ticked;
			// with neither ticked, nothing is sent.
			if(registBox.isChecked()){
				verifyDynamicCode();
			}else if(loginBox.isChecked()){
				weixinLoginAndBind();
			}
		}
		
		if (viewId == R.id.eye_close) {
			pwdView.setInputType(InputType.TYPE_CLASS_TEXT);
			eyeOpen.setVisibility(View.VISIBLE);
			eyeClose.setVisibility(View.GONE);
			UIUtils.moveCursorToEnd(pwdView);
		}
		
		// Only an eye_open tap skips the block below and super.onClick; every other view id,
		// eye_close and submit included, falls through to it.
		if (viewId == R.id.eye_open) {
			pwdView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			eyeOpen.setVisibility(View.GONE);
			eyeClose.setVisibility(View.VISIBLE);
			UIUtils.moveCursorToEnd(pwdView);
		}
		 else {
			if(viewId == R.id.weixin_bind_newuser_checkbox || viewId == R.id.weixin_bind_olduser_checkbox){
				setChecked(viewId);
			}
			if (viewId == R.id.btn_get_wxbind_dynamic_code) {
				// The button is disabled while the countdown runs or while the number fails the
				// rule; getVerifyCode also asks for a fresh image code.
				if (getVerifyCodeBtn.isEnabled()) {
					getCheckCode();
					getVerifyCode();
				}
			}
			
			if (viewId == R.id.wxbind_dynamic_checkcode_image) {
				refreshCheckCode();
			}
			
			if (viewId == R.id.login_areacode) {
				// With no list loaded yet, the list is fetched and a spinner replaces the area
				// code view until the reply arrives.
				if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
					showAreaCodeSelectWindow();
				} else {
					getAreaCodeRequest();
					isFromClickRequest = true;
					findViewById(R.id.pb_areacode_progress).setVisibility(View.VISIBLE);
					findViewById(R.id.login_areacode).setVisibility(View.GONE);
				}
			}

			super.onClick(v);
		}
	}
	
	/**
	 * Makes the two checkboxes act as a radio pair. Registration shows the SMS code row, and the
	 * image code row only when the server asked for one; login hides both.
	 */
	private void setChecked(int viewId) {
		if(viewId == R.id.weixin_bind_newuser_checkbox){
			registBox.setChecked(true);
			loginBox.setChecked(false);
			verifyCodeLayout.setVisibility(View.VISIBLE);
			if (isNeedVerifyCode) {
				checkCodeLayout.setVisibility(View.VISIBLE);
				checkCodeHint.setVisibility(View.VISIBLE);
			} else {
				checkCodeLayout.setVisibility(View.GONE);
				checkCodeHint.setVisibility(View.GONE);
			}
		}else if(viewId == R.id.weixin_bind_olduser_checkbox){
			registBox.setChecked(false);
			loginBox.setChecked(true);
			verifyCodeLayout.setVisibility(View.GONE);
			checkCodeLayout.setVisibility(View.GONE);
			checkCodeHint.setVisibility(View.GONE);
		}
	}

	/**
	 * Stores the server's access and refresh tokens through the shared preferences helper.
	 */
	private void saveToken(String token, String refreshToken) {
		WXSharedPreferencesTools.getInstance().saveToken(WXEntryActivity.this, token);
		WXSharedPreferencesTools.getInstance().saveRefreshToken(WXEntryActivity.this, refreshToken);
	}
	
	/**
	 * Runs on a worker thread; the unionid, or null when the body is empty, is posted to the
	 * handler, which saves it and finishes. isGetUnion is set first, so the openid messages do not
	 * finish the activity before this one arrives.
	 */
	private void getUserInfo(final String access_token, final String openId){
		isGetUnion = true;
		new Thread(){
			public void run() {
				String url = "https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openId;
				byte[] buf = WXUtil.httpGet(url);
				String unionid = null;
				if (buf != null && buf.length != 0) {
					String content = new String(buf);
					unionid = JSONObject.parseObject(content).getString("unionid");
				}
				Message msg = Message.obtain();
				msg.what = MSG_WHAT_OK_UNIONID;
				msg.obj = unionid;
				weixinLoginHandler.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * Exchanges the auth code for an access token and openid off the UI thread. Every failure path
	 * (empty code, empty body, bad JSON, missing openid) posts MSG_WHAT_ERROR_OPENID, and success
	 * posts the openid.
	 */
	private void treatAuth(final String code) {
		Log.v("mytag", ">>>treatAuth thread start " );
		new Thread() {
			public void run() {
				String openid = null;
				// 开始获取openid值
				Log.v("mytag", ">>>开始获取openid ");
				if (!Utils.isEmptyString(code)) {
					String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";

					byte[] buf = WXUtil.httpGet(url);
					if (buf != null && buf.length != 0) {
						String content = new String(buf);
						if (!Utils.isEmptyString(content)) {
							JSONObject json;
							try {
								json = JSONObject.parseObject(content);
								openid = json.getString("openid");
								String access_token = json.getString("access_token");
								saveWXSessionToken(access_token);
								Log.v("mytag", "openId = " + openid);
								// For the two share flags, a unionid lookup is started on a second
								// thread; its message and the openid message can reach the handler
								// in either order.
								if(WXUtil.isComeFromeHongBaoShare || WXUtil.isComeFromSendBounds){
									getUserInfo(access_token, openid);
								}
							} catch (JSONException e) {
								sendGetOpenIdError();
								return;
							}

							if (openid == null) {
								sendGetOpenIdError();
							} else {
								Message msg = Message.obtain();
								msg.what = MSG_WHAT_OK_OPENID;
								msg.obj = openid;
								weixinLoginHandler.sendMessage(msg);
							}
						} else {
							sendGetOpenIdError();
						}
					} else {
						Log.v("mytag", ">>>get access token error ");
						sendGetOpenIdError();
					}
				} else {
					sendGetOpenIdError();
				}

			}

			private void sendGetOpenIdError() {
				weixinLoginHandler.sendEmptyMessage(MSG_WHAT_ERROR_OPENID);
			}
		}.start();
	}

	/**
	 * Created while the activity is built on the main thread, so both worker threads' messages are
	 * handled on the UI thread.
	 */
	private Handler weixinLoginHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case MSG_WHAT_OK_UNIONID:
				String unionid = (String) msg.obj;
				SaveWxUnionId(unionid);
				// Result code 4 tells the caller a unionid was fetched for one of the share flows;
				// only the HongBao flag is cleared here.
				if(WXUtil.isComeFromeHongBaoShare || WXUtil.isComeFromSendBounds){
					setResult(4);
				}
				WXUtil.isComeFromeHongBaoShare = false;
				finish();
				break;
			case MSG_WHAT_OK_OPENID:
				String openId = (String) msg.obj;
				// In the settings flow the openid is only stored, and the flag is reset so the
				// next sign-in checks binding.
				if(getPrefrences().getString("isFromSetting", null).equals("true")){
					SaveWxOpenId(openId);
					SaveFromState("false");
					if(!isGetUnion){
						finish();
					}
				}else{
					weixinIsBind(openId);
				}
				break;
			case MSG_WHAT_ERROR_OPENID:
				showToast(getString(R.string.weixin_code_warning));
				if(!isGetUnion){
					finish();
				}
				break;
			}
		}
	};

	/**
	 * The token is the MD5 of the openid joined to a fixed suffix. It is kept in a field because
	 * every later bind request sends it with the same openID.
	 */
	private void weixinIsBind(String openId) {
		this.openId = openId;
		token = MD5.getMD5Str(this.openId + "1234567891123456");
		JSONObject obj = new JSONObject();
		obj.put("isGetRequest", true);
		obj.put("openID", openId);
		obj.put("token", token);
		obj.put("openAccountType", 0);
		RequestOption option = new RequestOption();
		option.setJsonParam(obj);
		requestHttp(option, MyElongAPI.JSONTASK_WX_ISBINDING, StringResponse.class, true);
	}

	private void weixinRegisterAndBind() {
		phoneNum = ((CustomRelativeLayout) findViewById(R.id.phone)).getText().trim();
		pwd = pwdView.getText().toString().trim();
		boolean isTelNumber = ElongValidator.checkStringWithRegex((new StringBuilder(String.valueOf(areaCode)).append(phoneNum.trim()).toString()), validatorConditions);
		if (!isTelNumber) {
			Toast.makeText(this, getString(R.string.login_international_warning), Toast.LENGTH_SHORT).show();
		} else if (Utils.isEmptyString(pwd) || pwd.length() < 4) {
			Toast.makeText(this, getString(R.string.login_pwd_warning), Toast.LENGTH_SHORT).show();
		} else {
			JSONObject obj = new JSONObject();
			obj.put("isGetRequest", false);
			obj.put("openID", openId);
			obj.put("token", token);
			obj.put("openAccountType", 0);
			obj.put("mobileNo", new StringBuilder(String.valueOf(areaCode)).append(phoneNum).toString());
			obj.put("password", pwd);
			obj.put("confirmPassword", pwd);
			RequestOption option = new RequestOption();
			option.setJsonParam(obj);
			requestHttp(option, MyElongAPI.JSONTASK_WX_REGISTERANDBIND, StringResponse.class, true);
		}
	}

	/**
	 * Reads the form again instead of trusting the fields. The full number (area code plus phone)
	 * must pass the current rule and the password must be at least 4 characters before
	 * login-and-bind is sent.
	 */
	private void weixinLoginAndBind() {
		phoneNum = ((CustomRelativeLayout) findViewById(R.id.phone)).getText().trim();
		pwd = pwdView.getText().toString().trim();
		boolean isTelNumber = ElongValidator.checkStringWithRegex((new StringBuilder(String.valueOf(areaCode)).append(phoneNum.trim()).toString()), validatorConditions);
		if (!isTelNumber) {
			Toast.makeText(this, getString(R.string.login_international_warning), Toast.LENGTH_SHORT).show();
		} else if (Utils.isEmptyString(pwd) || pwd.length() < 4) {
			Toast.makeText(this, getString(R.string.login_pwd_warning), Toast.LENGTH_SHORT).show();
		} else {
			JSONObject obj = new JSONObject();
			obj.put("isGetRequest", false);
			obj.put("openID", openId);
			obj.put("token", token);
			obj.put("openAccountType", 0);
			obj.put("loginNo", new StringBuilder(String.valueOf(areaCode)).append(phoneNum).toString());
			obj.put("password", pwd);
			RequestOption option = new RequestOption();
			option.setJsonParam(obj);
			requestHttp(option, MyElongAPI.JSONTASK_WX_LOGINANDBIND, StringResponse.class, true);
		}
	}

	private void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_LONG).show();
	}

	/**
	 * Clears the typed code and shows the spinner in the image's place until the check-code reply
	 * decides what to show.
	 */
	private void getCheckCode() {
		checkCode.setText("");
		checkCodeView.setVisibility(View.GONE);
		checkCodeProgress.setVisibility(View.VISIBLE);
		JSONObject obj = new JSONObject();
		try {
			obj.put("isGetRequest", true);
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
		}
		RequestOption option = new RequestOption();
		option.setJsonParam(obj);
		requestHttp(option, MyElongAPI.JSONTASK_GETCHECKCODE, StringResponse.class, true);
	}

	/**
	 * The image loader's memory and disk entries for the URL are evicted first; otherwise the same
	 * URL would show the cached image instead of a new code. With no URL, the server is asked
	 * again.
	 */
	private void refreshCheckCode() {
		if (!Utils.isEmptyString(verifyCodeUrl)) {
			checkCodeProgress.setVisibility(View.GONE);
			checkCodeView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().getMemoryCache().remove(verifyCodeUrl);
			ImageLoader.getInstance().getDiscCache().get(verifyCodeUrl).delete();
			ImageLoader.getInstance().displayImage(verifyCodeUrl, checkCodeView, options);
		} else {
			getCheckCode();
		}
	}

	/**
	 * Each successful send starts a 60 second countdown that disables the button and saves the
	 * number for prefill. Example: at 59400 ms left, the label shows 59.
	 */
	private void getVerifyCode() {
		if (!NetUtils.isNetworkReady(this)) {
			showNetworkUnavailableDialog();
		} else {
			getCheckCode();
			String mobileNo = phone.getText().toString();
			boolean isTelNumber = ElongValidator.checkStringWithRegex((new StringBuilder(String.valueOf(areaCode)).append(mobileNo.trim()).toString()), validatorConditions);
			if (!isTelNumber) {
				Toast.makeText(this, getString(R.string.login_international_warning), Toast.LENGTH_SHORT).show();
			} else {
				JSONObject requestParam = getVerifyCodeRequest(new StringBuilder(String.valueOf(areaCode)).append(mobileNo).toString());
				if (requestParam != null) {
					RequestOption option = new RequestOption();
					option.setJsonParam(requestParam);
					requestHttp(option, MyElongAPI.JSONTASK_GETVERIFYCODE, StringResponse.class, true);
					timeCount = new TimeCount(60000, 1000);
					timeCount.start();
					saveMobileNo(mobileNo);
				}
				
			}
			
		}
		
	}
	
	private void showNetworkUnavailableDialog() {
		DialogUtils.showNetworkUnavailableDialog(this);
	}
	
	/**
	 * These use getPreferences, this activity's own file, not the store behind getPrefrences().
	 */
	private void saveAreaCodeIndex() {
		SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("areaCodeIndex", currentSelectAreaCodeIndex);
		editor.commit();
	}
	
	private int getAreaCodeIndex() {
		SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
		return preferences.getInt("areaCodeIndex", 0);
	}
	
	private void saveMobileNo(String mobileNo) {
		SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("mobileNo", mobileNo);
		editor.commit();
	}
	
	private String getMobileNo() {
		SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
		return preferences.getString("mobileNo", null);
	}
	
	/**
	 * A JSON failure while building the body yields null, and the caller then skips the request.
	 */
	private JSONObject getVerifyCodeRequest(String mobileNo) {
		JSONObject postParam = new JSONObject();
		try {
			postParam.put("mobileNo", mobileNo);
			postParam.put("isGetRequest", true);
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			postParam = null;
		}
		return postParam;
	}

	private void verifyDynamicCode() {

		// Number and password are read and checked as weixinLoginAndBind reads them after the
		// account is made, so that the account made is the one it binds.
		phoneNum = phone.getText().toString().trim();
		String mCheckCode = checkCode.getText().toString();
		String mVerifyCode = verifyCode.getText().toString();
		pwd = pwdView.getText().toString().trim();
		boolean isTelNumber = ElongValidator.checkStringWithRegex((new StringBuilder(String.valueOf(areaCode)).append(phoneNum.trim()).toString()), validatorConditions);
		if (!isTelNumber) {
			Toast.makeText(this, getString(R.string.login_international_warning), Toast.LENGTH_SHORT).show();
		} else if (Utils.isEmptyString(pwd) || pwd.length() < 4) {
			Toast.makeText(this, getString(R.string.login_pwd_warning), Toast.LENGTH_SHORT).show();
		} else if (Utils.isEmptyString(mVerifyCode)) {
			Toast.makeText(this, getString(R.string.login_dynamic_code_hint), Toast.LENGTH_SHORT).show();
		} else if (isNeedVerifyCode && Utils.isEmptyString(mCheckCode)) {
			Toast.makeText(this, getString(R.string.login_dynamic_checkcode_warning), Toast.LENGTH_SHORT).show();
		} else {
			// Only sent once the number, password, SMS code and, when required, image code all
			// pass.
			JSONObject requestParam = verifyDynamicCodeRequest( new StringBuilder(String.valueOf(areaCode)).append(phoneNum).toString(), mVerifyCode, mCheckCode);
			if (requestParam != null) {
				RequestOption option = new RequestOption();
				option.setJsonParam(requestParam);
				requestHttp(option, MyElongAPI.JSONTASK_REGISTERBYDYNAMICCODE, StringResponse.class, true);
			}
		}
	}

	/**
	 * The image check code is sent as verifyCode (empty when absent) and the SMS code as
	 * dynamicCode. The password comes from the pwd field, so the caller must set pwd first.
	 */
	private JSONObject verifyDynamicCodeRequest(String mobileNo, String verifyCode, String checkCode) {
		JSONObject postParam = new JSONObject();
		try {
			postParam.put("isGetRequest", false);
			postParam.put("mobileNo", mobileNo);
			postParam.put("verifyCode", Utils.isEmptyString(checkCode) ? "" : checkCode);
			postParam.put("dynamicCode", verifyCode);
			postParam.put("password", pwd);
			postParam.put("confirmPassword", pwd);
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			postParam = null;
		}
		return postParam;
	}

	/**
	 * Does nothing while a countdown is running, so onTick keeps the button disabled until
	 * onFinish calls this again.
	 */
	private void setDynamicCodeButtonEnable(String phoneNo) {
		if (AppConstants.WXBIND_TIMES_REMAIN == 0) {
			
			boolean isTelNumber = ElongValidator.checkStringWithRegex(phoneNo, validatorConditions);
			if (isTelNumber) {
				getVerifyCodeBtn.setEnabled(true);
			} else {
				getVerifyCodeBtn.setEnabled(false);
			}
		}
	}
	
	private void getAreaCodeRequest() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("isGetRequest", true);
			obj.put("language", 1);
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
		}
		RequestOption option = new RequestOption();
		option.setJsonParam(obj);
		requestHttp(option, MyElongAPI.JSONTASK_GETAREACODELIST, StringResponse.class, true);
	}

	/**
	 * The adapter is built on first use with the list held then, and reused afterward; the popup
	 * id 1 is the id onValueSelected checks.
	 */
	private void showAreaCodeSelectWindow() {
		if (areaCodeAdapter == null) {
			areaCodeAdapter = new AreaCodeListAdapter();
			areaCodeAdapter.setData(areaCodeEntities);
		}
		Utils.popupValueSingleCheckListAutoSelect(this, 1, getString(R.string.area_from_title), areaCodeAdapter, currentSelectAreaCodeIndex, this);
	}
	
	/**
	 * Applies the selected entry's label, phone rule and code (a null code becomes ""), then
	 * re-checks the SMS button against the current number.
	 */
	private void setSelectAreaCodeView() {
		if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
			findViewById(R.id.pb_areacode_progress).setVisibility(View.GONE);
			findViewById(R.id.login_areacode).setVisibility(View.VISIBLE);
			String areaCodeDesc = areaCodeEntities.get(currentSelectAreaCodeIndex).getAcDsc();
			if (!StringUtils.isEmpty(areaCodeDesc)) {
				((TextView)findViewById(R.id.tv_areacode)).setText(areaCodeDesc);
			}
			validatorConditions = areaCodeEntities.get(currentSelectAreaCodeIndex).getRegRule();
			areaCode = areaCodeEntities.get(currentSelectAreaCodeIndex).getAcCode();
			if (areaCode == null) {
				areaCode = "";
			}
			
			setDynamicCodeButtonEnable(new StringBuilder(String.valueOf(areaCode)).append(phone.getText().trim()).toString());

		} 
	}
	
	@Override
	public void onValueSelected(int id, Object... values) {
		if (id == 1) {
			int idx = Utils.convertToInt(values[0], 0);
			if (currentSelectAreaCodeIndex != idx) {
				currentSelectAreaCodeIndex = idx;
				saveAreaCodeIndex();
				setSelectAreaCodeView();
				phone.setText("");
			}
		}
	}


	@Override
	public void back() {
		finish();
	}

	private boolean isDestroy;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isDestroy = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isDestroy = false;
    }

	@Override
	protected void onDestroy() {
		// The SMS observer registered in onStart is removed here so it stops writing into a
		// destroyed form.
		super.onDestroy();
        isDestroy = true;
		if(smsObserver != null){
			getContentResolver().unregisterContentObserver(smsObserver);
		}
	}
	
	/**
	 * Countdown for the SMS button. Each tick writes the remaining milliseconds to the global,
	 * which lets a later instance resume from that value in onStart.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Clearing the global lets setDynamicCodeButtonEnable act again; the button is
			// re-enabled only if the current number passes the rule.
			AppConstants.WXBIND_TIMES_REMAIN = 0L;
			getVerifyCodeWords.setText(R.string.login_dynamic_get_code);
			setDynamicCodeButtonEnable(new StringBuilder(String.valueOf(areaCode)).append(phone.getText().toString().trim()).toString());
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getVerifyCodeBtn.setEnabled(false);
			String timeLeftStr = new StringBuilder(String.valueOf(millisUntilFinished / 1000)).append(getResources().getString(R.string.login_dynamic_reget_code)).toString();
			getVerifyCodeWords.setText(timeLeftStr);
			AppConstants.WXBIND_TIMES_REMAIN = millisUntilFinished;
		}

	}

	private OnSMSReceiveListener smsReceiver = new OnSMSReceiveListener() {

		@Override
		public void getSms(String sms) {
			if(!Utils.isEmptyString(sms)){
				verifyCode.setText(sms);
				verifyCode.getEditText().setSelection(sms.length());
			}
		}
	};
	
	private TextWatcher phoneTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence cs, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Each edit re-checks the SMS button against the area code plus the trimmed number.
			setDynamicCodeButtonEnable(new StringBuilder(String.valueOf(areaCode)).append(editable.toString().trim()).toString());
		}
	};
}
