/*
 * Runs a two-step change of the account's bound phone number. First the user proves they own the
 * current number with an SMS code, then enters a new number with its own code and submits it,
 * after which the account is logged out and the login screen is opened. The isNewPhone flag is
 * persisted in this activity's preferences and picks the submit request, which fields are editable
 * and whether the area-code picker is active. Area codes load from the server, and the selected
 * entry supplies the prefix and regex used by every phone check. A resend countdown is kept in a
 * static field and resumed across stop/start using a saved leave time.
 */
package com.velralio.auth.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.velralio.auth.entity.request.AreaCodeReq;
import com.velralio.auth.entity.request.EditProfileReq;
import com.velralio.auth.entity.request.GetChangeBindingMobileCheckCodeReq;
import com.velralio.auth.entity.request.VerifyChangeBindingMobileCheckCodeReq;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.auth.utils.LogWriter;
import com.velralio.auth.utils.NetUtils;
import com.velralio.auth.utils.StringUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.dialogutil.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 修改手机号登录
 * 
 */
public class LoginModifyPhoneNoActivity extends BaseVolleyActivity<IResponse<?>> implements IValueSelectorListener {

	private TextView bindPhoneTitleText;
	private LinearLayout getVerifyCodeBtn;
	private TextView submitBtn;
	private ImageView arrowView;

    /**
     * The running countdown. onStop cancels and nulls it, and onStart or getVerifyCode creates a
     * new one.
     */
    private TimeCount timeCount;
    // 国家编码请求返回对象
	private AreaCodeListResponse areaCodeListResponse;
	// 国家编码实体类
	private ArrayList<AreaCodeEntity> areaCodeEntities;
	// 当前选择的区号编码
	private int currentSelectAreaCodeIndex = 0;
	/**
	 * The regex that the area-code prefix plus the typed number must match. It holds a default
	 * until setSelectAreaCodeView replaces it with the selected entry's rule.
	 */
	private String validatorConditions = "";
	private TextView getVerifyCodeBtnText;
	private boolean isDestroy;
	// 国家编码adapter
	private AreaCodeListAdapter areaCodeAdapter;
	// 获取短信验证码区号
	private String areaCode = "";
	// 是否是请求国籍接口得到的数据回调
	private boolean isFromClickRequest = false;
	public static final String TAG = "LoginModifyPhoneNoActivity";
	// 是否是修改手机号状态
	private boolean isNewPhone = false;

	// 区号
	private LinearLayout areaCodeView;
	// 手机号
	private CustomRelativeLayout bindPhoneView;
	// 验证码
	private CustomRelativeLayout verifyCodeView;

	/**
	 * A non-null bundle means the activity is being recreated, so the step is read back from
	 * preferences. A fresh launch always starts at the old-phone step and overwrites any flag left
	 * by an earlier visit.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			isNewPhone = getPhoneState();
		} else {
			isNewPhone = false;
			savePhoneState();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Both steps resume an unfinished countdown. The step switch zeroes the remaining time, so
		// no countdown carries over from one step to the other.
		// 检测是否需要继续计时
		if (isNeedContinueCountTime()) {
			// AppConstants.BIND_PHONE_NO_TIMES_REMAIN was already reduced by the time spent away
			// inside isNeedContinueCountTime, so the new timer runs only for what is left.
			timeCount = new TimeCount(AppConstants.BIND_PHONE_NO_TIMES_REMAIN, 1000);
			timeCount.start();
		}
		// The saved picker index is restored before setPhoneState. In the new-phone step
		// setPhoneState resets it to 0, so the restored value only sticks in the old-phone step.
		currentSelectAreaCodeIndex = getAreaCodeIndex();
		setPhoneState();
	}

	@Override
	protected void initContentView() {
		// Views must be looked up before initData and initListener use them. initData also sends
		// the first area-code request.
		setContentLayout(R.layout.myelong_login_modify_phoneno);
		setHeader(R.string.modify_phoneno_title);
		initView();
		initData();
		initListener();
	}

	/**
	 * Clicks on all four controls go to this activity's onClick. The watcher re-evaluates the
	 * get-code button on every edit of the number.
	 */
	private void initListener() {
		this.areaCodeView.setOnClickListener(this);
		this.bindPhoneView.addTextChangedListener(phoneTextWatcher);
		this.getVerifyCodeBtn.setOnClickListener(this);
		this.submitBtn.setOnClickListener(this);
		findViewById(R.id.tv_modify_phoneno_by_call).setOnClickListener(this);
	}

	/**
	 * The default rule is a 1, any digit, then nine more digits, so "13812345678" with an empty
	 * prefix passes. It applies only until an area-code list is loaded.
	 */
	private void initData() {
		// 默认的手机号校验规则
		validatorConditions = "^(1[0-9])\\d{9}";
		// 下载国籍相关数据
		getAreaCodeRequest();
	}

	private void initView() {

		areaCodeView = (LinearLayout) findViewById(R.id.login_areacode);
		bindPhoneView = (CustomRelativeLayout) findViewById(R.id.tv_bind_phone);
		verifyCodeView = (CustomRelativeLayout) findViewById(R.id.tv_bind_phone_verify_code);
		getVerifyCodeBtn = (LinearLayout) findViewById(R.id.btn_bind_phone_verify_code);
		getVerifyCodeBtnText = (TextView) findViewById(R.id.tv_bind_phone_verify_code_text);
		bindPhoneTitleText = (TextView) findViewById(R.id.tv_bind_phone_title);
		submitBtn = (TextView) findViewById(R.id.tv_modify_phoneno_submit);
		arrowView = (ImageView) findViewById(R.id.iv_area_code_arrow);

	}

	// 设置页面UI状态
	private void setPhoneState() {
		// In the old-phone step the number comes from the account, so the field and picker are
		// locked. The new-phone step unlocks them and starts from the list's first entry. Both
		// paths then refresh the prefix, rule and arrow.
		if (!isNewPhone) {
			this.bindPhoneView.getEditText().setEnabled(false);
			this.bindPhoneView.getImageView().setVisibility(View.GONE);
			bindPhoneTitleText.setText("原手机号");
			submitBtn.setText("下一步");
			this.areaCodeView.setEnabled(false);
		} else {
			this.bindPhoneView.getEditText().setEnabled(true);
			bindPhoneTitleText.setText("新手机号");
			submitBtn.setText("确认");
			this.areaCodeView.setEnabled(true);
			currentSelectAreaCodeIndex = 0;
		}
		setSelectAreaCodeView();
		setArrowViewDisplay();
	}

	/**
	 * Opens this screen with the caller's request code.
	 */
	public static void startActivityForResult(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, LoginModifyPhoneNoActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

    @Override
	public void onClick(View v) {
		// While the window is locked, clicks are dropped before any handling, including the base
		// class's.
		if(isWindowLocked()){
			return;
		}
		super.onClick(v);
	
		int id = v.getId();
		if (id == R.id.btn_bind_phone_verify_code) {// 获取验证码
            // The button is disabled while a countdown runs or the number fails the rule, so
            // clicks in that state send nothing.
            if (this.getVerifyCodeBtn.isEnabled()) {
                getVerifyCode();
            }

        } else if (id == R.id.login_areacode) {// 地区选择
			// If the list isn't loaded yet, it is requested again and isFromClickRequest is set so
			// the reply opens the popup. A spinner replaces the picker until setSelectAreaCodeView
			// swaps them back.
			if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
				showAreaCodeSelectWindow();
			} else {
				getAreaCodeRequest();
				isFromClickRequest = true;
				findViewById(R.id.pb_areacode_progress).setVisibility(View.VISIBLE); 
				findViewById(R.id.login_areacode).setVisibility(View.GONE); 
			}
		} else if (id == R.id.tv_modify_phoneno_by_call) {// 电话联系

			showCallCenterDialog();
		} else if (id == R.id.tv_modify_phoneno_submit) {// 提交
			// 确认修改手机号
			if (isNewPhone) {
				editProfileRequest();
			} else {
				// 判断旧手机号是否有效
				verifyCodeRequest();
			}
		}
	}

	/**
	 * 请求修改新手机号
	 */
	private void editProfileRequest() {
		// Checks the network, then prefix plus number against the current rule, then that a code
		// was typed. Only then does it send the full number with the code. Name, gender and email
		// are sent as their current values, or empty when unset. The reply lands in the
		// editProfile case of onTaskPost.
		if (!NetUtils.isNetworkReady(this)) {
			showNetworkUnavailableDialog();
			return;
		}

		String bindPhone = this.bindPhoneView.getText().toString().trim();
		boolean isTelNumber = ElongValidator.checkStringWithRegex(areaCode + bindPhone, validatorConditions);
		if (!isTelNumber) {
			ToastUtils.showInfo(this, null, getString(R.string.login_dynamic_phone_warning));
			return;
		}
		String dynamicCode = this.verifyCodeView.getText().toString().trim();
		if (Utils.isEmptyString(dynamicCode)) {
			ToastUtils.showInfo(this, null, getString(R.string.login_dynamic_code_hint));
			return;
		}

		try {
			EditProfileReq req = new EditProfileReq();
			req.cardNo = Long.toString(User.getInstance().getCardNo());
			req.checkcode = dynamicCode;
			req.isChangeBindingMobile = true;
			req.phoneNo = areaCode + bindPhone;
			// 未修改的字段传原值
			req.name = StringUtils.isNotEmpty(User.getInstance().getName()) ? User.getInstance().getName() : "";
			req.sex = StringUtils.isNotEmpty(User.getInstance().getGender()) ? User.getInstance().getGender() : "";
			req.email = StringUtils.isNotEmpty(User.getInstance().getEmail()) ? User.getInstance().getEmail() : "";
			this.requestHttp(req, MyElongAPI.editProfile, StringResponse.class, true);
		} catch (Exception e) {
			// A failure while building the request is only logged, with no toast and no request.
			LogWriter.logException(TAG, "", e);
		}
	}

	/**
	 * 校验原手机号验证码
	 */
	private void verifyCodeRequest() {
		// Only the code is checked here. The old number isn't sent, only the card number and the
		// code.
		if (!NetUtils.isNetworkReady(this)) {
			showNetworkUnavailableDialog();
			return;
		}
		// 旧手机号验证码
		String dynamicCode = this.verifyCodeView.getText().toString().trim();
		if (Utils.isEmptyString(dynamicCode)) {
			ToastUtils.showInfo(this, null, getString(R.string.login_dynamic_code_hint));
			return;
		}
		try {

			VerifyChangeBindingMobileCheckCodeReq req = new VerifyChangeBindingMobileCheckCodeReq();
			req.cardNo = Long.toString(User.getInstance().getCardNo());
			req.checkcode = dynamicCode;
			this.requestHttp(req, MyElongAPI.verifyChangeBindingMobileCheckCode, StringResponse.class, true);
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
		}
	}

	/**
	 * A null response, a body that fails to parse, or a reply rejected by checkNetworkResponse
	 * ends handling. The cast to StringResponse holds because every request in this class asks for
	 * StringResponse.class.
	 */
	@Override
	public void onTaskPost(ElongRequest request, IResponse response) {
		super.onTaskPost(request, response);
		if (response == null)
			return;
		JSONObject json;
		try {
			json = (JSONObject) JSONObject.parse(((StringResponse) response).getContent());
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
			return;
		}
		if (!checkNetworkResponse(json)) {
			return;
		}
		// Replies are routed by the API enum stored in the request's options.
		switch ((MyElongAPI) request.getRequestOption().getHusky()) {
		case getAreaCode: // 获取区号
			areaCodeListResponse = JSON.toJavaObject(json, AreaCodeListResponse.class);
			if (areaCodeListResponse != null && areaCodeListResponse.getAreaCodeEntities() != null) {
				areaCodeEntities = (ArrayList<AreaCodeEntity>) areaCodeListResponse.getAreaCodeEntities();
				if (isFromClickRequest) {
					showAreaCodeSelectWindow();
				}
				// 绑定旧手机号
				if (!isNewPhone) {
					// In the old-phone step the account's stored number is split into a picker
					// entry and a local part once the list is known.
					String phoneNo = User.getInstance().getPhoneNo();
					setphoneTextView(phoneNo);
				}
			}
			// The view is refreshed in every case. A later popup selection updates it again.
			setSelectAreaCodeView();
			// Cleared so that a later reload doesn't open the popup on its own.
			isFromClickRequest = false;
			break; 
		// After a successful change, the countdown and static remaining time are cleared. The
		// dialog's OK button then logs out, opens LoginActivity and finishes this screen.
		case editProfile:// 提交完成
			try { 
				if (timeCount != null) {
					timeCount.cancel();
				}
				AppConstants.BIND_PHONE_NO_TIMES_REMAIN = 0;
				getVerifyCodeBtnText.setText(R.string.login_dynamic_get_code);
				// 修改手机号成功，就自动退出
				DialogUtils.showInfo(this, -1, R.string.login_modify_phoneno_success_hint,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// 清除账号信息
								logout();
								Intent intent  = new Intent(LoginModifyPhoneNoActivity.this, LoginActivity.class);
								
								LoginModifyPhoneNoActivity.this.startActivity(intent);
								LoginModifyPhoneNoActivity.this.finish();
							}
						});
			} catch (Exception e) {
				LogWriter.sendCrashLogToServer(e, 0);
			}
			break;
		// Only a toast here, because getVerifyCode starts the countdown when the request is sent,
		// not when the reply arrives.
		case getChangeBindingMobileCheckCode: // 获取验证码
			try {
				ToastUtils.showToast(this, getString(R.string.cash_account_auth_code_send));
			} catch (Exception e) {
				LogWriter.sendCrashLogToServer(e, 0);
			}
			break;
		// Once the old number is verified, the countdown is cleared so a code for the new number
		// can be requested at once. The step flag is set and persisted so a recreation stays in
		// the new step. The UI is switched and both fields are emptied.
		case verifyChangeBindingMobileCheckCode: // 旧手机号验证码
			try {
				if (timeCount != null) {
					timeCount.cancel();
				}
				AppConstants.BIND_PHONE_NO_TIMES_REMAIN = 0;
				getVerifyCodeBtnText.setText(R.string.login_dynamic_get_code);
				isNewPhone = true;
				// 保存当前生效的手机号状态
				savePhoneState();
				setPhoneState();
				// 清空验证码输入
				this.verifyCodeView.setText("");
				this.bindPhoneView.getEditText().setText("");
			} catch (Exception e) {
				LogWriter.sendCrashLogToServer(e, 0);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 退出登录
	 */
	private void logout() {
		// Ends the session, turns off auto-login and clears the stored password. The new full
		// number (prefix plus typed digits) is encrypted and saved under "newaccount" and as the
		// user's account number. The single commit at the end writes both editor changes.
		User.getInstance().logout();
		getPreferencesHelper().saveBoolean("account.autologin", false);
		User.getInstance().setAutoLogin(false);
		SharedPreferences.Editor editor = getPrefrences().edit();
		editor.putString("newpassword", null);

		User.getInstance().setAccountPwd(null);
		String aphone = areaCode+ this.bindPhoneView.getText().toString().trim();
		String aesphone = Utils.encryptAndEncoding(aphone);
		editor.putString("newaccount", aesphone);
		User.getInstance().setAccountNumber(aesphone);

		editor.commit();
	}

	@Override
	public void onValueSelected(int id, Object... values) {
		// Id 1 is the one showAreaCodeSelectWindow passes to the popup. A value that isn't an int
		// becomes 0. On a real change the index is saved and the view refreshed. The typed number
		// is cleared because it was checked against the old prefix and rule.
		if (id == 1) {// 地区选择
			int idx = Utils.convertToInt(values[0], 0);
			if (currentSelectAreaCodeIndex != idx) {
				currentSelectAreaCodeIndex = idx;
				// 保存区号
				saveAreaCodeIndex();
				// 更新ui
				setSelectAreaCodeView();
				bindPhoneView.setText("");
			}
		}

	}

	/**
	 * 获取验证码
	 */
	private void getVerifyCode() {
		// The countdown starts as soon as the request is sent: 60000 ms with a tick every 1000 ms.
		// If getVerifyCodeRequest returns null, neither a request nor a countdown happens.
		if (!NetUtils.isNetworkReady(this)) {
			showNetworkUnavailableDialog();
			return;
		}
		String mobileNo = this.bindPhoneView.getText().toString().trim();
		boolean isTelNumber = ElongValidator.checkStringWithRegex(areaCode + mobileNo.trim(), validatorConditions);
		if (!isTelNumber) {
			ToastUtils.showInfo(this, null, getString(R.string.login_international_warning));
			return;
		}
		// 获取验证码的请求
		GetChangeBindingMobileCheckCodeReq req = getVerifyCodeRequest(areaCode + mobileNo);
		if (req != null) {
			requestHttp(req, MyElongAPI.getChangeBindingMobileCheckCode, StringResponse.class);
			timeCount = new TimeCount(60000, 1000);
			timeCount.start();
		}
	}

	private void showNetworkUnavailableDialog() { 
		DialogUtils.showNetworkUnavailableDialog(this);
	}

	/**
	 * 保存所选的区号
	 */
	private void saveAreaCodeIndex() {
		// These helpers use the activity's own private preference file, so the keys don't clash
		// with other screens.
		SharedPreferences sp = getPreferences(Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("areaCodeIndexForModifyPhone", currentSelectAreaCodeIndex);
		editor.commit();
	}

	/**
	 * 获得存储区号
	 * 
	 * @return
	 */
	private int getAreaCodeIndex() {
		SharedPreferences sp = getPreferences(Activity.MODE_PRIVATE);
		// With nothing saved yet, the index defaults to 0, the first entry.
		return sp.getInt("areaCodeIndexForModifyPhone", 0);
	}

	/**
	 * 保存手机号状态,是原手机号还是新手机号
	 */
	private void savePhoneState() {
		SharedPreferences sp = getPreferences(Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("phoneState", isNewPhone);
		editor.commit();
	}

	/**
	 * 获得手机号状态
	 * 
	 * @return
	 */
	private boolean getPhoneState() {
		SharedPreferences sp = getPreferences(Activity.MODE_PRIVATE);
		// With nothing saved yet, the flag defaults to false, the old-phone step.
		return sp.getBoolean("phoneState", false);
	}

	/**
	 * 保存手机号
	 */
	private void saveMobileNo(String mobileNo) {
		SharedPreferences sp = getPreferences(Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("mobileNo", mobileNo);
		editor.commit();
	}

	/**
	 * 获得手机号
	 * 
	 * @return
	 */
	private String getMobileNo() {
		SharedPreferences sp = getPreferences(Activity.MODE_PRIVATE);
		return sp.getString("mobileNo", null);
	}

	/**
	 * 获得页面退出时间
	 * 
	 * @return
	 */
	private long getBackDatetime() {
		// If no leave time was ever saved, "now" is returned, so the elapsed time is 0 and the
		// full remaining time is kept.
		long value = Calendar.getInstance().getTimeInMillis();
		SharedPreferences sp = getPreferences(Activity.MODE_PRIVATE);
		return sp.getLong("backDatetimeForModifyPhone", value);
	}

	/**
	 * 保存页面退出时间
	 */
	private void saveBackDatetime() {
		// Called from onStop. isNeedContinueCountTime later subtracts this time from the current
		// time.
		long value = Calendar.getInstance().getTimeInMillis();
		SharedPreferences sp = getPreferences(Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("backDatetimeForModifyPhone", value);
		editor.commit();
	}

	/**
	 * 是否需要继续计时
	 * 
	 * @return
	 */
	private boolean isNeedContinueCountTime() {
		boolean result = false;
		if (AppConstants.BIND_PHONE_NO_TIMES_REMAIN != 0) {
			// The remaining time is stored in a static field and the leave time is saved in
			// onStop, so the countdown can resume after the page comes back. For example, with
			// 45000 ms left and a return 20000 ms later, 25000 ms are left and this returns true.
			// If 45000 ms or more have passed, the stored value is zeroed and no timer is
			// restarted.
			long currentTime = Calendar.getInstance().getTimeInMillis();
			long backtime = getBackDatetime();
			long realTime = currentTime - backtime;
			if (realTime - AppConstants.BIND_PHONE_NO_TIMES_REMAIN < 0) {
				AppConstants.BIND_PHONE_NO_TIMES_REMAIN = AppConstants.BIND_PHONE_NO_TIMES_REMAIN - realTime;
				result = true;
			} else {
				AppConstants.BIND_PHONE_NO_TIMES_REMAIN = 0;
				// The countdown ran out while the page was away, so the button label goes back to
				// its idle text.
				getVerifyCodeBtnText.setText(R.string.login_dynamic_get_code);
			}
		}
		return result;
	}

	/**
	 * Only afterTextChanged does anything: it rechecks the get-code button with the current
	 * prefix.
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
			// 设置获取验证码按钮的状态
			setDynamicCodeButtonEnable(areaCode + s.toString().trim());
		}
	};

	/**
	 * 验证码请求对象 *
	 */
	private GetChangeBindingMobileCheckCodeReq getVerifyCodeRequest(String mobileNo) {
		// isFirst is true in the old-phone step and false in the new one. Any failure while
		// filling the request returns null, and the caller then skips both the request and the
		// countdown.
		GetChangeBindingMobileCheckCodeReq req = new GetChangeBindingMobileCheckCodeReq();
		try {
			if (isNewPhone) {
				req.isFirst = false;
			} else {
				req.isFirst = true;
			}
			// 卡号
			req.cardNo = Long.toString(User.getInstance().getCardNo());
			// 请求验证码的手机号码
			req.mobileNo = mobileNo;
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
			return null;
		}
		return req;
	}

	/**
	 * 定义一个倒计时的内部类
	 * 
	 */
	class TimeCount extends CountDownTimer {
		/**
		 * Keeps the button label and the static remaining time in step with each tick.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// The static value must be zeroed first, because setDynamicCodeButtonEnable does
			// nothing while it is non-zero. Then the button re-enables only if the current number
			// passes the rule.
			AppConstants.BIND_PHONE_NO_TIMES_REMAIN = 0;
			getVerifyCodeBtnText.setText(R.string.login_dynamic_get_code);
			setDynamicCodeButtonEnable(areaCode + bindPhoneView.getText().toString().trim());
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick shows whole seconds plus a suffix: 45300 ms left shows "45" and the text.
			// Writing the remaining time every tick is what lets onStop/onStart resume the
			// countdown.
			getVerifyCodeBtn.setEnabled(false);
			String str = millisUntilFinished / 1000
					+ getResources().getString(R.string.login_dynamic_reget_code);
			getVerifyCodeBtnText.setText(str);
			AppConstants.BIND_PHONE_NO_TIMES_REMAIN = millisUntilFinished;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.isDestroy = false;
	}

	@Override
	protected void onStop() {
		// The timer is stopped so it doesn't tick while the page is hidden. The saved leave time
		// lets onStart work out how much countdown is left.
		super.onStop();
		if (timeCount != null) {
			timeCount.cancel();
			timeCount = null;
		}

		saveBackDatetime();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.isDestroy = true;
	}

	/**
	 * 设置获取验证码按钮是否可用
	 */
	private void setDynamicCodeButtonEnable(String phoneNo) {
		// While a countdown is running, this leaves the button as the timer set it, which is
		// disabled.
		if (AppConstants.BIND_PHONE_NO_TIMES_REMAIN == 0) { // 只有是倒计时结束的时候
			boolean isTelNumber = ElongValidator.checkStringWithRegex(phoneNo, validatorConditions);
			if (isTelNumber) {
				getVerifyCodeBtn.setEnabled(true);
			} else {
				getVerifyCodeBtn.setEnabled(false);
			}
		}

	}

	/**
	 * 获得国籍
	 */

	private void getAreaCodeRequest() {
		// Sent from initData and again from the picker when no list is loaded. The reply is
		// handled in the getAreaCode case.
		AreaCodeReq req = new AreaCodeReq();
		try {
			req.language = 1;
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
		}
		this.requestHttp(req, MyElongAPI.getAreaCode, StringResponse.class);
	}

	/**
	 * 显示区号选择窗口
	 */
	private void showAreaCodeSelectWindow() {
		// The adapter is built once with the first list, so later reloads don't replace its data.
		if (areaCodeAdapter == null) {
			areaCodeAdapter = new AreaCodeListAdapter();
			// 设置数据
			areaCodeAdapter.setData(areaCodeEntities);
		}
		// Popup id 1 routes the choice back to onValueSelected, with the current index
		// preselected.
		Utils.popupValueSingleCheckListAutoSelect(this, 1, getString(R.string.area_from_title), areaCodeAdapter,
				currentSelectAreaCodeIndex, this);
	}

	/**
	 * 显示所选择的区号
	 */
	private void setSelectAreaCodeView() {
		// Does nothing until a non-empty list exists. It then shows the picker and the selected
		// entry's description, and copies that entry's regex and prefix. A null prefix becomes "".
		// Finally the button is rechecked against the new rule.
		if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
			// 去掉loading
			findViewById(R.id.pb_areacode_progress).setVisibility(View.GONE); 
			findViewById(R.id.login_areacode).setVisibility(View.VISIBLE); 
			// 显示电话区号

			String acdsc = areaCodeEntities.get(currentSelectAreaCodeIndex).getAcDsc();
			if (!StringUtils.isEmpty(acdsc)) {
				((TextView) findViewById(R.id.tv_areacode)).setText(acdsc);
			}
			this.validatorConditions = areaCodeEntities.get(currentSelectAreaCodeIndex).getRegRule();
			this.areaCode = areaCodeEntities.get(currentSelectAreaCodeIndex).getAcCode();
			if (areaCode == null) {
				areaCode = "";
			}
			setDynamicCodeButtonEnable(areaCode + this.bindPhoneView.getText().trim());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		this.isDestroy = true;
	}

	@SuppressWarnings("deprecation")
	private void setArrowViewDisplay() {
		// The arrow shows only in the new-phone step, the only step where the picker is enabled.
		if (isNewPhone) {
			arrowView.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.GONE);
		}
	}

	/**
	 * The call is placed only when the positive button is pressed, and the cancel button just
	 * closes the dialog.
	 */
	private void showCallCenterDialog() {
		DialogUtils.showConfirmDialog(this, null, getString(R.string.modify_phone_no_by_call_info),
				R.string.userinfo_update_phone_call, R.string.userinfo_update_phone_cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							Utils.callServerPhone(LoginModifyPhoneNoActivity.this, "4000-123-456");
						}
					}
				});
	}

	/**
	 * 设置原手机号和手机号地区代码
	 * @param phoneNo
	 */
	private void setphoneTextView(String phoneNo) {
		// The first three characters are compared, ignoring case, with each entry's code. On a
		// match, that entry is selected and the rest of the number is shown; for example, if entry
		// 4 matches, the index becomes 4 and the field shows everything after the third character.
		// With no match, the first entry is used and the whole number is shown. A number of three
		// characters or fewer fills nothing, but any non-empty number hides the field's image.
		if (!StringUtils.isEmpty(phoneNo)) {
			boolean isfind = false;
			if (phoneNo.trim().length() > 3) {
				String currAreaCode = phoneNo.trim().substring(0, 3);
				if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
					// 根据地区编码找到对应的手机地区号码
					for (int i = 0; i < areaCodeEntities.size(); i++) {
						if (currAreaCode.equalsIgnoreCase(areaCodeEntities.get(i).getAcCode())) {
							currentSelectAreaCodeIndex = i;
							// 如果服务器返回用户手机前面有区号，必须先截取前面三位地区编码
							String currPhoneNo = phoneNo.trim().substring(3);
							if (!TextUtils.isEmpty(currAreaCode)) {
								bindPhoneView.setText(currPhoneNo);
							}
							isfind = true;
							break;
						}
					}
				}
				// 如果服务器返回用户手机前面没有区号
				if (!isfind) {
					currentSelectAreaCodeIndex = 0;
					this.bindPhoneView.setText(phoneNo);
				}
			}
			bindPhoneView.getImageView().setVisibility(View.GONE);
		}
	}
}
