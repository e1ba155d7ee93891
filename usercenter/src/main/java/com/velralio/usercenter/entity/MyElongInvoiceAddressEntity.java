/*
 * Serializable address record that fastjson fills and writes through its annotated accessors, so
 * each JSON key named in @JSONField, such as "PhoneNo" for phoneNumber, is matched on the methods
 * rather than on the private fields. Renaming a method leaves the JSON keys unchanged, while
 * editing an annotation name changes which key is read and written.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MyElongInvoiceAddressEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is a primitive long, so an absent "Id" key leaves it at 0 rather than null.
	 */
	private long id;

	private String addressContent;

	/**
	 * defAddress and isDefault are two separate flags read from different keys, "DefAddress" and
	 * "isDefault"; setting one never changes the other.
	 */
	private boolean defAddress;

	private String postCode;

	private String name;

	private String phoneNumber;

	private String province;

	private String city;

	private String areaCode;

	private boolean isDefault;

	@JSONField(name = "Id")
	public long getId() {
		return id;
	}

	@JSONField(name = "Id")
	public void setId(long id) {
		this.id = id;
	}

	@JSONField(name = "AddressContent")
	public String getAddressContent() {
		return addressContent;
	}

	@JSONField(name = "AddressContent")
	public void setAddressContent(String addressContent) {
		this.addressContent = addressContent;
	}

	@JSONField(name = "DefAddress")
	public boolean isDefAddress() {
		return defAddress;
	}

	@JSONField(name = "DefAddress")
	public void setDefAddress(boolean defAddress) {
		this.defAddress = defAddress;
	}

	@JSONField(name = "PostCode")
	public String getPostCode() {
		return postCode;
	}

	@JSONField(name = "PostCode")
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	@JSONField(name = "Name")
	public String getName() {
		return name;
	}

	@JSONField(name = "Name")
	public void setName(String name) {
		this.name = name;
	}

	@JSONField(name = "PhoneNo")
	public String getPhoneNumber() {
		return phoneNumber;
	}

	@JSONField(name = "PhoneNo")
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * The accessor pair is isDefault and setDefault, and the annotation ties both to the key
	 * "isDefault" regardless of the method names.
	 */
	@JSONField(name = "isDefault")
	public boolean isDefault() {
		return isDefault;
	}

	@JSONField(name = "isDefault")
	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * Province, city and area code are plain Strings that stay null when their keys are missing.
	 */
	@JSONField(name = "Province")
	public String getProvince() {
		return province;
	}

	@JSONField(name = "Province")
	public void setProvince(String province) {
		this.province = province;
	}

	@JSONField(name = "City")
	public String getCity() {
		return city;
	}

	@JSONField(name = "City")
	public void setCity(String city) {
		this.city = city;
	}

	@JSONField(name = "AreaCode")
	public String getAreaCode() {
		return areaCode;
	}

	@JSONField(name = "AreaCode")
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
}
