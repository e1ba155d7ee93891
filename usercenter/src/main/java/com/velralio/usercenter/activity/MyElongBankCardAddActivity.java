/*
 * A screen where the user types a credit card number and has it checked. Pressing Next strips
 * spaces, checks the length locally, encrypts the number and sends a verification request. The
 * response arrives in onTaskPost. There the JSON either leads to an error dialog or to a
 * BankCardInfo1 being built and handed to the detail screen, after which this screen closes. The
 * isDestroy flag, set in onDestroy, stops late responses from acting on a destroyed screen.
 */
package com.velralio.usercenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.myelong.usermanager.User;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.BankCardInfo1;
import com.velralio.usercenter.entity.VerifyCreditCardForNewResponse;
import com.velralio.usercenter.entity.others.BankCardType;
import com.velralio.usercenter.entity.request.VerifyCreditCardForNewReq;
import com.velralio.usercenter.ui.BankCardTextWatcher;
import com.velralio.usercenter.ui.SupportBankDialog;
import com.velralio.usercenter.utils.BankCardUtil;

/**
 * 添加银行卡输入卡号页
 */
public class MyElongBankCardAddActivity extends
        BaseVolleyActivity<IResponse<?>> {
    /**
     * Card number input. A BankCardTextWatcher is attached, and the Next handler removes spaces
     * before use, so the shown text may contain separators.
     */
    private EditText mBankCardView;
    private Button mNextButton;
    private Context mContext;
    private TextView mHintView;
    /**
     * Read in onTaskPost so that a response arriving after onDestroy shows no dialog and starts no
     * screen.
     */
    private boolean isDestroy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the dialogs raised in onTaskPost have a Context.
        mContext = this;
        // The views found here are used at once without null checks, so the content layout must
        // already be in place.
        initView();
    }

    @Override
    protected void initContentView() {
        setContentLayout(R.layout.activity_myelong_bankcard_add);
        setHeader("添加信用卡");
    }

    public void initView() {
        mBankCardView = (EditText) findViewById(R.id.myelong_bankcard_add_et_number);
        mBankCardView.addTextChangedListener(new BankCardTextWatcher(mBankCardView));
        mNextButton = (Button) findViewById(R.id.myelong_bankcard_add_btn_next);
        mHintView = (TextView) findViewById(R.id.myelong_bankcard_add_tv_hint);
        // Both views share this activity as their listener, and onClick tells them apart by view
        // id.
        mNextButton.setOnClickListener(this);
        mHintView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // While isWindowLocked reports true, clicks are dropped before either branch runs.
        if (isWindowLocked()) {
            return;
        }
        if (v.getId() == R.id.myelong_bankcard_add_btn_next) {
            // Removes only space characters, so "6225 8801 2345 6789" becomes a 16-character
            // string ready for the length check.
            String bankCardNumber = mBankCardView.getText().toString()
                    .replaceAll(" ", "");
            requestVerifyCard(bankCardNumber);
        } else if (v.getId() == R.id.myelong_bankcard_add_tv_hint) {
            SupportBankDialog dialog = new SupportBankDialog(this);
            dialog.show();
        }

    }

    /**
     * 验证银行卡号
     */
    private boolean requestVerifyCard(String bankCardNumber) {
        // 本地验证
        if (verifyCardLocal(bankCardNumber)) {
            // Only this encrypted, encoded form of the number goes into the request; the plain
            // number is never sent.
            String encondingBankCardNumber = BankCardUtil
                    .encryptAndEncoding(bankCardNumber);
            try {
                VerifyCreditCardForNewReq verifyCreditCardForNew = new VerifyCreditCardForNewReq();
                verifyCreditCardForNew.bankcardNo = encondingBankCardNumber;
                verifyCreditCardForNew.channelType = 9103;
                verifyCreditCardForNew.language = 7801;
                // Concatenating with "" turns the user's card number into the String the request
                // field holds.
                verifyCreditCardForNew.cardNo = User.getInstance().getCardNo()
                        + "";
                verifyCreditCardForNew.bizType = 1005;
                // The reply arrives as a StringResponse and is parsed in onTaskPost under the
                // verifyCreditCardForNew tag.
                requestHttp(verifyCreditCardForNew,
                        MyElongAPI.verifyCreditCardForNew, StringResponse.class,
                        false);
            } catch (JSONException e) {
                LogWriter.logException("PluginBaseActivity", "", e);
            }
            // True means a request was sent; false means the local check failed and has already
            // shown a dialog.
            return true;
        }
        return false;
    }

    /**
     * 本地验证银行卡号
     */
    private boolean verifyCardLocal(String bankCardNumber) {
        // 是否为空
        if (TextUtils.isEmpty(bankCardNumber)) {
            DialogUtils.showInfo(this, null, "卡号不能为空");
            return false;
        } else {
            // Only the length is checked here, not the characters. For example, 15 characters
            // fails with a dialog, while 16 to 19 characters passes.
            int cardLenth = bankCardNumber.length();
            // 位数是否为16-19位
            boolean length1619 = cardLenth >= 16 && cardLenth <= 19;
            if (!length1619) {
                DialogUtils.showInfo(this, null, "卡号位数不正确");
                return false;
            }
        }
        return true;
    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void actionStart(Activity act) {
        Intent intent = new Intent(act, MyElongBankCardAddActivity.class);
        act.startActivity(intent);
    }

    @Override
    public void onTaskPost(ElongRequest tag,
            IResponse<?> response) {
        super.onTaskPost(tag, response);

        // A null response, or one arriving after destruction, is ignored after the base class has
        // seen it.
        if (isDestroy || response == null) {
            return;
        }

        JSONObject jb = null;
        try {
            // The content is cast to JSONObject. A parse failure is logged and the method returns
            // with no dialog for the user.
            jb = (JSONObject) JSONObject
                    .parse(((StringResponse) response).getContent());
        } catch (JSONException e) {
            LogWriter.logException("PluginBaseActivity", "", e);
            return;
        }

        // Only responses that pass the base class's checkNetworkResponse are handled further.
        if (checkNetworkResponse(jb)) {
            // Dispatch uses the API enum stored in the request option, so only the
            // verifyCreditCardForNew reply is handled.
            switch ((MyElongAPI) tag.getRequestOption().getHusky()) {
            case verifyCreditCardForNew:
                VerifyCreditCardForNewResponse verifyCreditCardForNewResponse = (VerifyCreditCardForNewResponse) JSON
                        .parseObject(jb.toString(),
                                VerifyCreditCardForNewResponse.class);
                // The card type is checked before the validity result, so a type-2 card is
                // rejected even when it would otherwise validate.
                if (verifyCreditCardForNewResponse.getBankcardType() == 2) {// 储蓄卡
                    DialogUtils.showInfo(mContext, null, "该卡为储蓄卡，请输入正确的信用卡号");
                } else
                // 验证失败
                if (verifyCreditCardForNewResponse.getValidResult() == 0) {
                    DialogUtils.showInfo(mContext, null,
                            verifyCreditCardForNewResponse.getValidDescMessage());
                } else {
                    // The need-flags and category id are copied as strings via concatenation. The
                    // expiry value is copied unchanged.
                    BankCardInfo1 bankCardInfo = new BankCardInfo1();
                    bankCardInfo.HolderName = verifyCreditCardForNewResponse
                            .getNeedCardHolders() + "";
                    bankCardInfo.CertificateNumber = verifyCreditCardForNewResponse
                            .getNeedCertificateNo() + "";
                    bankCardInfo.ExpireMonth = verifyCreditCardForNewResponse
                            .getNeedExpireDate();
                    bankCardInfo.CreditCardType = new BankCardType(
                            verifyCreditCardForNewResponse.getCardCategoryId()
                                    + "");
                    // Uses the raw field text, so any separators typed into it are kept, unlike
                    // the stripped number that was sent for verification.
                    bankCardInfo.CreditCardNumber = mBankCardView.getText()
                            .toString();
                    MyElongBankCardAddDetailActivity.actionStart(this,
                            bankCardInfo);
                    // Closing this screen means going back from the detail screen skips it.
                    finish();
                }
                break;

            default:
                break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
    }
}
