/*
 * Request fields for a password change: image and SMS check codes, the mobile number, and the new
 * password entered twice.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class ModifyUserPasswordReq extends RequestOption{
	public String ImgCheckCode;
	public String NewPwdDupicate;
	public String NewPwd;
	public String SmsCheckCode;
	public String MobileNo;
}
