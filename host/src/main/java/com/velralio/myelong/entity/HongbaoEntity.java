/*
 * Holds a bonus reply: an error flag, code and message, a privilege flag, and separate lists of
 * unactivated and activated bonus records, each exposed by plain getters and setters.
 */
package com.velralio.myelong.entity;

import com.velralio.auth.entity.UnactiveBonusRecord;

import java.util.List;

public class HongbaoEntity extends BaseParam{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * IsError and hasPrivilege default to false, and the strings and lists to null, until set.
	 */
	private boolean IsError;
	private String ErrorCode;
	private String ErrorMessage;
	private boolean hasPrivilege;
	/**
	 * Uses UnactiveBonusRecord from the auth entity package, while the active list uses this
	 * package's ActiveBonusRecord.
	 */
	private List<UnactiveBonusRecord> unactiveBonusRecords;
	private List<ActiveBonusRecord> activeBonusRecords;
	
	public boolean getIsError() {
		return IsError;
	}
	public void setIsError(boolean IsError) {
		this.IsError = IsError;
	}
	public String getErrorCode() {
		return ErrorCode;
	}
	public void setErrorCode(String ErrorCode) {
		this.ErrorCode = ErrorCode;
	}
	public String getErrorMessage() {
		return ErrorMessage;
	}
	public void setErrorMessage(String ErrorMessage) {
		this.ErrorMessage = ErrorMessage;
	}
	public boolean getHasPrivilege() {
		return hasPrivilege;
	}
	public void setHasPrivilege(boolean hasPrivilege) {
		this.hasPrivilege = hasPrivilege;
	}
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
