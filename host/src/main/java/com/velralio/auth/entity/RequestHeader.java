/*
 * Carries the common fields sent with each request as public mutable fields with preset defaults,
 * read out through getters whose fastjson @JSONField names fix the JSON keys. There are no
 * setters, so callers assign fields directly, and refreshAccessToken pulls the current session
 * token in from the User singleton. Any field a caller does not overwrite goes out with its preset
 * value.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.usermanager.User;

import java.io.Serializable;

public class RequestHeader implements Serializable {

	private static final long serialVersionUID = 1L;
	// 请求参数
	public String ChannelId = "ewandroid";
	public String DeviceId = "352993053314219";
	/**
	 * AuthCode alone starts as null rather than an empty string, and fastjson's default output
	 * leaves null values out, so the key is absent until a value is set.
	 */
	public String AuthCode = null;
	public String Version = "6.4.0";
	public int ClientType = 3;// android:3
	public String OsVersion = "android_4.1.1";
	public String Language = "";
	public String Refer = "";
	public String Browser = "";
	public String ClientIP = "";
	public String Operators = "";
	public String Network = "";
	public String PhoneType = "";
	public String ScreenSize = "";
	public String Guid = "00000000-0000-0000-0000-000000000000";
	public int DeviceType = 2;
	public String Qid = "";
	public String AccessToken = "";
	public String ActivityType = "";
	public String ActivityId = "";
	public String PhoneBrand = "";
	public String PhoneModel = "";
	public String CheckCode = "";

	/**
	 * 获取渠道号
	 */
	@JSONField(name = "ChannelId")
	public String getChannelId() {
		return ChannelId;
	}

	/**
	 * 获取设备id
	 */
	@JSONField(name = "DeviceId")
	public String getDeviceId() {
		return DeviceId;
	}

	/**
	 * 获取授权码，未登录可不传
	 */
	@JSONField(name = "AuthCode")
	public String getAuthCode() {
		return AuthCode;
	}

	/**
	 * 获取版本号
	 */
	@JSONField(name = "Version")
	public String getVersion() {
		return Version;
	}

	/**
	 * 获取客户端类型
	 */
	@JSONField(name = "ClientType")
	public int getClientType() {
		return ClientType;
	}

	@JSONField(name = "OsVersion")
	public String getOsVersion() {
		return OsVersion;
	}

	@JSONField(name = "Language")
	public String getLanguage() {
		return Language;
	}

	@JSONField(name = "Refer")
	public String getRefer() {
		return Refer;
	}

	@JSONField(name = "Browser")
	public String getBrowser() {
		return Browser;
	}

	@JSONField(name = "ClientIP")
	public String getClientIP() {
		return ClientIP;
	}

	@JSONField(name = "Operators")
	public String getOperators() {
		return Operators;
	}

	@JSONField(name = "Network")
	public String getNetwork() {
		return Network;
	}

	@JSONField(name = "PhoneType")
	public String getPhoneType() {
		return PhoneType;
	}

	@JSONField(name = "ScreenSize")
	public String getScreenSize() {
		return ScreenSize;
	}

	@JSONField(name = "Guid")
	public String getGuid() {
		return Guid;
	}

	@JSONField(name = "DeviceType")
	public int getDeviceType() {
		return DeviceType;
	}

	@JSONField(name = "Qid")
	public String getQid() {
		return Qid;
	}

	@JSONField(name = "AccessToken")
	public String getAccessToken() {
		return AccessToken;
	}

	@JSONField(name = "CheckCode")
	public String getCheckCode() {
		return CheckCode;
	}
	
	@JSONField(name = "ActivityType")
	public String getActivityType() {
		return ActivityType;
	}

	@JSONField(name = "ActivityId")
	public String getActivityId() {
		return ActivityId;
	}
	
	@JSONField(name = "PhoneBrand")
	public String getPhoneBrand() {
		return PhoneBrand;
	}
	
	/**
	 * Unlike every other getter here, this key is written in capitals as PHONEMODEL instead of
	 * matching the field name.
	 */
	@JSONField(name = "PHONEMODEL")
	public String getPhoneModel() {
		return PhoneModel;
	}
	
	/**
	 * Overwrites AccessToken with whatever User.getInstance().getSessionToken() returns at call
	 * time. A token that changes later is not picked up until this runs again, so call it before
	 * serializing a header.
	 */
	public void refreshAccessToken() {
		AccessToken =User.getInstance().getSessionToken();
	}

}
