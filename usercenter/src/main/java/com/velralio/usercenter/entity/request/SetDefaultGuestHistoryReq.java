/*
 * Identifies the frequent traveller entry by card number, entry id and an int type.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * Mid请求类--设置默认常用旅客
 *
 */
public class SetDefaultGuestHistoryReq extends RequestOption {
	public long CardNo;
	public long id;
	public int type;
}
