package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 编辑资料的请求实体.
 */
public class EditProfileRequest extends RequestOption {

    /**
     * accessToken.
     */
    public String accessToken;

    /**
     * cardNo.
     */
    public String cardNo;

    /**
     * checkcode.
     */
    public String checkcode;

    /**
     * confirmPassword.
     */
    public String confirmPassword;

    /**
     * email.
     */
    public String email;

    /**
     * 是否更换绑定新手机号.
     */
    public boolean isChangeBindingMobile;

    /**
     * name.
     */
    public String name;

    /**
     * oldPassword.
     */
    public String oldPassword;

    /**
     * password.
     */
    public String password;

    /**
     * phoneNo.
     */
    public String phoneNo;

    /**
     * sex.
     */
    public String sex;
	
}
