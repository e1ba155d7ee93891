/*
 * Browse history response for users who are not logged in, shaped like the logged-in one but with
 * the list named noMembrowseHistorys.
 */
package com.velralio.usercenter.entity.response;

import com.velralio.usercenter.entity.others.BrowseHistory;

import java.io.Serializable;
import java.util.List;

/**
 * 未登录浏览历史记录返回
 *
 */
public class GetNoMemBrowseHistoryResp implements Serializable {

	private static final long serialVersionUID = 1L;

	public String ErrorCode;

	public String ErrorMessage;

	public boolean IsError;

	public List<BrowseHistory> noMembrowseHistorys;

	public boolean isShowSubCouponPrice;

}
