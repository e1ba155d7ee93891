/*
 * Feedback body with contact details, free text and a list of option entries, each marked checked
 * or not.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedbackReq extends RequestOption {

	/**
	 * contentList starts as an empty list, so callers can add entries without a null check.
	 */
	public ArrayList<FeedbackEntity> contentList = new ArrayList<FeedbackEntity>();
	public String userId;
	// 手机
	public String telephone;
	// 邮箱
	public String email;
	// 意见反馈文字内容
	public String note;

	/**
	 * FeedbackEntity is a non-static inner class, so each instance needs an enclosing FeedbackReq
	 * to be created.
	 */
	public class FeedbackEntity implements Serializable {
		public long id;
		public boolean isChecked;
		public String desc;
	}
}
