package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

/**
 * 获取我要点评的信息
 *
 */
public class GetCommentHotelInfoReq extends RequestOption {
	private static final long serialVersionUID = 1L;
	/**
	 * //带@ 99 客户端给与此标识
	 */
	public long CardNo;
	/**
	 * 访问的Token,同时证明用户已登录,带@默认值If user is offline set
	 * AccessTokens" : "888888"
	 */
	public String AccessToken;
	public String Pwd;//主要用于认证,检查key 带@
	/**
	 * Both paging fields are required, and as ints they read 0 if left unset.
	 */
	public int PageIndex;    //是 页码
    public int PageSize;    //是 每页显示的条数
}
