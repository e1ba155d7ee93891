/*
 * Paged query of a member's comments by CommentType. PageNumber starts at 1, so its default of 0
 * is outside that range.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetUserCommentReq extends RequestOption {
	private static final long serialVersionUID = 1L;
	/**
	 * cardNo
	 */
	public long CardNo;
	/**
	 * 页数
	 */
	public int PageNumber;// PageNumber >= 1
	/**
	 * 每页显示条数
	 */
	public int PageSize;
	/**
	 * 评论类型(1:机票 2:通用 3:酒店)
	 */
	public int CommentType;
}
