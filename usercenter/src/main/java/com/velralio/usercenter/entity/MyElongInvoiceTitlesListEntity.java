/*
 * Serializable wrapper whose single list is read from and written to the JSON key "invoiceTitles"
 * through its annotated accessors.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class MyElongInvoiceTitlesListEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The list stays null when the key is absent, so callers must check it before iterating.
	 */
	private ArrayList<MyElongInvoiceTitleEntity> invoiceTitlesList;

	@JSONField(name = "invoiceTitles")
	public ArrayList<MyElongInvoiceTitleEntity> getInvoiceTitlesList() {
		return invoiceTitlesList;
	}

	@JSONField(name = "invoiceTitles")
	public void setInvoiceTitlesList(ArrayList<MyElongInvoiceTitleEntity> invoiceTitlesList) {
		this.invoiceTitlesList = invoiceTitlesList;
	}
}
