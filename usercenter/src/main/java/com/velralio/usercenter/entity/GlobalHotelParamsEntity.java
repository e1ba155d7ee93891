/*
 * Carries international hotel search parameters: check-in and check-out dates, a filter-condition
 * map, hotel detail values and a JSON parameter block. The map setters copy one level deep and
 * turn every key and value into a String, so later edits to the caller's map do not reach this
 * entity. The JSON block is kept as text and parsed again on each read.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 国际酒店参数实体
 *
 */
public class GlobalHotelParamsEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String TAG = "GlobalHotelParamsEntity";

	// 入店日期
	public Calendar s_checkinDate;
	// 离店日期
	public Calendar s_checkoutDate;
	// *********************************筛选条件相关***************************
	public HashMap<String, Object> s_globalHotelFilterConditions = new HashMap<String, Object>();
	
	
	// 酒店 详情等传递的参数
	private String strJparams;
	/**
	 * 酒店详情传递过来的参数
	 */
	public HashMap<String, Object> hotelInfo;
	
	/**
	 * Returns a freshly parsed object on each call, or null when nothing was set or the text fails
	 * to parse, in which case the error is logged. Changes to the returned object are not kept
	 * unless passed back through setJparams.
	 */
	public JSONObject getJparams() {
		JSONObject json = null;
		try {
			if (strJparams != null) {
				json = JSONObject.parseObject(strJparams);
			}
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
		}
		return json;
	}

	public void setJparams(JSONObject jparams) {
		if (jparams == null) {
			strJparams = null;
		} else {
			strJparams = jparams.toString();
		}
	}

	public Calendar getS_checkinDate() {
		return s_checkinDate;
	}

	public void setS_checkinDate(Calendar sCheckinDate) {
		s_checkinDate = sCheckinDate;
	}

	public Calendar getS_checkoutDate() {
		return s_checkoutDate;
	}

	public void setS_checkoutDate(Calendar sCheckoutDate) {
		s_checkoutDate = sCheckoutDate;
	}

	/**
	 * 设置入离日期
	 */
	public void setCheckoutDateAndCheckinDate(Calendar checkInDate,
			Calendar checkOutDate) {
		// Arguments come in check-in, check-out order, the reverse of the method name.
		s_checkinDate = checkInDate;
		s_checkoutDate = checkOutDate;
	}

	public HashMap<String, Object> getGlobalHotelFilterConditions() {
		return s_globalHotelFilterConditions;
	}

	public void setGlobalHotelFilterConditions(
			HashMap<String, Object> map) {
		// Null resets to a new empty map, so this setter never leaves the filter map null, unlike
		// setHotelInfo, which stores null.
		if (map == null) {
			s_globalHotelFilterConditions = new HashMap<String, Object>();
			return;
		}
		// 只拷贝一层，值转为字符串
		s_globalHotelFilterConditions = new HashMap<String, Object>();
		Set<Map.Entry<String, Object>> set = map.entrySet();
		for (Map.Entry<String, Object> entry : set) {
			Object o = entry.getValue();
			String key = String.valueOf(entry.getKey());
			// String.valueOf turns a null value into the text "null" and any other value into its
			// toString text; for example {"price": 300} is stored as {"price": "300"}.
			String value = String.valueOf(o);
			s_globalHotelFilterConditions.put(key, value);
		}
	}

	public HashMap<String, Object> getHotelInfo() {
		return hotelInfo;
	}

	public void setHotelInfo(HashMap<String, Object> hotelInfoMap) {
		if (hotelInfoMap == null) {
			hotelInfo = null;
			return;
		}
		hotelInfo = new HashMap<String, Object>();
		Set<Map.Entry<String, Object>> set = hotelInfoMap.entrySet();
		for (Map.Entry<String, Object> entry : set) {
			Object o = entry.getValue();
			String key = String.valueOf(entry.getKey());
			String value = String.valueOf(o);
			hotelInfo.put(key, value);
		}
	}
}
