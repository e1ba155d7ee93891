package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 编辑资料的请求实体.
 */
public class EditProfileReq extends RequestOption {
	/**
	 * cardNo.
	 */
	public String cardNo;

	/**
	 * name.
	 */
	public String name;

	/**
	 * sex.
	 */
	public String sex;

	/**
	 * email.
	 */
	public String email;

	/**
	 * password.
	 */
	public String password;

	/**
	 * confirmPassword.
	 */
	public String confirmPassword;

	/**
	 * oldPassword.
	 */
	public String oldPassword;

	/**
	 * accessToken.
	 */
	public String accessToken;

	/**
	 * phoneNo.
	 */
	public String phoneNo;

	/**
	 * checkcode.
	 */
	public String checkcode;
	
	/**
	 * 是否更换绑定新手机号.
	 */
	public boolean isChangeBindingMobile;
}
