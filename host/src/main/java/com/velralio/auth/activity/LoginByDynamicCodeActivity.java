/*
 * Lets a user sign in with a phone number and a one-time code sent by SMS, with a server-issued
 * picture code required when the server asks for one. On setup it requests the area-code list and
 * asks the server whether a picture code is needed. Every reply comes back through onTaskPost,
 * which switches on the request's API value to update the picture-code row, the area-code prefix
 * and regex, or the signed-in user. The chosen area-code index, the last phone number and a day
 * string are kept in a cached object and reset when the day changes. A CountDownTimer copies its
 * remaining time into the static AppConstants.TIMES_REMAIN, so the resend lock outlasts this
 * screen, and the send button is re-enabled only when that value is zero.
 */
package com.velralio.auth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.MyElongAPI;
import com.velralio.auth.R;
import com.velralio.auth.adapter.AreaCodeListAdapter;
import com.velralio.auth.entity.AreaCodeEntity;
import com.velralio.auth.entity.AreaCodeListResponse;
import com.velralio.auth.entity.DynamicLoginInfo;
import com.velralio.auth.entity.request.AreaCodeReq;
import com.velralio.auth.entity.request.GetDynamicLoginCodeReq;
import com.velralio.auth.entity.request.LoginByDynamicCodeReq;
import com.velralio.auth.entity.request.NeedGraphVerifyCodeReq;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.auth.interfaces.OnSMSReceiveListener;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.CalendarUtils;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.auth.utils.LogWriter;
import com.velralio.auth.utils.NetUtils;
import com.velralio.auth.utils.SmsObserver;
import com.velralio.auth.utils.StringUtils;
import com.velralio.auth.utils.UIUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.dialogutil.DialogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 动态验证码登录
 */
public class LoginByDynamicCodeActivity extends BaseVolleyActivity<IResponse<?>> implements OnSMSReceiveListener,
		IValueSelectorListener {

	/**
	 * Used as the log tag and as the file name of the cached DynamicLoginInfo.
	 */
	public static final String TAG = "DynamicLogin";

	/** 动态验证码短信的发送号码 */
	private static final String ADDRESS_NUM = "106900001234";

	/** 计时器 */
	private TimeCount timeCount;

	/**
	 * Disabled at start; enabled only by setDynamicCodeButtonEnable, and only while no countdown
	 * is running.
	 */
	private LinearLayout getDynamicCodeBtn;

	private TextView getDynamicCodeBtnText;

	/** 手机号 */
	private CustomRelativeLayout phoneView;

	/** 动态验证码 */
	private CustomRelativeLayout codeView;

	/** 图形验证码 */
	private CustomRelativeLayout checkCodeView;

	// 验证码图片
	private ImageView checkCodeImage;

	/** 页面销毁flag */
	private boolean isDestroy;

	private LinearLayout checkCodeLayout;

	private TextView checkCodeHint;

	private LinearLayout areaCodeView;

	private TextView submitBtn;

	private View progress;

	private SmsObserver smsObserver;

	/**
	 * Empty means no picture code is currently shown; refreshCheckCode then asks the server again
	 * instead of reloading an image.
	 */
	private String verifyCodeUrl = "";

	/**
	 * Persisted login state read in onStart and re-saved whenever the phone number, area-code
	 * index or day changes.
	 */
	DynamicLoginInfo dynamicLoginInfo;

	/**
	 * Shows the no_verify_code drawable while loading and for an empty URI, and clears the old
	 * image before each load.
	 */
	private DisplayImageOptions options;

	/**
	 * Day key built by getTodayStr and compared with the cached date to decide whether cached
	 * values are stale.
	 */
	private String todayStr;

	/**
	 * Set from the needGraphCheckCode reply; when true, loginByDynamicCode refuses to submit an
	 * empty picture code.
	 */
	private boolean isNeedVerifyCode = false;

	private ArrayList<AreaCodeEntity> areaCodeEntities;

	private AreaCodeListAdapter areaCodeAdapter;

	/**
	 * Index into areaCodeEntities; it is persisted as a string in DynamicLoginInfo and restored in
	 * onStart.
	 */
	private int currentSelectAreaCodeIndex = 0;

	private AreaCodeListResponse areaCodeListResponse;

	/**
	 * Until the area-code list arrives, this is a default of 11 digits starting with 1;
	 * setSelectAreaCodeView then replaces it with the selected entry's rule.
	 */
	private String validatorConditions = "";

	/**
	 * Prefix put before the typed number in every validation and request; empty until an area code
	 * with a non-null code is applied.
	 */
	private String areaCode = "";

	/**
	 * 是否来自点击重试获取区号列表
	 */
	private boolean isFromClickRequest = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_verify_code)
				.resetViewBeforeLoading().showStubImage(R.drawable.no_verify_code).build();

		// Default pattern: "1" then one digit then nine more, so "13800000000" matches and a
		// 10-digit number does not.
		validatorConditions = "^(1[0-9])\\d{9}";
	}

	@Override
	protected void onStart() {
		super.onStart();

		// 校验时间
		dynamicLoginInfo = (DynamicLoginInfo) Utils.restoreObject("/data/data/com.velralio.go/cache" + "/" + TAG);
		// First run, or the cache file could not be read: a fresh object is created and saved at
		// once.
		if (dynamicLoginInfo == null) {
			dynamicLoginInfo = new DynamicLoginInfo();
			Utils.saveObject("/data/data/com.velralio.go/cache" + "/" + TAG, dynamicLoginInfo);
		}
		todayStr = getTodayStr();
		// A stored day that differs from today clears the cached phone, area-code index and
		// picture-code state, so they last one day only.
		if (todayStr != null && !dynamicLoginInfo.getDateStr().equals(todayStr)) {
			dynamicLoginInfo.setNeedVerifyCode(false);
			dynamicLoginInfo.setAcCodeIndex("");
			dynamicLoginInfo.setPhoneNo("");
			dynamicLoginInfo.setVerifyCodeUrl("");
			dynamicLoginInfo.setDateStr(todayStr);
			Utils.saveObject("/data/data/com.velralio.go/cache" + "/" + TAG, dynamicLoginInfo);
		} else {
			// 如果时间相同，则来缓存中取值
			String areaCodeIndex = dynamicLoginInfo.getAcCodeIndex();
			String mobileNo = dynamicLoginInfo.getPhoneNo();
			// The cached index is applied only when a phone number was also cached; a non-numeric
			// index becomes 0.
			if (!Utils.isEmptyString(mobileNo)) {
				this.currentSelectAreaCodeIndex = Utils.convertToInt(areaCodeIndex, 0);
				phoneView.setText(mobileNo);
				phoneView.getEditText().setSelection(mobileNo.length());
			}
		}

		// A nonzero value means a resend countdown is still running from an earlier visit, so a
		// new timer resumes with the time left.
		if (AppConstants.TIMES_REMAIN != 0) {
			if (timeCount != null) {
				timeCount.cancel();
			}
			timeCount = new TimeCount(AppConstants.TIMES_REMAIN, 1000);
			timeCount.start();
		}

		// 动态获取短信内容
		if (smsObserver != null) {
			// The old observer is unregistered first, so repeated onStart calls never leave two
			// observers filling the code field.
			this.getContentResolver().unregisterContentObserver(smsObserver);
		}
		// Watches the SMS inbox for messages from ADDRESS_NUM and passes their code to getSms.
		smsObserver = new SmsObserver(this, new Handler(), this, ADDRESS_NUM);
		this.getContentResolver().registerContentObserver(SmsObserver.SMS_INBOX, true, smsObserver);
	}

	@Override
	protected void onSaveInstanceState(Bundle instanceState) {
		super.onSaveInstanceState(instanceState);
		this.isDestroy = true;
	}

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.myelong_login_dynamic);
		setHeader(R.string.login_dynamic_code_title);
		initView();
		// Fetches the area-code list at once; the reply reaches onTaskPost under getAreaCode.
		getAreaCodeRequest();
	}

	private void initView() {
		areaCodeView = (LinearLayout) findViewById(R.id.login_areacode);
		areaCodeView.setOnClickListener(this);
		getDynamicCodeBtn = (LinearLayout) findViewById(R.id.get_dynamic_code);
		getDynamicCodeBtn.setOnClickListener(this);
		getDynamicCodeBtn.setEnabled(false);
		submitBtn = (TextView) findViewById(R.id.login_dynamic_submit);
		submitBtn.setOnClickListener(this);

		getDynamicCodeBtnText = (TextView) findViewById(R.id.tv_get_dynamic_code);
		phoneView = (CustomRelativeLayout) findViewById(R.id.dynamic_phone_edittext);
		phoneView.addTextChangedListener(phoneTextWatcher);
		phoneView.setFocusable(true);
		//弹出软键盘  
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
        // Forces the soft keyboard up so the phone field can be typed into right away.
        imm.showSoftInput(phoneView.getEditText(), InputMethodManager.SHOW_FORCED);
		codeView = (CustomRelativeLayout) findViewById(R.id.get_dynamic_code_textview);

		// 获取验证码的初始化
		checkCodeView = (CustomRelativeLayout) findViewById(R.id.getdynamic_checkcode);
		checkCodeImage = (ImageView) findViewById(R.id.getdynamic_checkcode_image);
		checkCodeImage.setOnClickListener(this);
		progress = (View) findViewById(R.id.getdynamic_checkcode_progress);
		this.checkCodeLayout = (LinearLayout) findViewById(R.id.ll_checkcode);
		this.checkCodeHint = (TextView) findViewById(R.id.tv_dynamic_login_check_code_refresh_hint);

		// Applies the same input treatment to the SMS-code and picture-code fields.
		UIUtils.treatEditTextInputChinese(codeView.getEditText());
		UIUtils.treatEditTextInputChinese(checkCodeView.getEditText());

		// Asks the server at startup whether a picture code is required.
		getCheckCode();
	}

	private void setDynamicCodeButtonEnable(String phoneNo) {
		// While a countdown is running, typing never enables the button; TimeCount.onFinish calls
		// this again once the time is up.
		if (0 == AppConstants.TIMES_REMAIN) {
			boolean isTelNumber = ElongValidator.checkStringWithRegex(phoneNo,
					validatorConditions);
			if (isTelNumber) {
				getDynamicCodeBtn.setEnabled(true);
			} else {
				getDynamicCodeBtn.setEnabled(false);
			}
		}
	}

    @Override
	public void onTaskPost(ElongRequest request, IResponse t) {
		super.onTaskPost(request, t);
        if (t == null) {
            return;
        }

        JSONObject result;
        try {
            // Every reply is expected to be a StringResponse with JSON content; content that fails
            // to parse is logged and dropped.
            result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
        } catch (JSONException e) {
            LogWriter.logException(TAG, "", e);
            return;
        }
        MyElongAPI myElongAPI = (MyElongAPI) request.getRequestOption().getHusky();
        // A failed login reloads the picture code before any other check, so the next attempt uses
        // a fresh one.
        if (myElongAPI == MyElongAPI.loginByDynamicCode
                && result.getBooleanValue("IsError")) {
            getCheckCode();
        }
        // A reply rejected by the base check stops here; if it was a tapped area-code reload, the
        // area-code row is shown again.
        if (!checkNetworkResponse(result)) {
            showAreaCodeAfterFailedRetry(myElongAPI);
            return;
        }
        switch (myElongAPI) {
            case needGraphCheckCode:
                neetGraphVerifyCodeOrNot(result);
                break;
            case getDynamicLoginCode:
                ToastUtils.showToast(this, getString(R.string.cash_account_auth_code_send));
                break;
            case loginByDynamicCode:
                // Clearing the shared countdown here keeps a later visit from resuming a stale
                // resend lock.
                AppConstants.TIMES_REMAIN = 0;
                if (timeCount != null) {
                    timeCount.cancel();
                }

                // 登陆成功保存用户信息
                User.getInstance().setAutoLogin(true);

                // The account number is stored as the area code plus the trimmed phone, encrypted,
                // with the password fields cleared because this login uses none.
                String aesphone = Utils.encryptAndEncoding(this.areaCode
                        + phoneView.getText().toString().trim());
                User.getInstance().setAccountNumber(aesphone);
                User.getInstance().setAccountPwd("");

                // 缓存用户的token及会员等级
                User user = User.getInstance();
                user.updateUserInfo(result);
                user.setPassword("");
                user.setName(result.getString("Name"));
                setResult(android.app.Activity.RESULT_OK);

                // 调用成功就Back
                back();
                break;
            case getAreaCode:
                // Entries are kept only when present; setSelectAreaCodeView runs either way so the
                // progress indicator and button state are updated.
                areaCodeListResponse = JSON.toJavaObject(result, AreaCodeListResponse.class);
                if (areaCodeListResponse != null
                        && areaCodeListResponse.getAreaCodeEntities() != null) {
                    this.areaCodeEntities = (ArrayList<AreaCodeEntity>) areaCodeListResponse
                            .getAreaCodeEntities();
                    // The picker opens only when the user tapped the area-code row while the list
                    // was missing.
                    if (isFromClickRequest) {
                        showAreaCodeSelectWindow();
                    }
                }
                setSelectAreaCodeView();
                isFromClickRequest = false;
                break;
            default:
                break;
        }
	}

	/**
	 * Reads needVerifyCode; when it is true with a URL, the image and hint are shown; when it is
	 * true without one, a toast appears and the row is left as it was; when it is false, the row
	 * is hidden and the URL cleared.
	 */
	private void neetGraphVerifyCodeOrNot(Object result) {
		JSONObject json = (JSONObject) result;
		// 是否需要验证码的解析
		boolean needCheckCode = json.getBooleanValue("needVerifyCode");
		isNeedVerifyCode = needCheckCode;
		if (needCheckCode) {
			// 需要验证码的操作
			String url = json.getString("verifyCodeUrl");
			if (Utils.isEmptyString(url)) {
				ToastUtils.showToast(this, getString(R.string.get_checkcode_failed));
			} else {
				this.verifyCodeUrl = url;
				this.refreshCheckCode();
				this.checkCodeHint.setVisibility(View.VISIBLE);
				this.checkCodeLayout.setVisibility(View.VISIBLE);

			}
		} else {
			// 不需要验证码的操作
			checkCodeLayout.setVisibility(View.GONE);
			checkCodeHint.setVisibility(View.GONE);
			this.verifyCodeUrl = "";
		}
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored while the base activity reports the window locked.
		if (isWindowLocked()) {
			return;
		}
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.login_areacode) {
			// With no list loaded, a tap reloads it and swaps the row for a progress indicator
			// until onTaskPost or showAreaCodeAfterFailedRetry restores it.
			if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
				showAreaCodeSelectWindow();
			} else {
				getAreaCodeRequest();
				isFromClickRequest = true;
				findViewById(R.id.pb_areacode_progress).setVisibility(
						View.VISIBLE);
				findViewById(R.id.login_areacode).setVisibility(View.GONE);
			}
		} else if (id == R.id.get_dynamic_code) {
			if (getDynamicCodeBtn.isEnabled()) {
				getDynamicLoginCode();
			}
		} else if (id == R.id.getdynamic_checkcode_image) {
			this.refreshCheckCode();
		} else if (id == R.id.login_dynamic_submit) {
			loginByDynamicCode();
		}
	}

	/**
	 * The memory and disc cache entries for the URL are removed first, so the loader fetches the
	 * image again instead of showing the one already cached for that URL.
	 */
	private void refreshCheckCode() {
		if (!Utils.isEmptyString(verifyCodeUrl)) {
			ImageLoader.getInstance().getMemoryCache().remove(verifyCodeUrl);
			ImageLoader.getInstance().getDiscCache().get(verifyCodeUrl).delete();
			ImageLoader.getInstance().displayImage(verifyCodeUrl, checkCodeImage, options);
			progress.setVisibility(View.GONE);
			checkCodeImage.setVisibility(View.VISIBLE);
		} else {
			this.getCheckCode();
		}
	}

	/**
	 * Clears any typed picture code, shows the progress view and asks the server whether a picture
	 * code is needed; neetGraphVerifyCodeOrNot handles the reply.
	 */
	private void getCheckCode() {
		((CustomRelativeLayout) findViewById(R.id.getdynamic_checkcode))
				.setText("");
		checkCodeImage.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
		NeedGraphVerifyCodeReq requestOption = new NeedGraphVerifyCodeReq();
		requestOption.clientIp = "";
		requestHttp(requestOption,
				MyElongAPI.needGraphCheckCode, StringResponse.class);
	}

	/**
	 * Joins year, zero-based Calendar.MONTH and day of month with no separators; it is only
	 * compared for equality with the cached date.
	 */
	private String getTodayStr() {
		StringBuffer sb = new StringBuffer();
		Calendar now = CalendarUtils.getCalendarInstance();
		sb.append(now.get(Calendar.YEAR));
		sb.append(now.get(Calendar.MONTH));
		sb.append(now.get(Calendar.DATE));
		return sb.toString();
	}

	private void getDynamicLoginCode() {
		if (!NetUtils.isNetworkReady(LoginByDynamicCodeActivity.this)) {

			// 网络不可用，提示
			showNetworkUnavailableDialog();

		} else {
			// 先获取验证码，看是否需要图形验证
			getCheckCode();

			String mobileNo = phoneView.getText().toString().trim();
			// The check uses the area code plus the number, matching the selected entry's rule.
			boolean isTelNumber = ElongValidator.checkStringWithRegex(
					this.areaCode + mobileNo, validatorConditions);
			if (!isTelNumber) {
				ToastUtils.showInfo(this, null, getString(R.string.login_international_warning));
			} else {
				GetDynamicLoginCodeReq req = new GetDynamicLoginCodeReq();
				req.mobileNo = this.areaCode + mobileNo;
				requestHttp(req,
						MyElongAPI.getDynamicLoginCode, StringResponse.class);
				// Starts the 60-second resend lock; each tick disables the button and updates
				// TIMES_REMAIN.
				timeCount = new TimeCount(60000L, 1000);
				timeCount.start();
				// Only the number without its area code is cached; onStart restores it together
				// with the saved index.
				dynamicLoginInfo.setPhoneNo(mobileNo);
				Utils.saveObject("/data/data/com.velralio.go/cache" + "/" + TAG, dynamicLoginInfo);
			}
		}
	}

	private void showNetworkUnavailableDialog() {
		DialogUtils.showNetworkUnavailableDialog(this);
	}

	private void loginByDynamicCode() {
		String phone = phoneView.getText().toString();
		String verifyCode = checkCodeView.getText().toString();
		String code = codeView.getText().toString();
		boolean isTelNumber = ElongValidator.checkStringWithRegex(this.areaCode
				+ phone.trim(), validatorConditions);
		// Checks run in order: phone format, then the SMS code, then the picture code only when
		// the server asked for one.
		if (!isTelNumber) {
			// 手机号格式不正确的提示
			ToastUtils.showInfo(this, null, getString(R.string.login_dynamic_phone_warning));
		} else if (Utils.isEmptyString(code)) {
			// 验证码不存在
			ToastUtils.showInfo(this, null, getString(R.string.login_dynamic_code_hint));
		} else if (isNeedVerifyCode && Utils.isEmptyString(verifyCode)) {
			ToastUtils.showInfo(this, null, getString(R.string.login_dynamic_checkcode_warning));
		} else {
			LoginByDynamicCodeReq req = loginByDynamicCodeRequest(this.areaCode
					+ phone.trim(), code, verifyCode);
			if (req != null) {
				// The fourth argument differs from the other requests in this class, which use the
				// three-argument form.
				requestHttp(req, MyElongAPI.loginByDynamicCode, StringResponse.class, true);
			}
		}
	}

	/**
	 * An empty picture code is sent as ""; a null result makes the caller skip the request.
	 */
	private LoginByDynamicCodeReq loginByDynamicCodeRequest(String phone, String code, String verifyCode) {
		LoginByDynamicCodeReq req = new LoginByDynamicCodeReq();
		try {

			// 动态验证码
			req.dynamicCode = code;

			// 手机号
			req.mobileNo = phone;

			// 图形验证码
			req.verifyCode = Utils.isEmptyString(verifyCode) ? "" : verifyCode;

		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
			req = null;
		}
		return req;
	}

	/**
	 * Countdown for the resend button, with its remaining time copied into the static
	 * AppConstants.TIMES_REMAIN so onStart can resume it.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			AppConstants.TIMES_REMAIN = 0;
			getDynamicCodeBtnText.setText(R.string.login_dynamic_get_code);
			// Re-checks the current number so the button is enabled only if it matches the active
			// rule.
			setDynamicCodeButtonEnable(areaCode + phoneView.getText().toString().trim());
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getDynamicCodeBtn.setEnabled(false);
			// Whole seconds left, for example 45300 ms shows "45" followed by the resend text.
			String timeLeftStr = String.valueOf(millisUntilFinished / 1000)
					+ getResources().getString(R.string.login_dynamic_reget_code);
			getDynamicCodeBtnText.setText(timeLeftStr);
			AppConstants.TIMES_REMAIN = millisUntilFinished;
		}
	}

	private TextWatcher phoneTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Every edit re-checks the area code plus the trimmed text, so the button follows the
			// number as it is typed.
			setDynamicCodeButtonEnable(areaCode + s.toString().trim());
		}
	};

	@Override
	public void getSms(String sms) {
		// Called by SmsObserver with the code taken from a matching SMS; empty values leave the
		// field untouched.
		if (!Utils.isEmptyString(sms)) {
			codeView.setText(sms);
			codeView.getEditText().setSelection(sms.length());
		}
	}

	@Override
	public void onTaskError(ElongRequest request, NetFrameworkError ex) {
		super.onTaskError(request, ex);
		if (request != null) {
			// A network failure on a tapped area-code reload restores the row, just as a rejected
			// reply does.
			showAreaCodeAfterFailedRetry(request.getRequestOption().getHusky());
		}
	}

	/**
	 * A tapped reload of the area codes that failed shows the area-code row again.
	 */
	private void showAreaCodeAfterFailedRetry(Object api) {
		if (api == MyElongAPI.getAreaCode && isFromClickRequest) {
			isFromClickRequest = false;
			findViewById(R.id.pb_areacode_progress).setVisibility(View.GONE);
			findViewById(R.id.login_areacode).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.isDestroy = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.isDestroy = true;
		// Unregistering here matches the registration done in onStart.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

	private void getAreaCodeRequest() {
		AreaCodeReq req = new AreaCodeReq();
		try {
			req.language = 1;
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
		}
		requestHttp(req, MyElongAPI.getAreaCode, StringResponse.class);
	}

	/**
	 * 根据当前选中的区号刷新区号视图和校验规则
	 */
	private void setSelectAreaCodeView() {
		// With no entries, only the button state is re-checked, using the current prefix and rule.
		if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
			findViewById(R.id.pb_areacode_progress).setVisibility(View.GONE);
			findViewById(R.id.login_areacode).setVisibility(View.VISIBLE);
			// The current index is used directly, including a value restored from the cache.
			String areaCodeDesc = areaCodeEntities.get(
					this.currentSelectAreaCodeIndex).getAcDsc();
			if (!StringUtils.isEmpty(areaCodeDesc)) {
				((TextView) findViewById(R.id.tv_areacode))
						.setText(areaCodeDesc);
			}

			validatorConditions = areaCodeEntities.get(
					this.currentSelectAreaCodeIndex).getRegRule();
			this.areaCode = areaCodeEntities.get(this.currentSelectAreaCodeIndex)
					.getAcCode();
			// A null area code becomes "" so string concatenation never puts "null" in front of
			// the number.
			if (this.areaCode == null) {
				this.areaCode = "";
			}
		}
		// The new rule may accept or reject the number already typed, so the button is
		// re-evaluated at once.
		setDynamicCodeButtonEnable(this.areaCode + phoneView.getText().trim());
	}

	@Override
	public void onValueSelected(int id, Object... values) {
		switch (id) {
		// 区号选择
		case 1:
			// Selector id 1 is the area-code picker; a non-numeric value becomes index 0.
			int idx = Utils.convertToInt(values[0], 0);
			if (this.currentSelectAreaCodeIndex != idx) {
				currentSelectAreaCodeIndex = idx;
				setSelectAreaCodeView();
				dynamicLoginInfo.setAcCodeIndex(idx + "");
				Utils.saveObject("/data/data/com.velralio.go/cache" + "/" + TAG, dynamicLoginInfo);
				// The phone field is cleared because the number was entered for the previous area
				// code; the text watcher then re-checks the button.
				phoneView.setText("");
			}
			break;
		}
	}

	private void showAreaCodeSelectWindow() {
		// The adapter is built once, with the list loaded at that time, and reused for later
		// pickers.
		if (areaCodeAdapter == null) {
			areaCodeAdapter = new AreaCodeListAdapter();
			areaCodeAdapter.setData(areaCodeEntities);
		}
		Utils.popupValueSingleCheckListAutoSelect(this,
				1
				, getString(R.string.area_from_title), areaCodeAdapter,
				this.currentSelectAreaCodeIndex, this);
	}

}
