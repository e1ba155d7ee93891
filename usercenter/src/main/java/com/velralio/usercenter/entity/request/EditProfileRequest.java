/*
 * Profile edit body with exactly the same fields as EditProfileReq. isChangeBindingMobile is false
 * unless the caller sets it.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class EditProfileRequest extends RequestOption {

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
