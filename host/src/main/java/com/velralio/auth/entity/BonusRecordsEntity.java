/*
 * One page of bonus records from a list response, with paging and error fields. Nothing ties the
 * error flag to the list: BonusRecords stays null unless it is set, and CurrentPage, PageSize and
 * TotalPageSize are stored without any range check.
 */
package com.velralio.auth.entity;

import java.util.List;

public class BonusRecordsEntity {
	private List<BonusRecord> BonusRecords;
	private int CurrentPage;
	private int TotalPageSize;
	private String ErrorCode;
	private String ErrorMessage;
	private boolean IsError;
	private int PageSize;

	public List<BonusRecord> getBonusRecords() {
		return BonusRecords;
	}

	public void setBonusRecords(List<BonusRecord> bonusRecords) {
		BonusRecords = bonusRecords;
	}

	public int getCurrentPage() {
		return CurrentPage;
	}

	public void setCurrentPage(int currentPage) {
		CurrentPage = currentPage;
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

	/**
	 * Named getIsError rather than isIsError, so bean-style tools pair it with setIsError as one
	 * isError property.
	 */
	public boolean getIsError() {
		return IsError;
	}

	public void setIsError(boolean isError) {
		IsError = isError;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	public int getTotalPageSize() {
		return TotalPageSize;
	}

	public void setTotalPageSize(int totalPageSize) {
		TotalPageSize = totalPageSize;
	}
}
