/*
 * Serializable state for a dynamic login: area code index, phone number, whether a verify code is
 * needed, and that code's URL. Each instance is stamped with its creation date as a string. All
 * fields except dateStr start as empty strings or false.
 */
package com.velralio.auth.entity;

import com.velralio.auth.utils.CalendarUtils;

import java.io.Serializable;
import java.util.Calendar;

public class DynamicLoginInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String dateStr;

	private String acCodeIndex = "";

	private String phoneNo = "";

	private boolean isNeedVerifyCode = false;

	private String verifyCodeUrl = "";

	public DynamicLoginInfo()
	{
		// Calendar.MONTH counts from 0, and the parts are appended without padding, so the fields
		// 2024, 0 and 5 join to "202405".
		StringBuffer sb = new StringBuffer();
		Calendar now = CalendarUtils.getCalendarInstance();
		sb.append(now.get(Calendar.YEAR));
		sb.append(now.get(Calendar.MONTH));
		sb.append(now.get(Calendar.DAY_OF_MONTH));

		dateStr = sb.toString();
	}

	public String getAcCodeIndex()
	{
		return acCodeIndex;
	}

	public void setAcCodeIndex(String acCodeIndex)
	{
		this.acCodeIndex = acCodeIndex;
	}

	public String getPhoneNo()
	{
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo)
	{
		this.phoneNo = phoneNo;
	}

	public String getDateStr()
	{
		return dateStr;
	}

	public void setDateStr(String dateStr)
	{
		this.dateStr = dateStr;
	}

	public boolean isNeedVerifyCode()
	{
		return isNeedVerifyCode;
	}

	public void setNeedVerifyCode(boolean isNeedCheckCode)
	{
		this.isNeedVerifyCode = isNeedCheckCode;
	}

	public String getVerifyCodeUrl()
	{
		return verifyCodeUrl;
	}

	public void setVerifyCodeUrl(String verifyCodeUrl)
	{
		this.verifyCodeUrl = verifyCodeUrl;
	}
}
