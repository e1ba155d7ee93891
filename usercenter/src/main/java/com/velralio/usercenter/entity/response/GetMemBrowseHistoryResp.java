/*
 * Logged-in user browse history response: the entries, the isShowSubCouponPrice flag and the
 * IsError, ErrorCode and ErrorMessage trio.
 */
package com.velralio.usercenter.entity.response;

import com.velralio.usercenter.entity.others.BrowseHistory;

import java.io.Serializable;
import java.util.List;

/**
 * 获取登陆用户浏览记录接口返回结果
 *
 */
public class GetMemBrowseHistoryResp implements Serializable {

	private static final long serialVersionUID = 1L;

	public String ErrorCode;

	public String ErrorMessage;

	public boolean IsError;

	/**
	 * Null when the value was never filled.
	 */
	public List<BrowseHistory> browseHistorys;

	public boolean isShowSubCouponPrice;

}
