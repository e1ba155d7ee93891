/*
 * Helpers that turn a query string into a key-value map and build hotel detail request parameters
 * from such a map.
 */
package com.velralio.usercenter.web;

import android.content.Context;

import com.velralio.myelong.utils.CalendarUtils;
import com.velralio.usercenter.entity.others.HotelInfoRequestParam;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class WebViewHelper {

	public static void gotoGrouponDetails(Context c, String url){
	}


	/**
	 * Reads the keys hotelid, checkindate and checkoutdate; a missing key gives null, which is
	 * then passed to the field or to parseCalendar as is.
	 */
	public static HotelInfoRequestParam initHotelDetailPara(
			Map<String, String> jumpParam) {
		HotelInfoRequestParam requestParams = new HotelInfoRequestParam();

		requestParams.HotelId = jumpParam.get("hotelid");

		String checkInDate = jumpParam.get("checkindate");
		Calendar checkInDateC = CalendarUtils.parseCalendar(checkInDate);

		String checkoutDate = jumpParam.get("checkoutdate");
		Calendar checkoutDateC = CalendarUtils.parseCalendar(checkoutDate);

		requestParams.CheckInDate = checkInDateC;
		requestParams.CheckOutDate = checkoutDateC;
		return requestParams;
	}

	/**
	 * Splits a query such as "a=1&b=x%20y" into {a="1", b="x y"}. A key with no "=" maps to null,
	 * a repeated key keeps its last value, and a value keeps any further "=".
	 */
	public static Map<String, String> parseUrlParam(String url) {

		Map<String, String> kv = new HashMap<String, String>();
		// An empty url yields one empty item, so the result is {"" → null}.
		String kvArr[] = url.split("&");
		for (int i = 0; i < kvArr.length; i++) {
			String kvItemArr[] = kvArr[i].split("=", 2);
			// Only the value is URL-decoded; the key is kept exactly as written.
			String key = kvItemArr[0];
			String value = null;
			try {
                                        value = kvItemArr.length>1? URLDecoder.decode(kvItemArr[1], "utf-8") : null;
			} catch (UnsupportedEncodingException e) {

			}
			kv.put(key, value);
		}
		return kv;
	}
}
