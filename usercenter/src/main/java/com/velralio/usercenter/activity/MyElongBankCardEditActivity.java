/*
 * Shows one saved bank card and lets the user edit the holder name, certificate type and number,
 * and expiry, then sends the edited card to the server. onCreate stores the card from the "bean"
 * extra in the static bankCardInfo, and initView fills the views from it, so the card must be set
 * first. A save click runs validate, copies the changed fields into bankCardInfo and sends a
 * modify request. On success onTaskPost returns the card with result code 1; the other back path
 * sets result code 2.
 */
package com.velralio.usercenter.activity;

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
import com.velralio.usercenter.entity.request.ModifyBankCardReq;
import com.velralio.usercenter.utils.BankCardUtil;
import com.velralio.usercenter.utils.IDCardValidator;

/**
 * 编辑银行卡activity
 */
public class MyElongBankCardEditActivity extends
		BaseVolleyActivity<IResponse<?>> implements View.OnClickListener {

	private LinearLayout mExpireTimeLayout;
	private ImageView mBankIconView;
	private TextView mBankNameView;
	private TextView mCardNumberView;
	private TextView mCardTypeView;
	private TextView mCardStateView;
	private TextView mExpireTimeView;
	private ImageView mExpireTimeHintView;
	private EditText mHolderNameView;
	private TextView mCertificateTypeView;
	private EditText mCertificateNumberView;
	private Button mConfirmButton;
	private LinearLayout mHolderNameLayout;
	private LinearLayout mCertificateLayout;
	/**
	 * Static, so the card is shared by every instance of this screen; each onCreate replaces it,
	 * and every method reads or changes this one object.
	 */
	private static BankCardInfo1 bankCardInfo;
	/**
	 * Set in onDestroy so a response that arrives after the screen is destroyed is ignored.
	 */
	private boolean isDestroy;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bankCardInfo = (BankCardInfo1) getIntent().getSerializableExtra("bean");

		initView();
	}

	@Override
	protected void initContentView() {
		setContentLayout(R.layout.activity_myelong_bankcard_detail);
		setHeader("银行卡信息");
		setConfirmButton("取消");
	}

	public void initView() {
		mBankIconView = (ImageView) findViewById(R.id.myelong_bankcard_detail_iv_bankicon);
		mBankNameView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_bankname);
		mCardNumberView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_cardnumber);
		mCardTypeView = (TextView) findViewById(R.id.myelong_bankcard_detail_iv_cardtype);
		mCardStateView = (TextView) findViewById(R.id.myelong_bankcard_detail_iv_cardstate);
		// Any exception here, such as a card type with no icon entry, falls back to the default
		// bank icon.
		try {
			mBankIconView.setBackgroundResource(BankCardUtil.bankIdIconMap
					.get(bankCardInfo.getCreditCardType().Id));
		} catch (Exception e) {
			mBankIconView.setBackgroundResource(R.drawable.payment_bank_default);
		}
		// If the id-to-name lookup throws, the card type's own Name is shown instead.
		try {
			mBankNameView.setText(BankCardUtil.bankIdNameMap
					.get(bankCardInfo.getCreditCardType().Id));
		} catch (Exception e) {
			mBankNameView
					.setText(bankCardInfo.getCreditCardType().Name);
		}
		// The stored number is decrypted and then masked for display; the full number never goes
		// into this view.
		mCardNumberView.setText(BankCardUtil.showMarkStr(BankCardUtil
				.decodingAndDecrypt(bankCardInfo.CreditCardNumber)));

		// Only a verified card (CardHistoryType 1) gets a state label; the type label is set only
		// for BankCardType 2 within that case.
		if (bankCardInfo.CardHistoryType == 1) { // 已验证
			mCardStateView.setText("已验证");
			if (bankCardInfo.BankCardType == 2) // 储蓄卡
				mCardTypeView.setText("储蓄卡");
		}

		mExpireTimeLayout = (LinearLayout) findViewById(R.id.myelong_bankcard_detail_lyt_expiretime);
		mHolderNameLayout = (LinearLayout) findViewById(R.id.myelong_bankcard_detail_lyt_holdername);
		mCertificateLayout = (LinearLayout) findViewById(R.id.myelong_bankcard_detail_lyt_certificate);

		mExpireTimeView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_expire_time);
		// The "* 年 * 月" placeholder means the expiry is unchanged; requestUpdateCreditCard checks
		// for the leading "*" before parsing.
		mExpireTimeView.setText("* 年 * 月");
		mExpireTimeView.setTextColor(getResources().getColor(
				R.color.common_light_black));
		mExpireTimeView.setOnClickListener(this);

		mExpireTimeHintView = (ImageView) findViewById(R.id.myelong_bankcard_detail_iv_expiretime_hint);
		mExpireTimeHintView.setOnClickListener(this);

		mHolderNameView = (EditText) findViewById(R.id.myelong_bankcard_detail_et_holdername);
		mHolderNameView.setText(bankCardInfo.HolderName);
		mHolderNameView.setTextColor(getResources().getColor(
				R.color.common_light_black));

        // Verified cards of BankCardType 1 never bind the certificate views, so
        // mCertificateTypeView and mCertificateNumberView stay null; the later null checks rely on
        // this.
        if(bankCardInfo.CardHistoryType == 1 && bankCardInfo.BankCardType == 1) {
                // 已验证
        	if(bankCardInfo.CreditCardType.IdentityCard == 0){ // 不需要身份证，隐藏证件栏
                mCertificateLayout.setVisibility(View.GONE);
            }
        }

        else {
            // 证件类型
            mCertificateTypeView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_certificatetype);
            mCertificateTypeView.setText(BankCardUtil.certificateIdNameMap
                    .get(bankCardInfo.CertificateType));
            mCertificateTypeView.setOnClickListener(this);
            mCertificateNumberView = (EditText) findViewById(R.id.myelong_bankcard_detail_et_certificatenumber);
            mCertificateNumberView.setText(BankCardUtil
                    .decodingAndDecrypt(bankCardInfo.CertificateNumber));
            mCertificateNumberView.setTextColor(getResources().getColor(
                    R.color.common_light_black));
        }

		mConfirmButton = (Button) findViewById(R.id.myelong_bankcard_detail_btn_confirm);
		mConfirmButton.setOnClickListener(this);
		mConfirmButton.setText("保存");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Clicks are ignored while the window is locked, so a popup or request cannot start twice.
		if (isWindowLocked())
			return;
		if (v.getId() == R.id.myelong_bankcard_detail_iv_expiretime_hint) {
			// 信用卡有效期说明
			BankCardUtil.showPopupDetailGuidance(this, 101);
		} else if (v.getId() == R.id.myelong_bankcard_detail_tv_certificatetype) {
			// 证件类型
			String certificateType = mCertificateTypeView.getText().toString();
			// The popup is given the radio id to preselect from the shown name; any name other
			// than the two matched falls to "other".
			int certificateTypeId = 0;
			if (certificateType.equals("身份证"))
				certificateTypeId = R.id.bankcard_popup_certificate_type_identifycard;
			else if (certificateType.equals("护照"))
				certificateTypeId = R.id.bankcard_popup_certificate_type_passport;
			else
				certificateTypeId = R.id.bankcard_popup_certificate_type_other;
			BankCardUtil.showPopupCertificateType(this, certificateTypeId);
		} else if (v.getId() == R.id.myelong_bankcard_detail_tv_expire_time) {
			// 信用卡有效期
			BankCardUtil.showPopupExpireTime(this, bankCardInfo.ExpireYear,
					bankCardInfo.ExpireMonth);
		} else if (v.getId() == R.id.myelong_bankcard_detail_btn_confirm) {
			// 修改卡
			requestUpdateCreditCard();
		}
	}

	@Override
	public void onTopBarClick(int buttonType) {
		super.onTopBarClick(buttonType);

		// Top bar button 1 leaves through backToInfo, which sets no result code of its own.
		if(buttonType == 1){
			backToInfo();
		}
	}

	// 返回上个页面，编辑卡不需要显示loading
	public void backToInfo() {
		super.back();
		overridePendingTransition(0, 0);
	}

	// 返回上个页面，编辑卡不需要显示loading
	@Override
	public void back() {
		// This back path reports result code 2 before closing, with no transition animation.
		setResult(2);
		super.back();
		overridePendingTransition(0, 0);
	}

	/**
	 * 修改银行卡
	 */
	public void requestUpdateCreditCard() {
		if (!validate()) {
			return;
		}

		// A sent card is marked unverified (0), because its details may have changed.
		bankCardInfo.CardHistoryType = 0;
		bankCardInfo.ElongCardNo = User.getInstance().getCardNo();
		String firstName = "" + mHolderNameView.getText();
		// validate has already required at least two characters, so charAt(0) has a character to
		// read.
		char onLyWord = firstName.charAt(0);
		// 以*开头的是掩码显示的原姓名，未修改
		if (onLyWord != '*') {
			bankCardInfo.HolderName = "" + mHolderNameView.getText();
		}
		// A null type view means the certificate section was never bound, so the stored
		// certificate is sent unchanged.
		if (mCertificateTypeView != null) {
			String number = mCertificateNumberView.getText().toString();
			// The type and the encrypted number are written back only when isCertificateChanged
			// reports a change.
			if (isCertificateChanged()) {
				bankCardInfo.CertificateType = BankCardUtil.certificateNameIdMap
						.get(mCertificateTypeView.getText().toString());
				bankCardInfo.CertificateNumber = BankCardUtil
						.encryptAndEncoding(mCertificateNumberView.getText()
								.toString());
			}
		}
		// Splitting "Y 年 M 月" on spaces gives [Y, "年", M, "月"], so index 0 is the year and index 2
		// the month; for "30 年 6 月" ExpireYear becomes 30 and ExpireMonth 6.
		String[] results = mExpireTimeView.getText().toString().split(" ");

		if(!results[0].equals("*")){
			bankCardInfo.ExpireYear = Integer.parseInt(results[0]);
			bankCardInfo.ExpireMonth = Integer.parseInt(results[2]);
		}

		final ModifyBankCardReq request = new ModifyBankCardReq();
		request.setBankCardInfo1(bankCardInfo);

		// The last argument is passed as true; the response comes back through onTaskPost.
		requestHttp(request, MyElongAPI.myelong_ModCreditCardForSafe,
				StringResponse.class, true);
	}

	/**
	 * 验证修改的数据
	 * 
	 * @return true 验证通过 false 验证失败
	 */
	public boolean validate() {
		if (mHolderNameView != null) {
			String name = mHolderNameView.getText().toString();
			// An empty name and a one-character name get different messages; both block saving.
			if (name.length() == 0) {
				DialogUtils.showInfo(this, null, "姓名不能为空！");
				return false;
			}
			if (name.length() < 2) {
				DialogUtils.showInfo(this, null, "姓名长度不正确！");
				return false;
			}
			// A true result means the name contains a character from the limitwords resource.
			if (ElongValidator.checkStringWithLimitWords(name,
					getString(R.string.limitwords))) {
				DialogUtils.showInfo(this, null, "姓名不能包含非法字符！");
				return false;
			}
		}
		if (mCertificateNumberView != null) {
			String certificateNumber = mCertificateNumberView.getText()
					.toString();
			if (TextUtils.isEmpty(certificateNumber)) {
				DialogUtils.showInfo(this, null, "证件号码不能为空");
				return false;
			}
			String certificateType = mCertificateTypeView.getText().toString();
			// ID-card length and format checks run only when the certificate changed, so an
			// untouched stored number is not checked again.
			if (isCertificateChanged() && certificateType.equals("身份证")) {
				if (certificateNumber.length() < 13) {
					DialogUtils.showInfo(this, null, "身份证位数不正确！");
					return false;
				}
				if (!new IDCardValidator()
						.isValidatedAllIdcard(certificateNumber)) {
					DialogUtils.showInfo(this, null, "身份证号码不合法！");
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A type change counts only when the newly chosen type maps to id 0. For example, if the
	 * stored type is 1 and the chosen one maps to 0, this returns true. If the stored type is 0
	 * and the chosen one maps to 2, the result depends on the number comparison below.
	 */
	private boolean isCertificateChanged() {
		int selectCertificateType = BankCardUtil.certificateNameIdMap
				.get(mCertificateTypeView.getText().toString());
		if (bankCardInfo.CertificateType != selectCertificateType) {
			if (selectCertificateType == 0) {
				return true;
			}
		}
		// Compares the edited text with the decrypted stored number; any difference counts as a
		// change.
		if (!mCertificateNumberView.getText().toString()
				.equals(BankCardUtil.decodingAndDecrypt(bankCardInfo.CertificateNumber))) {
			return true;
		}
		return false;
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> content) {
		super.onTaskPost(request, content);

		// After onDestroy the response is dropped, so no toast or result is set on a dead screen.
		if (isDestroy)
			return;

		// 返回数据为空时 直接返回
		if (content == null)
			return;
		JSONObject jsonObject;
		try {
			// The response is cast to StringResponse to match the StringResponse.class passed in
			// requestHttp; a parse failure is logged and the response is dropped.
			jsonObject = (JSONObject) JSONObject
					.parse(((StringResponse) content).getContent());
		} catch (JSONException e) {
			LogWriter.logException("PluginBaseActivity", "", e);
			return;
		}

		// A response that checkNetworkResponse rejects stops here, so the success path never runs
		// for it.
		if (!checkNetworkResponse(jsonObject))
			return;

		switch ((MyElongAPI) request.getRequestOption().getHusky()) {
		case myelong_ModCreditCardForSafe: // 修改银行卡
			ToastUtils.showToast(this, "银行卡信息修改成功！");
			// Result code 1 carries the updated card back under the same "bean" key it arrived
			// with.
			setResult(1, new Intent().putExtra("bean", bankCardInfo));
			// backToInfo calls super.back directly, so code 1 is not overwritten by the 2 that
			// back() would set.
			backToInfo();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroy = true;
	}
}
