/*
 * Holds one page of BonusRecord entries together with the paging counts and the error code,
 * message and flag of the call that returned them.
 */
package com.velralio.usercenter.entity;

import java.util.List;

public class BonusRecordsEntity
{

	private List<BonusRecord> BonusRecords;

	/** 当前页 **/
	private int CurrentPage;

	/**
	 * 错误号
	 */
	private String ErrorCode;

	/**
	 * 错误信息
	 */
	private String ErrorMessage;

	/**
	 * 接口是否出错
	 */
	private boolean IsError;

	/** 每页数量 */
	private int PageSize;

	/** 总页数 */
	private int TotalPageSize;

	/**
	 * Returns the held list itself; it is null until setBonusRecords is called.
	 */
	public List<BonusRecord> getBonusRecords()
	{
		return BonusRecords;
	}

	public void setBonusRecords(List<BonusRecord> bonusRecords)
	{
		BonusRecords = bonusRecords;
	}

	public int getCurrentPage()
	{
		return CurrentPage;
	}

	public void setCurrentPage(int currentPage)
	{
		CurrentPage = currentPage;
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

	/**
	 * Named getIsError rather than isIsError, so bean tools see a property called isError.
	 */
	public boolean getIsError()
	{
		return IsError;
	}

	public void setIsError(boolean isError)
	{
		IsError = isError;
	}

	public int getPageSize()
	{
		return PageSize;
	}

	public void setPageSize(int pageSize)
	{
		PageSize = pageSize;
	}

	public int getTotalPageSize()
	{
		return TotalPageSize;
	}

	/**
	 * TotalPageSize counts pages, not records; no check ties it to CurrentPage or PageSize.
	 */
	public void setTotalPageSize(int totalPageSize)
	{
		TotalPageSize = totalPageSize;
	}

}
