/*
 * Runs the login screen: it signs a user in with an account and password, and closes with
 * RESULT_OK once that or any linked flow succeeds. The linked flows are registration, dynamic-code
 * login, international-mobile login, forgot-password and WeChat login. onCreate restores the saved
 * account and password from the User singleton, may ask the server whether a picture verify code
 * is needed, and may send a login straight away. Each server call goes through requestHttp and
 * comes back in onTaskPost, which switches on the MyElongAPI tag attached to the request. The
 * m_needCheckCode flag, set from those replies, decides whether onValidateSucceed demands a verify
 * code before it builds the LoginReq.
 */
package com.velralio.auth.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.MyElongAPI;
import com.velralio.auth.R;
import com.velralio.auth.entity.request.CheckVerifyCodeReq;
import com.velralio.auth.entity.request.LoginReq;
import com.velralio.auth.entity.request.UserInfoReq;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.auth.utils.LogWriter;
import com.velralio.auth.utils.StringUtils;
import com.velralio.auth.utils.UIUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.auth.utils.WXSharedPreferencesTools;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.go.wxapi.WXEntryActivity;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 登录
 */
public class LoginActivity extends BaseVolleyActivity<IResponse<?>>
{
    public static final String EXTRA_FLIGHTPLACEORDERINFO = "internationalFlightPlaceOrderInfo";

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; registration is
     * started with the literal 0, which equals ACTIVITY_USER_REGISTE.
     */
    public static final int  ACTIVITY_USER_REGISTE = 0x00,
                             ACTIVITY_DYNAMIC_LOGIN = 0x01,
                             ACTIVITY_LOGIN_BY_INTERNATIONAL_MOBILE = 0x02,
                             ACTIVITY_FORGET_PASSWORD = 0x0a;
    
    
    private CustomRelativeLayout login_phone;

    /**
     * Set from the server's "NeedVerifyCode" field and cleared whenever the account text changes;
     * while true, onValidateSucceed refuses to send a login without a verify code.
     */
    private boolean m_needCheckCode = false;
    /**
     * Account text of the last verify-code check; isUserNameChanged compares against it so leaving
     * the field without editing sends no new check.
     */
    private String                          m_lastInputUserName           = null;

    /**
     * Forwarded to the registration screen as the "comefrom" extra.
     */
    private int                            m_comefrom                            = -1;
    
    private final String                     TAG                           = "LoginActivity";

    /**
     * Image options for the verify-code picture: the no_verify_code drawable is shown while
     * loading and for an empty URI, and the view is reset first so an old code never stays
     * visible.
     */
    private DisplayImageOptions               options;
    
    /**
     * True from launching WeChat login until the next onResume handles it; it stops onResume from
     * closing the screen and triggers one user-info fetch.
     */
    private boolean m_isUseWeixinLogin;
    /**
     * Read from the "redirect" extra, defaulting to true; auto-login in onCreate only runs while
     * it is true.
     */
    private boolean m_isRedirect;
    private boolean isOrderFillin = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Built before initInputType, because getCheckCode can lead to triggerVerifyCodeInputView,
        // which uses these options.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_verify_code)
                .resetViewBeforeLoading()
                .showStubImage(R.drawable.no_verify_code).build();
        // Clears stored WeChat tokens on every creation, so a token found later by
        // treatWeiXinLogin can only come from a WeChat flow started on this screen.
        WXSharedPreferencesTools.getInstance().saveToken(this, null);
        WXSharedPreferencesTools.getInstance().saveRefreshToken(this, null);
        
        m_isRedirect = getIntent().getBooleanExtra("redirect", true);

        // 设置header 标题
        setHeader(R.string.login_register);
        // 设置确认按钮
        setConfirmButton(R.string.forget_password_nospace);
        findViewById(R.id.login_submit).setOnClickListener(this);
        findViewById(R.id.login_checkcode_refresh).setOnClickListener(this);
        findViewById(R.id.weixin_login_submit).setOnClickListener(this);
        findViewById(R.id.login_signup).setOnClickListener(this);
        findViewById(R.id.dynamic_login).setOnClickListener(this);
        findViewById(R.id.login_vupbook).setOnClickListener(this);
        findViewById(R.id.login_by_international_mobileno).setOnClickListener(this);
        // Must run before the saved account is restored, because it assigns login_phone, which the
        // lines below use.
        initInputType();
        String phone = null;
        SharedPreferences prefs = getPrefrences();
        String password = null;
        if (prefs != null)
        {
            String aesphone = prefs.getString("newaccount", null);
            // The values actually used come from the User singleton; both are stored encrypted and
            // encoded, and decodingAndDecrypt turns them back into plain text.
            aesphone = User.getInstance().getAccountNumber();
            String aespassword = prefs.getString("newpassword", null);
            aespassword = User.getInstance().getAccountPwd();
            // If decryption throws, the error is logged and whichever value was not yet decrypted
            // stays null, so its field is left empty.
            try
            {
                if(!TextUtils.isEmpty(aesphone))
                {
                    phone = Utils.decodingAndDecrypt(aesphone);
                }
                if(!TextUtils.isEmpty(aespassword))
                {
                    password = Utils.decodingAndDecrypt(aespassword);
                }
            }
            catch (Exception e)
            {
                LogWriter.logException(TAG, "", e);
            }
        }

        // Restores the account with the cursor at the end and records it as the last input, so a
        // focus loss without editing sends no second check; then asks whether a verify code is
        // needed.
        if (phone != null)
        {
            login_phone.setText(phone);
            login_phone.getEditText().setSelection(phone.length());
            m_lastInputUserName = phone;
            ((CheckBox) findViewById(R.id.login_saveaccount)).setChecked(true);
            getCheckCode();
        }

        boolean isAutoLogin = User.getInstance().isAutoLogin();
        UIUtils.treatEditTextInputChinese(((CustomRelativeLayout) findViewById(R.id.login_password))
                .getEditText());
        if (password != null)
        {
            ((CustomRelativeLayout) findViewById(R.id.login_password)).setText(password);
            ((CustomRelativeLayout) findViewById(R.id.login_password)).getEditText()
                    .requestFocus();
            ((CheckBox) findViewById(R.id.login_savepassword)).setChecked(true);
            // A saved password stays in the field only if the user is logged in or auto-login is
            // on; otherwise the field is emptied and the save-password box unticked.
            if (!User.getInstance().isLogin() && !isAutoLogin)
            {
                ((CustomRelativeLayout) findViewById(R.id.login_password)).setText("");
                ((CustomRelativeLayout) findViewById(R.id.login_password)).getEditText()
                        .requestFocus();
                ((CheckBox) findViewById(R.id.login_savepassword)).setChecked(false);
            }
            // Auto-login needs the auto-login flag, the redirect extra not set to false, and both
            // decrypted values non-empty; it sends the same request as the login button, without a
            // verify code, and the reply arrives in onTaskPost's login case.
            if (isAutoLogin && m_isRedirect)
            {
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password))
                {
                LoginReq req = new LoginReq();
                try
                {
                    req.loginNo = phone;

                    req.password = password;
                }
                catch (Exception e)
                {
                    LogWriter.logException(TAG, "", e);
                }

                requestHttp(req, MyElongAPI.login, StringResponse.class, true);
                }
            }
        }
        
        // The "isOrderFillin" extra decides whether login_vupbook shows; any exception here goes
        // to the crash log instead of ending onCreate.
        try {
        	isOrderFillin = getIntent().getBooleanExtra("isOrderFillin", false);
        	if(isOrderFillin)
        		findViewById(R.id.login_vupbook).setVisibility(View.VISIBLE);
        	else
        		findViewById(R.id.login_vupbook).setVisibility(View.GONE);
		} catch (Exception e) {
			LogWriter.sendCrashLogToServer(e, 0);
		}
    }

    /**
     * Binds login_phone and hooks its focus changes so that leaving the field with a new account
     * starts a fresh verify-code check.
     */
    private void initInputType()
    {

        login_phone = (CustomRelativeLayout) findViewById(R.id.login_phone);

        login_phone.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // The layout's own focus handling runs first, so its visual state updates even
                // when no check follows.
                login_phone.onEditTextFocusChange(v, hasFocus);
                if (!hasFocus)
                {
                    // Example: the user types 13812345678 and leaves the field, so the flag
                    // resets, the code views hide and a check is sent; leaving again without edits
                    // sends nothing.
                    if (isUserNameChanged())
                    {
                        m_lastInputUserName = login_phone.getText();
                        m_needCheckCode = false;
                        hiddenVerifyCodeInputView();
                        getCheckCode();
                    }
                }
            }
        });
    }

    @Override
    protected void initContentView()
    {
        setContentLayout(R.layout.myelong_login);
    }

    @Override
    public void onClick(View v)
    {
        // Clicks are ignored while the window is locked, before the base class sees them.
        if(isWindowLocked())
            return;
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.weixin_login_submit)
        {
            // WeChat login starts only when the app is installed; otherwise a warning toast is
            // shown.
            if (isInstallWeiXin())
            {
                gotoWeiXinLogin();
            }
            else
            {
                ToastUtils.showToast(LoginActivity.this, getString(R.string.weixin_install_login_warning));
            }

        }
        else if (id == R.id.login_submit)
        {
            CurrentValidate();

        }
        else if (id == R.id.login_checkcode_refresh)
        {
            getCheckCode();
        }
        else if (id == R.id.login_signup)
        {
            Intent register = null;
            // AppConstants.isDynamicRegister picks the registration screen; either one answers
            // under request code 0 in onActivityResult.
            if(AppConstants.isDynamicRegister)
            {
                register = new Intent(this, LoginRegisterDynamicActivity.class);
            }
            else
            {
                register = new Intent(this, LoginRegisterActivity.class);
            }
            
            register.putExtra("comefrom", m_comefrom);
            startActivityForResult(register, 0);
        }
        else if (id == R.id.dynamic_login)
        {
            Intent dynamicLogin = new Intent(this, LoginByDynamicCodeActivity.class);
            startActivityForResult(dynamicLogin, ACTIVITY_DYNAMIC_LOGIN);
        }
        
        else if (id == R.id.login_by_international_mobileno)
        {
            Intent internationalMobileLogin = new Intent(this, LoginByInternationalMobileNoActivity.class);
            startActivityForResult(internationalMobileLogin, ACTIVITY_LOGIN_BY_INTERNATIONAL_MOBILE);
        }
        else if (id == R.id.login_vupbook)
        {
            // Returns RESULT_OK to the caller without logging in; the button is only visible when
            // isOrderFillin was set.
            setResult(RESULT_OK);
            back();
        }

    }
    
    @Override
    public void onTopBarClick(int id)
    {
        super.onTopBarClick(id);
        // Top-bar id 1 opens the forgot-password screen; its reply is read in onActivityResult to
        // prefill the account.
        if (id == 1)
        {
            Intent personalSetting = new Intent(this, LoginForgetPasswordNewActivity.class);
            startActivityForResult(personalSetting, ACTIVITY_FORGET_PASSWORD);
        }
    }

    /**
     * Creates the WeChat API with WEIXIN_APPID and registers the app before asking whether WeChat
     * is installed.
     */
    private boolean isInstallWeiXin(){
        IWXAPI api = WXAPIFactory.createWXAPI(this, WEIXIN_APPID);
        api.registerApp(WEIXIN_APPID);
        return api.isWXAppInstalled();
    }

    public static final String WEIXIN_APPID  = "YOUR_WEIXIN_APP_ID";
    /**
     * Sets the flag and marks the WeChat prefs as coming from login before starting
     * WXEntryActivity; on return, onResume sees the flag and calls treatWeiXinLogin.
     */
    private void gotoWeiXinLogin(){
        m_isUseWeixinLogin = true;
        Intent intent = new Intent(this, WXEntryActivity.class);
        WXSharedPreferencesTools.getInstance().setIsFromLogin(this, true);
        startActivity(intent);
    }

    /**
     * 获取验证码
     */
    private void getCheckCode()
    {
        // An empty or blank account sends nothing; otherwise the reply comes back under
        // checkVerifyCode and goes to processVerifyCodeResult.
        String phoneNo = ((CustomRelativeLayout) login_phone).getText().trim();
        if (TextUtils.isEmpty(phoneNo))
        {
            return;
        }
        try
        {
            CheckVerifyCodeReq req = new CheckVerifyCodeReq();
            req.loginNo = phoneNo;
            requestHttp(req, MyElongAPI.checkVerifyCode, StringResponse.class);
        }
        catch (JSONException e)
        {
            LogWriter.logException(TAG, "", e);
        }

    }

    /**
     * 注册获取验证码
     */
    private void getCheckCodeForRegister()
    {
        // Same check as getCheckCode but under checkVerifyCodeForRegister, whose reply may log in
        // directly through processVerifyCodeResultForRegister.
        String phoneNo = ((CustomRelativeLayout) login_phone).getText().trim();
        if (TextUtils.isEmpty(phoneNo))
        {
            return;
        }
        try
        {
            CheckVerifyCodeReq req = new CheckVerifyCodeReq();
            req.loginNo = phoneNo;
            requestHttp(req, MyElongAPI.checkVerifyCodeForRegister, StringResponse.class);
        }
        catch (JSONException e)
        {
            LogWriter.logException(TAG, "", e);
        }
    }
    
    @Override
    public void onTaskPost(ElongRequest request, IResponse t)
    {
        // A null response is ignored; otherwise the content is parsed as JSON, and a parse failure
        // is logged and ends handling.
        super.onTaskPost(request, t);
        if (t != null) {
            JSONObject result;
            try
            {
                result = (JSONObject) JSONObject.parse(((StringResponse) t).getContent());

            }
            catch (JSONException e)
            {
                LogWriter.logException(TAG, "", e);
                return;
            }
            // The tag is the MyElongAPI value passed to requestHttp, so each reply is routed by
            // which call made it.
            switch ((MyElongAPI) request.getRequestOption().getHusky()) {
                case login:
                    {

                        // On a good reply with IsError false, the encrypted account and password
                        // are stored on User whatever the save checkboxes say; auto-login is
                        // enabled, the profile is updated, and the screen closes with RESULT_OK.
                        if (result != null && checkNetworkResponse(result) )
                        {
                            JSONObject obj = result;
                            try
                            {
                                boolean succeed = !obj.getBoolean("IsError");
                                if (succeed )
                                {
                                    User.getInstance().setAutoLogin(true);
                                    String aesphone = Utils.encryptAndEncoding(login_phone.getText());
                                    User.getInstance().setAccountNumber(aesphone);
                                    String password = ((CustomRelativeLayout) findViewById(R.id.login_password)).getText();
                                    String aespassword = Utils.encryptAndEncoding(password);
                                    User.getInstance().setAccountPwd(aespassword);
                                    User m_user = User.getInstance();
                                    m_user.updateUserInfo(obj);
                                    m_user.setPassword(password);
                                    m_user.setName(obj.getString("Name"));
                                    setResult(RESULT_OK);
                                     back();
                                }

                            }
                            catch (Exception e)
                            {
                                // Any exception while applying the login reply goes to the crash
                                // log and the screen stays open.
                                LogWriter.sendCrashLogToServer(e, 0);
                            }
                        }
                        else if (result != null && result.getBooleanValue("NeedVerifyCode"))
                        {
                            processVerifyCodeResult(result);
                        }
                    }
                    break;

                case checkVerifyCode:
                    if (result != null && checkNetworkResponse(result))
                    {
                        processVerifyCodeResult(result);
                    }
                    break;

                case checkVerifyCodeForRegister:
                    if (result != null && checkNetworkResponse(result))
                    {
                        processVerifyCodeResultForRegister(result);
                    }
                    break;
                // The user-info reply only comes from the WeChat flow: the profile is filled and
                // the screen closes with RESULT_OK.
                case userInfo:
                    if (result != null && checkNetworkResponse(result))
                    {
                        updateUserInfo(result);
                        handleWeixinLoginSuccess();
                    }
                    break;
            }

        }

    }

    /**
     * Copies profile fields onto User. CardNo is read as a long only when its string is non-empty,
     * and an exception is logged, leaving the fields set before it in place.
     */
    private void updateUserInfo(JSONObject obj)
    {
        try {
            User user = User.getInstance();
            user.setName(obj.getString("Name"));
            user.setId(obj.getString("UserId"));
            String cardNoStr = obj.getString("CardNo");
            if(!TextUtils.isEmpty(cardNoStr))
            {
                user.setCardNo(obj.getLong("CardNo"));
            }
            user.setPhoneNo(obj.getString("PhoneNo"));
            user.setGender(obj.getString("Sex"));
            user.setEmail(obj.getString("Email"));
                user.setUserLever(obj.getIntValue("UserLever"));
            
        } catch (Exception e) {
            LogWriter.logException(TAG, "", e);
        }
    }
    /**
     * 当前页验证码返回处理
     */
    private void processVerifyCodeResult(JSONObject obj)
    {
        // A missing "NeedVerifyCode" reads as false, so the code views are hidden.
        m_needCheckCode = obj.getBooleanValue("NeedVerifyCode");
        if(m_needCheckCode)
        {
            triggerVerifyCodeInputView(obj);
        }else{
            hiddenVerifyCodeInputView();
        }
    }

    /**
     * 注册页返回后的验证码处理，无需验证码时直接登录
     */
    private void processVerifyCodeResultForRegister(JSONObject obj)
    {
        // Used after registration: if no code is needed it calls onValidateSucceed at once,
        // skipping CurrentValidate and using the account and password filled in by
        // onActivityResult.
        m_needCheckCode = obj.getBooleanValue("NeedVerifyCode");
        if (m_needCheckCode)
        {
            triggerVerifyCodeInputView(obj);            
        }
        else
        {
            onValidateSucceed();
        }
    }

    /**
     * 出现验证码输入框
     * 
     * @param obj
     *            服务器返回信息
     */
    private void triggerVerifyCodeInputView(JSONObject obj){

        findViewById(R.id.login_checkcode_separator).setVisibility(View.VISIBLE);
        findViewById(R.id.login_checkcode_container).setVisibility(View.VISIBLE);
        // Also re-registers the refresh listener on the refresh control.
        findViewById(R.id.login_checkcode_refresh).setOnClickListener(this);

        ImageView verifyCode = (ImageView) findViewById(R.id.login_checkcode_image);

        String imageURL = obj.getString("VerifyCodeUrl");
        verifyCode.destroyDrawingCache();
        // Removes the image from the memory and disk caches before displaying it, so the same URL
        // fetches a new code picture on every call.
        ImageLoader.getInstance().getMemoryCache().remove(imageURL);
        ImageLoader.getInstance().getDiscCache().get(imageURL).delete();
        ImageLoader.getInstance().displayImage(imageURL, verifyCode, options);
        
    }
    
    /**
     * 隐藏验证码输入框
     */
    private void hiddenVerifyCodeInputView(){

        // Hides only the separator and the input container; m_needCheckCode is left as it is.
        findViewById(R.id.login_checkcode_separator).setVisibility(View.GONE);
        findViewById(R.id.login_checkcode_container).setVisibility(View.GONE);
    }
    
    /**
     * 判断用户输入是否合法
     */
    private void CurrentValidate()
    {
        String checkString = login_phone.getText();
        String checkpassword = ((CustomRelativeLayout) findViewById(R.id.login_password)).getText();

        // The account passes as all digits, as 1 followed by ten digits, or as an email; for
        // example 13812345678 passes, and "abc" fails all three and shows a warning.
        boolean isNumber = ElongValidator.checkStringWithRegex(checkString, "^[0-9]+$");
        boolean isTelNumber = ElongValidator.checkStringWithRegex(checkString, "^(1[0-9])\\d{9}");
        boolean isEmail = StringUtils.isEmail(checkString);
        if (!isNumber && !isTelNumber && !isEmail)
        {
            ToastUtils.showInfo(this, null, getString(R.string.login_account_warning));
        }
        else if (TextUtils.isEmpty(checkpassword))
        {
            ToastUtils.showInfo(this, null, getString(R.string.password_error_null));
        }
        else
        {
            // Length must be 6 to 30 inclusive: a 5-character password is rejected and 6
            // characters pass.
            int min = 6;
            int max = 30;
            int cur = checkpassword.length();
            boolean conditioncur = (cur >= min && cur <= max) ? true : false;
            if (!conditioncur)
            {
                ToastUtils.showInfo(this, null, getString(R.string.password_error_length));
            }
            else
            {
                onValidateSucceed();
            }
        }
    }

    /**
     * 验证成功处理
     */
    public void onValidateSucceed()
    {
        LoginReq req = new LoginReq();
        CustomRelativeLayout login = (CustomRelativeLayout) findViewById(R.id.login_phone);
        CustomRelativeLayout password = (CustomRelativeLayout) findViewById(R.id.login_password);
        CustomRelativeLayout verifyCode = (CustomRelativeLayout) findViewById(R.id.login_checkcode_input);

        try
        {
            // With a code required, an empty code shows a toast and returns before any request is
            // sent or any preference is written.
            if (m_needCheckCode)
            {
                if (StringUtils.isEmpty(verifyCode.getText()))
                {
                    ToastUtils
                            .showInfo(this, null, getString(R.string.input_verify_code));
                    return;
                }
                else
                {
                    req.verifyCode = verifyCode.getText();
                }
            }
            req.loginNo = login.getText();
            req.password = password.getText();
        }
        catch (JSONException e)
        {
            LogWriter.logException(TAG, "", e);
        }
        // The login is sent before the save-checkbox choices are written; those writes run at
        // once, whatever the server answers.
        requestHttp(req, MyElongAPI.login, StringResponse.class, true);
        boolean saveAccount = ((CheckBox) findViewById(R.id.login_saveaccount)).isChecked();
        boolean savepassword = ((CheckBox) findViewById(R.id.login_savepassword)).isChecked();

        SharedPreferences prefs = getPrefrences();
        SharedPreferences.Editor editor = prefs.edit();
        // A ticked box stores the encrypted value in prefs and on User; if encryption throws, null
        // is stored. An unticked box removes the key and sets User's value to "".
        if (saveAccount)
        {
            String aesphone = null;
            try
            {
                aesphone = Utils.encryptAndEncoding(((CustomRelativeLayout) findViewById(R.id.login_phone)).getText());
            }
            catch (Exception e)
            {
                LogWriter.logException(TAG, "", e);
            }
            editor.putString("newaccount", aesphone);
            User.getInstance().setAccountNumber(aesphone);
            editor.commit();
        }
        else
        {
            editor.remove("newaccount");
            User.getInstance().setAccountNumber("");
            editor.commit();
        }
        if (savepassword)
        {
            String aespassword = null;
            try
            {
                aespassword = Utils.encryptAndEncoding(((CustomRelativeLayout) findViewById(R.id.login_password)).getText());
            }
            catch (Exception e)
            {
                LogWriter.logException(TAG, "", e);
            }
            editor.putString("newpassword", aespassword);
            User.getInstance().setAccountPwd(aespassword);
            editor.commit();
        }
        else
        {
            editor.remove("newpassword");
            User.getInstance().setAccountPwd("");
            editor.commit();
        }

    }

    /**
     * Clearing the flag first means one WeChat launch fetches user info at most once; the token is
     * null unless the WeChat flow stored one after onCreate cleared it.
     */
    private void treatWeiXinLogin(){
        if(m_isUseWeixinLogin){
            m_isUseWeixinLogin = false;
            if(WXSharedPreferencesTools.getInstance().getToken(this) != null){
                getUserInfoForWeiXin();
            }
        }
    }
    
    private void handleWeixinLoginSuccess(){
        setResult(RESULT_OK);
        back();
    }

    /**
     * Sends the stored WeChat token as accessToken; the reply is handled in onTaskPost's userInfo
     * case.
     */
    private void getUserInfoForWeiXin(){
        try
        {
            UserInfoReq req = new UserInfoReq();
            req.accessToken = WXSharedPreferencesTools.getInstance().getToken(this);
            requestHttp(req, MyElongAPI.userInfo, StringResponse.class, true);
        }
        catch (JSONException e)
        {}
    }

    private boolean isUserNameChanged()
    {
        // m_lastInputUserName starts as null, so the first focus loss always counts as a change.
        return !login_phone.getText().equals(m_lastInputUserName);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // A user already logged in closes the screen, unless WeChat login is in progress; in that
        // case the token is checked instead.
        if (User.getInstance().isLogin() && !m_isUseWeixinLogin)
        {
            back();
        }else{
            treatWeiXinLogin();
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Registration returns the new account and password; both fields are filled and a register
        // verify-code check follows, which may log in without further input.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null)
        {
            String telNo = data.getStringExtra("newaccount");
            String pwd = data.getStringExtra("newpassword");
            login_phone.setText(telNo);
            ((CustomRelativeLayout) findViewById(R.id.login_password)).setText(pwd);
            getCheckCodeForRegister();
        }
        
        // Success from dynamic-code or international-mobile login is passed to this screen's
        // caller as RESULT_OK.
        if (requestCode == ACTIVITY_DYNAMIC_LOGIN && resultCode == RESULT_OK)
        {
            setResult(RESULT_OK);
            back();
        }
        
        if (requestCode == ACTIVITY_LOGIN_BY_INTERNATIONAL_MOBILE && resultCode == RESULT_OK)
        {
            setResult(RESULT_OK);
            back();
        }
        
        // The forgot-password screen may return a "loginNumber", which replaces the account text
        // when it is non-empty.
        if (requestCode == ACTIVITY_FORGET_PASSWORD && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                String loginNumber = data.getStringExtra("loginNumber");
                if (!TextUtils.isEmpty(loginNumber))
                {
                    login_phone.setText(loginNumber);
                }
            }

        }
    }
}
