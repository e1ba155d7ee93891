/*
 * Contract a parsed version reply fulfils so Upgrader can offer and download.
 */
package com.velralio.myelong.upgrade;

public interface Upgradable {
	public String getVersionName();

	public boolean isUpgrade();

	public String getApkDownloadUrl();

	public String getAppDescription();
}
