/*
 * Carries settings for a date picker: start day, range, preselected day, title, and presale date
 * ranges with their weekend and workday colors.
 */
package com.velralio.myelong.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class DatePickerParam implements Serializable {
	/**
	 * Same TAG string as FlightDatePickerParam.
	 */
	public static final String TAG = "FlightDatepickerParam";
	private static final long serialVersionUID = 1L;
	public Calendar startDate = null;
	public int dateRange = 0;
	public Calendar selectedDay = null;
	public String presaleColorWeekend;
	public String presaleColorWorkday;
	public ArrayList<RailwayDatePickerPresale> presaleList;
	public String title = "出发日期";

	public static class RailwayDatePickerPresale implements Serializable {
		public Calendar startDate = null;
		public Calendar endDate = null;
	}
}
