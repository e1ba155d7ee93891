/*
 * Runs a login screen for phone numbers with an international area code. initContentView builds
 * the form, restores the last phone number and area-code index from preferences, and requests the
 * area-code list. onTaskPost handles each server reply by its API: the area-code list selects the
 * entry, checkVerifyCode shows or hides the captcha, and a successful login stores encrypted
 * credentials and closes the screen. The fields areaCode, validatorConditions and
 * currentSelectAreaCodeIndex are set by setSelectAreaCodeView and read by validation and by every
 * request. Until the list reply arrives, areaCode is empty and the default regex from
 * initContentView applies.
 */
package com.velralio.auth.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.MyElongAPI;
import com.velralio.auth.R;
import com.velralio.auth.adapter.AreaCodeListAdapter;
import com.velralio.auth.entity.AreaCodeEntity;
import com.velralio.auth.entity.AreaCodeListResponse;
import com.velralio.auth.entity.request.AreaCodeReq;
import com.velralio.auth.entity.request.CheckVerifyCodeReq;
import com.velralio.auth.entity.request.LoginReq;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.auth.utils.LogWriter;
import com.velralio.auth.utils.StringUtils;
import com.velralio.auth.utils.UIUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 国际手机登陆页面
 */
public class LoginByInternationalMobileNoActivity extends
        BaseVolleyActivity<IResponse<?>> implements IValueSelectorListener {

    public static final String TAG = "LoginByInternationalMobileNoActivity";
    /**
     * Filled only from the getAreaCode reply and null before it; currentSelectAreaCodeIndex
     * indexes into it.
     */
    private ArrayList<AreaCodeEntity> areaCodeEntities;
    private CustomRelativeLayout login_phone;
    /**
     * Position in areaCodeEntities, restored from the "areacode" preference, saved on every submit
     * and passed to the popup as its preselected row.
     */
    private int currentSelectAreaCodeIndex = 0;
    /**
     * Regex checked against areaCode plus the typed number, replaced by the selected entry's rule
     * once the list is loaded.
     */
    private String validatorConditions = "";
    /**
     * Prefix put before the phone number in the login request, the checkVerifyCode request and the
     * stored account; a null entry code is kept as "" so concatenation never yields "null".
     */
    private String areaCode = "";
    private LinearLayout areaCodeView;
    private AreaCodeListAdapter areaCodeAdapter;
    private AreaCodeListResponse areaCodeListResponse;
    /**
     * Cleared after every getAreaCode reply, so only a reply that a tap caused opens the popup.
     */
    private boolean isFromClickRequest = false; // 是否是用户点击时发出的请求
    private DisplayImageOptions options;
    /**
     * Mirrors the last NeedVerifyCode flag from the server; while true, onValidateSucceed refuses
     * to submit without a typed code.
     */
    private boolean m_needCheckCode = false;
    /**
     * Number for which a captcha check was last requested; losing focus only re-requests when the
     * text differs from it.
     */
    private String m_lastInputUserName = null;

    @Override
    protected void initContentView() {
        setContentLayout(R.layout.myelong_login_by_international_mobile);
        setHeader(R.string.login_by_international_mobile_title);
        // Default rule before the list loads: a 1, any digit, then nine more digits, so
        // "13812345678" (11 digits) matches and "1381234567" does not.
        validatorConditions = "^(1[0-9])\\d{9}";
        // 初始化本界面的控件
        initView();
        // 国家区号列表
        getAreaCodeRequest();
    }

    /**
     * 初始化本界面的控件
     */
    private void initView() {
        findViewById(R.id.login_submit).setOnClickListener(this);
        findViewById(R.id.login_areacode).setOnClickListener(this);
        login_phone = (CustomRelativeLayout) findViewById(R.id.login_phone);
        areaCodeView = (LinearLayout) findViewById(R.id.login_areacode);
        areaCodeView.setOnClickListener(this);
        // 验证码图片控件监听事件
        findViewById(R.id.login_checkcode_refresh)
                .setOnClickListener(this);
        // 验证码图片控件参数设置
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.no_verify_code)
                .resetViewBeforeLoading()
                .showStubImage(R.drawable.no_verify_code).build();
        // 初始化手机号输入框的输入规则
        initInputType();

        // The phone is stored encrypted under "internationalPhoneNo" and decrypted only when
        // non-empty; the index defaults to 0.
        String phone = null;
        int areaCodeIndex = 0;
        if (getPrefrences() != null) {
            String aesphone = getPrefrences().getString("internationalPhoneNo",
                    null);
            areaCodeIndex = getPrefrences().getInt("areacode", 0);
            if (!TextUtils.isEmpty(aesphone)) {
                phone = Utils.decodingAndDecrypt(aesphone);
            }
        }
        // The index is applied before the list exists; setSelectAreaCodeView uses it once the
        // reply arrives.
        currentSelectAreaCodeIndex = areaCodeIndex;
        // A restored number puts the cursor at its end and is remembered, so leaving the field
        // unchanged sends no second check, while one check is sent now with the current areaCode,
        // which is empty until the list reply arrives.
        if (phone != null) {
			login_phone.setText(phone);
			login_phone.getEditText().setSelection(phone.length());
			m_lastInputUserName = phone;
			getCheckCode();
        }

        CustomRelativeLayout myElongPassword = (CustomRelativeLayout) findViewById(R.id.login_password);
        UIUtils.treatEditTextInputChinese(myElongPassword.getEditText());
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the window is locked, before the base class sees them.
        if (isWindowLocked()) {
            return;
        }
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.login_areacode) {
            // With a loaded list the popup opens at once; otherwise the list is fetched again, the
            // flag makes its reply open the popup, and a spinner replaces the row until
            // setSelectAreaCodeView shows it again.
            if (null != areaCodeEntities && areaCodeEntities.size() > 0) {
                showAreaCodeSelectWindow();
            } else {
                getAreaCodeRequest();
                isFromClickRequest = true;
                findViewById(R.id.pb_areacode_progress).setVisibility(
                        View.VISIBLE);
                findViewById(R.id.login_areacode).setVisibility(View.GONE);
            }
        } else if (id == R.id.login_submit) {
            CurrentValidate();
        } else if (id == R.id.login_checkcode_refresh) {
            getCheckCode();
        }
    }

    private void showAreaCodeSelectWindow() {
        // The adapter is built lazily on the first popup, using the list held at that moment.
        if (null == areaCodeAdapter) {
            areaCodeAdapter = new AreaCodeListAdapter();
            areaCodeAdapter.setData(areaCodeEntities);
        }
        // Popup id 1 is what onValueSelected checks to recognise this selection.
        Utils.popupValueSingleCheckListAutoSelect(this, 1,
                getString(R.string.area_from_title), areaCodeAdapter,
                currentSelectAreaCodeIndex, this);
    }

    @Override
    public void onTaskPost(ElongRequest request, IResponse t) {
        super.onTaskPost(request, t);

        // A reply whose content is not JSON is logged and dropped.
        if (t != null) {
            JSONObject result;
            try {
                result = (JSONObject) JSONObject.parse(((StringResponse) t)
                        .getContent());
            } catch (JSONException e) {
                LogWriter.logException(TAG, "", e);
                return;
            }

            if (checkNetworkResponse(result)) {
                // Dispatches on the API enum attached to the request's option.
                switch ((MyElongAPI) request.getRequestOption().getHusky()) {
                    case getAreaCode:
                        areaCodeListResponse = JSON.toJavaObject(result,
                                AreaCodeListResponse.class);
                        if (null != areaCodeListResponse
                                && null != areaCodeListResponse
                                .getAreaCodeEntities()) {
                            areaCodeEntities = (ArrayList<AreaCodeEntity>) areaCodeListResponse
                                    .getAreaCodeEntities();
                            if (isFromClickRequest) {
                                showAreaCodeSelectWindow();
                            }
                        }
                        // The stored index is applied here, also after a tap, so the area-code row
                        // shows again when the same entry is kept. The flag is cleared either way,
                        // so the next response won't open the popup unless another tap sets it.
                        setSelectAreaCodeView();
                        isFromClickRequest = false;
                        break;
                    case login:
                        JSONObject obj = result;

                        try {
                            // Success means IsError is false; an error reply leaves the screen as
                            // it is.
                            boolean succeed = true;
                            if (obj.getBoolean("IsError")) {
                                succeed = false;
                            }
                            if (succeed) {
                                // 保存用户自动登录状态
                                getPreferencesHelper().saveBoolean(
                                        "account.autologin", true);
                                User.getInstance().setAutoLogin(true);

                                // 保存用户名、密码到本地存储上
                                SharedPreferences.Editor editor = getPrefrences()
                                        .edit();
                                // The saved account is the prefix plus the number, e.g. prefix
                                // "852" and number "91234567" give "85291234567" before
                                // encryption.
                                String aesphone = Utils.encryptAndEncoding(areaCode + login_phone.getText());
                                editor.putString("newaccount", aesphone);
                                User.getInstance().setAccountNumber(aesphone);

                                String password = ((CustomRelativeLayout) findViewById(R.id.login_password)).getText();
                                String aespassword = Utils.encryptAndEncoding(password);
                                editor.putString("newpassword", aespassword);
                                User.getInstance().setAccountPwd(aespassword);
                                // The commit runs before the user object is updated and the screen
                                // closes.
                                editor.commit();

                                // 更新user类
                                User m_user = User.getInstance();
                                m_user.updateUserInfo(obj);
                                m_user.setPassword(password);
                                m_user.setName(obj.getString("Name"));

                                setResult(RESULT_OK);
                                back();
                            }
                        } catch (Exception e2) {
                            // Any exception while storing the login is sent as a crash log and the
                            // screen stays open.
                            LogWriter.sendCrashLogToServer(e2, 0);
                        }
                        break;
                    case checkVerifyCode:
                        processVerifyCodeResult(result);
                        break;
                    default:
                        break;
                }
            } else {
                // A reply that fails the network check may still ask for a captcha, so the
                // verify-code view is updated from it too.
                if (result != null && result.getBooleanValue("NeedVerifyCode")) {
                    processVerifyCodeResult(result);
                }
            }
        }
    }

    /**
     * 国家区号列表
     */
    private void getAreaCodeRequest() {
        AreaCodeReq req = new AreaCodeReq();

        try {
            req.language = 1;
        } catch (JSONException e) {
            LogWriter.logException(TAG, "", e);
        }

        requestHttp(req, MyElongAPI.getAreaCode, StringResponse.class);
    }

    /**
     * True from onSaveInstanceState or onDestroy until the next onResume.
     */
    private boolean isDestroy;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isDestroy = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isDestroy = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
    } /*

     * (non-Javadoc)
	 * 
	 * @see
	 * com.velralio.auth.interfaces.IValueSelectorListener#onValueSelected(int,
	 * java.lang.Object[])
	 */
    @Override
    public void onValueSelected(int id, Object... values) {
        // Only popup id 1 is handled; values[0] is converted to an int with 0 as the fallback.
        if (id == 1) {
            int idx = Utils.convertToInt(values[0], 0);
            // Picking the same entry changes nothing; a new entry applies its prefix and rule and
            // clears the number typed for the old prefix.
            if (currentSelectAreaCodeIndex != idx) {
                currentSelectAreaCodeIndex = idx;
                setSelectAreaCodeView();
                login_phone.setText("");// 每次重新选了区号，需要把原来的号码清空。
            }
        }
    }

    /**
     * 修改区号
     */
    private void setSelectAreaCodeView() {
        // Nothing changes while the list is empty or absent; the index must lie inside the list.
        if (null != areaCodeEntities && areaCodeEntities.size() > 0) {
            findViewById(R.id.pb_areacode_progress).setVisibility(View.GONE);
            findViewById(R.id.login_areacode).setVisibility(View.VISIBLE);

            String areaCodeDesc = areaCodeEntities.get(currentSelectAreaCodeIndex)
                    .getAcDsc();
            // An empty description keeps the label text already shown.
            if (!StringUtils.isEmpty(areaCodeDesc)) {
                ((TextView) findViewById(R.id.tv_areacode)).setText(areaCodeDesc);
            }

            validatorConditions = areaCodeEntities.get(currentSelectAreaCodeIndex)
                    .getRegRule();
            areaCode = areaCodeEntities.get(currentSelectAreaCodeIndex).getAcCode();
            if (areaCode == null) {
                areaCode = "";
            }
        }
    }

    /**
     * 检验表单元素是否合法
     */
    private void CurrentValidate() {
        // Checks run in order: number against the regex, empty password, then length; only the
        // first failure is shown.
        String checkPhone = login_phone.getText();
        String checkPassword = ((CustomRelativeLayout) findViewById(R.id.login_password)).getText();

        boolean conditioncur;
        // The regex sees the prefixed number, so each entry's rule must match the prefix plus the
        // local digits.
        boolean isTelNumber = ElongValidator.checkStringWithRegex(areaCode
                + checkPhone, validatorConditions);

        if (!isTelNumber) {
            ToastUtils.showInfo(this, null, getString(R.string.login_international_warning));
        } else if (TextUtils.isEmpty(checkPassword)) {
            ToastUtils.showInfo(this, null, getString(R.string.password_error_null));
        } else {
            // 密码长度
            int min = 6;
            int max = 30;
            int cur = checkPassword.length();

            // Length is inclusive 6 to 30: 5 characters fail, 6 and 30 pass, 31 fail.
            if (cur >= min && cur <= max) {
                conditioncur = true;
            } else {
                conditioncur = false;
            }

            if (!conditioncur) {
                ToastUtils.showInfo(this, null, getString(R.string.password_error_length));
            } else {
                onValidateSucceed();
            }
        }
    }

    /**
     * 提交国际手机登陆
     */
    public void onValidateSucceed() {
        // 提交参数到http接口
        LoginReq req = new LoginReq();
        CustomRelativeLayout login = (CustomRelativeLayout) findViewById(R.id.login_phone);
        CustomRelativeLayout password = (CustomRelativeLayout) findViewById(R.id.login_password);
        CustomRelativeLayout verifyCode = (CustomRelativeLayout) findViewById(R.id.login_checkcode_input);

        try {
            // An empty code shows a toast and returns before any request is sent or anything is
            // saved.
            if (m_needCheckCode) {
                if (StringUtils.isEmpty(verifyCode.getText())) {
                    ToastUtils.showInfo(this, null, getString(R.string.input_verify_code));
                    return;
                }
                req.verifyCode = verifyCode.getText();
            }
            // The login number carries the area code prefix, as the checkVerifyCode request sends it.
            req.loginNo = areaCode
                    + login.getText().trim();
            req.password = password.getText();
        } catch (JSONException e) {
            LogWriter.logException(TAG, "", e);
        }

        // Preferences are written right after the request is queued, whatever the login outcome;
        // the number is saved without its prefix, next to the area-code index that initView
        // restores.
        requestHttp(req, MyElongAPI.login, StringResponse.class, true);

        SharedPreferences.Editor editor = getPrefrences().edit();
        String aesphone = null;
        try {
            // If encryption throws, null is stored under the key.
            aesphone = Utils.encryptAndEncoding(((CustomRelativeLayout) findViewById(R.id.login_phone)).getText());
        } catch (Exception e) {
            LogWriter.logException(TAG, "", e);
        }
        editor.putString("internationalPhoneNo", aesphone);
        editor.putInt("areacode", currentSelectAreaCodeIndex);
        editor.commit();
    }

    private void initInputType() {
        login_phone.getEditText().setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The layout gets the focus change first; on losing focus with edited
                        // text, the new number is recorded and a captcha check is sent.
                        login_phone.onEditTextFocusChange(v, hasFocus);
                        if (!hasFocus && isUserNameChanged()) {
                            m_lastInputUserName = login_phone.getText();
                            getCheckCode();
                        }
                    }
                });
    }

    private boolean isUserNameChanged() {
        // Since m_lastInputUserName starts as null, any text counts as changed until a number has
        // been recorded.
        return !login_phone.getText().equals(m_lastInputUserName);
    }

    private void getCheckCode() {
        // A blank or whitespace-only number sends no request.
        final String phoneNo = login_phone.getText().trim();
        if (!TextUtils.isEmpty(phoneNo)) {
            try {
                CheckVerifyCodeReq req = new CheckVerifyCodeReq();
                req.loginNo = areaCode + phoneNo;
                requestHttp(req, MyElongAPI.checkVerifyCode, StringResponse.class);
            } catch (JSONException e) {
                LogWriter.logException(TAG, "", e);
            }
        }
    }

    private void processVerifyCodeResult(JSONObject result) {
        JSONObject obj = result;
        // A missing NeedVerifyCode key reads as false and hides the captcha.
        m_needCheckCode = obj.getBooleanValue("NeedVerifyCode");
        if (m_needCheckCode) {
            triggerVerifyCodeInputView(obj);
        } else {
            hiddenVerifyCodeInputView();
        }
    }

    private void triggerVerifyCodeInputView(JSONObject result) {
        findViewById(R.id.login_checkcode_separator).setVisibility(View.VISIBLE);
        findViewById(R.id.login_checkcode_container).setVisibility(View.VISIBLE);
        findViewById(R.id.login_checkcode_refresh).setOnClickListener(this);
        ImageView verifyCode = (ImageView) findViewById(R.id.login_checkcode_image);
        final String imageURL = result.getString("VerifyCodeUrl");

        // 清除该图片的memory cache和file cache
        verifyCode.destroyDrawingCache();
        // The image URL may stay the same for each new captcha, so its memory and disk cache
        // entries are removed before loading; otherwise the old image would show.
        ImageLoader.getInstance().getMemoryCache().remove(imageURL);
        ImageLoader.getInstance().getDiscCache().get(imageURL).delete();

        ImageLoader.getInstance().displayImage(imageURL, verifyCode, options);
    }

    private void hiddenVerifyCodeInputView() {
        // Only the separator and container are hidden; the loaded image stays in its view.
        findViewById(R.id.login_checkcode_separator).setVisibility(View.GONE);
        findViewById(R.id.login_checkcode_container).setVisibility(View.GONE);
    }
}
