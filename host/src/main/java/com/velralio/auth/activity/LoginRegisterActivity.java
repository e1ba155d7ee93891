/*
 * Drives a phone-and-password registration screen. onCreate reads the launching intent and wires
 * the submit and show/hide-password views to onClick. submit validates the input, keeps it in
 * telNum and pwd, and sends a regist request. onTaskPost parses the reply and calls
 * autoLoginForRegist, which reads those fields, so it must follow a submit. That method saves
 * credentials and returns them to the caller before closing.
 */
package com.velralio.auth.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.MyElongAPI;
import com.velralio.auth.R;
import com.velralio.auth.entity.request.RegistReq;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.LogWriter;
import com.velralio.auth.utils.UIUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;

/**
 * 账号注册
 */
public class LoginRegisterActivity extends BaseVolleyActivity<IResponse<?>> {
    /**
     * Read from the "redirect" extra, defaulting to true when absent.
     */
    private boolean m_isRedirect;
    /**
     * Set from the "comefrom" extra, or -1 when the caller passes none.
     */
    private int m_comeFrom = -1;

    private CustomRelativeLayout mPhone;
    private EditText mPassword;
    private View eyeClose;
    private View eyeOpen;
    /**
     * Filled by submit and read later by autoLoginForRegist when the response returns.
     */
    private String telNum;
    private String pwd;
    private final String TAG = "LoginRegisterActivity";

    /*
     * (non-Javadoc)
     * @see
     * com.velralio.auth.activity.BaseVolleyActivity#initContentView()
     */
    @Override
    protected void initContentView() {
        setContentLayout(R.layout.myelong_login_register);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_isRedirect = getIntent().getBooleanExtra("redirect", true);
        m_comeFrom = getIntent().getIntExtra("comefrom", -1);
        setHeader(R.string.register_title);
        mPhone = (CustomRelativeLayout) findViewById(R.id.register_phone);
        mPassword = (EditText) findViewById(R.id.register_password);
        UIUtils.treatEditTextInputChinese(mPassword);
        findViewById(R.id.register_submit).setOnClickListener(this);

        eyeClose = findViewById(R.id.register_eye_close);
        eyeClose.setOnClickListener(this);
        eyeOpen = findViewById(R.id.register_eye_open);
        eyeOpen.setOnClickListener(this);

        sendRegistOpenEvent();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the window is locked, before the base class sees them.
        if (isWindowLocked()) {
            return;
        }
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.register_submit) {
            submit();
        } else if (id == R.id.register_eye_close) {
            // Text class without the password variation shows the characters, and the icons swap
            // so only the next action's icon is visible.
            mPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            eyeOpen.setVisibility(View.VISIBLE);
            eyeClose.setVisibility(View.GONE);
            UIUtils.moveCursorToEnd(mPassword);
        } else if (id == R.id.register_eye_open) {
            mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            eyeOpen.setVisibility(View.GONE);
            eyeClose.setVisibility(View.VISIBLE);
            UIUtils.moveCursorToEnd(mPassword);
        }
    }

    @SuppressWarnings("unused")
    private void sendRegistOpenEvent() {
        int comeFrom = getIntent().getIntExtra("comefrom", -1);
    }

    @Override
    public void onTaskPost(ElongRequest request, IResponse response) {
        super.onTaskPost(request, response);
        // A null response stops here, and a reply that fails to parse as JSON is logged and
        // dropped.
        if (null == response) {
            return;
        }
        JSONObject object = null;
        try {
            object = (JSONObject) JSONObject.parse(((StringResponse) response).getContent());
        } catch (JSONException e) {
            LogWriter.logException(TAG, "", e);
            return;
        }
        // Only a reply accepted by checkNetworkResponse goes on to be matched by request type.
        if (!checkNetworkResponse(object)) {
            return;
        }
        // The request option carries the MyElongAPI value it was sent with, which picks the
        // handler.
        MyElongAPI type = (MyElongAPI) request.getRequestOption().getHusky();
        switch (type) {
            case regist:
                if (object != null) {
                    try {
                        // Exceptions while saving the login are sent through sendCrashLogToServer
                        // instead of propagating.
                        autoLoginForRegist();
                    } catch (Exception e) {
                        LogWriter.sendCrashLogToServer(e, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void submit() {
        // Utils.getTel returns null for an unusable number, which shows the tel warning and sends
        // nothing.
        telNum = Utils.getTel(mPhone.getText().toString());
        if (telNum == null) {
            ToastUtils.showInfo(this, null, getString(R.string.tel_warning));
        } else {
            pwd = mPassword.getText().toString();
            // Utils.validatePwdSuccess checks the password against the number, and on failure
            // nothing is sent.
            if (Utils.validatePwdSuccess(this, telNum, null, pwd)) {
                try {
                    RegistReq req = new RegistReq();
                    req.mobileNo = telNum;
                    req.password = pwd;
                    // The screen has one password entry, so both password fields get the same
                    // value.
                    req.confirmPassword = pwd;
                    // The result arrives asynchronously in onTaskPost.
                    this.requestHttp(req, MyElongAPI.regist, StringResponse.class, true);
                } catch (Exception e) {
                    LogWriter.logException(TAG, "", e);
                }
            }
        }
    }

    protected void autoLoginForRegist() {
        // Auto login is turned on in both the preferences helper and the User singleton.
        getPreferencesHelper().saveBoolean("account.autologin", true);
        User.getInstance().setAutoLogin(true);
        SharedPreferences.Editor editor = getPrefrences().edit();

        // Preferences keep only the output of Utils.encryptAndEncoding under "newaccount" and
        // "newpassword".
        String aesphone = Utils.encryptAndEncoding(telNum);
        editor.putString("newaccount", aesphone);
        User.getInstance().setAccountNumber(aesphone);

        String aespassword = Utils.encryptAndEncoding(pwd);
        editor.putString("newpassword", aespassword);
        User.getInstance().setAccountPwd(aespassword);
        // commit writes synchronously, so the values are saved before the screen closes.
        editor.commit();
        Intent result = new Intent();
        // The caller receives the raw number and password, not the encoded ones.
        result.putExtra("newaccount", telNum);
        result.putExtra("newpassword", pwd);
        User.getInstance().setAccountPwd(pwd);
        setResult(RESULT_OK, result);
        back();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A child result with request code 1000 and RESULT_OK also closes this screen, and other
        // results are ignored.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                back();
            }
        }
    }
}
