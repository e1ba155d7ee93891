/*
 * Holds a third-party login's access token, open id and union id, each bound to a camel-case JSON
 * key for both parsing and output.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ShareData implements Serializable {
	/**
	 	每个用户有唯一标识
		access_token:微信的token 有效期为两个小时 （同新浪微博）
		openid：和新浪微博的share_uid 一样，
			是在微信返回的信息中根据用户id匹配出相应的openid才可以登录
		unionid:分享过其应用都共用token的唯一标识，和openid是对应的关系
	 */
	private static final long serialVersionUID = 1L;
	
	private String accessToken;
	private String openId;
	private String unionId;
	@JSONField(name="unionId")
	public String getUnionId() {
		return unionId;
	}
	@JSONField(name="unionId")
	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}
	/**
	 * The accessors spell Openid with a lower-case i, while the JSON key stays openId.
	 */
	@JSONField(name="openId")
	public String getOpenid() {
		return openId;
	}
	@JSONField(name="openId")
	public void setOpenid(String openid) {
		this.openId = openid;
	}
	/**
	 * The accessor names say SessionToken, but the getter and setter both read and write the
	 * accessToken field under the JSON key accessToken.
	 */
	@JSONField(name="accessToken")
	public String getSessionToken() {
		return accessToken;
	}
	@JSONField(name="accessToken")
	public void setSessionToken(String sessionToken) {
		this.accessToken = sessionToken;
	}
	
}
