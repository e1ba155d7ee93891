package com.velralio.auth.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class CalendarUtils {

	/**
	 * Now, in Beijing time (GMT+08:00), the zone the server's dates are in.
	 */
	public static Calendar getCalendarInstance() {
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
	}
}
