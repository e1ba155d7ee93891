/*
 * Serializable page of invoice addresses as fastjson reads it: the "Addresses" array becomes a
 * list of address entities and "TotalCount" goes into totleCount.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class MyElongInvoiceAddressListEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<MyElongInvoiceAddressEntity> addresses;

	/**
	 * This total is kept apart from the list, and nothing here ties it to addresses.size(), so the
	 * two can differ.
	 */
	private int totleCount;

	@JSONField(name = "Addresses")
	public ArrayList<MyElongInvoiceAddressEntity> getAddresses() {
		return addresses;
	}

	@JSONField(name = "Addresses")
	public void setAddresses(ArrayList<MyElongInvoiceAddressEntity> addresses) {
		this.addresses = addresses;
	}

	@JSONField(name = "TotalCount")
	public int getTotleCount() {
		return totleCount;
	}

	@JSONField(name = "TotalCount")
	public void setTotleCount(int totleCount) {
		this.totleCount = totleCount;
	}
}
