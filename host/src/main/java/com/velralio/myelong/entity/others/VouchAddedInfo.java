/*
 * Serializable holder for a room clause's penalty amounts and short text, with no logic.
 */
package com.velralio.myelong.entity.others;

import java.io.Serializable;

/**
 *         房型条款中关于违约金的描述信息
 * 
 */
public class VouchAddedInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public double PunishAmount;
	public String ShortedDescription;
	public double PunishAmountRmb;

}
