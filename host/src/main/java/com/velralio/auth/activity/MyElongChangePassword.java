/*
 * Lets a signed-in user change their password. Setup loads the stored current password into
 * nowPassword, decrypting it with Utils.decodingAndDecrypt. It uses getPassword and falls back to
 * the account password when that is empty. The submit button runs changePassword, which checks the
 * typed current password and the matching new pair, then sends an EditProfileRequest to the
 * editProfile API. Editor actions on the current and confirm fields only give early toast
 * feedback. onTaskPost handles the reply: it saves password1, which changePassword set earlier,
 * refreshes the session token and shows a success dialog.
 */
package com.velralio.auth.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.MyElongAPI;
import com.velralio.auth.R;
import com.velralio.auth.entity.request.EditProfileRequest;
import com.velralio.auth.ui.CustomRelativeLayout;
import com.velralio.auth.utils.LogWriter;
import com.velralio.auth.utils.StringUtils;
import com.velralio.auth.utils.UIUtils;
import com.velralio.myelong.utils.Utils;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.myelong.utils.dialogutil.DialogUtils;

import java.util.ArrayList;

public class MyElongChangePassword extends BaseVolleyActivity<IResponse<?>> implements TextView.OnEditorActionListener {
    private TextView mSubmitPwdTextView;
    private CustomRelativeLayout mPassword;
    private EditText et_confirmPassword;
    private CustomRelativeLayout mConfirmPassword;
    private CustomRelativeLayout clr_current_password;
    private EditText current_password;
	/**
	 * Decrypted current password used for the equality checks; if decryption in the fallback
	 * branch throws, it keeps its empty value, so any non-empty typed password is rejected.
	 */
	private String nowPassword;
    /**
     * Confirm-field value from the latest submit; onTaskPost stores it as the user's password, so
     * it must be assigned before the request is sent.
     */
    private String password1;

    @Override
    protected void initContentView() {
        setContentLayout(R.layout.myelong_act_elong_change_password);
        setHeader(R.string.change_password);

        mSubmitPwdTextView = (TextView) findViewById(R.id.submitPwdTextView);
        mSubmitPwdTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changePassword();
            }
        });

        // Both the current and confirm fields route their editor actions to this activity's
        // onEditorAction.
        this.clr_current_password = (CustomRelativeLayout) findViewById(R.id.clr_current_password);
        this.current_password = clr_current_password.getEditText();
        current_password.setOnEditorActionListener(this);
        mPassword = (CustomRelativeLayout) findViewById(R.id.clr_password);
        mConfirmPassword = (CustomRelativeLayout) findViewById(R.id.clr_confirm_password);
        et_confirmPassword = mConfirmPassword.getEditText();
        et_confirmPassword.setOnEditorActionListener(this);
        UIUtils.treatEditTextInputChinese(mConfirmPassword.getEditText());
        UIUtils.treatEditTextInputChinese(mPassword.getEditText());
		// The stored value is encrypted, so it is decrypted before any comparison with typed
		// input.
		nowPassword = User.getInstance().getPassword();
		if(Utils.isEmptyString(nowPassword)){
			getPrefrences().getString("newpassword", null);
			String pwd = User.getInstance().getAccountPwd();
			try {
				nowPassword = Utils.decodingAndDecrypt(pwd);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			nowPassword = Utils.decodingAndDecrypt(nowPassword);
		}
    }

    private void changePassword() {
        // The current password is trimmed before comparing, but the new and confirm values read
        // below are not, so surrounding spaces count there.
        String nowpassword = current_password.getText().toString().trim(); 
        if (StringUtils.isEmpty(nowpassword)) {
            ToastUtils.showInfo(this, null, "密码不能为空！");
            return;
        }else if(!nowpassword.equals(nowPassword)){
            ToastUtils.showInfo(this, null, "输入的当前密码不正确，请重新输入！");
            current_password.setText("");
            return;
        }
        
        String password = mPassword.getText().toString();
        password1 = mConfirmPassword.getText().toString();
        // 判断密码是否一致
        if (!password.equals(password1)) {
            ToastUtils.showInfo(this, null, "两次输入的密码不一致，请重新输入！");
            return;
        }

        // 验证密码合法性
        if (!Utils.validatePwdSuccess(this, User.getInstance().getPhoneNo(), User.getInstance().getEmail(), password)) {
            return;
        }

        ArrayList<String> excludeKeys = new ArrayList<String>();
        excludeKeys.add("Password");
        excludeKeys.add("ConfirmPassword");
        excludeKeys.add("CardNo");

        // Empty or null name, gender and email are sent as empty strings, so these request fields
        // are never null.
        EditProfileRequest editProfileRequest = new EditProfileRequest();
        editProfileRequest.cardNo = String.valueOf(User.getInstance().getCardNo());
        editProfileRequest.name = StringUtils.isNotEmpty(User.getInstance().getName()) ? User.getInstance().getName()
                : "";
        editProfileRequest.sex = StringUtils.isNotEmpty(User.getInstance().getGender()) ? User.getInstance()
                .getGender() : "";
        editProfileRequest.email = StringUtils.isNotEmpty(User.getInstance().getEmail()) ? User.getInstance()
                .getEmail() : "";
        editProfileRequest.password = password;
        editProfileRequest.confirmPassword = password1;
        editProfileRequest.oldPassword = nowpassword;
        // The reply comes back through onTaskPost, where the editProfile constant identifies this
        // request.
        requestHttp(editProfileRequest, MyElongAPI.editProfile, StringResponse.class, true);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the window is locked, before the base class sees them.
        if (isWindowLocked()) {
            return;
        }
        super.onClick(v);
        v.getId();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.equals(et_confirmPassword)) {
            String password = mPassword.getText().toString().trim();
            String confirmpassword = et_confirmPassword.getText().toString().trim();

            if (StringUtils.isEmpty(password) || StringUtils.isEmpty(confirmpassword)) {
                ToastUtils.showInfo(this, null, "密码不能为空！");
            } else if (password.length() < 6 || password.length() > 30) {
                ToastUtils.showInfo(this, null, "密码长度应该为6-30！");
            } else {
                if (!password.equals(confirmpassword)) {
                    ToastUtils.showInfo(this, null, "两次输入的密码不一致，请重新输入！");
                }
            }
        } else if (v.equals(current_password)) {
            String nowpassword = current_password.getText().toString().trim(); 
            if (StringUtils.isEmpty(nowpassword)) {
                ToastUtils.showInfo(this, null, "密码不能为空！");
            }else if(nowpassword.length() < 6 || nowpassword.length() > 30){
                ToastUtils.showInfo(this, null, "密码长度应该为6-30！");
            }else{
                if(!nowpassword.equals(nowPassword)){
                    ToastUtils.showInfo(this, null, "输入的当前密码不正确，请重新输入！");
                    current_password.setText("");
                    return false;
                }
            }
            
        }
        return false;
    }

    /**
     * 网络任务完成
     * 
     * @param request
     *            返回数据对应的请求
     * @param t
     *            接口数据
     */
    @Override
    public void onTaskPost(ElongRequest request, IResponse<?> t) {
        super.onTaskPost(request, t);
        if (t!=null) {
            JSONObject resultJson;
            try {
                // A reply that fails to parse is logged and dropped, with nothing shown to the
                // user.
                resultJson = (JSONObject) JSONObject.parse(((StringResponse)t).getContent());
            } catch (JSONException e) {
                LogWriter.logException("PluginBaseActivity", "", e);
                return;
            }
            // Only replies that checkNetworkResponse accepts go on to update the user.
            if (checkNetworkResponse(resultJson)) {
                switch ((MyElongAPI) request.getRequestOption().getHusky()) {
                case editProfile:
                    User.getInstance().setPassword(password1);
                    // A new token is applied only when the reply carries a non-empty SessionToken;
                    // otherwise the existing session is kept.
                    String token = resultJson.getString("SessionToken");
                    if(!TextUtils.isEmpty(token)){
                        User.getInstance().refreshSessionToken(token);
                    }
                    DialogUtils.showInfo(MyElongChangePassword.this, null, "修改成功", new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming the success dialog leaves the screen through back().
                            back();
                        }
                    });
                    break;
                default:
                    break;
                }
            }
        }
    }
}
