/*
 * Request parameter whose only added field is HotelId.
 */
package com.velralio.myelong.entity.others;

import com.velralio.myelong.entity.BaseParam;

/**
 * 获取酒店信息
 */
public class HotelInfoRequestParam extends BaseParam {

	public String HotelId;
}
