/*
 * Carries a flight date picker's start day, range, preselected day and title; it lacks the presale
 * fields of DatePickerParam.
 */
package com.velralio.myelong.entity;

import java.io.Serializable;
import java.util.Calendar;

public class FlightDatePickerParam implements Serializable {
	public static final String TAG = "FlightDatepickerParam";
	private static final long serialVersionUID = 1L;
	public Calendar startDate = null;
	public int dateRange = 0;
	public Calendar selectedDay = null;
	public String title = "出发日期";
}
