/*
 * Holds one item's id, type, value, validity range, code, card number and status; toString renders
 * all of them as JSON through fastjson.
 */
package com.velralio.usercenter.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class HongbaoItem  implements Serializable{

	private static final long serialVersionUID = 1L;
	public long hongbaoId;
	public long hongbaoTypeId;
	public double hongbaoValue;
	public String effectiveFrom;
	public String effectiveTo;
	public String hongbaoCode;
	public long cardNo;
	public int status;
	
	@Override
	public String toString() {
		return  JSON.toJSONString(this);
	}
}
