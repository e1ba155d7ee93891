/*
 * Validates the typed number on the device first, then sends it for the server check and handles
 * the answer in onTaskPost. bankCardNumber is written just before the request goes out and read
 * when the answer comes back, so those two steps share it. Only an answer to
 * payment_VerifyCreditCardForNew that is not an error and has a non-zero validResult closes the
 * screen with RESULT_OK. Any other answer keeps the user here. The supported-bank popup is rebuilt
 * from paymentJsonStr each time it is opened.
 */
package com.velralio.payment.paymethod.newbankcard;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.R;
import com.velralio.auth.entity.CreditCardType;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.payment.PaymentApi;
import com.velralio.payment.base.BaseNetActivity;
import com.velralio.payment.base.PaymentConstants;
import com.velralio.payment.entity.PaymentEntity;
import com.velralio.payment.entity.PaymentProduct;
import com.velralio.payment.entity.PaymentTag;
import com.velralio.payment.entity.PaymentType;
import com.velralio.payment.paymethod.pay.BankCardUtil;
import com.velralio.payment.utils.PaymentLogWriter;
import com.velralio.payment.utils.PaymentUtil;
import com.velralio.payment.utils.UserClientUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增银行卡: the user types a card number, the server checks it (payment_VerifyCreditCardForNew)
 * and says which fields paying with it needs. A valid card goes back to the counter as extras
 * "resp" (the server's answer) and "bankCardNumber" (the number, encrypted).
 * Extras in: bizType, card_type (payment_creditcard or payment_debitcard) and paymentJsonStr,
 * the counter's product list, from which the supported banks are shown.
 */
public class AddNewBankCardActivity extends BaseNetActivity<IResponse<?>> {

	private static final String TAG = "AddNewBankCardActivity";

	private static final String CARD_STYLE_DEBIT = "payment_debitcard";

	private int bizType;
	private boolean isDebit;
	private String paymentJsonStr;
	private String bankCardNumber;

	private EditText cardNumberView;

	@Override
	protected void initLocalData(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// -1 when the extra is missing; the value is passed on to the verify request unchanged.
		bizType = intent.getIntExtra("bizType", -1);
		// Any card_type other than payment_debitcard, including a missing one, is treated as a
		// credit card.
		isDebit = CARD_STYLE_DEBIT.equals(intent.getStringExtra("card_type"));
		paymentJsonStr = intent.getStringExtra("paymentJsonStr");
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.payment_add_new_bankcard);
		cardNumberView = (EditText) findViewById(R.id.payment_add_new_bankcard_edit_number);
		findViewById(R.id.payment_add_new_bankcard_nextBtn).setOnClickListener(this);
		findViewById(R.id.payment_add_new_bankcard_support).setOnClickListener(this);
	}

	@Override
	protected void initViewByLocalData() {
		setHeader(isDebit ? R.string.payment_add_new_debitcard_title : R.string.payment_add_new_creditcard_title);
	}

	@Override
	public void onClick(View v) {
		// Taps are dropped while isWindowLocked reports true, before the base class sees them.
		if (isWindowLocked()) {
			return;
		}
		super.onClick(v);
		if (v.getId() == R.id.payment_add_new_bankcard_nextBtn) {
			verifyCardNumber();
		} else if (v.getId() == R.id.payment_add_new_bankcard_support) {
			showSupportBanks();
		}
	}

	/**
	 * Spaces are ignored; the number needs at least 12 digits, the part a saved card is later
	 * checked by.
	 */
	private void verifyCardNumber() {
		// Example: "6222 0212 3456 7890" becomes 16 digits. Only plain spaces are removed, so a
		// dash stays in and later fails the digit check.
		String number = cardNumberView.getText().toString().replace(" ", "");
		if (number.length() == 0) {
			PaymentUtil.showInfo(this, getString(R.string.payment_cardnum_null));
			return;
		}
		// An 11-digit number, or one holding a letter, gets the illegal-number message; there is
		// no upper length limit here.
		if (number.length() < 12 || !number.matches("[0-9]+")) {
			PaymentUtil.showInfo(this, getString(R.string.payment_cardnum_illegal));
			return;
		}
		// The number sent is read from the field again through BankCardUtil, not taken from the
		// stripped string above. It is kept so that onTaskPost can return it.
		bankCardNumber = BankCardUtil.getCreditcardNumber(cardNumberView);
		try {
			// 7801 is the language value the request types use for Chinese.
			BankCardUtil.requestVerifyBankCardNum(this, bizType, PaymentConstants.CHANNEL_TYPE, 7801, bankCardNumber,
					String.valueOf(UserClientUtil.getCardNo()), 0, 0);
		} catch (Exception e) {
			// A throw here means the check did not complete, so the user is told now instead of
			// waiting for an answer.
			PaymentLogWriter.logException(TAG, "", e);
			PaymentUtil.showInfo(this, getString(R.string.payment_get_verifycard_error));
		}
	}

	@Override
	public void onTaskPost(ElongRequest request, IResponse<?> t) {
		super.onTaskPost(request, t);
		// Answers to any other request, and error answers, stop here after the base class has
		// handled them.
		if (request.getRequestOption().getHusky() != PaymentApi.payment_VerifyCreditCardForNew
				|| checkResponseIsError(t.toString())) {
			return;
		}
		JSONObject json = JSON.parseObject(t.toString());
		// A validResult of 0 means the card is refused. The server's validDescMessage is shown, or
		// a fixed text when that message is empty.
		if (json.getIntValue("validResult") == 0) {
			String message = json.getString("validDescMessage");
			PaymentUtil.showInfo(this,
					PaymentUtil.isEmptyString(message) ? getString(R.string.payemnt_add_new_bankcard_errmsg) : message);
			return;
		}
		// Any non-zero validResult counts as accepted.
		Intent data = new Intent();
		data.putExtra("resp", t.toString());
		data.putExtra("bankCardNumber", bankCardNumber);
		// This is the only place the screen returns data to the caller.
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * The banks of the counter's products of this card kind (credit 0000/1000, debit 1001), each
	 * once.
	 */
	private void showSupportBanks() {
		List<CreditCardType> banks = new ArrayList<CreditCardType>();
		// Category ids already added, so a bank offered by several products appears only once; for
		// example, two products with category 3 give one entry.
		List<Integer> seen = new ArrayList<Integer>();
		// An empty paymentJsonStr leaves entity null, so the loops are skipped and the no-support
		// message is shown instead.
		PaymentEntity entity = PaymentUtil.isEmptyString(paymentJsonStr) ? null
				: JSON.parseObject(paymentJsonStr, PaymentEntity.class);
		if (entity != null && entity.getPaymentTags() != null) {
			for (PaymentTag tag : entity.getPaymentTags()) {
				if (tag.getPaymentTypes() == null) {
					continue;
				}
				for (PaymentType type : tag.getPaymentTypes()) {
					if (type.getPaymentProducts() == null) {
						continue;
					}
					for (PaymentProduct p : type.getPaymentProducts()) {
						String code = p.getProductCode();
						// By operator precedence this reads isDebit ? code 1001 : (code 0000 or
						// 1000).
						boolean matches = isDebit ? "1001".equals(code) : "0000".equals(code) || "1000".equals(code);
						if (matches && !seen.contains(p.getCategoryId())) {
							seen.add(p.getCategoryId());
							CreditCardType bank = new CreditCardType();
							bank.Id = String.valueOf(p.getCategoryId());
							bank.Name = p.getProductNameCN();
							banks.add(bank);
						}
					}
				}
			}
		}
		if (banks.isEmpty()) {
			PaymentUtil.showInfo(this, getString(R.string.payment_no_support_bankcard));
			return;
		}

		View view = LayoutInflater.from(this).inflate(R.layout.payment_popupwindow_support_bankcard, null);
		// -1 is MATCH_PARENT for both width and height; true makes the popup focusable.
		final PopupWindow window = new PopupWindow(view, -1, -1, true);
		window.setAnimationStyle(R.style.payment_popoutwindow_animation);
		// 0x00 is fully transparent, so only the inflated layout is visible.
		window.setBackgroundDrawable(new ColorDrawable(0x00));
		((TextView) view.findViewById(R.id.payment_popupwindow_title)).setText(R.string.payment_support_bankcard);
		((GridView) view.findViewById(R.id.payment_popupwindow_support_gridview))
				.setAdapter(new BankCardSupportAdapter(this, banks));
		// window is final so that this listener can dismiss it.
		view.findViewById(R.id.payment_popupwindow_support_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		// Anchored to the decor view, so the popup is centred over the whole window.
		window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
}
