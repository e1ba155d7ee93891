/*
 * Describes the running app from its own PackageInfo and sorts ApplicationInfo entries into system
 * apps and the rest. getAppInfo fills a new AppInfo with label, version name, icon and package
 * name, and keeps it in a field that each call overwrites.
 */
package com.velralio.myelong.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.myelong.R;
import com.velralio.myelong.entity.AppInfo;

public class PakageInfoProvider {
	private Context context;
	public static String TAG = "PakageInfoProvider";
	public PakageInfoProvider(Context context) {
		this.context = context;
	}
	private AppInfo appInfo;
	/** 
	 * 获取手机当前安装应用程序的信息 包括：图标，程序名，版本名，包名 
	 */  
	public AppInfo getAppInfo() {  
	    PackageManager pm = context.getPackageManager();  

		PackageInfo packageInfo = null;
		// If the package lookup fails, the error is logged and an AppInfo with no fields set is
		// returned.
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			LogWriter.logException(TAG, "", e);
		}  
	    appInfo = new AppInfo();

	    context.getString(R.string.app_name);
	    context.getResources().getString(R.string.app_name);
	    
	    if(packageInfo == null) {
	    	return appInfo;
	    } else {
	        String str_name21 = packageInfo.applicationInfo.loadLabel(pm).toString();//获取应用名称  
	        appInfo.setAppName(str_name21);  

	        String version = packageInfo.versionName;//获取应用版本号  
	        appInfo.setVersionName(version);  

	        Drawable drawable = packageInfo.applicationInfo.loadIcon(pm);//获取图标  
	        appInfo.setAppIcon(drawable);  

	        appInfo.setPackageName(packageInfo.packageName);//获取应用包名  

	        return appInfo;  
	    }
	  
	}
	
	/** 
	 * 过滤掉系统程序 
	 *  
	 * @param info 
	 * @return 
	 */  
	public boolean filterApp(ApplicationInfo info) {  
	    // Returns true for updated system apps and for any app without FLAG_SYSTEM; e.g. flags
	    // holding FLAG_SYSTEM alone give false.
	    if ((info.flags & android.content.pm.ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0) {  
	        return true;  
	    } else if ((info.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) <= 0) {  
	        return true;  
	    }  
	    return false;  
	}
}
