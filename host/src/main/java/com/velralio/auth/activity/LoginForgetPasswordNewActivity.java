/*
 * Runs a forgot-password screen: the user picks an area code, types a phone number and an image
 * captcha, asks for an SMS code, then submits the new password twice. initContentView builds the
 * views and sends the image-captcha and area-code requests, and every server reply comes back
 * through onTaskPost, which picks its action by the MyElongAPI value stored in the request option.
 * The chosen area-code index and the last phone number are kept in activity preferences and read
 * back in onStart. The SMS resend countdown lives in the static
 * AppConstants.LOGIN_FORGET_PASSWORD_TIMES_REMAIN, so a new instance can resume it, and an
 * SmsObserver registered in onStart fills the SMS code field through getSms.
 */
package com.velralio.auth.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.velralio.auth.entity.request.GetCheckCodeReq;
import com.velralio.auth.entity.request.ModifyUserPasswordReq;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.auth.interfaces.OnSMSReceiveListener;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.auth.utils.LogWriter;
import com.velralio.auth.utils.NetUtils;
import com.velralio.auth.utils.SmsObserver;
import com.velralio.auth.utils.UIUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.dialogutil.DialogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class LoginForgetPasswordNewActivity extends BaseVolleyActivity<IResponse<?>> implements IValueSelectorListener,
        OnSMSReceiveListener {

	/**
	 * 短信号码
	 */
	private static final String ADDRESS_NUM = "1069000000000";

	/*********************
	 * 业务数据
	 **************************/

	// 获取区域区号
	private AreaCodeListResponse areaCodeListResponse;

	// 区域区号
	private ArrayList<AreaCodeEntity> areaCodeEntities;

	/**
	 * Created on the first call to showAreaCodeSelectWindow and given the areaCodeEntities list
	 * present at that moment.
	 */
	private AreaCodeListAdapter areaCodeAdapter;

	// 选择区号的索引
	private int currentSelectAreaCodeIndex = 0;

	// 当前选择区号的长号码验证正则
	private String validatorRegex = "";

	// 当前的区域区号
	private String areaCode = "";

	// 获取动态码计时器
	private TimeCount timeCount;

	// 验证码请求地址
	private String verifyCodeUrl = "";

	/**
	 * True in normal flow; set to false when the picker is tapped before any area codes exist, so
	 * the getAreaCode reply opens the picker once and then sets it back to true.
	 */
	private boolean isInitFlag = true;

	/**************************
	 * view
	 ***********************/

	// 图片验证码输入框
	private CustomRelativeLayout codeView;

	/**
	 * Hidden while progress is shown, and shown again when loading ends.
	 */
	private ImageView codeImage;

	private CustomRelativeLayout phoneView;

	private CustomRelativeLayout forgetpwd_phone_code; // 动态密码

	private CustomRelativeLayout forgetpwd_new_pwd; // 新密码

	private CustomRelativeLayout forgetpwd_confirm_pwd; // 确认密码

	/**
	 * Spinner shown in place of the captcha image and its refresh button while a captcha is being
	 * fetched.
	 */
	private View progress;

	/**
	 * Both the empty-URI image and the stub image are no_verify_code, so a missing or loading
	 * captcha looks the same.
	 */
	private DisplayImageOptions options;

	// 联系电话
	private TextView forgetpwd_tip_tel;

	// 区域
	private TextView forgetpwd_area;

	// 选择地区
	private LinearLayout forgetpwd_area_select;

	// 刷新验证码
	private LinearLayout forgetpwd_checkcode_refresh;

	/**
	 * Button that requests the SMS code; its enabled state is set only by
	 * setDynamicCodeButtonEnable, initView and TimeCount.onTick.
	 */
	private LinearLayout forgetpwd_dynamic_code;

	/**
	 * Shows either the countdown text from onTick or the get-code label restored in onFinish.
	 */
	private TextView tv_forgetpwd_dynamic_code;

	// 短信监听者对象
	private SmsObserver smsObserver;

	// 是否销毁页面
	private boolean isDestroy;

	/**
	 * Builds the screen, then fires the captcha and area-code requests; initView must come first
	 * because refreshCheckCode and getCheckCode use the views it looks up.
	 */
	@Override
	protected void initContentView() {
		setContentLayout(R.layout.myelong_login_forgetpassword_new);
		setHeader(R.string.forget_password_nospace);

		// Default rule used until an area code entry supplies its own: a 1, then any digit, then
		// nine more digits, eleven digits in all; areaCode is still empty here, so the bare number
		// is tested.
		validatorRegex = "^(1[0-9])\\d{9}"; // 国内
		initView();
		refreshCheckCode();
		getAreaCodeRequest();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		// Both fallback images use no_verify_code; resetViewBeforeLoading clears the old captcha
		// while a new one loads.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_verify_code)
				.resetViewBeforeLoading().showStubImage(R.drawable.no_verify_code).build();
		// 联系电话
		forgetpwd_tip_tel = (TextView) findViewById(R.id.forgetpwd_tip_tel);
		// The same text is dialed by the click handler in onClick.
		forgetpwd_tip_tel.setText("4000-000-000");
		forgetpwd_tip_tel.setOnClickListener(this);
		// 国家区号选择
		forgetpwd_area = (TextView) findViewById(R.id.forgetpwd_area);
		forgetpwd_area_select = (LinearLayout) findViewById(R.id.forgetpwd_area_select);
		forgetpwd_area_select.setOnClickListener(this);
		// 提交按钮
		findViewById(R.id.forgetpwd_submit).setOnClickListener(this);
		// 刷新校验码
		forgetpwd_checkcode_refresh = (LinearLayout) findViewById(R.id.forgetpwd_checkcode_refresh);
		forgetpwd_checkcode_refresh.setOnClickListener(this);

		// 手机号
		phoneView = (CustomRelativeLayout) findViewById(R.id.forgetpwd_phone);
		// Each edit of the phone number re-runs setDynamicCodeButtonEnable.
		phoneView.addTextChangedListener(phoneTextWatcher);
		// 动态密码
		forgetpwd_dynamic_code = (LinearLayout) findViewById(R.id.forgetpwd_dynamic_code);
		forgetpwd_dynamic_code.setOnClickListener(this);
		// Disabled until a number matching validatorRegex is typed and no countdown is running.
		forgetpwd_dynamic_code.setEnabled(false);
		tv_forgetpwd_dynamic_code = (TextView) findViewById(R.id.tv_forgetpwd_dynamic_code);
		// 校验码
		codeView = (CustomRelativeLayout) findViewById(R.id.forgetpwd_checkcode);
		// 动态密码
		forgetpwd_phone_code = (CustomRelativeLayout) findViewById(R.id.forgetpwd_phone_code);
		// 新密码
		forgetpwd_new_pwd = (CustomRelativeLayout) findViewById(R.id.forgetpwd_new_pwd);
		// 确认密码
		forgetpwd_confirm_pwd = (CustomRelativeLayout) findViewById(R.id.forgetpwd_confirm_pwd);
		// 校验码的图片
		codeImage = (ImageView) findViewById(R.id.forgetpwd_checkcode_image);
		// 进度条
		progress = findViewById(R.id.forgetpwd_checkcode_progress);
		// verifyCodeUrl is still empty here, so the image loader shows the empty-URI image; the
		// real captcha appears after the getCheckCode reply.
		ImageLoader.getInstance().displayImage(verifyCodeUrl, codeImage, options);
		// treat 处理输入中文的问题
		treatEditTextInputChinese();
	}

	/**
	 * 处理输入中文
	 */
	private void treatEditTextInputChinese() {
		// Applied to the captcha, SMS code and both password fields; the phone field is not
		// included.
		UIUtils.treatEditTextInputChinese(codeView.getEditText());
		UIUtils.treatEditTextInputChinese(forgetpwd_phone_code.getEditText());
		UIUtils.treatEditTextInputChinese(forgetpwd_new_pwd.getEditText());
		UIUtils.treatEditTextInputChinese(forgetpwd_confirm_pwd.getEditText());
	}

	/**
	 * 获取区域区号 和 获取国际区号
	 */
	private void getAreaCodeRequest() {
		// Offline, the selector is put back in place of its spinner so the screen does not stay in
		// a loading state.
		if (!NetUtils.isNetworkReady(this)) {
			showNetworkUnavailableDialog();
			showAreaProgressBar(false);
		} else {
			AreaCodeReq areaCodeReq = new AreaCodeReq();
			try {
				areaCodeReq.language = 1;
			} catch (JSONException e) {
				LogWriter.logException("PluginBaseActivity", "", e);
			}
			// The reply arrives in onTaskPost under the getAreaCode case.
			requestHttp(areaCodeReq, MyElongAPI.getAreaCode, StringResponse.class);
		}
	}

	@Override
	public void onClick(View v) {
		// 防止快速点击，连续弹出新界面
		if (isWindowLocked())
			return;
		// Runs only after the window-lock check, so rapid taps are dropped before the base handler
		// sees them.
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.forgetpwd_tip_tel) { // 联系电话
			try {
				Utils.callServerPhone(this, "4000-000-000");
			} catch (Exception e) {
				LogWriter.logException("PluginBaseActivity", "", e);
			}
		} else if (id == R.id.forgetpwd_area_select) { // 选择地区
			// 展示区号弹出框
			if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
				// Area codes are already loaded, so the picker opens at once.
				showAreaCodeSelectWindow();
			} else {
				// No list yet: show the spinner, fetch, and let the reply open the picker because
				// isInitFlag is now false.
				isInitFlag = false;
				showAreaProgressBar(true);
				getAreaCodeRequest();
			}
		} else if (id == R.id.forgetpwd_submit) { // 提交修改
			modifyPwd();
		} else if (id == R.id.forgetpwd_checkcode_refresh) { // 刷新验证码
			// The spinner is hidden again by refreshCheckCode, or by onTaskPost or onTaskError for
			// the getCheckCode request.
			showImageCodeProgressBar(true);
			refreshCheckCode();
		} else if (id == R.id.forgetpwd_dynamic_code) { // 获取动态密码
			// The enabled check means taps during a countdown or with an invalid number do
			// nothing.
			if (forgetpwd_dynamic_code.isEnabled())
				getVerifyCode();
		}
	}

	/**
	 * 提交修改密码
	 */
	private void modifyPwd() {
		// 参数
		String phoneNo = phoneView.getText().toString().trim();
		// All five fields are trimmed before validation, so input made only of spaces counts as
		// empty.
		String imageCode = codeView.getText().toString().trim();
		String phoneCode = forgetpwd_phone_code.getText().toString().trim();
		String newPassword = forgetpwd_new_pwd.getText().toString().trim();
		String confirmPassword = forgetpwd_confirm_pwd.getText().toString().trim();
		// Shows a toast for the first failed check and returns false.
		boolean isValidateSuccess = validateSubmit(phoneNo, imageCode, phoneCode, newPassword, confirmPassword);

		if (isValidateSuccess) {
			// Trimmed values are sent, the same ones that passed validation.
			modifyPwdRequest(phoneNo,imageCode,phoneCode, newPassword, confirmPassword);
		}
	}

	private void modifyPwdRequest(String phoneNo,String imageCode ,String phoneCode , String newPassword, String confirmPassword) {
		ModifyUserPasswordReq modifyUserPasswordReq = new ModifyUserPasswordReq();
		modifyUserPasswordReq.ImgCheckCode = imageCode;
		// The area code is prefixed directly to the typed number; with the default empty areaCode
		// the bare number is sent.
		modifyUserPasswordReq.MobileNo = areaCode + phoneNo;
		modifyUserPasswordReq.NewPwd = newPassword;
		modifyUserPasswordReq.SmsCheckCode = phoneCode;
		modifyUserPasswordReq.NewPwdDupicate = confirmPassword;
		// The reply is handled by the modifyPwdArbitray case in onTaskPost, and an error reply
		// there also fetches a new captcha.
		requestHttp(modifyUserPasswordReq, MyElongAPI.modifyPwdArbitray, StringResponse.class, true);
	}

	/**
	 * 验证提交信息
	 * 
	 * @param phoneNo
	 *            手机号
	 * @param imageCode
	 *            图片验证码
	 * @param phoneCode
	 *            手机验证码
	 * @param newPassword
	 *            新密码
	 * @param confirmPassword
	 *            确认密码
	 * @return true成功，false失败
	 */
	private boolean validateSubmit(String phoneNo, String imageCode, String phoneCode, String newPassword,
			String confirmPassword) {
		// Checks run in a fixed order: the five empty checks, then the phone rule, captcha length,
		// SMS code length, password rules and equality; only the last branch sets true.
		boolean isValidate = false;
		if (TextUtils.isEmpty(phoneNo)) {
			ToastUtils.showInfo(this, null, getString(R.string.login_forgetpassword_phone_empty_tip));
		} else if (TextUtils.isEmpty(imageCode)) {
			ToastUtils.showInfo(this, null, getString(R.string.login_forgetpassword_code_empty_tip));
		} else if (TextUtils.isEmpty(phoneCode)) {
			ToastUtils.showInfo(this, null, getString(R.string.login_forgetpassword_phone_code_empty_tip));
		} else if (TextUtils.isEmpty(newPassword)) {
			ToastUtils.showInfo(this, null, getString(R.string.login_forgetpassword_new_pwd_empty_tip));
		} else if (TextUtils.isEmpty(confirmPassword)) {
			ToastUtils.showInfo(this, null, getString(R.string.login_forgetpassword_confirm_pwd_empty_tip));
		} else {
			// 是否是有效手机号码
			boolean isTelNumber = ElongValidator.checkStringWithRegex(areaCode + phoneNo, validatorRegex);
			// Uses the same areaCode plus number string that is later sent to the server.
			if (!isTelNumber) {
				ToastUtils.showInfo(this, null, getString(R.string.login_forgetpassword_phone_useless_tip));
			} else if (imageCode.length() < 4) {
				ToastUtils.showInfo(this, null, getString(R.string.login_forgetpassword_code_length_tip));
			} else if (phoneCode.length() < 6) {
				ToastUtils.showInfo(this, null, getString(R.string.login_forgetpassword_phone_code_length_tip));
			} else if (Utils.validatePwdSuccess(this, areaCode + phoneNo, null, newPassword)
					&& Utils.validatePwdSuccess(this, areaCode + phoneNo, null, confirmPassword)) {
				// Both passwords have already passed Utils.validatePwdSuccess; if either fails,
				// the method returns false with no toast shown here.
				if (!newPassword.equals(confirmPassword)) {
					ToastUtils.showInfo(this, null, getString(R.string.login_forgetpassword_pwd_not_same_tip));
				} else {
					isValidate = true;
				}
			}
		}
		return isValidate;
	}

	/**
	 * 获取手机动态验证码
	 */
	private void getVerifyCode() {
		// Offline, no countdown starts and nothing is saved.
		if (!NetUtils.isNetworkReady(this)) {
			showNetworkUnavailableDialog();
		} else {
			String phoneNo = phoneView.getText().toString().trim(); // 手机号
			String imageCode = codeView.getText().toString().trim(); // 图片验证码

			// 是否是有效手机号码
			boolean isTelNumber = ElongValidator.checkStringWithRegex((areaCode + phoneNo.trim()), validatorRegex);
			// Assigned inside the last else-if condition, so a null result skips sending the
			// request, the countdown and the saved number.
			ModifyUserPasswordReq modifyUserPasswordReq;
			if (!isTelNumber) { // 号码验证
				ToastUtils.showInfo(this, null, getString(R.string.login_international_warning));
			} else if (TextUtils.isEmpty(imageCode)) { // 图片验证码判空
				ToastUtils.showInfo(this, null, getString(R.string.login_forgetpassword_code_empty_tip));
			} else if (imageCode.length() < 4) { // 图片验证码长度判断
				ToastUtils.showInfo(this, null, getString(R.string.login_forgetpassword_code_length_tip));
			} else if ((modifyUserPasswordReq = getVerifyCodeRequest(areaCode + phoneNo, imageCode)) != null) { // 发送短信验证码
				// A success reply shows the sent toast; an error reply triggers getCheckCode,
				// which fetches a new captcha.
				requestHttp(modifyUserPasswordReq, MyElongAPI.getModifyPwdSMSCode, StringResponse.class);
				// Starts 60000 ms with 1000 ms ticks, about sixty updates, as soon as the request
				// is sent and before any reply.
				timeCount = new TimeCount(60000L, 1000L);
				timeCount.start();
				// 保存手机号
				saveMobileNo(phoneNo);
			}
		}
	}

	/**
	 * 获取忘记密码图片验证码 和 获取忘记密码短信验证码的请求数据对象
	 * 
	 * @param phoneNo
	 *            手机号码
	 * @param imageCode
	 *            图片验证码
	 */
	private ModifyUserPasswordReq getVerifyCodeRequest(String phoneNo, String imageCode) {
		// Builds the request for the SMS code; phoneNo already carries the area-code prefix from
		// the caller.
		ModifyUserPasswordReq modifyUserPasswordReq = new ModifyUserPasswordReq();
		try {
			modifyUserPasswordReq.ImgCheckCode = imageCode;
			modifyUserPasswordReq.MobileNo = phoneNo;
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			// A null return makes getVerifyCode skip sending, the countdown and saving the number.
			modifyUserPasswordReq = null;
		}
		return modifyUserPasswordReq;
	}

	/**
	 * 展示区号列表
	 */
	private void showAreaCodeSelectWindow() {
		// Built only once; later changes to areaCodeEntities are not passed to this adapter.
		if (areaCodeAdapter == null) {
			areaCodeAdapter = new AreaCodeListAdapter();
			areaCodeAdapter.setData(areaCodeEntities);
		}
		// Selector id 1 is the value onValueSelected checks; currentSelectAreaCodeIndex marks the
		// preselected row.
		Utils.popupValueSingleCheckListAutoSelect(this, 1, getString(R.string.area_from_title), areaCodeAdapter,
				currentSelectAreaCodeIndex, this);
	}

	/**
	 * 刷新二级页面验证码
	 */
	private void refreshCheckCode() {
		// Offline, the spinner shown by the refresh click is hidden again before the dialog
		// appears.
		if (!NetUtils.isNetworkReady(this)) {
			showImageCodeProgressBar(false);
			showNetworkUnavailableDialog();
		} else {
			// With a known URL, both caches are cleared so the same URL downloads a new image;
			// without one, getCheckCode asks the server, and its reply sets the URL and calls back
			// here.
			if (!Utils.isEmptyString(verifyCodeUrl)) {
				ImageLoader.getInstance().getMemoryCache().remove(verifyCodeUrl);
				ImageLoader.getInstance().getDiscCache().get(verifyCodeUrl).delete();
				ImageLoader.getInstance().displayImage(verifyCodeUrl, codeImage, options);
				// Hidden as soon as the display starts, not when the download ends.
				showImageCodeProgressBar(false);// 隐藏progressar
			} else {
				getCheckCode(); // 刷新图片验证码
			}
		}
	}

	/**
	 * Swaps the spinner with the captcha image and refresh button, so only one of them is visible
	 * at a time.
	 */
	private void showImageCodeProgressBar(boolean isShow) {
		if (isShow) {
			progress.setVisibility(View.VISIBLE);
			codeImage.setVisibility(View.GONE);
			forgetpwd_checkcode_refresh.setVisibility(View.GONE);
		} else {
			progress.setVisibility(View.GONE);
			codeImage.setVisibility(View.VISIBLE);
			forgetpwd_checkcode_refresh.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Swaps the area-code spinner with the area selector; the views are looked up on each call.
	 */
	private void showAreaProgressBar(boolean isShow) {
		if (isShow) {
			findViewById(R.id.forgetpwd_areacode_progress).setVisibility(View.VISIBLE);
			findViewById(R.id.forgetpwd_area_select).setVisibility(View.GONE);
		} else {
			findViewById(R.id.forgetpwd_areacode_progress).setVisibility(View.GONE);
			findViewById(R.id.forgetpwd_area_select).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse t) {
		// The base handler runs first; a null response then ends processing here.
		super.onTaskPost(request, t);
		if (t == null)
			return;
		JSONObject result = null;
		try {
			// Every request here is sent with StringResponse, so the content is parsed as JSON; a
			// parse failure stops handling of this reply.
			result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			return;
		}
		// getHusky returns the MyElongAPI value the request was sent with, used below to choose
		// the handling.
		MyElongAPI api = (MyElongAPI) request.getRequestOption().getHusky();
		// 获取区号或图形验证码出错后的处理方法
		if (!NetUtils.isNetworkReady(this) || result.getBooleanValue("IsError")) {
			// On error, only the spinner of the failed area-code or captcha request is hidden;
			// other requests are handled below.
			if (api == MyElongAPI.getAreaCode) {
				showAreaProgressBar(false);
			} else if (api == MyElongAPI.getCheckCode) {
				showImageCodeProgressBar(false);
			}
		}
		// 短信验证码提示后端 错误的处理方法
		if ((api == MyElongAPI.getModifyPwdSMSCode || api == MyElongAPI.modifyPwdArbitray)
				&& result.getBooleanValue("IsError")) {
			// 刷新验证码
			getCheckCode();
		}
		// 检测网络结果
		if (checkNetworkResponse(result)) {
			// Reached only when checkNetworkResponse accepts the result, so error replies do not
			// get here.
			switch (api) {
			case getAreaCode:
				// 解析区号、区名、区号长度
				areaCodeListResponse = JSON.toJavaObject(result, AreaCodeListResponse.class);
				if (areaCodeListResponse != null && areaCodeListResponse.getAreaCodeEntities() != null) {
					// The list type is cast to ArrayList so it can be stored in the field.
					areaCodeEntities = (ArrayList<AreaCodeEntity>) areaCodeListResponse.getAreaCodeEntities();
				}
				// 设置选择区号 和 号码验证规则
				setSelectAreaCodeView();

				// The user tapped the picker while the list was empty, so it opens now and the
				// flag is reset.
				if (!isInitFlag) {
					showAreaCodeSelectWindow();
					isInitFlag = true;
				}
				break;
			case getCheckCode:
				// An empty Url leaves the previous verifyCodeUrl in place before refreshCheckCode
				// reloads.
				String url = result.getString("Url");
				if (!TextUtils.isEmpty(url)) {
					verifyCodeUrl = url;
				}
				refreshCheckCode();
				break;
			case getModifyPwdSMSCode:
				try {
					// Any error from showing the toast is sent to the crash log instead of being
					// thrown.
					ToastUtils.showToast(this, getString(R.string.cash_account_auth_code_send));
				} catch (Exception e) {
					LogWriter.sendCrashLogToServer(e, 0);
				}
				break;
			case modifyPwdArbitray: {
				// The dialog's button is the only path from a successful change back to the
				// caller.
				DialogUtils.showInfo(this, -1, R.string.login_forgetpassword_modify_success,
						new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent();
								// Returns the full number, area code included, as the loginNumber
								// extra with RESULT_OK.
								intent.putExtra("loginNumber", areaCode + phoneView.getText().toString().trim());
								setResult(RESULT_OK, intent);
								back();
							}
						});
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * 设置选中区号 和 电话号码验证规则
	 */
	private void setSelectAreaCodeView() {
		// With no entries, only the spinner is hidden and areaCode and validatorRegex keep their
		// old values.
		if (areaCodeEntities != null && areaCodeEntities.size() > 0) {
			showAreaProgressBar(false);
			// The index comes from saved preferences or from the picker, so it may fall outside
			// the newly loaded list. It then falls back to 0.
			if (currentSelectAreaCodeIndex >= areaCodeEntities.size())
				currentSelectAreaCodeIndex = 0;
			// AcDsc is the display text for the entry; an empty value leaves the label unchanged.
			String selectAreaCode = areaCodeEntities.get(currentSelectAreaCodeIndex).getAcDsc();
			if (!TextUtils.isEmpty(selectAreaCode)) {
				forgetpwd_area.setText(selectAreaCode);
			}
			// The entry's rule replaces the default pattern set in initContentView.
			validatorRegex = areaCodeEntities.get(currentSelectAreaCodeIndex).getRegRule();
			areaCode = areaCodeEntities.get(currentSelectAreaCodeIndex).getAcCode();
			// Without this, a missing code would make every areaCode plus number string begin with
			// the text "null".
			if (areaCode == null)
				areaCode = "";
			// The new rule may accept or reject the number already typed, so the button state is
			// checked again.
			setDynamicCodeButtonEnable(phoneView.getText().toString().trim());
		} else {
			showAreaProgressBar(false);
		}
	}

	/**
	 * 根据手机号码合法性控制获取手机验证码按钮开关
	 * 
	 * @param phoneNo
	 *            手机号码
	 */
	private void setDynamicCodeButtonEnable(String phoneNo) {
		// Acts only when no countdown is running; during one, onTick keeps the button disabled.
		if (AppConstants.LOGIN_FORGET_PASSWORD_TIMES_REMAIN == 0) {
			boolean isTelNumber = ElongValidator.checkStringWithRegex(areaCode + phoneNo, validatorRegex);
			if (isTelNumber) {
				forgetpwd_dynamic_code.setEnabled(true);
			} else {
				forgetpwd_dynamic_code.setEnabled(false);
			}
		}
	}

	/**
	 * 获取二次验证码
	 */
	private void getCheckCode() {
		// The old captcha text belongs to the image being replaced, so it is cleared first.
		codeView.setText("");
		try {
			GetCheckCodeReq forgetCheckCodeReq = new GetCheckCodeReq();
			forgetCheckCodeReq.loginNo = "";
			// The reply sets verifyCodeUrl in onTaskPost; an error reply hides the spinner there
			// or in onTaskError.
			requestHttp(forgetCheckCodeReq, MyElongAPI.getCheckCode, StringResponse.class);
		} catch (Exception e) {
			LogWriter.logException("PluginBaseActivity", "", e);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Set again to false in onResume.
		isDestroy = true;
	}

	/**
	 * A nonzero remaining time means a countdown was running; e.g. 42000 ms left starts a new
	 * 42-second timer with 1000 ms ticks, after canceling this instance's old timer.
	 */
	@Override
	protected void onStart() {
		// 读取设置倒计时时间
		if (AppConstants.LOGIN_FORGET_PASSWORD_TIMES_REMAIN != 0) {
			if (timeCount != null)
				timeCount.cancel();
			timeCount = new TimeCount(AppConstants.LOGIN_FORGET_PASSWORD_TIMES_REMAIN, 1000L);
			timeCount.start();
		}
		// 获取手机号
		String mobileNo = getMobileNo();
		// Fills the saved number only into an empty field, so typed input is never overwritten.
		if (TextUtils.isEmpty(phoneView.getText().toString().trim()) && !Utils.isEmptyString(mobileNo)) {
			phoneView.setText(mobileNo);
			// Places the cursor after the filled number.
			phoneView.getEditText().setSelection(mobileNo.length());
		}
		// 获取上次选中的缓存
		if (currentSelectAreaCodeIndex == 0) {
			// Index 0 means nothing was chosen yet or the first entry was chosen, so the saved
			// index is read; setSelectAreaCodeView resets it to 0 if it falls outside the list.
			currentSelectAreaCodeIndex = getAreaCodeIndex();
		}
		// 注册监听对象
		if (smsObserver != null) {
			// Each onStart makes a new observer, so the old one is removed first to avoid two
			// observers both calling getSms.
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		smsObserver = new SmsObserver(this, new Handler(), this, ADDRESS_NUM);
		// The true argument also reports changes to URIs below SMS_INBOX; onDestroy unregisters
		// the observer.
		this.getContentResolver().registerContentObserver(SmsObserver.SMS_INBOX, true, smsObserver);
		super.onStart();

	}

	/**
	 * 保存区域码索引
	 */
	private void saveAreaCodeIndex() {
		// getPreferences is private to this activity; commit writes at once, before the method
		// returns.
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("areaCodeIndex", currentSelectAreaCodeIndex);
		editor.commit();
	}

	private int getAreaCodeIndex() {
		// Returns 0 when nothing has been saved yet.
		return getPreferences(MODE_PRIVATE).getInt("areaCodeIndex", 0);
	}

	/**
	 * 保存手机号
	 * 
	 * @param mobileNo
	 *            手机号
	 */
	private void saveMobileNo(String mobileNo) {
		// Saves the number without its area code; onStart puts it back into the phone field.
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("mobileNo", mobileNo);
		editor.commit();
	}

	/**
	 * 获取手机号
	 */
	private String getMobileNo() {
		// A null default makes onStart skip filling the field.
		return getPreferences(MODE_PRIVATE).getString("mobileNo", null);
	}

	// 监听手机号输入
	private TextWatcher phoneTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The trimmed text is checked, so leading or trailing spaces do not change the result.
			setDynamicCodeButtonEnable(s.toString().trim());
		}
	};

	@Override
	public void getSms(String sms) {
		// Null or empty text leaves the SMS code field unchanged; otherwise it is filled with the
		// cursor at the end.
		if (!Utils.isEmptyString(sms)) {
			forgetpwd_phone_code.setText(sms);
			forgetpwd_phone_code.getEditText().setSelection(sms.length());
		}
	}

	/**
	 * Runs the SMS resend countdown, updating the button label and the static remaining time on
	 * each tick.
	 */
	class TimeCount extends CountDownTimer {
		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 *            {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            The interval along the way to receive
		 *            {@link #onTick(long)} callbacks.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			// Times are in milliseconds: the total length, then the gap between onTick calls.
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Zero marks that no countdown is running, which lets setDynamicCodeButtonEnable act
			// again.
			AppConstants.LOGIN_FORGET_PASSWORD_TIMES_REMAIN = 0;
			tv_forgetpwd_dynamic_code.setText(R.string.login_dynamic_get_code);
			String phoneNum = phoneView.getText().toString().trim();
			setDynamicCodeButtonEnable(phoneNum);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Disabled on every tick, so the button stays off even if the phone watcher runs
			// during the countdown.
			forgetpwd_dynamic_code.setEnabled(false);
			// Whole seconds by integer division, e.g. 59800 ms shows 59.
			String timeLeftStr = String.valueOf(millisUntilFinished / 1000)
					+ getResources().getString(R.string.login_dynamic_reget_code);
			tv_forgetpwd_dynamic_code.setText(timeLeftStr);
			// Stores the time left so that onStart can resume the countdown in a new instance.
			AppConstants.LOGIN_FORGET_PASSWORD_TIMES_REMAIN = millisUntilFinished;
		}
	}

	@Override
	public void onValueSelected(int valueSelectorId, Object... value) {
		// 1: 区号选择弹出框
		if (1 == valueSelectorId) {
			// An unreadable value becomes index 0.
			int index = Utils.convertToInt(value[0], 0);
			// Picking the entry that is already selected does nothing; a new one is saved and
			// applied, and the phone field is cleared because its rule may have changed.
			if (currentSelectAreaCodeIndex != index) {
				currentSelectAreaCodeIndex = index;
				saveAreaCodeIndex();
				setSelectAreaCodeView();
				phoneView.setText("");
			}
		}
	}

	private void showNetworkUnavailableDialog() {
		DialogUtils.showNetworkUnavailableDialog(this);
	}

	@Override
	public void onTaskError(ElongRequest request, NetFrameworkError ex) {
		super.onTaskError(request, ex);
		// Only the captcha request resets its spinner here; the area-code spinner is not changed
		// on network errors.
		if (request != null && request.getRequestOption().getHusky() == MyElongAPI.getCheckCode) {
			showImageCodeProgressBar(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set again to true in onSaveInstanceState and onDestroy.
		isDestroy = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroy = true;
		if (smsObserver != null) {
			// Matches the registration made in onStart.
			getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

}
