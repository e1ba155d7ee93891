/*
 * Serializable input for a date picker: a start date, a day range, a preselected day, a title, and
 * presale color strings with a list of presale periods. Calendars left unset stay null, and
 * dateRange stays 0.
 */
package com.velralio.auth.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class DatePickerParam implements Serializable
{
	public static final String TAG = "FlightDatepickerParam";

	private static final long serialVersionUID = 1L;

	public Calendar startDate = null;

	public int dateRange = 0;

	public Calendar selectedDay = null;

	public String title = "出发日期";

	public String presaleColorWorkday;

	public String presaleColorWeekend;

	public ArrayList<RailwayDatePickerPresale> presaleList;

	public static class RailwayDatePickerPresale implements Serializable
	{
		public Calendar startDate = null;
		public Calendar endDate = null;
	}
}
