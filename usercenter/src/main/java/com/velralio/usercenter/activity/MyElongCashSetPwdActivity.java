/*
 * Lets the user set or reset the payment password of a cash account after proving control of a
 * phone number by SMS code. initContentView wires the phone, code and two password fields and
 * requests the area-code list. The get-code button starts a two-minute countdown and sends the
 * SMS. Submit first verifies the code; only its success response calls submit(), which posts the
 * encrypted password. onTaskPost routes every server reply by the request's API key. The
 * countdown's remaining time lives in a static AppConstants field so a new instance can resume it,
 * and today's remaining SMS count is kept in this activity's preferences.
 */
package com.velralio.usercenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.CalendarUtils;
import com.velralio.myelong.utils.ElongValidator;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.usercenter.AppConstants;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.adapter.AreaCodeListAdapter;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.base.PopupWindowUtils;
import com.velralio.usercenter.entity.AreaCodeEntity;
import com.velralio.usercenter.entity.AreaCodeListResponse;
import com.velralio.usercenter.entity.request.AreaCodeReq;
import com.velralio.usercenter.entity.request.SendCheckCodeSmsReq;
import com.velralio.usercenter.entity.request.SetCashAccountPwdReq;
import com.velralio.usercenter.entity.request.VerifySmsCheckCodeReq;
import com.velralio.auth.ui.AndroidLWavesTextView;
import com.velralio.usercenter.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 备用金设置，重置密码页
 * 
 */
public class MyElongCashSetPwdActivity extends BaseVolleyActivity<IResponse<?>> implements IValueSelectorListener {

	/**
	 * The success dialog passes the literal result code 7, which equals this constant, when
	 * returning to a set-password or payment caller.
	 */
	public static final int ACTIVITY_RESET_PASSWORD = 7; // 备用金重置密码页面进入
	/**
	 * Extra key under which the plain new password goes back to the caller in the result intent.
	 */
	private static final String PAYMENT_RESET_PWD_RECORDER = "payment_reset_pwd_recorder";  //支付流程进入备用金密码重置页面时，密码值带回。
	// 绑定手机号页面的请求码
	static final int Result_Add_Phone = 123;
	/**
	 * 第一次设置密码
	 */
	private static final int SetType_Set = 1;

	/**
	 * 重置密码
	 */
	private static final int SetType_Reset = 2;

	private EditText checkCodeView, pwdView, pwdAgainView;
	private View checkCodeClearView, pwdClearView, pwdAgainClearView;
	private AndroidLWavesTextView getCheckCodeBtn;
	/**
	 * Set in onSaveInstanceState and onDestroy and cleared in onResume; while true, onTaskPost
	 * drops every server reply so no dialog is shown on a stopped or dead activity.
	 */
	private boolean isDestroy;
	/**
	 * Holds the last password passed to the set-password request, so the success dialog can hand
	 * it back to a payment caller.
	 */
	private String mCAPassword;

	private boolean isFromSetPwd;

	private boolean isFromPayment;
	
	private boolean isFromGiftCard;
	
	private boolean isFromCashRecharge;
	
	/**
	 * Becomes true once the server accepts the SMS code; after that, submit skips re-verification
	 * and posts the password directly.
	 */
	private boolean verifySmsCheckCodeOK;
	private TextView mobileNumTextView;
	/**
	 * Countdown that locks the get-code button; it is replaced, not reused, each time a code is
	 * sent or a remaining time is resumed.
	 */
	private TimeCount timeCount;
	/**
	 * Index into areaCodeEntities of the chosen region; it starts at 0, so the first server entry
	 * is the default once the list arrives.
	 */
	private int currentSelectAreaCodeIndex = 0;
	private AreaCodeListAdapter areaCodeAdapter;
	private ArrayList<AreaCodeEntity> areaCodeEntities;
	/**
	 * Regex the full number (area code plus typed digits) must satisfy; replaced by the chosen
	 * entry's rule in setSelectAreaCodeView.
	 */
	private String validatorConditions = "";
	/**
	 * Prefix joined in front of the typed number only when the user has to enter the phone
	 * themselves.
	 */
	private String areaCode = "";
	/**
	 * True when the account has no stored phone, so the number is typed, prefixed with the area
	 * code and checked against validatorConditions.
	 */
	private boolean isNeedEditPhoneNo;
	/**
	 * Marks that the current area-code request came from a tap, so its reply should also open the
	 * picker.
	 */
	private boolean isFromClickRequest = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentView() {
		// Each caller sets one of these flags; they decide where the success dialog sends the
		// user.
		isFromSetPwd = getIntent().getBooleanExtra("isFromSetPwd", false);
		isFromPayment = getIntent().getBooleanExtra("isFromPayment", false);
		isFromGiftCard = getIntent().getBooleanExtra("isFromGiftCard", false);
		isFromCashRecharge = getIntent().getBooleanExtra("isFromCashRecharge", false);
		setContentLayout(R.layout.myelong_cash_set_pwd);
		// The header depends on whether the account already has a cash password: reset if it has
		// one, first-time set if not.
		if (User.getInstance().isHasSetPwdForCashAccount()) {
			setHeader(R.string.cash_reset_pwd);
		} else {
			setHeader(R.string.cash_set_pwd);
		}
		getCheckCodeBtn = (AndroidLWavesTextView) findViewById(R.id.myelong_cash_home_get_check_code);
		getCheckCodeBtn.setOnClickListener(this);
		findViewById(R.id.myelong_cash_home_submit).setOnClickListener(this);
		mobileNumTextView = (TextView) findViewById(R.id.myelong_cash_home_setpwd_phone);
		LinearLayout login_areacode_container = (LinearLayout) findViewById(R.id.login_areacode_container);
		findViewById(R.id.tv_areacode).setOnClickListener(this);

		// With a stored phone the field is locked and the area-code row hidden. Without one the
		// get-code button stays off until phoneTextWatcher finds a valid number.
		String mobileNum = User.getInstance().getPhoneNo();
		if (!Utils.isEmptyString(mobileNum)) {
			mobileNumTextView.setText(mobileNum);
			mobileNumTextView.setEnabled(false);
			login_areacode_container.setVisibility(View.GONE);
			isNeedEditPhoneNo = false;
		} else {
			isNeedEditPhoneNo = true;
			getCheckCodeBtn.setEnabled(false);
			login_areacode_container.setVisibility(View.VISIBLE);
			mobileNumTextView.addTextChangedListener(phoneTextWatcher);
		}
		checkCodeView = (EditText) findViewById(R.id.myelong_cash_home_check_code);
		checkCodeClearView = findViewById(R.id.myelong_cash_home_check_code_clear);
		checkCodeClearView.setOnClickListener(this);
		checkCodeView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon shows only while the field has text; the same rule is repeated
				// for both password fields below.
				if (s == null || s.length() == 0) {
					checkCodeClearView.setVisibility(View.GONE);
				} else {
					checkCodeClearView.setVisibility(View.VISIBLE);
				}
			}
		});
		pwdView = (EditText) findViewById(R.id.myelong_cash_home_prepaid_pwd);
		pwdClearView = findViewById(R.id.myelong_cash_home_prepaid_pwd_clear);
		pwdClearView.setOnClickListener(this);
		pwdView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s == null || s.length() == 0) {
					pwdClearView.setVisibility(View.GONE);
				} else {
					pwdClearView.setVisibility(View.VISIBLE);
				}
			}
		});
		pwdAgainView = (EditText) findViewById(R.id.myelong_cash_home_prepaid_pwd_again);
		pwdAgainClearView = findViewById(R.id.myelong_cash_home_prepaid_pwd_again_clear);
		pwdAgainClearView.setOnClickListener(this);
		pwdAgainView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s == null || s.length() == 0) {
					pwdAgainClearView.setVisibility(View.GONE);
				} else {
					pwdAgainClearView.setVisibility(View.VISIBLE);
				}
			}
		});
		// 设置默认区号规则
		validatorConditions = "^(1[0-9])\\d{9}";
		// Loaded at startup so the default area code and its rule replace the built-in pattern
		// before the user types.
		getAreaCodeRequest();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A non-zero static value means an earlier instance's countdown was still running, so a
		// fresh timer resumes from the saved remaining milliseconds instead of re-enabling the
		// button early.
		if (AppConstants.CASH_SET_PWD_TIMES_REMAIN != 0) {
			if (timeCount != null) {
				timeCount.cancel();
			}
			timeCount = new TimeCount(AppConstants.CASH_SET_PWD_TIMES_REMAIN, 1000);
			timeCount.start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles the add-phone screen's reply: RESULT_OK closes this page; code 1 reloads the
		// now-stored phone into the field.
		if(requestCode == Result_Add_Phone){
			if(resultCode == RESULT_OK){
				finish();
			}else if(resultCode == 1){
				mobileNumTextView.setText(User.getInstance().getPhoneNo());
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Marks the page as not accepting replies once its state is saved; onResume clears it
		// again.
		isDestroy = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroy = true;
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		// Replies are ignored until onResume resets isDestroy, so a request finishing in the
		// background is lost rather than shown later.
		if (isDestroy) {
			return;
		}
		super.onTaskPost(request, t);
		if (t == null) {
			return;
		}
		boolean isError = false;
		String errorMessage = "";

		JSONObject result;
		try {
			// Every request here uses StringResponse.class, so the body is JSON text; if it fails
			// to parse, the error is logged and the reply is dropped.
			result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			return;
		}
		isError = result.getBooleanValue("IsError");
		errorMessage = result.getString("ErrorMessage");
		// The API key stored in the request options tells which call this reply belongs to.
		switch ((MyElongAPI) request.getRequestOption().getHusky()) {
		case sendCheckCodeSms:
			if (isError || !result.getBooleanValue("IsSuccess")) {
				if (Utils.isEmptyString(errorMessage)) {
					errorMessage = "未能获取验证码，请重新获取";
				}
				DialogUtils.showInfo(this, null, errorMessage);
			} else {
				ToastUtils.showToast(this, getString(R.string.cash_account_auth_code_send));
				// Saved as "year month day,remaining" with the month from Calendar (zero-based)
				// and no separators; isMore rebuilds the same string to compare.
				int remainChances = result.getIntValue("RemainChances");
				StringBuffer sb = new StringBuffer();
				Calendar now = CalendarUtils.getCalendarInstance();
				sb.append(now.get(Calendar.YEAR));
				sb.append(now.get(Calendar.MONTH));
				sb.append(now.get(Calendar.DATE));
				sb.append(',');
				sb.append(remainChances);
				saveTime(sb.toString());
			}
			break;
		case setCashAccountPwd:
			if (isError) {
				if (Utils.isEmptyString(errorMessage)) {
					errorMessage = getString(R.string.cash_set_pwd_error);
				}
				DialogUtils.showInfo(this, null, errorMessage);
			} else {
				// A successful save ends the lockout: the static remaining time is zeroed and the
				// running countdown stopped.
				AppConstants.CASH_SET_PWD_TIMES_REMAIN = 0;
				if (timeCount != null) {
					timeCount.cancel();
				}
				User.getInstance().setHasSetPwdForCashAccount(true);
				DialogUtils.showInfo(this, null, getString(R.string.cash_account_pwd_success),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Routing after success: set-password and payment callers get the
								// password back with result code 7, the gift-card flow opens the
								// gift-card screen, the cash-recharge flow opens the extract
								// screen, and anything else opens recharge.
								if (isFromSetPwd || isFromPayment) {
									Intent intent = new Intent();
									intent.putExtra(PAYMENT_RESET_PWD_RECORDER, mCAPassword);
									setResult(7, intent);
									finish();
								} else if(isFromGiftCard){
									startActivity(new Intent(MyElongCashSetPwdActivity.this, MyElongGiftCardActivity.class));
									finish();
								} else if(isFromCashRecharge){
									// The two amounts received from the caller are forwarded
									// unchanged to the extract screen; each defaults to 0.0 when
									// absent.
									double tbackcashmoney = getIntent().getDoubleExtra("backcash", 0.0d);
									double tlockcashmoney = getIntent().getDoubleExtra("lockcash", 0.0d);
									Intent myelongcashIntent = new Intent(MyElongCashSetPwdActivity.this, MyElongCashExtractActivity.class);
									myelongcashIntent.putExtra("backcash", tbackcashmoney);
									myelongcashIntent.putExtra("lockcash", tlockcashmoney);
									startActivity(myelongcashIntent);
									finish();
								} else {
									gotoRecharge();
									finish();
								}
							}
						});
			}
			break;
		case verifySmsCheckCode:
			// Only a successful check continues to submit(), so the password is never sent with a
			// code the server rejected.
			verifySmsCheckCodeOK = result.getBooleanValue("IsSuccess");
			if (!verifySmsCheckCodeOK) {
				DialogUtils.showInfo(this, null, getString(R.string.cash_set_pwd_auth_error));
			} else {
				submit();
			}
			break;
		case getAreaCode:
			// The picker opens only for a tap-triggered request with a usable list. An automatic
			// load only refreshes the displayed default. The flag is cleared in both cases.
			AreaCodeListResponse areaCodeListResponse = JSON.toJavaObject(result, AreaCodeListResponse.class);
			if (areaCodeListResponse != null && areaCodeListResponse.getAreaCodeEntities() != null) {
				areaCodeEntities = (ArrayList<AreaCodeEntity>) areaCodeListResponse.getAreaCodeEntities();
				if (isFromClickRequest) {
					setSelectAreaCodeView();
					showAreaCodeSelectWindow();
				}
			}
			if (!isFromClickRequest) {
				setSelectAreaCodeView();
			}
			// 自动加载地区码和点击查看地区码
			isFromClickRequest = false;
			break;
		default:
			break;
		}
	}

	private void gotoRecharge() {
		startActivity(new Intent(this, MyElongCashRechargeActivity.class), null);

	}

	@Override
	public void onClick(View v) {
		// Taps are ignored while the base class reports the window locked.
		if (isWindowLocked()) {
			return;
		}
		switch (v.getId()) {
		case R.id.tv_areacode:
			// If the list is already loaded the picker opens at once; otherwise it is fetched and
			// a spinner replaces the area-code label until the reply arrives.
			if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
				showAreaCodeSelectWindow();
			} else {
				getAreaCodeRequest();
				isFromClickRequest = true;
				findViewById(R.id.pb_areacode_progress).setVisibility(View.VISIBLE);
				findViewById(R.id.login_areacode).setVisibility(View.GONE);
			}
			break;
		case R.id.myelong_cash_home_check_code_clear:
			checkCodeView.setText("");
			break;
		case R.id.myelong_cash_home_get_check_code:
			sendCheckCodeSms();
			break;
		case R.id.myelong_cash_home_prepaid_pwd_clear:
			pwdView.setText("");
			break;
		case R.id.myelong_cash_home_prepaid_pwd_again_clear:
			pwdAgainView.setText("");
			break;
		case R.id.myelong_cash_home_submit:
			// The first tap verifies the SMS code, and its success reply calls submit(); later
			// taps go straight to submit() because verification already passed.
			if (verifySmsCheckCodeOK) {
				submit();
			} else {
				checkAuthorCode();
			}
			break;

		default:
			break;
		}
	}

	private void submit() {
		// getPrepaidPwd returns null after it has shown its own error dialog, so nothing is sent
		// for mismatched or rejected passwords.
		String pwd = getPrepaidPwd();
		if (pwd != null) {
			mCAPassword = pwd;
			SetCashAccountPwdReq setCashAccountPwdReq = setCashAccountPwdRequest(pwd);
			if (setCashAccountPwdReq != null) {
				requestHttp(setCashAccountPwdReq, MyElongAPI.setCashAccountPwd, StringResponse.class, true);
			}
		}
	}

	private void checkAuthorCode() {
		String mobileNo = getMobileNo();
		// getMobileNo has already shown the warning dialog when it returns an empty string.
		if (Utils.isEmptyString(mobileNo)) {
			return;
		}
		String code = checkCodeView.getText().toString();
		if (Utils.isEmptyString(code)) {
			DialogUtils.showInfo(this, null, "请填写验证码");
			return;
		}
		VerifySmsCheckCodeReq verifySmsCheckCodeReq = getVerifySmsCheckCodeRequest(mobileNo, code);
		if (verifySmsCheckCodeReq != null) {
			requestHttp(verifySmsCheckCodeReq, MyElongAPI.verifySmsCheckCode, StringResponse.class, true);
		}
	}

	private SetCashAccountPwdReq setCashAccountPwdRequest(String pwd) {
		// Only the encrypted and encoded form goes into the request; the plain text stays in
		// mCAPassword.
		String s = Utils.encryptAndEncoding(pwd);
		// The set type follows the account flag: 2 (reset) if a password exists, otherwise 1
		// (first set).
		int i = User.getInstance().isHasSetPwdForCashAccount() ? SetType_Reset : SetType_Set;
		SetCashAccountPwdReq setCashAccountPwdReq = new SetCashAccountPwdReq();
		User user = User.getInstance();
		setCashAccountPwdReq.CardNo = user.getCardNo();
		setCashAccountPwdReq.Pwd = s;
		setCashAccountPwdReq.SetType = i;
		return setCashAccountPwdReq;
	}

	private String getPrepaidPwd() {
		// Both entries are trimmed before comparing, so surrounding spaces never count as part of
		// the password.
		String pwd1 = pwdView.getText().toString().trim();
		String pwd2 = pwdAgainView.getText().toString().trim();
		if (!pwd1.equals(pwd2)) {
			DialogUtils.showInfo(this, null, getString(R.string.cash_account_pwd_error_dif));
			return null;
		} else if (!Utils.validatePwdSuccess(this, User.getInstance().getPhoneNo(), User.getInstance().getEmail(),
				pwd1)) {
			return null;
		} else {
			String loginPwd = User.getInstance().getPassword();
			// A cash password equal to the stored login password is rejected.
			if (pwd1.equals(loginPwd)) {
				DialogUtils.showInfo(this, null, getString(R.string.cash_account_pwd_error_common));
				return null;
			}
		}
		return pwd1;
	}

	private void sendCheckCodeSms() {
		// If today's remaining SMS count is below 1, the user gets a message instead of a request.
		if (isMore()) {
			DialogUtils.showInfo(this, null, getString(R.string.cash_account_auth_code_send_more));
		} else {
			final String mobileNo = getMobileNo();
			if (Utils.isEmptyString(mobileNo)) {
				return;
			}
			// The 120000 ms countdown starts before the request is sent, so the button is locked
			// even if the send fails.
			timeCount = new TimeCount(120000, 1000);
			timeCount.start();
			SendCheckCodeSmsReq sendCheckCodeSmsReq = sendCheckCodeSmsRequest(mobileNo);
			if (sendCheckCodeSmsReq != null) {
				requestHttp(sendCheckCodeSmsReq, MyElongAPI.sendCheckCodeSms, StringResponse.class);
			}
		}
	}

	private String getMobileNo() {
		// For a stored phone the text is returned as is. For a typed one the area code is
		// prepended and checked: with an empty prefix and the default pattern, which is a 1, any
		// digit, then nine more digits, "13800000000" passes.
		String mobileNo = mobileNumTextView.getText().toString();
		if (Utils.isEmptyString(mobileNo)) {
			DialogUtils.showInfo(this, null, getString(R.string.login_international_warning));
			mobileNo = "";
			return mobileNo;
		}
		if (isNeedEditPhoneNo) {
			mobileNo = areaCode + mobileNo;
			boolean isTelNumber = ElongValidator.checkStringWithRegex(mobileNo, validatorConditions);
			if (!isTelNumber) {
				DialogUtils.showInfo(this, null, getString(R.string.login_international_warning));
				mobileNo = "";
				return mobileNo;
			}
		}
		return mobileNo;
	}

	private SendCheckCodeSmsReq sendCheckCodeSmsRequest(String mobileNo) {
		SendCheckCodeSmsReq sendCheckCodeSmsReq = new SendCheckCodeSmsReq();
		User user = User.getInstance();
		sendCheckCodeSmsReq.CardNo = user.getCardNo();
		sendCheckCodeSmsReq.Pwd = user.getPassword();
		sendCheckCodeSmsReq.MobileNo = mobileNo;
		return sendCheckCodeSmsReq;
	}

	private VerifySmsCheckCodeReq getVerifySmsCheckCodeRequest(String mobileNo, String code) {
		User user = User.getInstance();
		VerifySmsCheckCodeReq verifySmsCheckCodeReq = new VerifySmsCheckCodeReq();
		verifySmsCheckCodeReq.CardNo = user.getCardNo();
		verifySmsCheckCodeReq.Pwd = user.getPassword();
		verifySmsCheckCodeReq.MobileNo = mobileNo;
		verifySmsCheckCodeReq.Code = code;
		return verifySmsCheckCodeReq;
	}

	private void saveTime(String str) {
		// getPreferences gives a file private to this activity, so the count is only shared among
		// instances of this page.
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("time", str);
		// commit writes synchronously, so isMore reads the new count on the next tap.
		editor.commit();
	}

	private String getTime() {
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		return preferences.getString("time", null);
	}

	// 保存的格式为 "年月日,剩余次数"
	boolean isMore() {
		// Returns true only when the saved day equals today and the saved count is below 1. For
		// example, a saved count of 0 for today blocks sending, while a count saved on another day
		// allows it; with no saved value it returns false.
		boolean isMore = false;
		String time = getTime();
		if (time != null) {
			String[] arr = time.split(",");
			StringBuffer sb = new StringBuffer();
			Calendar now = CalendarUtils.getCalendarInstance();
			sb.append(now.get(Calendar.YEAR));
			sb.append(now.get(Calendar.MONTH));
			sb.append(now.get(Calendar.DATE));
			if (sb.toString().equals(arr[0]) && arr.length > 1) {
				// A count that is not an integer would make Integer.valueOf throw
				// NumberFormatException.
				if (Integer.valueOf(arr[1]) < 1) {
					isMore = true;
				}
			}
		}
		return isMore;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first-time-set info is rechecked on every resume, so it hides once the account has a
		// password.
		if (User.getInstance().isHasSetPwdForCashAccount()) {
			findViewById(R.id.myelong_cash_home_setpwd_info).setVisibility(View.GONE);
		} else {
			findViewById(R.id.myelong_cash_home_setpwd_info).setVisibility(View.VISIBLE);
		}
		isDestroy = false;
	}

	/**
	 * Each tick disables the button and writes the remaining time to the static field; onFinish
	 * zeroes that field and re-enables the button through setDynamicCodeButtonEnable.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			AppConstants.CASH_SET_PWD_TIMES_REMAIN = 0;
			getCheckCodeBtn.setText(R.string.login_dynamic_get_code);
			setDynamicCodeButtonEnable();
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			getCheckCodeBtn.setEnabled(false);
			// Integer division drops partial seconds: with 119500 ms left the label starts with
			// "119".
			String timeLeftStr = millisUntilFinished / 1000 + getResources().getString(R.string.login_dynamic_reget_code);
			getCheckCodeBtn.setText(timeLeftStr);
			AppConstants.CASH_SET_PWD_TIMES_REMAIN = millisUntilFinished;
		}
	}

	/**
	 * Re-evaluates the get-code button on every edit of the typed phone number.
	 */
	private TextWatcher phoneTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			setDynamicCodeButtonEnable();
		}
	};

	private void setDynamicCodeButtonEnable() {
		// While a countdown is active the button is left as the timer set it; editing the number
		// cannot unlock it early.
		if (AppConstants.CASH_SET_PWD_TIMES_REMAIN == 0) {
			if (isNeedEditPhoneNo) {
				// Uses the same prefix-plus-regex check as getMobileNo, so the button is enabled
				// exactly when a send would pass validation.
				String phoneNo = areaCode + mobileNumTextView.getText().toString();
				boolean isTelNumber = ElongValidator.checkStringWithRegex(phoneNo, validatorConditions);
				if (isTelNumber) {
					getCheckCodeBtn.setEnabled(true);
				} else {
					getCheckCodeBtn.setEnabled(false);
				}
			} else {
				getCheckCodeBtn.setEnabled(true);
			}
		}
	}

	private void getAreaCodeRequest() {
		try {
			AreaCodeReq areaCodeReq = new AreaCodeReq();
			areaCodeReq.language = 1;
			requestHttp(areaCodeReq, MyElongAPI.getAreaCode, StringResponse.class);
		} catch (Exception e) {
			LogWriter.logException("PluginBaseActivity", "", e);
		}
	}

	/**
	 * Applies the entry at currentSelectAreaCodeIndex: its label goes on the button, and its rule
	 * and code replace validatorConditions and areaCode. A null code becomes "" so concatenation
	 * never adds "null".
	 */
	private void setSelectAreaCodeView() {
		if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
			findViewById(R.id.pb_areacode_progress).setVisibility(View.GONE);
			findViewById(R.id.login_areacode).setVisibility(View.VISIBLE);
			String areaCodeDesc = areaCodeEntities.get(currentSelectAreaCodeIndex).getAcDsc();
			if (!StringUtils.isEmpty(areaCodeDesc)) {
				((TextView) findViewById(R.id.tv_areacode)).setText(areaCodeDesc);
			}
			validatorConditions = areaCodeEntities.get(currentSelectAreaCodeIndex).getRegRule();
			areaCode = areaCodeEntities.get(currentSelectAreaCodeIndex).getAcCode();
			if (areaCode == null) {
				areaCode = "";
			}
		}
	}

	private void showAreaCodeSelectWindow() {
		// The adapter is built once with the first loaded list, so later loads do not change its
		// data.
		if (areaCodeAdapter == null) {
			areaCodeAdapter = new AreaCodeListAdapter();
			areaCodeAdapter.setData(areaCodeEntities);
		}
		// Picker id 1 is the value onValueSelected checks to recognise this list.
		PopupWindowUtils.popupValueSingleCheckListAutoSelect(this, 1, getString(R.string.area_from_title),
				areaCodeAdapter, currentSelectAreaCodeIndex, this);
	}

	@Override
	public void onValueSelected(int id, Object... values) {
		if (id == 1) {
			// A selection that cannot be converted falls back to index 0.
			int idx = Utils.convertToInt(values[0], 0);
			if (currentSelectAreaCodeIndex != idx) {
				currentSelectAreaCodeIndex = idx;
				setSelectAreaCodeView();
				// The number is cleared and the button disabled because a number typed for the old
				// region may not satisfy the new rule.
				mobileNumTextView.setText("");
				getCheckCodeBtn.setEnabled(false);
			}
		}
	}
}
