/*
 * Holds the fields for editing a member profile: name, email, phone, sex, old, new and confirmed
 * passwords, an SMS check code, token and card number, with no checks.
 */
package com.velralio.myelong.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * cardNo is a String here, whereas several sibling requests use a long.
 */
public class EditProfileReq extends RequestOption {

    /**
     * 用户姓名
     */
    public String name;

    /**
     * 用户邮箱
     */
    public String email;

    /**
     * 用户号码
     */
    public String phoneNo;

    /**
     * 用户性别
     */
    public String sex;

    /**
     * 用户修改后的密码
     */
    public String password;

    /**
     * 用户修改密码时，输入的旧密码
     */
    public String oldPassword;

    /**
     * 用户修改密码，确认密码框输入的password
     */
    public String confirmPassword;

    /**
     * 手机验证码
     */
    public String checkcode;

    /**
     * 会员AccessToken
     */
    public String accessToken;

    /**
     * 会员卡号
     */
    public String cardNo;

    /**
     * true: 有更换绑定手机
     */
    public boolean isChangeBindingMobile;
}
