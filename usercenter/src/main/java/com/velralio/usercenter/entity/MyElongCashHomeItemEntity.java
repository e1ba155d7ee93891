/*
 * Serializable holder for one item row: a type code, a title, a drawable resource id and an
 * amount, all set at once by the constructor.
 */
package com.velralio.usercenter.entity;

import java.io.Serializable;

public class MyElongCashHomeItemEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public int type;
	public String title;
	public int drawableId;
	/**
	 * The amount is a String, so any formatting or currency text is kept exactly as passed in.
	 */
	public String amount;

	public MyElongCashHomeItemEntity(int type, String title, int drawableId, String amount) {
		super();
		this.type = type;
		this.title = title;
		this.drawableId = drawableId;
		this.amount = amount;
	}
}
