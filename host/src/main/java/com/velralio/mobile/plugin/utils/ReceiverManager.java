package com.velralio.mobile.plugin.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.velralio.mobile.plugin.model.EPluginItem;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;

/**
 * Hands what HostReceiver receives to the receivers that the hired plugins declare in their
 * manifests, a new instance each time as Android does.
 */
public class ReceiverManager
{
	private static ReceiverManager instance;

	public static synchronized ReceiverManager getInstance()
	{
		if(instance == null)
		{
			instance = new ReceiverManager();
		}
		return instance;
	}

	private ReceiverManager()
	{
	}

	public void sendReceive(Context context, Intent intent)
	{
		for(EPluginLoadPlatform.EPluginPlatformWorker worker : EPluginLoadPlatform.getInstance().getWorkers())
		{
			EPluginItem item = worker.getPluginItem();
			ActivityInfo[] receivers = item.getPackageInfo().receivers;
			if(receivers == null)
			{
				continue;
			}
			for(ActivityInfo info : receivers)
			{
				try
				{
					BroadcastReceiver receiver = (BroadcastReceiver) item.getClassLoader().loadClass(info.name).newInstance();
					// Extras may hold the plugin's own Serializable classes.
					intent.setExtrasClassLoader(item.getClassLoader());
					receiver.onReceive(item.getAppWrapper(), intent);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
