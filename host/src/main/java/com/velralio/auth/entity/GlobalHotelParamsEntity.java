/*
 * Carries search parameters for international hotels: check-in and check-out calendars, a
 * filter-condition map, a hotel-info map and a JSON parameter object kept as text. The two map
 * setters copy their input into new maps whose keys and values are all strings, so later changes
 * to the caller's map do not reach this object. The fields are public, so assigning them directly
 * skips that conversion.
 */
package com.velralio.auth.entity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velralio.auth.utils.LogWriter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GlobalHotelParamsEntity implements Serializable 
{
	private static final long serialVersionUID = 1L;

	public Calendar s_checkinDate;

	public Calendar s_checkoutDate;

	public HashMap<String, Object> s_globalHotelFilterConditions;

	public HashMap<String, Object> hotelInfo;

	public GlobalHotelParamsEntity() 
	{
		s_globalHotelFilterConditions = new HashMap<String, Object>();
	}

	/**
	 * The JSON object is held only as its string form, and getJparams parses it anew on each call,
	 * so edits to a returned object are kept only if it is passed back to setJparams.
	 */
	private String strJparams;
	private static final String TAG = "GlobalHotelParamsEntity";

	/**
	 * 解析保存的参数 JSON，解析失败时返回 null
	 */
	public JSONObject getJparams() 
	{
		JSONObject jParams = null;

		if (strJparams != null) 
		{
			try 
			{
				jParams = JSONObject.parseObject(strJparams);
			}
			catch (JSONException e) 
			{
				// A malformed string is logged and the method returns null, the same result as
				// when nothing was stored.
				LogWriter.logException(TAG, "", e);
			}
		}

		return jParams;
	}

	/**
	 * 以字符串形式保存参数 JSON
	 */
	public void setJparams(JSONObject jParams) 
	{
		if (null == jParams) 
		{
			strJparams = null;
		}
		else 
		{
			strJparams = jParams.toString();
		}
	}

	public Calendar getS_checkinDate() 
	{
		return s_checkinDate;
	}

	public void setS_checkinDate(Calendar s_checkinDate) 
	{
		this.s_checkinDate = s_checkinDate;
	}

	public Calendar getS_checkoutDate() 
	{
		return s_checkoutDate;
	}

	public void setS_checkoutDate(Calendar s_checkoutDate) 
	{
		this.s_checkoutDate = s_checkoutDate;
	}

	/**
	 * The parameters come in check-in then check-out order, the reverse of the order in the method
	 * name.
	 */
	public void setCheckoutDateAndCheckinDate(Calendar checkinDate, Calendar checkoutDate) 
	{
		this.s_checkinDate = checkinDate;
		this.s_checkoutDate = checkoutDate;
	}

	/**
	 * 获取国际酒店筛选条件
	 * 
	 * @return HashMap<String, Object>
	 */
	public HashMap<String, Object> getGlobalHotelFilterConditions() 
	{
		return s_globalHotelFilterConditions;
	}

	/**
	 * 设置国际酒店筛选条件，键和值都转成字符串保存
	 * 
	 * @param value
	 */
	public void setGlobalHotelFilterConditions(HashMap<String, Object> value) 
	{
		// A null argument leaves an empty map, so the getter keeps returning a non-null map, as it
		// does after the constructor.
		if (value == null) 
		{
			s_globalHotelFilterConditions = new HashMap<String, Object>();
		}
		else 
		{
			s_globalHotelFilterConditions = new HashMap<String, Object>();
			Set<Map.Entry<String, Object>> entrySet = value.entrySet();
			Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator();
			while (iterator.hasNext()) 
			{
				Map.Entry<String, Object> curMap = iterator.next();
				Object curMapValue = curMap.getValue();
				String mapKey = String.valueOf(curMap.getKey());
				// String.valueOf turns a null value into the text "null" and, for example, an
				// Integer 3 into "3".
				String mapValue = String.valueOf(curMapValue);
				s_globalHotelFilterConditions.put(mapKey, mapValue);
			}
		}
	}
	
	
	
	public HashMap<String, Object> getHotelInfo() {
		return hotelInfo;
	}

	public void setHotelInfo(HashMap<String, Object> hotelInfo) {
		// Unlike the filter setter, null here sets the field to null, and hotelInfo also starts
		// null before any call.
		if (hotelInfo == null) 
		{
			this.hotelInfo = null;
		} 
		else 
		{
			this.hotelInfo = new HashMap<String, Object>();
			Set<Map.Entry<String, Object>> entrySet = hotelInfo.entrySet();
			Iterator<Map.Entry<String, Object>> iterator = entrySet
					.iterator();
			while (iterator.hasNext()) 
			{
				Map.Entry<String, Object> curMap = iterator.next();
				Object curMapValue = curMap.getValue();
				String mapKey = String.valueOf(curMap.getKey());
				String mapValue = String.valueOf(curMapValue);
				this.hotelInfo.put(mapKey, mapValue);
			}
		}
	}
}
