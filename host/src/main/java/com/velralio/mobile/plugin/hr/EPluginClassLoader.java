package com.velralio.mobile.plugin.hr;

import com.velralio.mobile.plugin.utils.ServiceFactory.ServiceItem;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import dalvik.system.DexClassLoader;

/**
 * Loads a plugin's classes from its APK, with the host's classes as parent. Each wrapper jar
 * (activities/&lt;plugin class&gt;.jar, services/&lt;plugin class&gt;.jar) gets its own loader with
 * this one as parent.
 */
public class EPluginClassLoader extends DexClassLoader
{
	private final File pluginDir;
	private final String optimizedDirectory;
	private final Map<String, ClassLoader> wrapperLoaders = new HashMap<String, ClassLoader>();

	public EPluginClassLoader(String apkPath, File pluginDir, String optimizedDirectory, ClassLoader parent)
	{
		super(apkPath, optimizedDirectory, null, parent);
		this.pluginDir = pluginDir;
		this.optimizedDirectory = optimizedDirectory;
	}

	/**
	 * The class that stands in for item.name under the stub name item.serviceName: the stub class
	 * of the plugin class's wrapper jar, or the plugin class itself when it has no wrapper.
	 */
	public synchronized Class<?> loadActivityClass(ServiceItem item) throws ClassNotFoundException
	{
		ClassLoader wrapperLoader = wrapperLoaders.get(item.name);
		if(wrapperLoader == null)
		{
			File jar = new File(pluginDir, (item.type == 9528 ? "services" : "activities") + File.separator + item.name + ".jar");
			if(!jar.isFile())
			{
				return loadClass(item.name);
			}
			wrapperLoader = new WrapperLoader(jar.getAbsolutePath(), item.serviceName);
			wrapperLoaders.put(item.name, wrapperLoader);
		}
		return wrapperLoader.loadClass(item.serviceName);
	}

	/**
	 * Every wrapper declares the same stub class name as the host's own stub, so that one name is
	 * looked up in the jar first; everything else goes through the plugin.
	 */
	private class WrapperLoader extends DexClassLoader
	{
		private final String stubName;

		WrapperLoader(String jarPath, String stubName)
		{
			super(jarPath, optimizedDirectory, null, EPluginClassLoader.this);
			this.stubName = stubName;
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
		{
			if(name.equals(stubName))
			{
				synchronized(this)
				{
					Class<?> c = findLoadedClass(name);
					return c != null ? c : findClass(name);
				}
			}
			return super.loadClass(name, resolve);
		}
	}
}
