/*
 * Describes one arrival-time option: a display text, early and late arrival times, a NeedVouch
 * flag, a cancellation time without penalty, and a default flag. Only the setters carry fastjson
 * annotations, binding each key of the same name on parsing, and the public fields are read
 * directly.
 */
package com.velralio.usercenter.entity.others;

import java.io.Serializable;

public class HoldingTimeItem implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * 取消政策说明
	 */
	public String ShowTime;
	public String ArriveTimeEarly;
	public String ArriveTimeLate;
	public boolean NeedVouch;
	/**
	 * 无罚款取消时间
	 */
	public String NoPunishmentCancelTime;

	/**
	 * This flag stays false unless the parsed data or a caller sets it.
	 */
	public boolean IsDefault;

	public HoldingTimeItem()
	{

	}

	/**
	 * Parsing calls this for the ShowTime key. With no annotated getters, output falls back to the
	 * public field names.
	 */
	@com.alibaba.fastjson.annotation.JSONField(name = "ShowTime")
	public void setShowTime(String value)
	{
		this.ShowTime = value;
	}

	@com.alibaba.fastjson.annotation.JSONField(name = "ArriveTimeEarly")
	public void setArriveTimeEarly(String value)
	{
		this.ArriveTimeEarly = value;
	}

	@com.alibaba.fastjson.annotation.JSONField(name = "ArriveTimeLate")
	public void setArriveTimeLate(String value)
	{
		this.ArriveTimeLate = value;
	}

	@com.alibaba.fastjson.annotation.JSONField(name = "NeedVouch")
	public void setNeedVouch(boolean value)
	{
		this.NeedVouch = value;
	}

	@com.alibaba.fastjson.annotation.JSONField(name = "NoPunishmentCancelTime")
	public void setNoPunishmentCancelTime(String value)
	{
		this.NoPunishmentCancelTime = value;
	}

	@com.alibaba.fastjson.annotation.JSONField(name = "IsDefault")
	public void setIsDefault(boolean value)
	{
		this.IsDefault = value;
	}
}
