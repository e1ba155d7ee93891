/*
 * Registers a new account by phone number: the user picks an area code from a server-fetched list,
 * types a number and password, requests an SMS code, and enters a graphic check code when the
 * server asks for one. Every network reply arrives in onTaskPost and is routed by the MyElongAPI
 * key of its request. A TimeCount countdown copies its remaining time into
 * AppConstants.REGISTER_DYNAMIC_TIMES_REMAIN, so a new instance of this screen resumes the
 * countdown in onStart, and the get-code button stays disabled until it reaches zero. The chosen
 * area index and the last number that was sent a code are kept in this activity's preferences. A
 * successful registNew reply stores the credentials, returns them as the result and closes the
 * screen.
 */
package com.velralio.auth.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.velralio.auth.entity.request.GetDynamicRegisterCodeReq;
import com.velralio.auth.entity.request.NeedGraphVerifyCodeReq;
import com.velralio.auth.entity.request.RegistNewReq;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.auth.interfaces.OnSMSReceiveListener;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.auth.utils.LogWriter;
import com.velralio.auth.utils.NetUtils;
import com.velralio.auth.utils.SmsObserver;
import com.velralio.auth.utils.StringUtils;
import com.velralio.auth.utils.UIUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.dialogutil.DialogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 注册页面，用户输入账户信息后，输入验证码完成注册，注册后页面自动关闭，登录成功。
 */
public class LoginRegisterDynamicActivity extends BaseVolleyActivity<IResponse<?>> implements OnSMSReceiveListener, IValueSelectorListener
{
    /**
     * Sender address given to SmsObserver, so only inbox messages from this sender are passed back
     * through getSms.
     */
    private static final String ADDRESS_NUM = "106900008378";

    /**
     * Log tag passed to LogWriter.logException.
     */
    private final String TAG = "LoginRegisterActivity";

    /**
     * 获取验证码
     */
    public static final int JSONTASK_GETCHECKCODE = 2;

    /**
     * 获取验证码
     */
    public static final int JSONTASK_GETVERIFYCODE = 3;

    /**
     * 注册请求
     */
    public static final int JSONTASK_REGISTERBYDYNAMICCODE = 4;

    /**
     * 地区列表
     */
    public static final int JSONTASK_GETAREACODELIST = 5;

    /**
     * Value of the "comefrom" intent extra, or -1 when the extra is absent.
     */
    private int m_comeFrom = -1;

    /**
     * Value of the "redirect" intent extra, or true when the extra is absent.
     */
    private boolean m_isRedirect;

    /**
     * Phone number input. phoneTextWatcher re-checks the get-code button after every edit.
     */
    private CustomRelativeLayout mPhone;

    /**
     * SMS code input, which getSms fills in when a matching message arrives.
     */
    private CustomRelativeLayout mVerifyCode;

    /**
     * Graphic check code input. Submit requires it only while isNeedVerifyCode is true.
     */
    private CustomRelativeLayout mCheckCode;

    private EditText mPassword;

    private View progress;

    private LinearLayout getVerifyCodeBtn;

    /**
     * Label of the get-code button. TimeCount writes the seconds left into it and restores the
     * normal text when the countdown ends.
     */
    private TextView getVerifyCodeWords;

    /**
     * Active countdown. onStart replaces it when remaining time is stored, and each successful
     * getVerifyCode call creates a new 60-second one.
     */
    private TimeCount timeCount;

    // 界面是否销毁
    private boolean isDestroy;

    // 注册密码
    private String pwd;

    // 注册手机号
    private String telNum;

    // 注册验证码组件
    private LinearLayout checkCodeLayout;

    // 注册验证码图片
    private ImageView checkCodeView;

    // 动态码，验证码显示配置
    private DisplayImageOptions options;

    // 注册验证码链接
    private String verifyCodeUrl = "";

    // 是否需要验证码
    private boolean isNeedVerifyCode = false;

    private SmsObserver smsObserver;

    private TextView checkCodeHint;

    /**
     * Pattern matched against areaCode plus the typed number. onCreate sets a default pattern of
     * 1, one digit, then nine more digits, and setSelectAreaCodeView replaces it with the chosen
     * area's rule.
     */
    private String validatorConditions = "";

    private LinearLayout areaCodeView;

    /**
     * Prefix put in front of the typed number in every validation and request. It is "" until the
     * area list loads and is never null after setSelectAreaCodeView runs.
     */
    private String areaCode = "";

    /**
     * The two eye views toggle password visibility; onClick keeps exactly one of them visible.
     */
    private View eyeClose;

    private View eyeOpen;

    private AreaCodeListResponse areaCodeListResponse;

    private ArrayList<AreaCodeEntity> areaCodeEntities; // 地区列表实体

    /**
     * Position in areaCodeEntities. onStart restores it from preferences, and onValueSelected
     * changes and saves it.
     */
    private int currentSelectAreaCodeIndex = 0; // 当前选中的地区项索引

    private AreaCodeListAdapter areaCodeAdapter;

    /**
     * Set when the user taps the area code before any list has loaded, so that the getAreaCode
     * reply opens the picker right away.
     */
    private boolean isFromClickRequest = false; // 是否点击选择地区项触发列表请求

    /**
     * Reads the extras and sets the header and image options before initView. initView sends the
     * startup requests, and those need the default pattern already in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        m_isRedirect = getIntent().getBooleanExtra("redirect", true);
        m_comeFrom = getIntent().getIntExtra("comefrom", -1);
        // 标题
        setHeader(R.string.register_title);
        // 动态码，验证码显示配置
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_verify_code).resetViewBeforeLoading().showStubImage(R.drawable.no_verify_code)
                .build();
        // Default pattern used until an area entry supplies its own rule.
        validatorConditions = "^(1[0-9])\\d{9}";
        initView();
        sendRegistOpenEvent();
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // The static value survives this activity instance, so a countdown started on an earlier
        // visit continues here. For example, 42000 remaining gives a new timer that starts at 42
        // seconds.
        if (AppConstants.REGISTER_DYNAMIC_TIMES_REMAIN != 0)
        {
            if (timeCount != null)
            {
                timeCount.cancel();
            }
            timeCount = new TimeCount(AppConstants.REGISTER_DYNAMIC_TIMES_REMAIN, 1000);
            timeCount.start();
        }

        // Restores the last number that was sent a code. Setting the text fires phoneTextWatcher,
        // which re-checks the button.
        String mobileNo = getMobileNo();
        if (!Utils.isEmptyString(mobileNo))
        {
            mPhone.setText(mobileNo);
            mPhone.getEditText().setSelection(mobileNo.length());
        }

        // The restored index is used when the area list reply calls setSelectAreaCodeView.
        currentSelectAreaCodeIndex = getAreaCodeIndex();

        // A new observer is registered on each onStart after the previous one is unregistered.
        // onDestroy unregisters the instance held at that time.
        if (smsObserver != null)
            getContentResolver().unregisterContentObserver(smsObserver);
        smsObserver = new SmsObserver(this, new Handler(), this, ADDRESS_NUM);

        // 注册短信的观察者
        this.getContentResolver().registerContentObserver(SmsObserver.SMS_INBOX, true, smsObserver);
    }

    @Override
    protected void initContentView()
    {
        setContentLayout(R.layout.myelong_login_register_dynamic);
    }

    /**
     * 初始化界面
     */
    @SuppressWarnings("deprecation")
    private void initView()
    {
        mPhone = (CustomRelativeLayout) findViewById(R.id.register_dynamic_phone);
        mPassword = (EditText) findViewById(R.id.register_dynamic_password);
        mVerifyCode = (CustomRelativeLayout) findViewById(R.id.et_register_dynamic_code);
        mCheckCode = (CustomRelativeLayout) findViewById(R.id.register_dynamic_checkcode);
        getVerifyCodeBtn = (LinearLayout) findViewById(R.id.btn_get_register_dynamic_code);
        getVerifyCodeWords = (TextView) findViewById(R.id.tv_get_register_dynamic_code);
        checkCodeView = (ImageView) findViewById(R.id.register_dynamic_checkcode_image);
        checkCodeLayout = (LinearLayout) findViewById(R.id.ll_register_dynamic_checkcode);
        checkCodeHint = (TextView) findViewById(R.id.tv_check_code_refresh_hint);
        progress = findViewById(R.id.register_dynamic_checkcode_progress);
        findViewById(R.id.register_dynamic_submit).setOnClickListener(this);
        getVerifyCodeBtn.setOnClickListener(this);
        // The button starts disabled. setDynamicCodeButtonEnable enables it once the number fits
        // the pattern and no countdown is running.
        getVerifyCodeBtn.setEnabled(false);
        checkCodeView.setOnClickListener(this);
        mPhone.addTextChangedListener(phoneTextWatcher);
        UIUtils.treatEditTextInputChinese(mVerifyCode.getEditText());
        UIUtils.treatEditTextInputChinese(mPassword);
        eyeClose = findViewById(R.id.register_dynamic_eye_close);
        eyeClose.setOnClickListener(this);
        eyeOpen = findViewById(R.id.register_dynamic_eye_open);
        eyeOpen.setOnClickListener(this);
        UIUtils.treatEditTextInputChinese(mCheckCode.getEditText());
        areaCodeView = (LinearLayout) findViewById(R.id.login_areacode);
        areaCodeView.setOnClickListener(this);
        // Both startup requests answer through onTaskPost, in the needGraphCheckCode and
        // getAreaCode cases.
        getCheckCode();
        getAreaCodeRequest();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        isDestroy = true;
    }

    @Override
    public void onClick(View v)
    {
        // Clicks are ignored entirely while the window is locked.
        if (isWindowLocked())
            return;
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.register_dynamic_submit)
        {
            verifyDynamicCode();
        }
        else if (id == R.id.register_dynamic_eye_close)
        {
            // A plain text input type shows the password characters.
            mPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            eyeOpen.setVisibility(View.VISIBLE);
            eyeClose.setVisibility(View.GONE);
            UIUtils.moveCursorToEnd(mPassword);
        }
        else if (id == R.id.register_dynamic_eye_open)
        {
            // Adding the password variation masks the characters again.
            mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eyeOpen.setVisibility(View.GONE);
            eyeClose.setVisibility(View.VISIBLE);
            UIUtils.moveCursorToEnd(mPassword);
        }
        else if (id == R.id.btn_get_register_dynamic_code)
        {
            // The enabled state means the number is valid and no countdown is running, so a code
            // is requested only then.
            if (getVerifyCodeBtn.isEnabled())
                getVerifyCode();
        }
        else if (id == R.id.register_dynamic_checkcode_image)
        {
            refreshCheckCode();
        }
        else if (id == R.id.login_areacode)
        {
            // A loaded list opens the picker directly. Otherwise the list is fetched again, the
            // flag makes the reply open the picker, and a spinner replaces the area code view
            // until setSelectAreaCodeView swaps them back.
            if (areaCodeEntities != null && areaCodeEntities.size() > 0)
            {
                showAreaCodeSelectWindow();
            }
            else
            {
                getAreaCodeRequest();
                isFromClickRequest = true;
                findViewById(R.id.pb_areacode_progress).setVisibility(View.VISIBLE);
                findViewById(R.id.login_areacode).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 验证短信验证码
     */
    private void verifyDynamicCode()
    {
        // telNum and pwd are kept in fields because autoLoginForRegist reads them after the
        // registNew reply arrives.
        telNum = mPhone.getText().toString().trim();
        String checkCode = mCheckCode.getText().toString();// 注册消息图片验证码
        String inputVerifyCode = mVerifyCode.getText().toString();// 注册短信验证码
        pwd = mPassword.getText().toString();
        // Checks run in order: number, password, SMS code, then the check code only when one is
        // required. The first failure shows a toast and stops.
        boolean isTelNumber = ElongValidator.checkStringWithRegex(areaCode + telNum.trim(), validatorConditions);

        if (!isTelNumber)
        {
            ToastUtils.showInfo(this, null, getString(R.string.login_international_warning));
        }
        else if (Utils.isEmptyString(pwd))
        {
            ToastUtils.showInfo(this, null, getString(R.string.loginregister_password_hint));
        }
        else if (Utils.isEmptyString(inputVerifyCode))
        {
            ToastUtils.showInfo(this, null, getString(R.string.login_dynamic_code_hint));
        }
        else if (isNeedVerifyCode && Utils.isEmptyString(checkCode))
        {
            ToastUtils.showInfo(this, null, getString(R.string.login_dynamic_checkcode_warning));
        }
        else
        {
            pwd = mPassword.getText().toString();
            // 如果密码符合系统要求，可以发送注册手机号、验证码、密码
            if (Utils.validatePwdSuccess(this, telNum, null, pwd))
            {
                // The full number includes the area prefix, so the account registered is areaCode
                // plus the typed digits.
                RegistNewReq requestOption = verifyDynamicCodeRequest(areaCode + telNum, inputVerifyCode, checkCode);
                if (requestOption != null)
                {
                    requestHttp(requestOption, MyElongAPI.registNew, StringResponse.class, true);
                }
            }
        }
    }

    /**
     * 注册时验证手机验证码
     * 
     * @param telNum
     * @param code
     * @param verifyCode
     * @return
     */
    private RegistNewReq verifyDynamicCodeRequest(String telNum, String code, String verifyCode)
    {
        // The parameter names do not match the fields they fill: code (the SMS code) goes into
        // dynamicCode, and verifyCode (the graphic check code) goes into verifyCode, sent as ""
        // when empty. The password is sent both as password and as confirmPassword.
        RegistNewReq requestOption = new RegistNewReq();
        try
        {
            requestOption.mobileNo = telNum;
            requestOption.verifyCode = (Utils.isEmptyString(verifyCode)) ? "" : verifyCode;
            requestOption.dynamicCode = code;
            requestOption.password = pwd;
            requestOption.confirmPassword = pwd;

        }
        catch (JSONException e)
        {
            requestOption = null;
            LogWriter.logException(TAG, "", e);
        }
        return requestOption;
    }

    private void sendRegistOpenEvent()
    {
        getIntent().getIntExtra("comefrom", -1);
    }

    @Override
    public void onTaskPost(ElongRequest request, IResponse t)
    {

        // The base class handles the reply first. A null reply is ignored, content that fails to
        // parse as JSON is logged and dropped, and processing stops when checkNetworkResponse
        // rejects the result.
        super.onTaskPost(request, t);
        if (t == null)
            return;
        JSONObject result = null;
        try
        {
            result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());
        }
        catch (JSONException e)
        {
            LogWriter.logException(TAG, "", e);
            return;
        }
        if (!checkNetworkResponse(result))
        {
            return;
        }
        // getHusky returns the MyElongAPI key given to requestHttp, so the switch knows which call
        // produced this reply.
        MyElongAPI key = (MyElongAPI) request.getRequestOption().getHusky();
        switch (key)
        {
        case needGraphCheckCode:
            try
            {
                neetGraphVerifyCodeOrNot(result);
            }
            catch (Exception e)
            {
                LogWriter.sendCrashLogToServer(e, 0);
            }
            break;
        case getAreaCode:
            // A reply to a tap-triggered request updates the view and opens the picker, but only
            // when the list is present. Any other reply just updates the view, which does nothing
            // when the list is missing or empty. The flag is always reset.
            areaCodeListResponse = JSON.toJavaObject(result, AreaCodeListResponse.class);
            if (areaCodeListResponse != null && areaCodeListResponse.getAreaCodeEntities() != null)
            {
                areaCodeEntities = (ArrayList<AreaCodeEntity>) areaCodeListResponse.getAreaCodeEntities();
                if (isFromClickRequest)
                {
                    setSelectAreaCodeView();
                    showAreaCodeSelectWindow();
                }
            }
            if (!isFromClickRequest)
            {
                setSelectAreaCodeView();
            }
            isFromClickRequest = false;
            break;
        // Auto-login runs first. The shared countdown is then zeroed and the timer cancelled, so a
        // later visit does not resume a stale wait.
        case registNew:
            try
            {
                autoLoginForRegist();

                AppConstants.REGISTER_DYNAMIC_TIMES_REMAIN = 0;
                if (timeCount != null)
                {
                    timeCount.cancel();
                }
            }
            catch (Exception e)
            {
                LogWriter.sendCrashLogToServer(e, 0);
            }
            break;
        case getDynamicLRegisterCode:
            try
            {
                // Only a toast is shown here, because the countdown already started when the
                // request was sent.
                ToastUtils.showToast(this, getString(R.string.cash_account_auth_code_send));
            }
            catch (Exception e)
            {
                LogWriter.sendCrashLogToServer(e, 0);
            }
            break;
        default:
            break;
        }
    }

    /**
     * true: 需要输入验证码
     * 
     * @param result
     */
    private void neetGraphVerifyCodeOrNot(Object result)
    {
        // getBooleanValue gives false when the key is missing. If a check code is required but no
        // URL came back, only a toast appears, isNeedVerifyCode stays true, and the layout
        // visibility is left as it was.
        JSONObject json = (JSONObject) result;
        boolean needCheckCode = json.getBooleanValue("needVerifyCode"); // false:不需要验证码,true:需要输入图形验证码
        isNeedVerifyCode = needCheckCode;
        if (needCheckCode)
        {
            String url = json.getString("verifyCodeUrl");
            if (Utils.isEmptyString(url))
            {
                ToastUtils.showToast(this, getString(R.string.get_checkcode_failed));
            }
            else
            {
                verifyCodeUrl = url;
                refreshCheckCode();// 加载图片验证码
                checkCodeLayout.setVisibility(View.VISIBLE);// 显示图片验证码
                checkCodeHint.setVisibility(View.VISIBLE);// 显示刷新图片验证码的提示
            }
        }
        else
        {
            checkCodeLayout.setVisibility(View.GONE);// 隐藏图片验证码
            checkCodeHint.setVisibility(View.GONE);// 隐藏刷新图片验证码的提示
            verifyCodeUrl = "";
        }
    }

    /**
     * 获取是否需要验证码
     */
    private void getCheckCode()
    {
        // Clears the old input and shows the progress view until refreshCheckCode shows the image.
        // The reply is handled by neetGraphVerifyCodeOrNot.
        mCheckCode.setText("");
        checkCodeView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        NeedGraphVerifyCodeReq requestOption = new NeedGraphVerifyCodeReq();
        requestOption.clientIp = "";
        requestHttp(requestOption, MyElongAPI.needGraphCheckCode, StringResponse.class);
    }

    /**
     * 刷动态图片验证码
     */
    private void refreshCheckCode()
    {
        // The URL can stay the same between images, so the copies in memory and on disc are
        // removed first. That forces displayImage to fetch a new image. Without a URL, the server
        // is asked again instead.
        if (!Utils.isEmptyString(verifyCodeUrl))
        {
            ImageLoader.getInstance().getMemoryCache().remove(verifyCodeUrl);
            ImageLoader.getInstance().getDiscCache().get(verifyCodeUrl).delete();

            ImageLoader.getInstance().displayImage(verifyCodeUrl, checkCodeView, options);
            progress.setVisibility(View.GONE);
            checkCodeView.setVisibility(View.VISIBLE);
        }
        else
        {
            getCheckCode();
        }
    }

    /**
     * 发送验证码
     */
    private void getVerifyCode()
    {
        // When offline, only the dialog is shown and nothing is requested.
        if (!NetUtils.isNetworkReady(this))
        {
            showNetworkUnavailableDialog();
        }
        else
        {
            // The check code is fetched again before the number is validated, so every tap also
            // refreshes the graphic code, even with an invalid number.
            getCheckCode();

            String mobileNo = mPhone.getText().toString();
            boolean isTelNumber = ElongValidator.checkStringWithRegex(areaCode + mobileNo.trim(), validatorConditions);
            if (!isTelNumber)
            {
                ToastUtils.showInfo(this, null, getString(R.string.login_international_warning));
            }
            else
            {
                GetDynamicRegisterCodeReq requestOption = getVerifyCodeRequest(areaCode + mobileNo);
                if (requestOption != null)
                {
                    requestHttp(requestOption, MyElongAPI.getDynamicLRegisterCode, StringResponse.class);
                    // The 60-second countdown starts when the request is sent, not when the reply
                    // arrives. The number is saved without its area prefix.
                    timeCount = new TimeCount(60000, 1000);
                    timeCount.start();
                    saveMobileNo(mobileNo);
                }
            }
        }
    }

    private void showNetworkUnavailableDialog()
    {
        DialogUtils.showNetworkUnavailableDialog(this);
    }

    /**
     * 本地保存用户手机区号地区的索引
     */
    private void saveAreaCodeIndex()
    {
        // commit writes synchronously, so the index is stored before setSelectAreaCodeView runs.
        SharedPreferences pre = getPreferences(Activity.MODE_PRIVATE);
        Editor editor = pre.edit();
        editor.putInt("areaCodeIndex", currentSelectAreaCodeIndex);
        editor.commit();
    }

    /**
     * 获取本地区号地区索引，城市列表数据刷新后，user可能已经选了地区
     * 
     * @return
     */
    private int getAreaCodeIndex()
    {
        SharedPreferences pre = getPreferences(Activity.MODE_PRIVATE);
        // Defaults to 0, the first list entry, when nothing has been saved.
        return pre.getInt("areaCodeIndex", 0);
    }

    /**
     * 本地保存手机号
     */
    private void saveMobileNo(String mobileNo)
    {
        SharedPreferences pre = getPreferences(Activity.MODE_PRIVATE);
        Editor editor = pre.edit();
        editor.putString("mobileNo", mobileNo);
        editor.commit();
    }

    /**
     * 获取本地存储的手机号
     * 
     * @return
     */
    private String getMobileNo()
    {
        SharedPreferences pre = getPreferences(Activity.MODE_PRIVATE);
        // Returns null when no number has been saved, and onStart then leaves the field empty.
        return pre.getString("mobileNo", null);
    }

    /**
     * 获取短信验证码
     * 
     * @param telNum
     * @return
     */
    private GetDynamicRegisterCodeReq getVerifyCodeRequest(String telNum)
    {
        // telNum already carries the area prefix here.
        GetDynamicRegisterCodeReq requestOption = new GetDynamicRegisterCodeReq();
        try
        {
            requestOption.mobileNo = telNum;
        }
        catch (Exception e)
        {
            requestOption = null;
            LogWriter.logException(TAG, "", e);
        }
        return requestOption;
    }

    /**
     * 注册完毕后自动登录
     */
    protected void autoLoginForRegist()
    {
        // Turns on auto-login, then stores the full number and password, each passed through
        // Utils.encryptAndEncoding, both in preferences and on User.
        getPreferencesHelper().saveBoolean("account.autologin", true);
        User.getInstance().setAutoLogin(true);
        Editor editor = getPrefrences().edit();
        String aesphone = Utils.encryptAndEncoding(areaCode + telNum);
        editor.putString("newaccount", aesphone);
        User.getInstance().setAccountNumber(aesphone);
        String aespassword = Utils.encryptAndEncoding(pwd);
        editor.putString("newpassword", aespassword);
        User.getInstance().setAccountPwd(aespassword);
        editor.commit();

        Intent result = new Intent();
        result.putExtra("newaccount", areaCode + telNum);
        // setAccountNumber is called a second time, so User ends up holding the plain full number
        // instead of the encoded one set above.
        User.getInstance().setAccountNumber(areaCode + telNum);
        result.putExtra("newpassword", pwd);
        // The caller receives RESULT_OK with the plain full number and password in the newaccount
        // and newpassword extras.
        setResult(RESULT_OK, result);
        back();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A successful result for request code 1000 closes this screen as well. All other results
        // are ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK)
        {
            back();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // isDestroy is cleared here and set again in onSaveInstanceState and onDestroy.
        isDestroy = false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        isDestroy = true;
        // Unregisters the observer created by the most recent onStart.
        if (smsObserver != null)
            getContentResolver().unregisterContentObserver(smsObserver); // 解除手机短信的观察者
    }

    @Override
    public void getSms(String sms)
    {
        // SmsObserver callback. A non-empty code is put into the field with the cursor at its end,
        // and an empty one is ignored.
        if (!Utils.isEmptyString(sms))
        {
            mVerifyCode.setText(sms);
            mVerifyCode.getEditText().setSelection(sms.length());
        }
    }

    /**
     * Countdown that blocks repeated code requests. Each tick disables the button, shows the
     * seconds left and records the remaining time. onFinish zeroes that time and lets the number
     * decide whether the button is enabled.
     */
    class TimeCount extends CountDownTimer
    {

        public TimeCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            AppConstants.REGISTER_DYNAMIC_TIMES_REMAIN = 0;
            getVerifyCodeWords.setText(R.string.login_dynamic_get_code);
            // The record is zeroed first because setDynamicCodeButtonEnable does nothing while
            // time remains.
            setDynamicCodeButtonEnable(areaCode + mPhone.getText().toString().trim());
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            getVerifyCodeBtn.setEnabled(false);
            // Integer division drops the remainder, so 42999 ms shows as 42.
            String timeLeftStr = millisUntilFinished / 1000 + getResources().getString(R.string.login_dynamic_reget_code);
            getVerifyCodeWords.setText(timeLeftStr);
            // Stored in the static so that onStart on a later instance can resume from this value.
            AppConstants.REGISTER_DYNAMIC_TIMES_REMAIN = millisUntilFinished;
        }
    }

    /**
     * Does nothing while a countdown is running, because onTick keeps the button disabled.
     * Otherwise it enables the button only when telNum, which already includes the prefix, fits
     * validatorConditions.
     */
    private void setDynamicCodeButtonEnable(String telNum)
    {
        if (AppConstants.REGISTER_DYNAMIC_TIMES_REMAIN == 0)
        {
            boolean isTelNumber = ElongValidator.checkStringWithRegex(telNum, validatorConditions);
            if (isTelNumber)
            {
                getVerifyCodeBtn.setEnabled(true);
            }
            else
            {
                getVerifyCodeBtn.setEnabled(false);
            }
        }
    }

    private TextWatcher phoneTextWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Each edit is checked together with the current area prefix.
            setDynamicCodeButtonEnable(areaCode + s.toString().trim());
        }
    };

    /**
     * Asks for the area list with language 1. The reply is handled by the getAreaCode case in
     * onTaskPost.
     */
    private void getAreaCodeRequest()
    {
        AreaCodeReq req = new AreaCodeReq();
        try
        {
            req.language = 1;
        }
        catch (JSONException e)
        {
            LogWriter.logException(TAG, "", e);
        }
        requestHttp(req, MyElongAPI.getAreaCode, StringResponse.class);
    }

    private void showAreaCodeSelectWindow()
    {
        // The adapter is built once, from the list held at that moment.
        if (areaCodeAdapter == null)
        {
            areaCodeAdapter = new AreaCodeListAdapter();
            areaCodeAdapter.setData(areaCodeEntities);
        }
        // Picker id 1 matches the check in onValueSelected, and the current index is preselected.
        Utils.popupValueSingleCheckListAutoSelect(this, 1, getString(R.string.area_from_title), areaCodeAdapter, currentSelectAreaCodeIndex, this);
    }

    /**
     * 读取地区列表接口返回成功后，将当前选中的地区代号同步展示到页面上。
     */
    private void setSelectAreaCodeView()
    {
        // currentSelectAreaCodeIndex must be a valid position in areaCodeEntities. The spinner is
        // swapped back for the area view, and the description is shown only when it is not empty.
        if (areaCodeEntities != null && areaCodeEntities.size() > 0)
        {
            findViewById(R.id.pb_areacode_progress).setVisibility(View.GONE);
            findViewById(R.id.login_areacode).setVisibility(View.VISIBLE);
            String areaCodeDesc = areaCodeEntities.get(currentSelectAreaCodeIndex).getAcDsc();
            if (!StringUtils.isEmpty(areaCodeDesc))
            {
                ((TextView) findViewById(R.id.tv_areacode)).setText(areaCodeDesc);
            }
            // From here on, both the button check and submit validation use this entry's rule and
            // code, and a null code becomes "".
            validatorConditions = areaCodeEntities.get(currentSelectAreaCodeIndex).getRegRule();
            areaCode = areaCodeEntities.get(currentSelectAreaCodeIndex).getAcCode();
            if (areaCode == null)
            {
                areaCode = "";
            }
            setDynamicCodeButtonEnable(areaCode + mPhone.getText().trim());
        }
    }

    @Override
    public void onValueSelected(int id, Object... values)
    {
        if (id == 1)
        {
            // values[0] is converted to an index, with 0 as the fallback. Only a different index
            // is saved and shown, and the number is cleared because it was typed against the
            // previous area's rule.
            int idx = Utils.convertToInt(values[0], 0);
            if (currentSelectAreaCodeIndex != idx)
            {
                currentSelectAreaCodeIndex = idx;
                saveAreaCodeIndex();
                setSelectAreaCodeView();
                mPhone.setText("");
            }
        }
    }
}
