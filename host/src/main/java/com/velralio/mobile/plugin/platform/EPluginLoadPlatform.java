package com.velralio.mobile.plugin.platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velralio.mobile.plugin.hr.EPluginBaseLoader;
import com.velralio.mobile.plugin.model.EPluginItem;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插件加载平台. Hires one worker per plugin package: the plugin is read from the folder it was
 * unpacked into (its APK at the root, wrapper jars under activities/ and services/). Mantis is the
 * entry point; it calls initPlatform in the main process only.
 */
public class EPluginLoadPlatform
{
	private static EPluginLoadPlatform instance;

	private Context context;
	private EPluginBaseLoader baseLoader;
	/**
	 * Hired workers by plugin package name. Hiring runs on Mantis's init thread as well as on the
	 * main thread.
	 */
	private final Map<String, EPluginPlatformWorker> workers = new ConcurrentHashMap<String, EPluginPlatformWorker>();

	public static synchronized EPluginLoadPlatform getInstance()
	{
		if(instance == null)
		{
			instance = new EPluginLoadPlatform();
		}
		return instance;
	}

	private EPluginLoadPlatform()
	{
	}

	/**
	 * Starts with no worker hired, and a base loader over the class loader of the host code.
	 */
	public void initPlatform(Context context)
	{
		this.context = context.getApplicationContext();
		workers.clear();
		baseLoader = new EPluginBaseLoader(EPluginLoadPlatform.class.getClassLoader());
	}

	public String getHostPkgName()
	{
		return context.getPackageName();
	}

	public EPluginBaseLoader getPlugBaseLoader()
	{
		return baseLoader;
	}

	/**
	 * Null while no worker is hired for the package.
	 */
	public EPluginPlatformWorker getWorker(String pkg)
	{
		return workers.get(pkg);
	}

	public Collection<EPluginPlatformWorker> getWorkers()
	{
		return workers.values();
	}

	/**
	 * Hires a worker for the plugin unpacked in pluginDirPath, unless its package already has one.
	 * A folder without a readable plugin APK hires nothing.
	 */
	public synchronized void doHire(String pluginDirPath)
	{
		File dir = new File(pluginDirPath);
		File[] files = dir.listFiles();
		if(files == null)
		{
			return;
		}
		for(File apk : files)
		{
			if(apk.isFile() && apk.getName().endsWith(".apk"))
			{
				PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(),
						PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
				if(info != null && !workers.containsKey(info.packageName))
				{
					workers.put(info.packageName, new EPluginPlatformWorker(new EPluginItem(context, dir, apk, info)));
				}
				return;
			}
		}
	}

	/**
	 * Lets the worker go; the next hire loads the plugin afresh (new class loader and resources).
	 */
	public synchronized void doFire(String pkg)
	{
		workers.remove(pkg);
	}

	/**
	 * The plugin whose manifest declares this activity or service class, or null.
	 */
	public EPluginItem getEPluginItemByName(String className)
	{
		for(EPluginPlatformWorker worker : workers.values())
		{
			EPluginItem item = worker.getPluginItem();
			if(item.findActivityByClassName(className) != null || item.findServiceByClassName(className) != null)
			{
				return item;
			}
		}
		return null;
	}

	/**
	 * One hired plugin.
	 */
	public static class EPluginPlatformWorker
	{
		private final EPluginItem pluginItem;

		EPluginPlatformWorker(EPluginItem pluginItem)
		{
			this.pluginItem = pluginItem;
		}

		public EPluginItem getPluginItem()
		{
			return pluginItem;
		}
	}
}
