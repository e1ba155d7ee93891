/*
 * Runs a feedback screen that collects a phone number, an optional email and a message, checks
 * them, and posts them as a FeedbackReq to the feedback API. A submit click first applies a
 * two-minute cooldown read from the default SharedPreferences, then CurrentValidate checks the
 * fields and hands off to onValidateSucceed, which sends the request. onTaskPost parses the string
 * reply and, when checkNetworkResponse accepts it, shows a success dialog. Confirming that dialog
 * stores the submit time and leaves the screen, so a failed submission never starts the cooldown.
 * The two tab buttons open other screens and finish this one.
 */
package com.velralio.usercenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.activity.LoginActivity;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.framework.usercenter.utils.dialogutil.DialogUtils;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ElongValidator;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.JSONInterfaceManager;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.R;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.request.FeedbackReq;
import com.velralio.usercenter.ui.CustomRelativeLayout;

/**
 * <Pre>
 * 反馈页面
 * <Pre>
 */
public class FeedbackActivity extends BaseVolleyActivity<IResponse<?>> {
    public static final String TAG = "FeedbackActivity";
    public static final int JSONTASK_FEADBACK = 0;

    private CustomRelativeLayout crl_feed_back_tel;
    private CustomRelativeLayout crl_feed_back_email;
    /**
     * Preference key for the millisecond time of the last confirmed submission; onClick reads it
     * and the success dialog writes it.
     */
    public static final String Feedback_Submit_Time = "feedbackSubmitTime";
    private SharedPreferences defPref;
    /**
     * Reloaded from preferences on every submit click; a missing value gives 0, so the elapsed
     * time is huge and submission is allowed.
     */
    private long feedbackSubmitTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cooldown check in onClick reads through defPref, so this must be set before any
        // click arrives.
        defPref = PreferenceManager.getDefaultSharedPreferences(this);

        setHeader(R.string.feedback);
        findViewById(R.id.feedback_submit).setOnClickListener(this);
    }

    @Override
    protected void initContentView() {
        setContentLayout(R.layout.feedback);
        crl_feed_back_tel = (CustomRelativeLayout) findViewById(R.id.feedback_phone);
        crl_feed_back_tel.setHint(getResources().getString(R.string.feedback_tel_hint));
        crl_feed_back_tel.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        crl_feed_back_email = (CustomRelativeLayout) findViewById(R.id.feedback_email);
        crl_feed_back_email.setHint(getResources().getString(R.string.feedback_email_hint));
        // A logged-in user gets the phone and email fields prefilled from the profile; guests
        // start with empty fields.
        if (User.getInstance().isLogin()) {
            ((CustomRelativeLayout) findViewById(R.id.feedback_phone))
                    .setText(User.getInstance().getPhoneNo());
            ((CustomRelativeLayout) findViewById(R.id.feedback_email))
                    .setText(User.getInstance().getEmail());
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the window is locked, before the base class sees them.
        if (isWindowLocked()) {
            return;
        }
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.feedback_submit:
                feedbackSubmitTime = defPref.getLong(Feedback_Submit_Time, 0);
                // Example: last submit at 100000 ms and now 190000 ms gives 90000, which is below
                // 120000, so only the warning toast appears.
                if (System.currentTimeMillis() - feedbackSubmitTime < DateUtils.MINUTE_IN_MILLIS * 2) {
                    ToastUtils.showToast(this, getString(R.string.feedback_submitlimit_warning), true);
                } else {
                    CurrentValidate();

                }

                break;
            // Both tab targets get the isTab extra, and this screen finishes so it does not stay
            // behind them.
            case R.id.huodong_tab:
                Intent intentFeedback = new Intent(FeedbackActivity.this,MyElongPersonEventActivity.class);
                intentFeedback.putExtra("isTab", true);
                startActivity(intentFeedback);
                finish();
                break;
            case R.id.login_tab:
                if (User.getInstance().isLogin()) {
                    Intent intentLogin = new Intent(FeedbackActivity.this,MyElongUserPersonalCenterActivity.class);
                    intentLogin.putExtra("isTab", true);
                    startActivity(intentLogin);
                    finish();
                } else {
                    Intent intentLogin = new Intent(FeedbackActivity.this,LoginActivity.class);
                    intentLogin.putExtra("isTab", true);
                    startActivity(intentLogin);
                    finish();
                }
                break;
        }

    }

    /**
     * Checks run in a fixed order: empty phone, empty message, phone pattern, email format (only
     * if an email was typed), then message length. The first failure shows a dialog and stops, so
     * only one problem is reported per click.
     */
    private void CurrentValidate() {
        String checkphone = crl_feed_back_tel.getText();
        String checkemail = crl_feed_back_email.getText();
        EditText edcontent = (EditText) findViewById(R.id.feedback_content);
        String checkcontent = edcontent.getText().toString().trim();
        if (TextUtils.isEmpty(checkphone)) {
            DialogUtils.showInfo(this, null, "请输入手机号码");
        } else if (TextUtils.isEmpty(checkcontent)) {
            DialogUtils.showInfo(this, null, "请输入意见内容");
        } else if (!ElongValidator.checkStringWithRegex(checkphone,
                "^(1[0-9])\\d{9}")) {
            DialogUtils.showInfo(FeedbackActivity.this, null,
                    getString(R.string.phone_num_warning));
        } else if (!TextUtils.isEmpty(checkemail) && !StringUtils.isEmail(checkemail)) {
            DialogUtils.showInfo(FeedbackActivity.this, null,
                    getString(R.string.warning_invalid_email));
        } else {

            // The length is counted on the trimmed text, the same text that is sent as the note.
            int min = 5;
            int max = 200;
            int cur = checkcontent.length();
            // Example: a five-character message passes at the lower bound; a 201-character message
            // fails.
            boolean conditioncur = (cur >= min && cur <= max);
            if (!conditioncur) {
                DialogUtils.showInfo(this, null, "意见内容需（5到200个字符）");
            } else {
                onValidateSucceed();
            }
        }

    }

    public void onValidateSucceed() {
        JSONInterfaceManager.buildPublicJSONV3();
        try {
            EditText feedback_content = (EditText) findViewById(R.id.feedback_content);
            FeedbackReq feedbackReq = new FeedbackReq();
            // Logged-in users are identified by card number, turned into a string by the
            // concatenation; guests are identified by the device ID.
            feedbackReq.userId = User.getInstance().isLogin() ? User.getInstance().getCardNo()
                            + "" : Utils.getDeviceID(FeedbackActivity.this);
            feedbackReq.email = crl_feed_back_email.getText().toString().trim();
            feedbackReq.note = feedback_content.getText().toString().trim();
            feedbackReq.telephone = crl_feed_back_tel.getText().toString().trim();
            // The trimmed values sent here match what CurrentValidate checked for the message.
            requestHttp(feedbackReq, MyElongAPI.feedback, StringResponse.class, true);
        } catch (JSONException e) {
            LogWriter.logException(TAG, "", e);
        }
    }

    @Override
    public void onTaskPost(ElongRequest request, IResponse<?> t) {
        super.onTaskPost(request, t);
        // A null response produces no dialog and no stored time.
        if (t == null) return;
        JSONObject result = null;
        try {
            // Unparseable content is logged and the method returns, so the user stays on the
            // screen and can retry without a cooldown.
            result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
        } catch (JSONException e) {
            LogWriter.logException(TAG, "", e);
            return;
        }
        if (checkNetworkResponse(result)) {
            MyElongAPI api = (MyElongAPI) request.getRequestOption().getHusky();
            // Only the feedback request is handled; any other API reply is ignored here.
            switch (api) {
                case feedback:
                    DialogUtils.showInfo(FeedbackActivity.this, -1, R.string.submit_succeed,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The cooldown time is stored only when the user confirms the
                                    // success dialog; commit writes it synchronously before the
                                    // screen closes.
                                    SharedPreferences.Editor edit = defPref.edit();
                                    edit.putLong(Feedback_Submit_Time, System.currentTimeMillis());
                                    edit.commit();
                                    back();
                                }
                            });
                    break;
            }
        }
    }

    @Override
    public void back() {
        try {
            // The keyboard is hidden before leaving, and any exception is logged instead of
            // escaping the back action.
            Utils.hidenputKeyboard(this, findViewById(R.id.feedback_submit));
            super.back();
        } catch (Exception e) {
            LogWriter.logException(TAG, "", e);
        }
    }
}
