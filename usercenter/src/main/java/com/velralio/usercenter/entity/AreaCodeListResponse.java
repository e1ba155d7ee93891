package com.velralio.usercenter.entity;

import java.util.List;

/**
 * Reply of getAreaCode: the telephone area codes under the key "areaCodeEntities"; null when absent.
 */
public class AreaCodeListResponse {

	private List<AreaCodeEntity> areaCodeEntities;

	public List<AreaCodeEntity> getAreaCodeEntities() {
		return areaCodeEntities;
	}

	public void setAreaCodeEntities(List<AreaCodeEntity> areaCodeEntities) {
		this.areaCodeEntities = areaCodeEntities;
	}
}
