/*
 * Shows one saved bank card read-only, taking the card from a static field or, failing that, the
 * intent. onCreate fills no views; it only asks for the bank list. When an entry whose id matches
 * the card's bank arrives, onTaskPost copies that entry's IdentityCard flag onto the card and
 * calls initView, which reveals and fills the layout. Top-bar code 1 opens the edit screen with
 * request code 0. Its result either replaces the card and redraws (1) or leaves this screen (2).
 */
package com.velralio.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.BankCardInfo1;
import com.velralio.usercenter.entity.BankCardTypeResponse;
import com.velralio.usercenter.entity.others.BankCardType;
import com.velralio.usercenter.utils.BankCardUtil;

import java.util.List;

/**
 * 我的艺龙--银行卡信息
 */
public class MyElongBankCardInfoActivity extends BaseVolleyActivity<IResponse<?>> implements View.OnClickListener
{
    private ImageView mBankIconView;
    private TextView mBankNameView;
    private TextView mCardNumberView;
    private TextView mCardTypeView;
    private TextView mCardStateView;
    private LinearLayout mExpireTimeLayout;
    private LinearLayout mHolderNameLayout;
    private LinearLayout mCertificateLayout;
    private TextView mExpireTimeView;
    private ImageView mExpireTimeHintView;
    private EditText mHolderNameView;
    private TextView mCertificateTypeView;
    private EditText mCertificateNumberView;
    private Button mConfirmButton;

    /**
     * The card is handed over through this static field by actionStart, and through the intent's
     * "bean" for a screen recreated after its process was killed. It is shared by every instance,
     * and a card returned from the edit screen replaces it.
     */
    private static BankCardInfo1 bankCardInfo;

    /**
     * Set in onDestroy and checked first in onTaskPost, so a response that arrives after the
     * screen is gone does not rebuild its views.
     */
    private boolean isDestroy;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A card already held in the static field wins over the intent extra; the extra is read
        // only when the field is null.
        if (bankCardInfo == null)
        {
            bankCardInfo = (BankCardInfo1) getIntent().getSerializableExtra("bean");
        }
        RequestOption requestOption = new RequestOption();
        // If this request fails, or no list entry matches the card, initView never runs and the
        // detail container hidden in initContentView stays hidden.
        requestHttp(requestOption, MyElongAPI.getBankList, StringResponse.class, true);
    }

    @Override
    protected void initContentView()
    {
        setContentLayout(R.layout.activity_myelong_bankcard_detail);
        setHeader("银行卡信息");
        // 隐藏添加银行卡导航栏
        findViewById(R.id.common_newcreditcard_container).setVisibility(View.GONE);

    }

    /**
     * Re-finds every view and rewrites its content from bankCardInfo, so it can run again after
     * the card changes or when several list entries match.
     */
    public void initView()
    {
        // 显示添加银行卡导航栏
        findViewById(R.id.common_newcreditcard_container).setVisibility(View.VISIBLE);
        // 编辑按钮
        setConfirmButton("修改");

        mBankIconView = (ImageView) findViewById(R.id.myelong_bankcard_detail_iv_bankicon);
        mBankNameView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_bankname);
        mCardNumberView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_cardnumber);
        mCardTypeView = (TextView) findViewById(R.id.myelong_bankcard_detail_iv_cardtype);
        mCardStateView = (TextView) findViewById(R.id.myelong_bankcard_detail_iv_cardstate);

        // 银行卡图标
        try
        {
            // Any exception in the id lookup, including a null card type, falls back to the
            // default bank icon.
            mBankIconView.setBackgroundResource(BankCardUtil.bankIdIconMap.get(bankCardInfo.getCreditCardType().Id));
        }
        catch (Exception e)
        {
            mBankIconView.setBackgroundResource(R.drawable.payment_bank_default);
        }

        // 银行卡名称
        try
        {
            // If the map lookup throws, the name carried by the card's own type object is shown
            // instead.
            mBankNameView.setText(BankCardUtil.bankIdNameMap.get(bankCardInfo.getCreditCardType().Id));
        }
        catch (Exception e)
        {
            mBankNameView.setText(bankCardInfo.getCreditCardType().Name);
        }

        // 银行卡号
        mCardNumberView.setText(BankCardUtil.showMarkStr(BankCardUtil.decodingAndDecrypt(bankCardInfo.CreditCardNumber)));

        // 银行卡状态
        if (bankCardInfo.CardHistoryType == 1)
        {
            // State and type labels are written only for CardHistoryType 1, and the type label
            // only for BankCardType 2; other values leave whatever the layout already shows.
            mCardStateView.setText("已验证");
            // 储蓄卡
            if (bankCardInfo.BankCardType == 2)
            {
                mCardTypeView.setText("储蓄卡");
            }
        }

        mExpireTimeLayout = (LinearLayout) findViewById(R.id.myelong_bankcard_detail_lyt_expiretime);
        mHolderNameLayout = (LinearLayout) findViewById(R.id.myelong_bankcard_detail_lyt_holdername);
        mCertificateLayout = (LinearLayout) findViewById(R.id.myelong_bankcard_detail_lyt_certificate);

        // For any type other than 2 the expiry is shown as a masked placeholder, and its hint icon
        // becomes clickable to open the guidance popup.
        if (bankCardInfo.BankCardType != 2)//储蓄卡不需要展示有效期
        {
            mExpireTimeView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_expire_time);
            mExpireTimeView.setText("* 年 * 月");
            mExpireTimeHintView = (ImageView) findViewById(R.id.myelong_bankcard_detail_iv_expiretime_hint);
            mExpireTimeHintView.setOnClickListener(this);
        }
        else
        {
            mExpireTimeLayout.setVisibility(View.GONE);
        }

        mHolderNameView = (EditText) findViewById(R.id.myelong_bankcard_detail_et_holdername);
        mHolderNameView.setText(bankCardInfo.HolderName);
        // Removing the key listener makes the field display-only while it keeps its text-field
        // look.
        mHolderNameView.setKeyListener(null);

        //已验证的信用卡
        if (bankCardInfo.CardHistoryType == 1 && bankCardInfo.BankCardType == 1)
        {
            // IdentityCard was overwritten from the bank list in onTaskPost just before this call,
            // so the server's flag decides this. A value of 0 hides the certificate section.
            if (bankCardInfo.CreditCardType.IdentityCard == 0)
            {
                //不需要身份证信息时
                mCertificateLayout.setVisibility(View.GONE);
            }
        }
        //其余情况显示证件信息
        else
        {
            // Every card that is not a verified credit card shows its certificate type and
            // decrypted number. Clearing the compound drawables removes any icon from the type
            // field.
            mCertificateTypeView = (TextView) findViewById(R.id.myelong_bankcard_detail_tv_certificatetype);
            mCertificateTypeView.setText(BankCardUtil.certificateIdNameMap.get(bankCardInfo.CertificateType));
            mCertificateTypeView.setCompoundDrawables(null, null, null, null);

            mCertificateNumberView = (EditText) findViewById(R.id.myelong_bankcard_detail_et_certificatenumber);
            mCertificateNumberView.setText(BankCardUtil.decodingAndDecrypt(bankCardInfo.CertificateNumber));
            mCertificateNumberView.setKeyListener(null);
        }

        // The bottom confirm button is hidden; editing is reached through the top-bar button set
        // above.
        mConfirmButton = (Button) findViewById(R.id.myelong_bankcard_detail_btn_confirm);
        // 隐藏底部确认按钮
        mConfirmButton.setVisibility(View.GONE);
    }

    @Override
    public void onTaskPost(ElongRequest tag, IResponse<?> response)
    {
        super.onTaskPost(tag, response);

        // Null responses and responses after destroy are ignored without touching the views.
        if (isDestroy || response == null)
        {
            return;
        }

        JSONObject serverData = null;
        try
        {
            // Malformed JSON ends handling silently and leaves the screen as it was.
            serverData = JSONObject.parseObject(((StringResponse) response).getContent());
        }
        catch (JSONException e)
        {
            return;
        }

        if (serverData.getBoolean("IsError"))
        {
            return;
        }

        // The request option's husky value is the MyElongAPI constant the request was sent with,
        // which tells the responses apart.
        switch ((MyElongAPI) tag.getRequestOption().getHusky())
        {
        case getBankList:
            BankCardTypeResponse creditCardsResponse = JSON.toJavaObject(serverData, BankCardTypeResponse.class);
            if (creditCardsResponse != null)
            {
                List<BankCardType> creditCardList = creditCardsResponse.CreditCardTypeList;

                // Entries with a null or empty id are skipped. For example, with a card whose bank
                // id is "3" and a list of ids "", "3", "5", only the second entry copies its
                // IdentityCard and triggers initView.
                for (int i = 0; i < creditCardList.size(); i++)
                {
                    String id = creditCardList.get(i).getId();
                    if (id != null && !id.equals(""))
                    {
                        if (bankCardInfo.CreditCardType.Id.equals(id))
                        {
                            bankCardInfo.CreditCardType.IdentityCard = creditCardList.get(i).IdentityCard;
                            initView();
                        }
                    }
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
        case 0:
            switch (resultCode)
            {
            case 1:
                // The edited card replaces the shared static field and the screen redraws without
                // a new bank-list request. It therefore uses whatever IdentityCard the returned
                // card carries.
                bankCardInfo = (BankCardInfo1) data.getSerializableExtra("bean");
                initView();
                break;
            case 2:
                // Result 2 from the edit screen closes this screen through back().
                back();
                break;
            }
            break;
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        // Clicks are dropped while the base class reports the window as locked.
        if (isWindowLocked())
        {
            return;
        }

        switch (v.getId())
        {
        case R.id.myelong_bankcard_detail_iv_expiretime_hint:
            BankCardUtil.showPopupDetailGuidance(this, 101);
            break;
        }
    }

    @Override
    public void onTopBarClick(int code)
    {
        super.onTopBarClick(code);

        switch (code)
        {
        // Request code 0 is the one onActivityResult matches to handle the edit screen's result.
        case 1:
            // 编辑页面
            Intent it = new Intent(MyElongBankCardInfoActivity.this, MyElongBankCardEditActivity.class);
            it.putExtra("bean", bankCardInfo);
            startActivityForResult(it, 0);
            break;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode)
    {
        super.startActivityForResult(intent, requestCode);
        // Suppresses the transition animation for every screen this activity starts for a result.
        overridePendingTransition(0, 0);
    }

    /**
     * 启动
     */
    public static void actionStart(Activity activity, BankCardInfo1 cardInfo)
    {
        // The static field is set before the start, so onCreate uses this object directly. The
        // extra holds a serialized copy for when the field is null.
        bankCardInfo = cardInfo;
        activity.startActivity(new Intent(activity, MyElongBankCardInfoActivity.class).putExtra("bean", cardInfo));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        isDestroy = true;
    }
}
