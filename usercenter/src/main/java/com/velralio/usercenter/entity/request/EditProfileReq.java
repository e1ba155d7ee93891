/*
 * Profile edit body carrying the access token, password-change fields, a check code and contact
 * details. isChangeBindingMobile is a primitive boolean, so it is false unless set.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class EditProfileReq extends RequestOption {

	// {"cardNo":"100000001","email":"user@mail.example","sex":"F","name":"11111"}

	public String accessToken;
	public String cardNo;
	public String password;
	public String confirmPassword;
	public String oldPassword;
	public String checkcode;
	public String email;
	public String sex;
	public String name;
	public String phoneNo;
	public boolean isChangeBindingMobile;
}
