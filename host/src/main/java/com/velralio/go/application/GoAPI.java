/*
 * Describes the host's server calls for the network layer, which reads each call's name, URL and
 * request type through the IHusky getters.
 */
package com.velralio.go.application;

import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.api.ReqType;
import com.velralio.myelong.AppConstants;

/**
 * The host's own server calls. AUTOLOGIN is the login call, sent with the stored account.
 */
public enum GoAPI implements IHusky {
	AUTOLOGIN("login", AppConstants.SERVER_URL_USER, ReqType.JAVA_POST_URL);

	private String name;
	private String url;
	private ReqType type;

	GoAPI(String name, String url, ReqType type) {
		this.name = name;
		this.url = url;
		this.type = type;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public ReqType getType() {
		return type;
	}

	@Override
	public int getQueneLev() {
		// A non-zero level, so BaseVolleyActivity holds this request back while paused and cancels
		// it on destroy.
		return 2;
	}
}
