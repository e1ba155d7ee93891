package com.velralio.myelong.utils;

import com.dp.android.elong.crash.LogWriter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class CalendarUtils {

	public static final String TAG = "CalendarUtils";

	private static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");

	/**
	 * Now, in the app's time zone (GMT+08:00).
	 */
	public static Calendar getCalendarInstance() {
		return Calendar.getInstance(TIME_ZONE);
	}

	/**
	 * Rewrites time from format in into format out; returns time unchanged if it does not parse.
	 */
	public static String formatTime(String time, String in, String out) {
		try {
			SimpleDateFormat inFormat = new SimpleDateFormat(in);
			inFormat.setTimeZone(TIME_ZONE);
			SimpleDateFormat outFormat = new SimpleDateFormat(out);
			outFormat.setTimeZone(TIME_ZONE);
			return outFormat.format(inFormat.parse(time));
		} catch (Exception e) {
			return time;
		}
	}

	/**
	 * The day of a "yyyy-MM-dd" date; null for null or a date that does not parse.
	 */
	public static Calendar parseCalendar(String date) {
		if (date == null) {
			return null;
		}
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setTimeZone(TIME_ZONE);
			Calendar c = getCalendarInstance();
			c.setTime(format.parse(date));
			return c;
		} catch (ParseException e) {
			LogWriter.logException(TAG, "", e);
			return null;
		}
	}
}
