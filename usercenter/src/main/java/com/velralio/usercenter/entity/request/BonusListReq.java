package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * incomeType starts as "102", so callers that never set it ask for that type.
 */
public class BonusListReq extends RequestOption {
	private static final long serialVersionUID = 1L;
	public long CardNo;
	/**
	 * 业务类型 0 其他 1 飞机 2 酒店 3 团购 4 火车 5 用车
	 */
	public String businessLine;
	/**
	 * 是否登录
	 */
	public boolean isLogin;
	/**
	 * 设备ID
	 */
	public String uid;
	/**
	 * 订单编号
	 */
	public String wrapperId;
	/**
	 * 类型：收入：501;支出502; 红包：503; 体验金：511 赢钱：102 默认传102
	 */
	public String incomeType = "102";
}
