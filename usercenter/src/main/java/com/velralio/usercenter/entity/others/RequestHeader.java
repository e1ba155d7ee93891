/*
 * Carries the header fields sent with a client request, which fastjson serializes through the
 * annotated getters. Channel, device, client and OS version fields start with fixed defaults; the
 * rest start empty, except AuthCode, which starts null. There are no setters: every field is
 * public and callers assign it directly. The only method that changes state is refreshAccessToken,
 * which copies the current session token from the User singleton. AccessToken changes only when
 * that method runs or a caller assigns the field, so a header built before the session changes
 * keeps the old token until it is refreshed.
 */
package com.velralio.usercenter.entity.others;

import com.alibaba.fastjson.annotation.JSONField;
import com.velralio.myelong.usermanager.User;

import java.io.Serializable;

/*******************************************************************************
 * RequestHeader(request请求消息头)
 ******************************************************************************/

public class RequestHeader implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 渠道ID
	 */
	public String ChannelId = "ewandroid";

	@JSONField(name = "ChannelId")
	public String getChannelId() {
		return ChannelId;
	}

	/**
	 * 设备ID
	 */
	public String DeviceId = "352993053314219";

	@JSONField(name = "DeviceId")
	public String getDeviceId() {
		return DeviceId;
	}

	/**
	 * 授权码
	 */
	public String AuthCode = null;

	/**
	 * AuthCode starts null rather than empty; with fastjson's default settings a null value is
	 * left out of the output, so this key is absent until a caller assigns it.
	 */
	@JSONField(name = "AuthCode")
	public String getAuthCode() {
		return AuthCode;
	}

	/**
	 * 当前客户端版本号
	 */
	public String Version = "6.4.0";

	@JSONField(name = "Version")
	public String getVersion() {
		return Version;
	}

	/**
	 * 客户端类型
	 */
	public int ClientType = 3;

	/**
	 * ClientType and DeviceType are sent as the numbers set here unless a caller overwrites them;
	 * nothing in this class interprets them.
	 */
	@JSONField(name = "ClientType")
	public int getClientType() {
		return ClientType;
	}

	/**
	 * 客户端系统版本
	 */
	public String OsVersion = "android_4.1.1";

	@JSONField(name = "OsVersion")
	public String getOsVersion() {
		return OsVersion;
	}

	/**
	 * 语言
	 */
	public String Language = "";

	@JSONField(name = "Language")
	public String getLanguage() {
		return Language;
	}

	/**
	 * 用户门户网站
	 */
	public String Refer = "";

	@JSONField(name = "Refer")
	public String getRefer() {
		return Refer;
	}

	/**
	 * 浏览器类型
	 */
	public String Browser = "";

	@JSONField(name = "Browser")
	public String getBrowser() {
		return Browser;
	}

	/**
	 * 客户端IP
	 */
	public String ClientIP = "";

	@JSONField(name = "ClientIP")
	public String getClientIP() {
		return ClientIP;
	}

	/**
	 * 运营商
	 */
	public String Operators = "";

	@JSONField(name = "Operators")
	public String getOperators() {
		return Operators;
	}

	/**
	 * 网络
	 */
	public String Network = "";

	@JSONField(name = "Network")
	public String getNetwork() {
		return Network;
	}

	/**
	 * 手机型号
	 */
	public String PhoneType = "";

	@JSONField(name = "PhoneType")
	public String getPhoneType() {
		return PhoneType;
	}

	/**
	 * 屏幕大小
	 */
	public String ScreenSize = "";

	@JSONField(name = "ScreenSize")
	public String getScreenSize() {
		return ScreenSize;
	}

	/**
	 * GUID
	 */
	public String Guid = "00000000-0000-0000-0000-000000000000";

	@JSONField(name = "Guid")
	public String getGuid() {
		return Guid;
	}

	/**
	 * 设备类型
	 */
	public int DeviceType = 2;

	@JSONField(name = "DeviceType")
	public int getDeviceType() {
		return DeviceType;
	}

	/**
	 * 渠道QID
	 */
	public String Qid = "";

	@JSONField(name = "Qid")
	public String getQid() {
		return Qid;
	}

	/**
	 * 登录凭证
	 */
	public String AccessToken = "";

	@JSONField(name = "AccessToken")
	public String getAccessToken() {
		return AccessToken;
	}

	/**
	 * 校验码
	 */
	public String CheckCode = "";

	@JSONField(name = "CheckCode")
	public String getCheckCode() {
		return CheckCode;
	}

	/**
	 * ActivityType
	 */
	public String ActivityType = "";

	@JSONField(name = "ActivityType")
	public String getActivityType() {
		return ActivityType;
	}

	/**
	 * 活动ID
	 */
	public String ActivityId = "";

	@JSONField(name = "ActivityId")
	public String getActivityId() {
		return ActivityId;
	}

	public String PhoneBrand = "";

	@JSONField(name = "PhoneBrand")
	public String getPhoneBrand() {
		return PhoneBrand;
	}

	public String PhoneModel = "";

	/**
	 * This key is all capitals, unlike the mixed-case keys of the other fields, so a reader of the
	 * JSON finds the phone model under PHONEMODEL.
	 */
	@JSONField(name = "PHONEMODEL")
	public String getPhoneModel() {
		return PhoneModel;
	}

	/**
	 * Replaces AccessToken with whatever token User.getInstance() reports at the moment of the
	 * call. Repeating the call simply re-reads the current token.
	 */
	public void refreshAccessToken() {
		this.AccessToken = User.getInstance().getSessionToken();
	}
}
