package com.velralio.auth.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 投诉反馈的请求实体.
 */
public class FeedbackReq extends RequestOption {

	/**
	 * 投诉反馈内容.
	 */
	public String Content;

	/**
	 * 回复送达邮件地址.
	 */
	public String Email;

	/**
	 * 回复送达手机号.
	 */
	public String MobileNo;
}
