package com.velralio.usercenter.entity;

import java.io.Serializable;

/**
 * One invoice title of the member: its id, the title text and whether it is the default. JSON
 * keys "id", "value" and "defTitle".
 */
public class MyElongInvoiceTitleEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String value;
	private boolean defTitle;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isDefTitle() {
		return defTitle;
	}

	public void setDefTitle(boolean defTitle) {
		this.defTitle = defTitle;
	}
}
