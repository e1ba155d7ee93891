/*
 * Serializable holder for one arrival-time option: a shown time, early and late arrival bounds,
 * the NeedVouch flag, a no-penalty cancel time and a default flag. Fields are public and read
 * directly. The only accessors are setters, whose @JSONField names bind the incoming keys.
 */
package com.velralio.auth.entity.others;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 带时间Label标签
 */
public class HoldingTimeItem implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Times stay strings as received; nothing parses them or checks that ArriveTimeEarly comes
	 * before ArriveTimeLate.
	 */
	public String ShowTime;
	public String ArriveTimeEarly;
	public String ArriveTimeLate;
	public boolean NeedVouch;
	public String NoPunishmentCancelTime;
	
	/**
	 * 是否默认
	 */
	public boolean IsDefault;
	
	@JSONField(name="ShowTime")
	public void setShowTime(String ShowTime) {
		this.ShowTime = ShowTime;
	}
	
	@JSONField(name="ArriveTimeEarly")
	public void setArriveTimeEarly(String ArriveTimeEarly) {
		this.ArriveTimeEarly = ArriveTimeEarly;
	}
	
	@JSONField(name="ArriveTimeLate")
	public void setArriveTimeLate(String ArriveTimeLate){
		this.ArriveTimeLate=ArriveTimeLate;
	}
	
	@JSONField(name="NeedVouch")
	public void setNeedVouch(boolean NeedVouch) {
		this.NeedVouch = NeedVouch;
	}
	
	@JSONField(name="NoPunishmentCancelTime")
	public void setNoPunishmentCancelTime(String NoPunishmentCancelTime) {
		this.NoPunishmentCancelTime = NoPunishmentCancelTime;
	}
	
	@JSONField(name="IsDefault")
	public void setIsDefault(boolean IsDefault){
		this.IsDefault=IsDefault;
	}

}
