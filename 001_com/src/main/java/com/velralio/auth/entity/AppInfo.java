package com.velralio.auth.entity;

import android.graphics.drawable.Drawable;

/**
 * 应用信息, filled by PakageInfoProvider from the app's own package.
 */
public class AppInfo {
	private String appName;
	private String versionName;
	private Drawable appIcon;
	private String packageName;

	public void setAppName(String appName) {
		this.appName = appName;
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
