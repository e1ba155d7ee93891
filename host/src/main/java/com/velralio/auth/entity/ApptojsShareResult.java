package com.velralio.auth.entity;

/**
 * The result handed to a page's JS callback as JSON: {"data":{...},"error":0}.
 */
public class ApptojsShareResult {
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
