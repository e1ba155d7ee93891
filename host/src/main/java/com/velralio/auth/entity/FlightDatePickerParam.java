/*
 * Serializable date picker input with a start date, a day range, a preselected day and a default
 * title.
 */
package com.velralio.auth.entity;

import java.io.Serializable;
import java.util.Calendar;

public class FlightDatePickerParam implements Serializable
{
	public static final String TAG = "FlightDatepickerParam";

	private static final long serialVersionUID = 1L;

	public Calendar startDate = null;

	public int dateRange = 0;

	public Calendar selectedDay = null;

	public String title = "出发日期";
}
