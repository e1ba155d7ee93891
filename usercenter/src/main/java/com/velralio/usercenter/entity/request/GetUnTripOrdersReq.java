/*
 * Fetches UnTrip orders for member CardNo, with the image width and height given as ints.
 */
package com.velralio.usercenter.entity.request;

import com.velralio.framework.netmid.request.RequestOption;

public class GetUnTripOrdersReq extends RequestOption {

	public long CardNo;
	public String AccessToken;
	// 图片宽度
	public int width;
	// 图片高度
	public int height;
}
