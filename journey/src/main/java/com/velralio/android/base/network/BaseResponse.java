package com.velralio.android.base.network;

/**
 * What a request reports to its IBaseResponse: the action, the stage (0 ready, 1 doing, 2 cancel,
 * 3 parsed response, 4 failure), a failure message and the parsed reply.
 */
public class BaseResponse<T> {

	private String action;
	private int type;
	private String message;
	private T responseData;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getResponseData() {
		return responseData;
	}

	public void setResponseData(T responseData) {
		this.responseData = responseData;
	}
}
