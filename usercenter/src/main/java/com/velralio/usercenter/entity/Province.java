/*
 * Serializable province entry pairing a province name with its list of city names, read by
 * fastjson under the keys "provinceName" and "city".
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class Province implements Serializable {

	private static final long serialVersionUID = 1L;

	public String provinceName;
	/**
	 * The city list is null, not empty, when the key is missing.
	 */
	public ArrayList<String> city;

	@JSONField(name = "provinceName")
	public String getProvinceName() {
		return provinceName;
	}

	@JSONField(name = "provinceName")
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	@JSONField(name = "city")
	public ArrayList<String> getCity() {
		return city;
	}

	@JSONField(name = "city")
	public void setCity(ArrayList<String> city) {
		this.city = city;
	}
}
