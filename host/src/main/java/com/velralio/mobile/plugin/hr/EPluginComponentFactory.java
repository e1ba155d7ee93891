package com.velralio.mobile.plugin.hr;

import android.app.Activity;
import android.app.AppComponentFactory;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.mobile.plugin.utils.ServiceFactory.ServiceItem;

/**
 * The host manifest's android:appComponentFactory: Android creates the host's activities, services
 * and receivers through the platform's base loader, so the stub names resolve to plugin classes.
 */
public class EPluginComponentFactory extends AppComponentFactory
{
	@Override
	public Activity instantiateActivity(ClassLoader cl, String className, Intent intent)
			throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{
		Activity activity = (Activity) loader(cl).loadClass(className).newInstance();
		// A plugin screen about to start goes on the plugin activity stack; its finish takes it off.
		EPluginBaseLoader base = EPluginLoadPlatform.getInstance().getPlugBaseLoader();
		ServiceItem item = base != null ? base.getRegistered(className) : null;
		if(item != null)
		{
			ActivityStackManager.getInstance().onActivityPreStart(item);
		}
		return activity;
	}

	@Override
	public Service instantiateService(ClassLoader cl, String className, Intent intent)
			throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{
		return (Service) loader(cl).loadClass(className).newInstance();
	}

	@Override
	public BroadcastReceiver instantiateReceiver(ClassLoader cl, String className, Intent intent)
			throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{
		return (BroadcastReceiver) loader(cl).loadClass(className).newInstance();
	}

	/**
	 * Before Mantis has set up the platform, Android's own loader.
	 */
	private static ClassLoader loader(ClassLoader cl)
	{
		ClassLoader base = EPluginLoadPlatform.getInstance().getPlugBaseLoader();
		return base != null ? base : cl;
	}
}
