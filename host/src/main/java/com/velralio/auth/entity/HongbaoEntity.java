/*
 * Holds a response's error flag, code and message, together with a privilege flag and two lists of
 * bonus records, one for unactivated and one for activated records, as plain mutable properties.
 */
package com.velralio.auth.entity;

import java.util.List;

public class HongbaoEntity extends BaseParam
{

	private static final long serialVersionUID = 1L;

	public HongbaoEntity()
	{

	}

	/**
	 * 是否出错
	 */
	private boolean IsError;

	/**
	 * 错误码
	 */
	private String ErrorCode;

	/**
	 * 错误消息
	 */
	private String ErrorMessage;

	/**
	 * Returns false until setIsError is called, because that is the default for a boolean field.
	 */
	public boolean getIsError()
	{
		return IsError;
	}

	public void setIsError(boolean isError)
	{
		IsError = isError;
	}

	public String getErrorCode()
	{
		return ErrorCode;
	}

	public void setErrorCode(String errorCode)
	{
		ErrorCode = errorCode;
	}

	public String getErrorMessage()
	{
		return ErrorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		ErrorMessage = errorMessage;
	}

	private boolean hasPrivilege;

	/**
	 * Both lists start null, and their setters store the caller's list by reference, so changes
	 * made through either reference are shared.
	 */
	private List<UnactiveBonusRecord> unactiveBonusRecords;

	private List<ActiveBonusRecord> activeBonusRecords;

	public boolean getHasPrivilege()
	{
		return hasPrivilege;
	}

	public void setHasPrivilege(boolean hasPrivilege)
	{
		this.hasPrivilege = hasPrivilege;
	}

	public List<UnactiveBonusRecord> getUnactiveBonusRecords()
	{
		return unactiveBonusRecords;
	}

	public void setUnactiveBonusRecords(List<UnactiveBonusRecord> unactiveBonusRecords)
	{
		this.unactiveBonusRecords = unactiveBonusRecords;
	}

	public List<ActiveBonusRecord> getActiveBonusRecords()
	{
		return activeBonusRecords;
	}

	public void setActiveBonusRecords(List<ActiveBonusRecord> activeBonusRecords)
	{
		this.activeBonusRecords = activeBonusRecords;
	}

}
