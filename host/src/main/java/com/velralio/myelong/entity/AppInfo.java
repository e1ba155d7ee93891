/*
 * A mutable holder filled through setters; of its four fields only the version name can be read
 * back, through getVersionName.
 */
package com.velralio.myelong.entity;

import android.graphics.drawable.Drawable;

/**
 * Name, version, icon and package of this app, as PakageInfoProvider reads them.
 */
public class AppInfo {

	private String appName;
	private String versionName;
	private Drawable appIcon;
	private String packageName;

	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * Returns null until setVersionName is called, since the field has no initializer.
	 */
	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setAppIcon(Drawable appIcon) {
		this.appIcon = appIcon;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
