package com.velralio.myelong.upgrade.other;

import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.api.ReqType;

/**
 * The version check request: GET getVersionInfo under the address Upgrader sets
 * (AppConstants.SERVER_URL_UPGRADE).
 */
public class UpgradeRequestParam implements IHusky {

	private String url;

	@Override
	public String getName() {
		return "getVersionInfo";
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public ReqType getType() {
		return ReqType.JAVA_GET;
	}

	@Override
	public int getQueneLev() {
		return 2;
	}
}
