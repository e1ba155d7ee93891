/*
 * Shows a card the user has started adding, with its bank icon, bank name and number, and collects
 * the expiry, holder name, certificate type and certificate number. actionStart stores the card in
 * a static field before launching, onCreate falls back to the intent extra, and initView fills the
 * header rows from that card. Taps go to onClick, which opens pickers or, on confirm, runs
 * validate and then requestAddCreditCard. requestAddCreditCard encrypts the card and certificate
 * numbers and posts the request. The reply comes back in onTaskPost, which shows a toast and
 * leaves the screen once the server accepts it.
 */
package com.velralio.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ElongValidator;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.BankCardInfo1;
import com.velralio.usercenter.entity.request.AddBankCardReq;
import com.velralio.usercenter.utils.BankCardUtil;
import com.velralio.usercenter.utils.IDCardValidator;

/**
 * 用户中心——新增信用卡详情
 */
public class MyElongBankCardAddDetailActivity extends BaseVolleyActivity<IResponse<?>> implements View.OnClickListener {
	private ImageView mBankIconView;// 图标
	private TextView mBankNameView;// 名字
	private TextView mCardNumberView;// 卡号
	private TextView mCardTypeView;// 类型（暂时没用）
	private TextView mCardStateView;// 状态（隐藏）
	private TextView mExpireTimeView;// 到期时间
	private TextView mCertificateTypeView;// 证件类型
	private EditText mHolderNameView;// 持卡人姓名
	private EditText mCertificateNumberView;// 证件号码
	private LinearLayout mExpireTimeLayout;// 到期时间布局
	private LinearLayout mHolderNameLayout;// 持卡人姓名布局
	private LinearLayout mCertificateLayout;// 证件号码布局
	private Button mConfirmButton;// 确认按钮
	private ImageView mCvvHintView;// cvv提示
	private ImageView mExpireTimeHintView;// 到期时间提示
	/**
	 * Shared by every instance and set by actionStart before the activity launches; initView,
	 * onClick and requestAddCreditCard all read it. A screen recreated after its process was
	 * killed takes it from the intent's "bean".
	 */
	private static BankCardInfo1 bankCardInfo;
	/**
	 * Set in onDestroy and checked first in onTaskPost, so a reply that arrives after the screen
	 * is gone is dropped.
	 */
	private boolean isDestroy;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A card already in the static field takes precedence over the extra, which is read only
		// when the field is null.
		if (bankCardInfo == null) {
			bankCardInfo = (BankCardInfo1) getIntent().getSerializableExtra("bean");
		}
		initView();
	}

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.activity_myelong_bankcard_detail);
		setHeader("新增信用卡");
	}

	public void initView() {
		mBankIconView = (ImageView) findViewById(R.id.myelong_bankcard_detail_iv_bankicon);
		mBankNameView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_bankname);
		mCardNumberView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_cardnumber);
		mCardTypeView = (TextView) findViewById(R.id.myelong_bankcard_detail_iv_cardtype);
		mCardStateView = (TextView) findViewById(R.id.myelong_bankcard_detail_iv_cardstate);

		try {
			// Any exception from looking up the bank Id leaves the default bank drawable in place
			// of a mapped icon.
			mBankIconView.setBackgroundResource(BankCardUtil.bankIdIconMap.get(bankCardInfo.getCreditCardType().Id));
		}
		catch (Exception e) {
			mBankIconView.setBackgroundResource(R.drawable.payment_bank_default);
		}
		try {
			// If the lookup throws, the card type's own Name is shown instead of the mapped bank
			// name.
			mBankNameView.setText(BankCardUtil.bankIdNameMap.get(bankCardInfo.getCreditCardType().Id));
		}
		catch (Exception e) {
			mBankNameView.setText(bankCardInfo.getCreditCardType().Name);
		}
		mCardNumberView.setText(bankCardInfo.CreditCardNumber);
		mCardStateView.setVisibility(View.GONE);

		mExpireTimeLayout = (LinearLayout) findViewById(R.id.myelong_bankcard_detail_lyt_expiretime);
		mHolderNameLayout = (LinearLayout) findViewById(R.id.myelong_bankcard_detail_lyt_holdername);
		mCertificateLayout = (LinearLayout) findViewById(R.id.myelong_bankcard_detail_lyt_certificate);

		mExpireTimeView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_expire_time);
		// The text uses full-width spaces, and validate compares against this exact string to
		// detect that no expiry was picked, so the two must change together.
		mExpireTimeView.setText("　　年　　月");
		mExpireTimeView.setTextColor(getResources().getColor(R.color.common_light_black));
		mExpireTimeView.setOnClickListener(this);

		mExpireTimeHintView = (ImageView) findViewById(R.id.myelong_bankcard_detail_iv_expiretime_hint);
		mExpireTimeHintView.setOnClickListener(this);

		mHolderNameView = (EditText) findViewById(R.id.myelong_bankcard_detail_et_holdername);
		mHolderNameView.setTextColor(getResources().getColor(R.color.common_light_black));

		mCertificateTypeView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_certificatetype);
		mCertificateTypeView.setOnClickListener(this);
		mCertificateNumberView = (EditText) findViewById(R.id.myelong_bankcard_detail_et_certificatenumber);
		mCertificateNumberView.setTextColor(getResources().getColor(R.color.common_light_black));

		mConfirmButton = (Button) findViewById(R.id.myelong_bankcard_detail_btn_confirm);
		mConfirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Clicks are ignored while isWindowLocked() reports true, so no popup or request starts
		// then.
		if (isWindowLocked()) {
			return;
		}

		if (v.getId() == R.id.myelong_bankcard_detail_iv_expiretime_hint) {
			BankCardUtil.showPopupDetailGuidance(this, 101);
		}
		else if (v.getId() == R.id.myelong_bankcard_detail_iv_cvv_hint) {
			BankCardUtil.showPopupDetailGuidance(this, 100);
		}
		else if (v.getId() == R.id.myelong_bankcard_detail_tv_certificatetype) {
			// The popup opens on the type shown, so that picking any other one changes it.
			String certificateType = mCertificateTypeView.getText().toString();
			BankCardUtil.showPopupCertificateType(this, certificateType.equals("身份证") ? R.id.bankcard_popup_certificate_type_identifycard
					: certificateType.equals("护照") ? R.id.bankcard_popup_certificate_type_passport : R.id.bankcard_popup_certificate_type_other);
		}
		else if (v.getId() == R.id.myelong_bankcard_detail_tv_expire_time) {
			// The picker opens on the card's current ExpireYear and ExpireMonth.
			BankCardUtil.showPopupExpireTime(this, bankCardInfo.ExpireYear, bankCardInfo.ExpireMonth);
		}
		else if (v.getId() == R.id.myelong_bankcard_detail_btn_confirm) {
			requestAddCreditCard();
		}
	}

	@SuppressWarnings("deprecation")
	public void requestAddCreditCard() {
		// Nothing is changed on the card unless every check in validate passes; a failed check has
		// already shown its own dialog.
		if (validate()) {
			bankCardInfo.ElongCardNo = User.getInstance().getCardNo();
			// The number is shown grouped with spaces, so they are stripped before encrypting. It is
			// read from the screen, as the card holds it encrypted after an earlier confirm.
			bankCardInfo.CreditCardNumber = BankCardUtil.encryptAndEncoding(mCardNumberView.getText().toString()
					.replaceAll(" ", ""));
			// Appending "" turns the Editable into a String.
			bankCardInfo.HolderName = mHolderNameView.getText() + "";
			// The shown certificate name is mapped back to the id the request carries.
			bankCardInfo.CertificateType = BankCardUtil.certificateNameIdMap.get(mCertificateTypeView.getText()
					.toString());
			bankCardInfo.CertificateNumber = BankCardUtil.encryptAndEncoding(mCertificateNumberView.getText()
					.toString());
			// The expiry text is split on single spaces, with the year in token 0 and the month in
			// token 2. For a text "A B C", A is parsed as the year and C as the month, and B is
			// skipped.
			String[] split = mExpireTimeView.getText().toString().split(" ");
			bankCardInfo.ExpireYear = Integer.parseInt(split[0]);
			bankCardInfo.ExpireMonth = Integer.parseInt(split[2]);
			AddBankCardReq request = new AddBankCardReq();
			request.setBankCardInfo(bankCardInfo);
			request.setCardNo(User.getInstance().getCardNo() + "");
			// The reply is handled in onTaskPost and matched by the myelong_AddCreditCard key.
			requestHttp(request, MyElongAPI.myelong_AddCreditCard, StringResponse.class, true);
		}
	}

	/**
	 * 校验
	 */
	public boolean validate() {
		// Checks run in a fixed order, and the first failure shows its dialog and returns false. A
		// view that is null is skipped.
		if (mExpireTimeView != null) {
			if (mExpireTimeView.getText().toString().equals("　　年　　月")) {
				DialogUtils.showInfo(this, null, "有效期不能为空！");
				return false;
			}
		}
		if (mHolderNameView != null) {
			String name = mHolderNameView.getText().toString();
			// An empty name gets its own message. A one-character name, for example "张", passes
			// this check and fails the length check below.
			if (name.length() == 0) {
				DialogUtils.showInfo(this, null, "姓名不能为空！");
				return false;
			}
			if (name.length() < 2) {
				DialogUtils.showInfo(this, null, "姓名长度不正确！");
				return false;
			}
			// The name fails when checkStringWithLimitWords returns true against the limitwords
			// string resource.
			if (ElongValidator.checkStringWithLimitWords(name, getString(R.string.limitwords))) {
				DialogUtils.showInfo(this, null, "姓名不能包含非法字符！");
				return false;
			}
		}
		if (mCertificateNumberView != null) {
			String number = mCertificateNumberView.getText().toString();
			if (TextUtils.isEmpty(number)) {
				DialogUtils.showInfo(this, null, "证件号码不能为空!");
				return false;
			}
			// Only the "身份证" type gets format checks. Any other type passes with just a non-empty
			// number.
			if (mCertificateTypeView.getText().toString().equals("身份证")) {
				// 身份证
				if (number.length() < 13) {
					DialogUtils.showInfo(this, null, "身份证位数不正确！");
					return false;
				}
				IDCardValidator validator = new IDCardValidator();
				if (!validator.isValidatedAllIdcard(number)) {
					DialogUtils.showInfo(this, null, "身份证号码不合法！");
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> response) {
		// The base class sees every reply first, including ones dropped below.
		super.onTaskPost(request, response);
		if (isDestroy || null == response) {
			return;
		}
		JSONObject json;
		try {
			// The reply is read as a StringResponse and its content is parsed as a JSON object. A
			// parse error is logged and the reply is dropped without any message to the user.
			json = (JSONObject) JSONObject.parse(((StringResponse) (Object) response).getContent());
		}
		catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			return;
		}

		// The switch runs only when checkNetworkResponse accepts the JSON. It branches on the API
		// key stored in the request options.
		if (checkNetworkResponse(json)) {
			switch ((MyElongAPI) request.getRequestOption().getHusky()) {
			case myelong_AddCreditCard:
				ToastUtils.showToast(this, "信用卡保存成功！");
				// On success the screen closes with back() after the toast.
				back();
				break;

			default:
				break;
			}
		}
	}

	public static void actionStart(Activity context, BankCardInfo1 bankCardInfo1) {
		// Hands the card to the new screen through the static field, and through the Intent for a
		// screen recreated after its process was killed.
		bankCardInfo = bankCardInfo1;
		context.startActivity(new Intent(context, MyElongBankCardAddDetailActivity.class).putExtra("bean", bankCardInfo1));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set after super.onDestroy(), so any reply delivered from then on is ignored.
		isDestroy = true;
	}
}
