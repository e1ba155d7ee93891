/*
 * Response holding an error flag, code and message, a total count, a not-clicked count and a
 * CommentHotelInfo list named Orders.
 */
package com.velralio.usercenter.entity;

import com.velralio.framework.netmid.response.BaseResponse;

import java.util.List;

public class GetCommentHotelInfoResp extends BaseResponse{
	private static final long serialVersionUID = 1L;
	
	public boolean IsError;
	public String ErrorCode;
	public String ErrorMessage;	
	public int TotalCount;
	public int NotClickedCount;
	public List<CommentHotelInfo> Orders;
}
