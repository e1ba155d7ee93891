package com.velralio.mobile.plugin.model;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.velralio.mobile.plugin.hr.EPluginClassLoader;
import com.velralio.mobile.plugin.hr.EPluginContextWrapper;
import com.velralio.mobile.plugin.hr.PluginResources;

import java.io.File;

/**
 * A hired plugin: its package info (read from the APK's manifest), its class loader, its resources
 * and its application-level context.
 */
public class EPluginItem
{
	private final PackageInfo packageInfo;
	private final File apk;
	private final Context hostContext;
	private final EPluginClassLoader classLoader;
	private final EPluginContextWrapper appWrapper;
	private PluginResources resources;

	public EPluginItem(Context hostContext, File pluginDir, File apk, PackageInfo packageInfo)
	{
		this.hostContext = hostContext;
		this.apk = apk;
		this.packageInfo = packageInfo;
		classLoader = new EPluginClassLoader(apk.getAbsolutePath(), pluginDir,
				hostContext.getDir("eplugin_opt", Context.MODE_PRIVATE).getAbsolutePath(),
				EPluginItem.class.getClassLoader());
		// The plugin's own Application class is not created in the host process: its onCreate
		// would set up the host's libraries and Mantis a second time.
		appWrapper = new EPluginContextWrapper(hostContext, this);
	}

	public String getPackageName()
	{
		return packageInfo.packageName;
	}

	public PackageInfo getPackageInfo()
	{
		return packageInfo;
	}

	public EPluginClassLoader getClassLoader()
	{
		return classLoader;
	}

	/**
	 * The plugin's application-level context; its base is the host application.
	 */
	public EPluginContextWrapper getAppWrapper()
	{
		return appWrapper;
	}

	/**
	 * Plugin layouts need no factory: their views load through the plugin context's class loader.
	 */
	public LayoutInflater.Factory getCustomViewInflateFactory()
	{
		return null;
	}

	/**
	 * The plugin APK's resources, falling back to the host's for ids the plugin lacks.
	 */
	public synchronized PluginResources getResources()
	{
		if(resources == null)
		{
			try
			{
				AssetManager assets = AssetManager.class.newInstance();
				AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getAbsolutePath());
				Resources hostRes = hostContext.getResources();
				resources = new PluginResources(assets, hostRes.getDisplayMetrics(), hostRes.getConfiguration());
				resources.setHostRes(hostRes);
			}
			catch(Exception e)
			{
				throw new IllegalStateException("plugin resources: " + apk, e);
			}
		}
		return resources;
	}

	public ActivityInfo findActivityByClassName(String className)
	{
		if(packageInfo.activities != null)
		{
			for(ActivityInfo info : packageInfo.activities)
			{
				if(info.name.equals(className))
				{
					return info;
				}
			}
		}
		return null;
	}

	public ServiceInfo findServiceByClassName(String className)
	{
		if(packageInfo.services != null)
		{
			for(ServiceInfo info : packageInfo.services)
			{
				if(info.name.equals(className))
				{
					return info;
				}
			}
		}
		return null;
	}
}
