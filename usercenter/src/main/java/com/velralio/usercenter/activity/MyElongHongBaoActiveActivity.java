/*
 * Lets the signed-in user activate a red packet by requesting an SMS verification code for their
 * card number and phone number, then submitting that code. Tapping the get-code button sends a
 * request and starts a 60-second countdown that locks the button. Each tick stores the time left
 * in the static AppConstants.HONGBAO_TIMES_REMAIN, so a later instance of the screen resumes the
 * countdown. An SmsObserver on the SMS inbox passes incoming codes to getSms. Replies come back
 * through onTaskPost, which picks its handling from the API enum stored on the request.
 */
package com.velralio.usercenter.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.usercenter.entity.request.GetMemberVerifyCodeReq;
import com.velralio.usercenter.entity.request.VerifyMemberReq;
import com.velralio.myelong.interfaces.OnSMSReceiveListener;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.SmsObserver;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.usercenter.AppConstants;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.utils.Utils;

/**
 * 红包验证激活
 */
public class MyElongHongBaoActiveActivity extends
		BaseVolleyActivity<IResponse<?>> implements OnSMSReceiveListener {

	private final static int TASK_ID_GETMEMBERVERIFYCODE = 1;

	private final static int TASK_ID_VERIFYMEMBER = 2;

	/**
	 * Sender number handed to SmsObserver along with this activity as its OnSMSReceiveListener.
	 */
	private final static String ADDRESS_NUM = "106900008378";

	private EditText verifyCodeView;

	private View activeBtn, getCheckCodeBtn, clearBtn;

	private LinearLayout popLayout;

	/**
	 * Countdown that drives the get-code button. It is replaced on each get-code tap and cancelled
	 * once verification succeeds.
	 */
	private TimeCount timeCount;

	private SmsObserver smsObserver;

	@Override
	protected void initLocalData(Bundle savedInstanceState) {
		super.initLocalData(savedInstanceState);
	}

	@Override
	protected void initViewByLocalData() {
		super.initViewByLocalData();
		TextView textView = (TextView) findViewById(R.id.info);
		textView.setText(String.format(
				getString(R.string.active_hongbao_info), User.getInstance()
						.getPhoneNo()));
		popLayout = (LinearLayout) findViewById(R.id.g_hotel_detail_pop_scroll);
		activeBtn = findViewById(R.id.active_hongbao);
		activeBtn.setOnClickListener(this);
		popLayout.setOnClickListener(this);
		activeBtn.setEnabled(false);
		clearBtn = findViewById(R.id.clear);
		clearBtn.setOnClickListener(this);
		verifyCodeView = (EditText) findViewById(R.id.check_code);
		verifyCodeView.addTextChangedListener(new TextWatcher() {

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
				// An empty field disables activation and hides the clear button. Text made only of
				// spaces still enables it, because trimming happens later in verifyMember.
				if (s == null || s.length() == 0) {
					clearBtn.setVisibility(View.GONE);
					activeBtn.setEnabled(false);
				} else {
					activeBtn.setEnabled(true);
					clearBtn.setVisibility(View.VISIBLE);
				}
			}
		});
		getCheckCodeBtn = findViewById(R.id.get_check_code);
		getCheckCodeBtn.setOnClickListener(this);
		// A nonzero value means an earlier screen's countdown was still running. For example,
		// 30000 left starts a 30-second countdown here, so the button stays locked.
		if (AppConstants.HONGBAO_TIMES_REMAIN != 0) {
			timeCount = new TimeCount(AppConstants.HONGBAO_TIMES_REMAIN, 1000);
			timeCount.start();
		}
		// The observer is unregistered in onDestroy.
		smsObserver = new SmsObserver(this, new Handler(), this, ADDRESS_NUM);
		getContentResolver().registerContentObserver(SmsObserver.SMS_INBOX,
				true, smsObserver);
	}

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.hongbao_active);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that no child view consumes closes the screen.
		back();
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear:
			verifyCodeView.setText("");
			break;
		case R.id.get_check_code:
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			// The code is requested and the 60-second lock started only while a network is
			// available. Otherwise a toast is shown and the button stays usable.
			if (networkInfo != null && networkInfo.isAvailable()) {
				getMemberVerifyCode();
				timeCount = new TimeCount(60000, 1000);
				timeCount.start();
			} else
				ToastUtils.showToast(this, getString(R.string.network_error),
						true);
			break;
		case R.id.active_hongbao:
			verifyMember();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * 验证会员
	 */
	private void verifyMember() {
		try {
			VerifyMemberReq verifyMemberReq = new VerifyMemberReq();
			verifyMemberReq.CardNo = User.getInstance().getCardNo();
			verifyMemberReq.PhoneNumber = User.getInstance().getPhoneNo();
			// Trimmed so that spaces around a pasted or auto-filled code are not sent.
			verifyMemberReq.VerifyCode = verifyCodeView.getText().toString()
					.trim();
			requestHttp(verifyMemberReq, MyElongAPI.verifyMember,
					StringResponse.class, false);
		} catch (JSONException e) {
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onTaskPost(ElongRequest request, IResponse response) {
		super.onTaskPost(request, response);
		if (response != null) {
			JSONObject json;
			try {
				json = (JSONObject) JSONObject.parse(((StringResponse) response)
						.getContent());
			} catch (JSONException e) {
				LogWriter.logException("PluginBaseActivity", "", e);
				return;
			}
			if (checkNetworkResponse(json)) {
				// The enum stored as the request option's husky tells which of the two calls this
				// reply answers.
				MyElongAPI api = (MyElongAPI) request.getRequestOption()
						.getHusky();
				switch (api) {
				case getMemberVerifyCode:
					// getBooleanValue gives false when Status is absent, so that case shows
					// Message instead. An empty message shows nothing.
					boolean status = json.getBooleanValue("Status");
					if (status) {
						ToastUtils.showToast(this,
								getString(R.string.cash_account_auth_code_send),
								true);
					} else {
						String message = json.getString("Message");
						if (!Utils.isEmptyString(message)) {
							ToastUtils.showToast(this, message, true);
						}
					}
					break;
				case verifyMember:
					// Zeroing the shared remainder keeps the next screen from resuming the
					// countdown.
					AppConstants.HONGBAO_TIMES_REMAIN = 0;
					if (timeCount != null) {
						timeCount.cancel();
					}
					AppConstants.HONGBAO_ISVERIFIED = true;
					DialogUtils
							.showInfo(
									this,
									null,
									getString(R.string.active_hongbao_verify_success),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// RESULT_OK tells the calling screen that activation
											// succeeded before this one closes.
											setResult(RESULT_OK);
											back();
										}
									});
					break;
				}
			}
		}
	}

	/**
	 * 获取动态密码
	 */
	private void getMemberVerifyCode() {
		try {
			GetMemberVerifyCodeReq getMemberVerifyCodeReq = new GetMemberVerifyCodeReq();
			getMemberVerifyCodeReq.CardNo = User.getInstance().getCardNo();
			getMemberVerifyCodeReq.PhoneNumber = User.getInstance()
					.getPhoneNo();
			requestHttp(getMemberVerifyCodeReq,
					MyElongAPI.getMemberVerifyCode, StringResponse.class, false);
		} catch (JSONException e) {
		}
	}

	@Override
	public void back() {
		// Every close path, including touches and the success dialog, goes through this fade-out.
		super.backFadeOut();
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Clearing the remainder here means a reopened screen starts with the button unlocked.
			AppConstants.HONGBAO_TIMES_REMAIN = 0;
			((TextView) getCheckCodeBtn)
					.setText(R.string.login_dynamic_get_code);
			getCheckCodeBtn.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			getCheckCodeBtn.setEnabled(false);
			// The seconds are whole numbers from integer division, so 45300 ms shows as 45
			// followed by the reget text.
			String timeLeftStr = millisUntilFinished / 1000
					+ getResources().getString(R.string.login_dynamic_reget_code);
			((TextView) getCheckCodeBtn).setText(timeLeftStr);
			// Written on every tick, so initViewByLocalData resumes from the last value reported.
			AppConstants.HONGBAO_TIMES_REMAIN = millisUntilFinished;
		}
	}

	/**
	 * Called with a code taken from an incoming SMS. Setting the text also fires the watcher,
	 * which enables activation, and the cursor is moved to the end of the code.
	 */
	public void getSms(String sms) {
		if (!Utils.isEmptyString(sms)) {
			verifyCodeView.setText(sms);
			verifyCodeView.setSelection(sms.length());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The observer exists only after initViewByLocalData has run, so it may still be null
		// here.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
	}
}
