package com.velralio.payment.extraction.facade;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.R;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.payment.AbsPaymentCounterActivity;
import com.velralio.payment.PaymentApi;
import com.velralio.payment.paymethod.cashpay.CashPayActivity;
import com.velralio.payment.utils.PaymentLogWriter;
import com.velralio.payment.utils.PaymentUtil;
import com.velralio.payment.utils.UserClientUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * The cash account (CA) part of the counter. For a signed-in member it asks for the balance and,
 * when there is one, offers a switch. Switching on opens the cash account page, which checks the
 * payment password; when the balance does not cover the order the page comes back, the CA is on
 * and the rest is shown as still to pay. Each change goes to the counter (its observer) as
 * cash_page_isopenca_tag, cash_page_remainingamount_tag (the balance) and cash_page_caprocash_tag
 * (what the other method pays).
 */
public class CashViewFacade extends Observable implements View.OnClickListener {

	private static final String TAG = "CashViewFacade";

	private AbsPaymentCounterActivity activity;

	private View caContainer;
	private CompoundButton caSwitch;
	private TextView caBalance;
	private TextView caSupportTips;
	private View stillNeedPayContainer;
	private TextView stillNeedPay;

	private double totalPrice;
	private double caPayAmount;
	private double balance;
	private boolean existPaymentPassword;
	private boolean isOpenCA;

	public CashViewFacade(AbsPaymentCounterActivity activity) {
		this.activity = activity;
		addObserver(activity);
	}

	/**
	 * Binds the CA views; they stay hidden until a balance is known.
	 */
	public void initPayPriceData() {
		totalPrice = activity.getIntent().getDoubleExtra("totalPrice", 0);
		caContainer = activity.findViewById(R.id.payment_ca_switch_container);
		caSwitch = (CompoundButton) activity.findViewById(R.id.ca_switch);
		caBalance = (TextView) activity.findViewById(R.id.ca_remainingamount);
		caSupportTips = (TextView) activity.findViewById(R.id.ca_support_tips);
		stillNeedPayContainer = activity.findViewById(R.id.payment_stillneedpay_container);
		stillNeedPay = (TextView) activity.findViewById(R.id.ca_proAmount);
		caSwitch.setOnClickListener(this);
		setCAContainerGone(false, false);
	}

	/**
	 * The part of the order already paid from the cash account.
	 */
	public void setCaPayAmount(double amount) {
		caPayAmount = amount;
		notifyPrice();
	}

	/**
	 * Asks for the member's balance, when the business takes the cash account.
	 */
	public void processCAInfoFromAPI() {
		if (!activity.supportCA() || !UserClientUtil.isLogin()) {
			return;
		}
		JSONObject param = new JSONObject();
		param.put("cardNo", UserClientUtil.getCardNo());
		param.put("bizType", activity.getBizType());
		RequestOption req = new RequestOption();
		req.setJsonParam(param);
		try {
			activity.requestHttp(req, PaymentApi.myelong_cashAmountByBizType, StringResponse.class, false);
		} catch (Exception e) {
			PaymentLogWriter.logException(TAG, "", e);
		}
	}

	/**
	 * The balance answer: remainingAmount and existPaymentPassword. The switch shows when there is
	 * a balance and something left to pay; an error answer leaves it hidden.
	 */
	public void processCAInfoFromCashAccount(IResponse<?> response) {
		JSONObject json = JSON.parseObject(response.toString());
		if (json == null || json.getBooleanValue("IsError") || json.getBooleanValue("jsonHelperError")) {
			setCAContainerGone(false, false);
			return;
		}
		balance = json.getDoubleValue("remainingAmount");
		existPaymentPassword = json.getBooleanValue("existPaymentPassword");
		caBalance.setText("￥" + PaymentUtil.doubleFormat(balance));
		String tips = activity.getCASupportTips();
		caSupportTips.setText(tips);
		caSupportTips.setVisibility(PaymentUtil.isEmptyString(tips) ? View.GONE : View.VISIBLE);
		setCAContainerGone(balance > 0 && needPay() > 0, false);
		notifyPrice();
	}

	/**
	 * Back from the cash account page with the password checked and the balance short of the
	 * order: the CA is on and the rest is still to pay.
	 */
	public void processCAInfoFromCashPage() {
		isOpenCA = true;
		caSwitch.setChecked(true);
		stillNeedPay.setText("￥" + PaymentUtil.doubleFormat(caProCash()));
		setCAContainerGone(true, true);
		notifyPrice();
	}

	/**
	 * Shows or hides the CA switch and the still-to-pay row. Hiding the switch also switches the
	 * CA off.
	 */
	public void setCAContainerGone(boolean showSwitch, boolean showStillNeedPay) {
		caContainer.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
		stillNeedPayContainer.setVisibility(showStillNeedPay ? View.VISIBLE : View.GONE);
		if (!showSwitch && isOpenCA) {
			isOpenCA = false;
			caSwitch.setChecked(false);
			notifyPrice();
		}
	}

	@Override
	public void onClick(View v) {
		if (v != caSwitch) {
			return;
		}
		if (isOpenCA) {
			isOpenCA = false;
			caSwitch.setChecked(false);
			stillNeedPayContainer.setVisibility(View.GONE);
			notifyPrice();
		} else {
			// On only once the cash account page has checked the password.
			caSwitch.setChecked(false);
			Intent intent = new Intent(activity, CashPayActivity.class);
			intent.putExtra("totalPrice", needPay());
			intent.putExtra("remainingAmount", balance);
			intent.putExtra("existPaymentPassword", existPaymentPassword);
			intent.putExtra("caSupportData", activity.getCASupportTips());
			intent.putExtra("orderId", activity.getIntent().getStringExtra("orderId"));
			intent.putExtra("notifyUrl", activity.getIntent().getStringExtra("notifyUrl"));
			intent.putExtra("tradeToken", activity.getIntent().getStringExtra("tradeToken"));
			intent.putExtra("bizType", activity.getBizType());
			activity.startActivityForResult(intent, AbsPaymentCounterActivity.ACTIVITY_CASH_PAY);
		}
	}

	/** What is left of the order after earlier cash account payments. */
	private double needPay() {
		return totalPrice - caPayAmount;
	}

	/** What the other method pays: the rest after the cash account, when it is on. */
	private double caProCash() {
		return isOpenCA ? Math.max(needPay() - balance, 0) : needPay();
	}

	private void notifyPrice() {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("cash_page_isopenca_tag", isOpenCA);
		data.put("cash_page_remainingamount_tag", balance);
		data.put("cash_page_caprocash_tag", caProCash());
		setChanged();
		notifyObservers(data);
	}
}
