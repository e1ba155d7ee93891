package com.velralio.usercenter.entity;

import java.io.Serializable;

/**
 * What the app hands a web page's share callback as JSON: {"error":0,"data":{...}}, error 0
 * meaning success.
 */
public class ApptojsShareResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private int error;
	private ShareData data;

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	public ShareData getData() {
		return data;
	}

	public void setData(ShareData data) {
		this.data = data;
	}
}
