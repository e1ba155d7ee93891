/*
 * Serializable holder of unionId, openId and accessToken values, which fastjson maps under exactly
 * those keys. The Java accessor names differ from the keys: getOpenid and setOpenid use "openId",
 * and getSessionToken and setSessionToken read and write accessToken.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ShareData implements Serializable {

	private static final long serialVersionUID = 1L;
	private String unionId;
	private String openId;
	private String accessToken;

	@JSONField(name = "unionId")
	public String getUnionId() {
		return unionId;
	}

	@JSONField(name = "unionId")
	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	@JSONField(name = "openId")
	public String getOpenid() {
		return openId;
	}

	@JSONField(name = "openId")
	public void setOpenid(String openId) {
		this.openId = openId;
	}

	@JSONField(name = "accessToken")
	public String getSessionToken() {
		return accessToken;
	}

	@JSONField(name = "accessToken")
	public void setSessionToken(String accessToken) {
		this.accessToken = accessToken;
	}

}
