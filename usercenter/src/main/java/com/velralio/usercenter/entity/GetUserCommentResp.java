/*
 * Response holding an error flag, code and message, the CommentInfo list, and a TotalCount kept
 * apart from that list's own size.
 */
package com.velralio.usercenter.entity;

import com.velralio.framework.netmid.response.BaseResponse;

import java.util.List;

public class GetUserCommentResp extends BaseResponse{
	private static final long serialVersionUID = 1L;
	
	public boolean IsError;
	public String ErrorCode;
	public String ErrorMessage;
	public List<CommentInfo> Comments;
	public int TotalCount;
}
