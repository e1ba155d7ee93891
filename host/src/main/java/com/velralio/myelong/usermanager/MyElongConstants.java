/*
 * Holds the key names that User.updateUserInfo looks up in a login reply's JSON object. Each
 * constant is the key for one profile field.
 */
package com.velralio.myelong.usermanager;

public interface MyElongConstants {

	public static final String ATTR_USERID = "UserId";
	public static final String ATTR_NAME = "Name";
	public static final String ATTR_CARDNO = "CardNo";
	public static final String ATTR_PHONENO = "PhoneNo";
	public static final String ATTR_SEX = "Sex";
	public static final String ATTR_EMAIL = "Email";
	public static final String ATTR_SESSIONTOKEN = "SessionToken";
	public static final String ATTR_USERLEVER = "UserLever";

}
