/*
 * Reads the running app's own package record from PackageManager and copies its label, version
 * name, icon and package name into an AppInfo. filterApp separately classifies an ApplicationInfo
 * by its flags.
 */
package com.velralio.auth.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.velralio.auth.R;
import com.velralio.myelong.entity.AppInfo;

public class PakageInfoProvider {
	public static String TAG = "PakageInfoProvider";
	private Context context;
	private AppInfo appInfo;

	public PakageInfoProvider(Context context) {
		this.context = context;
	}

	/**
	 * 过滤系统应用
	 *	@param info
	 *	@return
	 */
	public boolean filterApp(ApplicationInfo info) {
		// 将有关系统核心的系统应用过滤
		if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 || (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
			// True for user apps and for system apps that received an update; false only when
			// FLAG_SYSTEM is set and FLAG_UPDATED_SYSTEM_APP is clear.
			return true;
		}
		return false;
	}

	public AppInfo getAppInfo() {
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			LogWriter.logException(TAG, "", e);
		}
		// A new AppInfo replaces the field on every call; if the package lookup failed, it is
		// returned without any of the fields below filled in.
		appInfo = new AppInfo();
		context.getString(R.string.app_name);
		context.getResources().getString(R.string.app_name);
		if (packageInfo == null) {
			return appInfo;
		}

		// 名称
		String str_name = packageInfo.applicationInfo.loadLabel(pm).toString();
		appInfo.setAppName(str_name);

		// version
		String version = packageInfo.versionName;
		appInfo.setVersionName(version);

		// 图像
		Drawable drawable = packageInfo.applicationInfo.loadIcon(pm);

		appInfo.setAppIcon(drawable);
		// 包名
		String packageName = packageInfo.packageName;
		appInfo.setPackageName(packageName);

		return appInfo;
	}
}
