package com.velralio.mobile.plugin.hr;

import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.mobile.plugin.utils.ServiceFactory.ServiceItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's class loader as Android sees it (through EPluginComponentFactory). A stub name that
 * was registered before a start loads the registered plugin class's wrapper; every other name, and
 * a stub with no hired plugin behind it, loads from the host.
 */
public class EPluginBaseLoader extends ClassLoader
{
	/**
	 * Latest registered item per stub name. All activities share one stub name, so each start
	 * registers its item just before it is launched.
	 */
	private final Map<String, ServiceItem> registered = new ConcurrentHashMap<String, ServiceItem>();

	public EPluginBaseLoader(ClassLoader hostLoader)
	{
		super(hostLoader);
	}

	public void registerClass(ServiceItem item)
	{
		registered.put(item.serviceName, item);
	}

	/**
	 * The item last registered under this stub name, or null.
	 */
	public ServiceItem getRegistered(String stubName)
	{
		return registered.get(stubName);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
	{
		ServiceItem item = registered.get(name);
		if(item != null)
		{
			EPluginLoadPlatform.EPluginPlatformWorker worker = EPluginLoadPlatform.getInstance().getWorker(item.pkg);
			if(worker != null)
			{
				return worker.getPluginItem().getClassLoader().loadActivityClass(item);
			}
		}
		return super.loadClass(name, resolve);
	}
}
