package com.velralio.myelong.entity;

import com.velralio.myelong.upgrade.Upgradable;

/**
 * The server's answer to the version check (getVersionInfo), read by Upgrader with Gson:
 * {"IsUpgrade":true,"VersionName":"..","ApkDownloadUrl":"..","AppDescription":"..","Mode":"1"}.
 * Mode "1" makes the upgrade compulsory.
 */
public class VersionBean implements Upgradable {

	private boolean IsUpgrade;
	private String VersionName;
	private String ApkDownloadUrl;
	private String AppDescription;
	private String Mode;

	@Override
	public String getVersionName() {
		return VersionName;
	}

	@Override
	public boolean isUpgrade() {
		return IsUpgrade;
	}

	@Override
	public String getApkDownloadUrl() {
		return ApkDownloadUrl;
	}

	@Override
	public String getAppDescription() {
		return AppDescription;
	}

	public String getMode() {
		return Mode;
	}
}
