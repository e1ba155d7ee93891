package com.velralio.usercenter.entity;

import java.util.List;

/**
 * Reply of areaList: every province with its cities, under the key "provinces".
 */
public class AreaListResp {
	public List<Province> provinces;
}
