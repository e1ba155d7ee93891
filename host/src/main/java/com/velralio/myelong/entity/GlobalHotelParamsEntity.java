/*
 * Bundles a hotel request's check-in and check-out dates, list filter conditions, hotel info and a
 * JSON parameter object. The JSON object is stored only as its text and parsed again on each
 * getJparams call, and both map setters copy their input, turning every key and value into a
 * String.
 */
package com.velralio.myelong.entity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 国际酒店接口请求参数实体
 */
public class GlobalHotelParamsEntity implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final String TAG = "GlobalHotelParamsEntity";
	public Calendar s_checkinDate;
	public Calendar s_checkoutDate;
	/**
	 * 国际酒店列表筛选条件值的封装
	 */
	public HashMap<String, Object> s_globalHotelFilterConditions;
	/**
	 * 接口JPARAMS对象的字符串形式
	 */
	private String strJparams;
	/**
	 * 酒店信息实体
	 */
	public HashMap<String, Object> hotelInfo;

	/**
	 * Starts the filter map empty, so getGlobalHotelFilterConditions returns a map even before any
	 * setter runs; hotelInfo starts null.
	 */
	public GlobalHotelParamsEntity()
	{
		// 初始化的时候 筛选条件对象就完成初始化
		s_globalHotelFilterConditions = new HashMap<String, Object>();
	}

	/**
	 * 获取JPARAMS对象
	 */
	public JSONObject getJparams()
	{
		// Returns null when nothing is stored or the text fails to parse; each call yields a new
		// object, so edits to it are kept only if passed back to setJparams.
		JSONObject result = null;
		if (null != strJparams) {
			try {
				result = JSONObject.parseObject(strJparams);
			} catch (JSONException e) {
				LogWriter.logException(TAG, "", e);
			}
		}
		return result;
	}

	/**
	 * 设置JPARAMS对象
	 */
	public void setJparams(JSONObject jparams)
	{
		// Stores the object's text, so later changes to the passed object do not reach this
		// entity.
		if (null == jparams) {
			strJparams = null;
		} else {
			strJparams = jparams.toString();
		}
	}

	/**
	 * 获得入住日期
	 */
	public Calendar getS_checkinDate()
	{
		return s_checkinDate;
	}

	/**
	 * 设置入住日期
	 */
	public void setS_checkinDate(Calendar s_checkinDate)
	{
		this.s_checkinDate = s_checkinDate;
	}

	/**
	 * 获得离店日期
	 */
	public Calendar getS_checkoutDate()
	{
		return s_checkoutDate;
	}

	/**
	 * 设置离店日期
	 */
	public void setS_checkoutDate(Calendar s_checkoutDate)
	{
		this.s_checkoutDate = s_checkoutDate;
	}

	/**
	 * 设置离店日期和入住日期
	 */
	public void setCheckoutDateAndCheckinDate(Calendar s_checkinDate, Calendar s_checkoutDate)
	{
		this.s_checkinDate = s_checkinDate;
		this.s_checkoutDate = s_checkoutDate;
	}

	/**
	 * 获取列表筛选条件
	 */
	public HashMap<String, Object> getGlobalHotelFilterConditions()
	{
		// Returns the stored map itself, so changes made through it are kept, and values put this
		// way are not converted to strings.
		return s_globalHotelFilterConditions;
	}

	/**
	 * 设置列表筛选条件
	 */
	public void setGlobalHotelFilterConditions(HashMap<String, Object> globalHotelFilterConditions)
	{
		// A null argument gives an empty map, not null, unlike setHotelInfo. Values are stored as
		// String.valueOf, so an Integer 3 becomes "3" and a null value becomes the text "null".
		if (null == globalHotelFilterConditions) {
			this.s_globalHotelFilterConditions = new HashMap<String, Object>();
		} else {
			this.s_globalHotelFilterConditions = new HashMap<String, Object>();
			Set<Entry<String, Object>> entrySet = globalHotelFilterConditions.entrySet();
			Iterator<Entry<String, Object>> iter = entrySet.iterator();
			while (iter.hasNext()) {
				@SuppressWarnings("rawtypes")
				Entry entry = (Entry) iter.next();
				Object val = entry.getValue();
				String key = String.valueOf(entry.getKey());
				this.s_globalHotelFilterConditions.put(key, String.valueOf(val));
			}
		}
	}

	/**
	 * 获得酒店信息实体
	 */
	public HashMap<String, Object> getHotelInfo()
	{
		return hotelInfo;
	}

	/**
	 * 设置酒店信息实体
	 */
	public void setHotelInfo(HashMap<String, Object> hotelInfo)
	{
		// A null argument clears hotelInfo to null; otherwise entries are copied with keys and
		// values turned into strings as in setGlobalHotelFilterConditions.
		if (null == hotelInfo) {
			this.hotelInfo = null;
		} else {
			this.hotelInfo = new HashMap<String, Object>();
			Set<Entry<String, Object>> entrySet = hotelInfo.entrySet();
			Iterator<Entry<String, Object>> iter = entrySet.iterator();
			while (iter.hasNext()) {
				@SuppressWarnings("rawtypes")
				Entry entry = (Entry) iter.next();
				Object val = entry.getValue();
				String key = String.valueOf(entry.getKey());
				this.hotelInfo.put(key, String.valueOf(val));
			}
		}
	}
}
