/*
 * Holds state for a phone-number login: the phone number, an index value, whether a verify code is
 * needed and its URL, and a date stamp set when the object is created.
 */
package com.velralio.myelong.entity;

import com.velralio.myelong.utils.CalendarUtils;

import java.io.Serializable;
import java.util.Calendar;

public class DynamicLoginInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * String fields start as empty strings rather than null.
	 */
	private String acCodeIndex = "";
	private String phoneNo = "";
	private String dateStr;
	private boolean isNeedVerifyCode = false;
	private String verifyCodeUrl = "";

	public DynamicLoginInfo() {
		// The stamp joins the year, the zero-based Calendar.MONTH and the day of month with no
		// padding or separator, so its length varies; setDateStr can replace it.
		StringBuffer sb = new StringBuffer();
		Calendar now = CalendarUtils.getCalendarInstance();
		sb.append(now.get(Calendar.YEAR));
		sb.append(now.get(Calendar.MONTH));
		sb.append(now.get(Calendar.DAY_OF_MONTH));
		dateStr = sb.toString();
	}

	public String getAcCodeIndex() {
		return acCodeIndex;
	}

	public void setAcCodeIndex(String acCodeIndex) {
		this.acCodeIndex = acCodeIndex;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public boolean isNeedVerifyCode() {
		return isNeedVerifyCode;
	}

	public void setNeedVerifyCode(boolean isNeedCheckCode) {
		this.isNeedVerifyCode = isNeedCheckCode;
	}

	public String getVerifyCodeUrl() {
		return verifyCodeUrl;
	}

	public void setVerifyCodeUrl(String verifyCodeUrl) {
		this.verifyCodeUrl = verifyCodeUrl;
	}
}
