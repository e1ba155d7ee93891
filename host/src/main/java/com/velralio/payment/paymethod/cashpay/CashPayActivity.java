/*
 * Cash-account payment screen: it shows the order total, the account balance and any remainder,
 * lets the user enter, set or reset the cash-account password, and checks that password over the
 * network. initLocalData copies amounts and order data from the launching intent, and
 * initViewByLocalData relies on those fields and on the views bound in initContentView. Pressing
 * pay starts a password check, and processTask handles the reply. When the balance covers the
 * order, the whole order is paid from the balance and the screen finishes with RESULT_OK on the
 * payment reply. When the balance is short, the screen finishes at once with VERIFY_PWD_CODE_OK so
 * the caller can collect the rest another way.
 */
package com.velralio.payment.paymethod.cashpay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dp.android.elong.R;
import com.velralio.auth.ui.AndroidLWavesTextView;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.payment.PaymentApi;
import com.velralio.payment.PaymentConfig;
import com.velralio.payment.base.BaseNetActivity;
import com.velralio.payment.utils.PaymentCountlyUtils;
import com.velralio.payment.utils.PaymentLogWriter;
import com.velralio.payment.utils.PaymentUtil;
import com.velralio.payment.utils.UserClientUtil;

/**
 * 
 * @function 现金账户支付
 */

public class CashPayActivity extends BaseNetActivity<IResponse<?>> {

    /**
     * Request codes for the password set and reset screens, matched in onActivityResult.
     * VERIFY_PWD_CODE_OK is instead a result code handed back to the caller after a correct
     * password in mixed payment.
     */
    public static final int ACTIVITY_SET_PASSWORD = 6;
    public static final int ACTIVITY_RESET_PASSWORD = 7;
    public static final int VERIFY_PWD_CODE_OK = 10;

    protected double totalPrice;// 订单总价
    private double remainingAmount;// 账户余额
    private boolean isOnlyUseCA;// 是否仅使用现金账户
    private boolean existPaymentPassword;// 是否设置现金账户独立支付密码
    private double stillneedPay;// 需要其他方式支付的金额
    private Intent intent;

    private EditText ca_pwd;
    private View reset_ca_pwd;
    private View set_ca_pwd;
    private TextView tv_cash_pay_tips;
    private TextView order_totalprice;
    private TextView ca_remainingamount;
    private TextView ca_remainingpay;
    private AndroidLWavesTextView ca_pay_button;
    private View ca_reset_pwd_container;
    private View ca_set_pwd_container;
    private View set_ca_reset_pwt;
    private View ca_remainingpay_container;
    private View ca_remainingpay_splite;
    private View tv_cash_pay_tips_splite;
    private String orderId;
    private String notifyUrl;
    private String tradeToken;
    private String supportTips;
    /**
     * Stays -1 when the intent has no bizType, and is passed unchanged to CashPayUtil.cashPay.
     */
    private int bizType = -1;

    /**
     * Copies the intent extras into fields and derives isOnlyUseCA and stillneedPay once. Of these
     * fields, only existPaymentPassword changes later, in onActivityResult.
     */
    @Override
    protected void initLocalData(Bundle savedInstanceState) {
        super.initLocalData(savedInstanceState);

        intent = getIntent();
        // Missing amounts default to 0. An intent without totalPrice therefore makes isOnlyUseCA
        // true for any non-negative balance.
        totalPrice = intent.getDoubleExtra("totalPrice", 0);
        remainingAmount = intent.getDoubleExtra("remainingAmount", 0);
        existPaymentPassword = intent.getBooleanExtra("existPaymentPassword",
                false);
        supportTips = intent.getStringExtra("caSupportData");
        // Equal amounts count as full coverage: a total of 100.00 with a balance of 100.00 pays
        // from the cash account alone.
        isOnlyUseCA = remainingAmount >= totalPrice;
        // The remainder is clamped at zero. A total of 120.00 with a balance of 50.00 gives 70.00;
        // a total of 80.00 with a balance of 100.00 gives 0.
        stillneedPay = totalPrice - remainingAmount >= 0 ? (totalPrice - remainingAmount)
                : 0;
        orderId = intent.getStringExtra("orderId");
        notifyUrl = intent.getStringExtra("notifyUrl");
        tradeToken = intent.getStringExtra("tradeToken");
        bizType = intent.getIntExtra("bizType", -1);

    }

    /**
     * Every view used by initViewByLocalData and onActivityResult is bound here. The three
     * clickable views all route to this activity's onClick.
     */
    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.payment_cashpay_activity);

        ca_pwd = (EditText) findViewById(R.id.ca_pwd);
        reset_ca_pwd = findViewById(R.id.reset_ca_pwd);
        set_ca_pwd = findViewById(R.id.set_ca_pwd);
        tv_cash_pay_tips = (TextView) findViewById(R.id.tv_cash_pay_tips);
        tv_cash_pay_tips_splite = findViewById(R.id.tv_cash_pay_tips_splite);
        order_totalprice = (TextView) findViewById(R.id.order_totalprice);
        ca_remainingamount = (TextView) findViewById(R.id.ca_remainingamount);
        ca_remainingpay = (TextView) findViewById(R.id.ca_remainingpay);
        ca_pay_button = (AndroidLWavesTextView)findViewById(R.id.ca_pay_button);
        ca_reset_pwd_container = findViewById(R.id.ca_reset_pwd_container);
        ca_set_pwd_container = findViewById(R.id.ca_set_pwd_container);
        set_ca_reset_pwt = findViewById(R.id.set_ca_reset_pwt);
        ca_remainingpay_container = findViewById(R.id.ca_remainingpay_container);
        ca_remainingpay_splite = findViewById(R.id.ca_remainingpay_splite);

        reset_ca_pwd.setOnClickListener(this);
        set_ca_pwd.setOnClickListener(this);
        ca_pay_button.setOnClickListener(this);

        // Touching the field shows the cursor again, after a reset has hidden it in
        // onActivityResult. Returning false lets the EditText still handle the touch normally.
        ca_pwd.setOnTouchListener(new View.OnTouchListener() {

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                ca_pwd.setCursorVisible(true);
                ca_pwd.requestFocus();
                return false;
            }
        });
        // 设置提示
        if (PaymentUtil.isEmptyString(supportTips)) {
            // The tip text and its divider are hidden together when the intent supplied no
            // caSupportData.
            tv_cash_pay_tips.setVisibility(View.GONE);
            tv_cash_pay_tips_splite.setVisibility(View.GONE);
        } else {
            tv_cash_pay_tips.setVisibility(View.VISIBLE);
            tv_cash_pay_tips_splite.setVisibility(View.VISIBLE);
            tv_cash_pay_tips.setText(supportTips);
        }

        PaymentCountlyUtils.sendPageOpen("paymentCashPage",
                getClass().getSimpleName());
    }

    @Override
    protected void initViewByLocalData() {
        super.initViewByLocalData();
        setHeader(R.string.payment_cash_pay);
        order_totalprice.setText(getPriceShowStr(totalPrice));
        ca_remainingamount.setText(getPriceShowStr(remainingAmount));
        // The remainder row and its divider appear only when part of the total must be paid
        // another way.
        if (stillneedPay > 0) {
            ca_remainingpay_container.setVisibility(View.VISIBLE);
            ca_remainingpay_splite.setVisibility(View.VISIBLE);
            ca_remainingpay.setText(getPriceShowStr(stillneedPay));
        } else {
            ca_remainingpay_container.setVisibility(View.GONE);
            ca_remainingpay_splite.setVisibility(View.GONE);
        }
        if (isOnlyUseCA) {//如果现金账户可以支持此次支付的全额，按钮是确认支付
            ca_pay_button.setText(getString(R.string.payment_confirm_pay));
        } else {//如果现金账户不足以支付全额，按钮是确认使用余额
            ca_pay_button.setText(getString(R.string.payment_confirm_use_ca));
        }
        if (existPaymentPassword) {// 已经设置了密码
            ca_reset_pwd_container.setVisibility(View.VISIBLE);
            ca_set_pwd_container.setVisibility(View.GONE);
            set_ca_reset_pwt.setVisibility(View.GONE);
        } else {
            ca_reset_pwd_container.setVisibility(View.GONE);
            ca_set_pwd_container.setVisibility(View.VISIBLE);
            set_ca_reset_pwt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while the window is locked, or for a null view, before the base
        // handler runs.
        if (isWindowLocked() || v == null) return;
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.reset_ca_pwd:
                PaymentCountlyUtils
                        .sendClickSpot("paymentConfirmedPage",
                                "CA_passwordreset");
                // The reset and set links open the same intent from the configured cash-account
                // password client and differ only by request code, so onActivityResult can tell
                // which flow returned. A null intent shows a toast instead.
                intent = PaymentConfig.getCAPwdResetClient().getCAPwdIntent(
                        this);
                if (intent != null) {
                    intent.putExtra("isFromPayment", true);
                    startActivityForResult(intent, ACTIVITY_RESET_PASSWORD);
                } else
                    PaymentUtil.showToast(this,
                            getString(R.string.payment_cannot_get_myelong_resetpassword),
                            true);
                PaymentCountlyUtils.sendClickSpot(
                        "paymentCashPage",
                        "ca_forgetpassword");
                break;
            case R.id.set_ca_pwd:
                intent = PaymentConfig.getCAPwdResetClient().getCAPwdIntent(
                        this);
                if (intent != null) {
                    intent.putExtra("isFromPayment", true);
                    startActivityForResult(intent, ACTIVITY_SET_PASSWORD);
                } else
                    PaymentUtil.showToast(this,
                            getString(R.string.payment_cannot_get_myelong_resetpassword),
                            true);
                PaymentCountlyUtils.sendClickSpot("paymentCashPage",
                        "ca_firstsetpassword");
                break;
            case R.id.ca_pay_button:
                // The password is trimmed, so input made only of spaces counts as empty and shows
                // a prompt instead of a check.
                String pwd = ca_pwd.getText().toString().trim();
                if (StringUtils.isEmpty(pwd))
                    PaymentUtil.showInfo(this,
                            getString(R.string.payment_cash_set_pwd_noinput));
                else {
                    // The check result is expected back in processTask as a
                    // myelong_verifyCashAccountPwd response.
                    CashPayUtil.verifyCAPwd(this, pwd);
                    PaymentCountlyUtils.sendClickSpot(
                            "paymentCashPage", "confirmuse");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not read. The set flow relies on UserClientUtil's stored flag, and the
        // reset flow looks only for a non-empty payment_reset_pwd_recorder extra.
        switch (requestCode) {
            case ACTIVITY_SET_PASSWORD:
                // Once a password exists, the layout switches to the same reset-password state
                // that initViewByLocalData shows when existPaymentPassword is true.
                if (UserClientUtil.isHasSetPwdForCashAccount()) {
                    existPaymentPassword = true;
                    ca_reset_pwd_container.setVisibility(View.VISIBLE);
                    ca_set_pwd_container.setVisibility(View.GONE);
                    set_ca_reset_pwt.setVisibility(View.GONE);
                }
                break;
            case ACTIVITY_RESET_PASSWORD:
                if (data != null && !PaymentUtil.isEmptyString(data
                        .getStringExtra("payment_reset_pwd_recorder"))) {
                    // The returned password fills the field with the cursor placed at its end and
                    // hidden, ready for the pay button.
                    ca_pwd.setText(data
                            .getStringExtra("payment_reset_pwd_recorder"));
                    ca_pwd.setSelection(ca_pwd.getText().length());
                    ca_pwd.setCursorVisible(false);
                }
                break;
        }
    }

    @Override
    public void onTaskPost(ElongRequest request, IResponse<?> response) {
        // processTask runs before the base onTaskPost, so this screen handles each response first.
        processTask(request, response);
        super.onTaskPost(request, response);
    }

    public void processTask(ElongRequest request, IResponse<?> response) {
        try {
            // A null request or response is ignored, and so is a request whose husky is not of
            // class PaymentApi. The class check also guards the cast to PaymentApi in the switch
            // below.
            if (request == null || response == null)
                return;
            if (!request.getRequestOption().getHusky().getClass()
                    .equals(PaymentApi.class))
                return;

            // A response flagged jsonHelperError shows a network-error toast and stops. Next,
            // checkResponseIsError returning true also stops processing.
            if (JSON.parseObject(response.toString()).getBooleanValue(
                    "jsonHelperError")) {
                PaymentUtil.showToast(CashPayActivity.this,
                        getString(R.string.payment_network_error), true);
                return;
            }
            if (checkResponseIsError(response.toString()))
                return;

            Intent retIntent;
            // Only these two APIs are handled; any other PaymentApi value leaves the switch with
            // no action.
            switch ((PaymentApi) request.getRequestOption().getHusky()) {
                case myelong_verifyCashAccountPwd:
                    // A missing or false IsSuccess counts as a wrong password, because fastjson's
                    // getBooleanValue yields false for an absent key.
                    if (JSON.parseObject(response.toString()).getBooleanValue(
                            "IsSuccess")) {// 密码正确
                        // With full coverage, the payment itself is requested through
                        // CashPayUtil.cashPay, and its payment_pay reply below finishes the
                        // screen.
                        if (isOnlyUseCA)// 仅使用余额
                            CashPayUtil.cashPay(this, remainingAmount,
                                    totalPrice, orderId, notifyUrl, tradeToken,
                                    bizType);
                        else {// 混合支付，返回秘密正确标识
                            retIntent = new Intent();
                            setResult(VERIFY_PWD_CODE_OK, retIntent);
                            finish();
                        }
                    } else
                        PaymentUtil
                                .showInfo(
                                        this,
                                        getString(R.string.payment_cash_set_pwd_error));
                    break;
                case payment_pay:// 支付成功回调
                    // RESULT_OK with no data tells the caller the cash payment completed.
                    setResult(Activity.RESULT_OK, null);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON at any step above is only logged; the screen stays open and shows no
            // message.
            PaymentLogWriter.logException("BaseActivity",
                    "", e);
        }
    }

    /**
     * Prefixes the ￥ sign to PaymentUtil.doubleFormat(price). It is used for the total, balance
     * and remainder labels.
     */
    private String getPriceShowStr(double price) {
        StringBuilder sb = new StringBuilder();
        sb.append("￥");
        sb.append(PaymentUtil.doubleFormat(price));
        return sb.toString();
    }

    private String getSupportTips(Intent intent) {
        String result = "";
        if (!PaymentUtil.isEmptyString(intent)) {
            boolean supportCreditpay = intent
                    .getBooleanExtra("supportCreditpay", false);
            boolean supportWeiXinpay = intent
                    .getBooleanExtra("supportWeiXinpay", false);
            boolean supportAlipay = intent.getBooleanExtra("supportAlipay",
                    false);
            boolean supportQuickpay = intent.getBooleanExtra("supportQuickpay",
                    false);
            if (!supportCreditpay || !supportWeiXinpay || !supportAlipay
                    || !supportQuickpay) {
                StringBuilder sb = new StringBuilder("现金账户不能与");
                if (!supportCreditpay) {
                    sb.append("信用卡、");
                }
                if (!supportWeiXinpay) {
                    sb.append("微信、");
                }
                if (!supportAlipay) {
                    sb.append("支付宝、");
                }
                if (!supportQuickpay) {
                    sb.append("储蓄卡、");
                }
                if (sb.toString().endsWith("、"))
                    sb.replace(0, sb.toString().length(),
                            sb.substring(0, sb.length() - 1));

                sb.append("同时使用");
                result = sb.toString();
            }
        }
        return result;
    }

    @Override
    public void back() {
        // Records the page-back event before the base back handling runs.
        PaymentCountlyUtils.sendPageBack("paymentCashPage");
        super.back();
    }

}
