/*
 * Shows and edits the logged-in user's profile. initContentView binds the views and listeners, and
 * onStart refills them from the User singleton each time the screen becomes visible. The save
 * button runs name validation before sending an editProfile request, and onTaskPost parses the
 * string reply as JSON and dispatches it to processEditProfile, which copies the form values into
 * User. radioCheckId is the shared gender state: initData sets it from the stored gender, the
 * radio listener updates it, and both the request and the local save read it.
 */
package com.velralio.usercenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.activity.LoginModifyPhoneNoActivity;
import com.velralio.auth.activity.MyElongChangePassword;
import com.velralio.auth.activity.other.WebViewActivity;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.usercenter.entity.request.EditProfileRequest;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ElongValidator;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.myelong.utils.WXSharedPreferencesTools;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.ui.CustomRelativeLayout;

/**
 * 个人用户资料
 */
public class MyElongUserInfoActivity extends BaseVolleyActivity<IResponse<?>>
		implements RadioGroup.OnCheckedChangeListener {
	private static final String TAG = "MyElongUserInfoActivity";

	public static final int JSONTASK_USERINFO = 0;
	private TextView phone_no;
	private RadioGroup m_sexSelectRadioGroup;
	private CustomRelativeLayout mEmail;
	private RelativeLayout rl_change_password;
	/**
	 * Id of the checked gender radio button; R.id.radio_female maps to "F" and any other id to "M"
	 * wherever the value is sent or stored.
	 */
	private int radioCheckId;

	/**
	 * Request code given to startActivityForResult when opening the phone-number screen.
	 */
	public static final int ACTIVITY_MODIFY_PHONE_NO = 0;

	private String password;
	private View changePwdArr;
	private TextView changePwd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Filling the fields here rather than in onCreate re-reads User after returning from the
		// phone or password screens, but it also overwrites any unsaved edits in the form.
		initData();
	}

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.myelong_user_info);
		setHeader(R.string.individual_info);
		mEmail = (CustomRelativeLayout) findViewById(R.id.email);
		rl_change_password = (RelativeLayout) findViewById(R.id.rl_change_password);
		rl_change_password.setOnClickListener(this);
		phone_no = (TextView) findViewById(R.id.phone_no);
		phone_no.setOnClickListener(this);
		m_sexSelectRadioGroup = (RadioGroup) findViewById(R.id.sex_select);
		m_sexSelectRadioGroup.setOnCheckedChangeListener(this);
		findViewById(R.id.button_bottom_ok_btn).setOnClickListener(this);
	}

	private void initData() {
		phone_no.setText(StringUtils.asteriskPhone(User.getInstance()
				.getPhoneNo()));
		((CustomRelativeLayout) findViewById(R.id.name)).setText(User
				.getInstance().getName());
		String gender = User.getInstance().getGender();
		// Any gender other than the woman code, including null, selects the male button.
		m_sexSelectRadioGroup
				.check(getString(R.string.woman_code).equals(gender) ? R.id.radio_female
						: R.id.radio_male);
		// Set explicitly because RadioGroup.check does not call the change listener when that
		// button is already checked.
		radioCheckId = getString(R.string.woman_code).equals(gender) ? R.id.radio_female
				: R.id.radio_male;
		String email = User.getInstance().getEmail();
		password = User.getInstance().getPassword();
		mEmail.setText(email);
		// Fallback when User holds no password: decrypt the "newpassword" preference. Any
		// exception is only printed, so password stays empty and the block below disables the
		// change-password row.
		if (Utils.isEmptyString(password)) {
			String aespassword = getPrefrences().getString("newpassword", null);
			try {
				password = Utils.decodingAndDecrypt(aespassword);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		changePwdArr = findViewById(R.id.change_pwd_arr);
		changePwd = (TextView) findViewById(R.id.change_pwd_str);
		/* 没有密码或微信登录时不支持修改密码 */
		if (Utils.isEmptyString(password)) {
			changePwdArr.setVisibility(View.GONE);
			changePwd.setText("动态密码登录（暂不支持修改密码）");
			changePwd.setTextColor(0xff7f7f7f);
			rl_change_password.setEnabled(false);
		}
		// Runs after the empty-password check, so when both apply the WeChat label replaces the
		// dynamic-password label.
		if (WXSharedPreferencesTools.getInstance().getToken(this) != null) {
			changePwdArr.setVisibility(View.GONE);
			changePwd.setText("微信登录（暂不支持修改密码）");
			changePwd.setTextColor(0xff7f7f7f);
			rl_change_password.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped while the window is locked, before the base class handler sees them.
		if (isWindowLocked()) {
			return;
		}
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.rl_change_password:
			intent = new Intent(this, MyElongChangePassword.class);
			startActivity(intent);
			break;
		case R.id.phone_no:
			/* 没有登录不予跳转 */
			if (!User.getInstance().isLogin()) {
				return;
			}
			Intent intentModifyPhone = new Intent(this,
					LoginModifyPhoneNoActivity.class);
			startActivityForResult(intentModifyPhone, ACTIVITY_MODIFY_PHONE_NO);
			break;
		case R.id.button_bottom_ok_btn:
			CurrentValidate();
			break;
		}
	}

	/**
	 * The checks run in order, and the first failure shows a dialog and stops. The request is sent
	 * only when all pass. The regex allows only ASCII letters, '/' and CJK ideographs, so "Li Lei"
	 * fails on its space and "李雷" passes.
	 */
	private void CurrentValidate() {
		CustomRelativeLayout namely = (CustomRelativeLayout) findViewById(R.id.name);
		String checkString = namely.getText();
		if (TextUtils.isEmpty(checkString)) {
			DialogUtils.showInfo(MyElongUserInfoActivity.this, null, "请输入姓名");
		} else if (!ElongValidator.checkStringWithRegex(checkString,
				"^[/a-zA-Z\u4e00-\u9fa5]+$")) {
			DialogUtils.showInfo(MyElongUserInfoActivity.this, null,
					getString(R.string.name_warning_addcreditcard));
		} else if (ElongValidator.checkStringWithLimitCharacter(checkString,
				ElongValidator.CHARACTER_LIMITSTRING)) {
			DialogUtils.showInfo(MyElongUserInfoActivity.this, null, "姓名包含非法字符");
		} else if (ElongValidator.checkStringWithLimitWords(checkString,
				getString(R.string.limitwords))) {
			DialogUtils.showInfo(MyElongUserInfoActivity.this, null, "姓名包含非法字符");
		} else {
			onValidateSucceed();
		}
	}


	public void onValidateSucceed() {

		String name = ((CustomRelativeLayout) findViewById(R.id.name))
				.getText().toString();
		// Gender comes from radioCheckId rather than by querying the RadioGroup.
		String sex = radioCheckId == R.id.radio_female ? "F" : "M";
		String email = ((CustomRelativeLayout) findViewById(R.id.email))
				.getText().toString();
		EditProfileRequest req = new EditProfileRequest();
		// Appending "" turns the card number into a string, whatever its type.
		req.cardNo = User.getInstance().getCardNo() + "";
		req.name = name;
		req.sex = sex;
		req.email = email;
		requestHttp(req, MyElongAPI.editProfile, StringResponse.class, true);
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> response) {
		super.onTaskPost(request, response);
		// A null response is ignored. A body that is not valid JSON is logged and dropped. The
		// StringResponse cast matches the response class that onValidateSucceed requests.
		if (response == null) {
			return;
		}
		JSONObject result;
		try {
			result = (JSONObject) JSONObject
					.parse(((StringResponse) response).getContent());
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
			return;
		}
		// Which API produced the response is read from the request's option, so one callback can
		// serve several calls.
		MyElongAPI myElongAPI = (MyElongAPI) request.getRequestOption()
				.getHusky();
		if (checkNetworkResponse(result)) {
			switch (myElongAPI) {
			case editProfile:
				processEditProfile(result);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Values are read from the views again at response time, so edits made after tapping save are
	 * what end up in User.
	 */
	private void processEditProfile(Object result) {
		String name = ((CustomRelativeLayout) findViewById(R.id.name))
				.getText().toString();
		String sex = radioCheckId == R.id.radio_female ? "F" : "M";
		String email = ((CustomRelativeLayout) findViewById(R.id.email))
				.getText().toString();

		// When SessionToken is missing, getString returns null, which the isEmpty check below
		// skips.
		String sessionToken = ((JSONObject) result)
				.getString("SessionToken");

		User m_user = User.getInstance();
		m_user.setEmail(email);
		m_user.setName(name);
		m_user.setGender(sex);

		/** 返回了sessionToken时更新用户token，并清除WebView的cookie */
		if (!TextUtils.isEmpty(sessionToken)) {
			m_user.refreshSessionToken(sessionToken);
			WebViewActivity webObj = WebViewActivity.getInstance();
			if (null != webObj) {
				webObj.clearWebViewCook();
			}
		}
		// Dismissing the confirmation through its button closes the screen.
		DialogUtils.showInfo(MyElongUserInfoActivity.this, null,
				getString(R.string.guestinfo),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		radioCheckId = checkedId;
	}
}
