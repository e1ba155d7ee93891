/*
 * Holds a response listing CommentHotelInfo orders with a total count and error fields; fastjson
 * fills it through the annotated setters.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CommentHotelInfoResp implements Serializable
{

	private static final long serialVersionUID = 1L;

	private boolean IsError = false;

	/**
	 * The error text and code start as empty strings, so they stay non-null unless a null is set.
	 */
	private String ErrorMessage = "";

	private String ErrorCode = "";

	/**
	 * TotalCount is stored as given and need not equal the list size.
	 */
	private int TotalCount;

	private List<CommentHotelInfo> commentHotelInfos;

	public boolean isIsError()
	{
		return IsError;
	}

	public String getErrorMessage()
	{
		return ErrorMessage;
	}

	public String getErrorCode()
	{
		return ErrorCode;
	}

	public int getTotalCount()
	{
		return TotalCount;
	}

	/**
	 * Returns null until setCommentHotelInfos has run.
	 */
	public List<CommentHotelInfo> getCommentHotelInfos()
	{
		return commentHotelInfos;
	}

	@JSONField(name = "IsError")
	public void setIsError(boolean isError)
	{
		IsError = isError;
	}

	@JSONField(name = "ErrorMessage")
	public void setErrorMessage(String errorMessage)
	{
		ErrorMessage = errorMessage;
	}

	@JSONField(name = "ErrorCode")
	public void setErrorCode(String errorCode)
	{
		ErrorCode = errorCode;
	}

	@JSONField(name = "TotalCount")
	public void setTotalCount(int totalCount)
	{
		TotalCount = totalCount;
	}

	/**
	 * Binds the JSON key Orders to this list, whose field name differs.
	 */
	@JSONField(name = "Orders")
	public void setCommentHotelInfos(List<CommentHotelInfo> commentHotelInfos)
	{
		this.commentHotelInfos = commentHotelInfos;
	}

}
