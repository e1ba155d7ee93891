/*
 * Response holding an error flag, code and message, plus the ComplaintOrderInfo list, which is
 * null until filled.
 */
package com.velralio.usercenter.entity;

import com.velralio.framework.netmid.response.BaseResponse;

import java.util.List;

public class GetComplaintOrderListResp extends BaseResponse{
	private static final long serialVersionUID = 1L;
	
	public boolean IsError;
	public String ErrorCode;
	public String ErrorMessage;
	public List<ComplaintOrderInfo> ComplaintOrderInfoList;
}
