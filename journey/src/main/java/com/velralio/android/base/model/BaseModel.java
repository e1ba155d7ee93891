package com.velralio.android.base.model;

/**
 * Base of every server reply model. The server sends IsError (true/false, read here as the string
 * "true"/"false") and ErrorMessage; fastjson fills them by name, whatever the case of the first
 * letter.
 */
public class BaseModel {

	private String isError;
	private String errorMessage;

	public String getIsError() {
		return isError;
	}

	public void setIsError(String isError) {
		this.isError = isError;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
