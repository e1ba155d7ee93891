package com.velralio.auth.entity;

import java.util.List;

/**
 * The getAreaCode answer: the area codes under the key "areaCodeEntities".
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
