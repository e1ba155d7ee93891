/*
 * Holds a result with an error flag, code and message, a hasPrivilege flag, and lists of
 * unactivated and activated bonus records. Each value sits behind a getter and setter.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;
import java.util.List;

public class HongbaoEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/** 是否异常  */
	private boolean IsError;
	
	/** 错误码 */
	private String ErrorCode;

	/**  错误消息*/
	private String ErrorMessage;
	
	private boolean hasPrivilege;
	/** 未激活卡券 */
	private List<UnactiveBonusRecord> unactiveBonusRecords;
	/** 已激活卡券 */
	private List<ActiveBonusRecord> activeBonusRecords;
	/**
	 * Every field is private, so values reach this entity only through these setters.
	 */
	public boolean getIsError() {
		return IsError;
	}
	public void setIsError(boolean isError) {
		IsError = isError;
	}
	public String getErrorCode() {
		return ErrorCode;
	}
	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}
	public String getErrorMessage() {
		return ErrorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}
	public boolean getHasPrivilege() {
		return hasPrivilege;
	}
	public void setHasPrivilege(boolean hasPrivilege) {
		this.hasPrivilege = hasPrivilege;
	}
	/**
	 * Lists are stored and returned by reference with no copying, so edits through a getter change
	 * this entity; both lists are null until set.
	 */
	public List<UnactiveBonusRecord> getUnactiveBonusRecords() {
		return unactiveBonusRecords;
	}
	public void setUnactiveBonusRecords(
			List<UnactiveBonusRecord> unactiveBonusRecords) {
		this.unactiveBonusRecords = unactiveBonusRecords;
	}
	public List<ActiveBonusRecord> getActiveBonusRecords() {
		return activeBonusRecords;
	}
	public void setActiveBonusRecords(List<ActiveBonusRecord> activeBonusRecords) {
		this.activeBonusRecords = activeBonusRecords;
	}
	
}
