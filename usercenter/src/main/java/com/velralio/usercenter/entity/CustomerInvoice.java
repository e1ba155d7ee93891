/*
 * Holds invoice details: title, type, recipient, email, phone, a postal address split into
 * province, city, district, street address and post code, and a list of OrderInvoiceRemark
 * entries. Each getter carries @JSONField naming its key after the field. Only invoiceRemark has a
 * setter; the other fields are public and are assigned directly.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CustomerInvoice implements Serializable{
	private static final long serialVersionUID = 1L;
	public String InvoiceTitle;
	public String Type;
	public String Receiver;
	public String Email;
	public String PostCode;
	public String Address;
	public String District;
	public String City;
	public String Province;
	public String Phone;
	/**
	 * Stored and returned by reference, so edits through getInvoiceRemark change this invoice; it
	 * is null until set.
	 */
	public List<OrderInvoiceRemark> invoiceRemark;
	
	@JSONField(name = "invoiceRemark")
	public List<OrderInvoiceRemark> getInvoiceRemark() {
		return invoiceRemark;
	}
	@JSONField(name = "invoiceRemark")
	public void setInvoiceRemark(List<OrderInvoiceRemark> invoiceRemark) {
		this.invoiceRemark = invoiceRemark;
	}
	@JSONField(name = "InvoiceTitle")
	public String getInvoiceTitle() {
		return InvoiceTitle;
	}
	@JSONField(name = "Type")
	public String getType() {
		return Type;
	}
	@JSONField(name = "Province")
	public String getProvince() {
		return Province;
	}
	@JSONField(name = "City")
	public String getCity() {
		return City;
	}
	@JSONField(name = "District")
	public String getDistrict() {
		return District;
	}
	@JSONField(name = "Address")
	public String getAddress() {
		return Address;
	}
	@JSONField(name = "PostCode")
	public String getPostCode() {
		return PostCode;
	}
	@JSONField(name = "Email")
	public String getEmail() {
		return Email;
	}
	@JSONField(name = "Receiver")
	public String getReceiver() {
		return Receiver;
	}
	@JSONField(name = "Phone")
	public String getPhone() {
		return Phone;
	}
	
}
