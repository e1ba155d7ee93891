package com.velralio.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Reply of getAreaCode: the telephone area codes under the key "areaCodeList"; null when absent.
 */
public class AreaCodeListResponse {

	private List<AreaCodeEntity> areaCodeEntities;

	@JSONField(name = "areaCodeList")
	public List<AreaCodeEntity> getAreaCodeEntities() {
		return areaCodeEntities;
	}

	@JSONField(name = "areaCodeList")
	public void setAreaCodeEntities(List<AreaCodeEntity> areaCodeEntities) {
		this.areaCodeEntities = areaCodeEntities;
	}
}
