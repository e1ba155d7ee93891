package com.velralio.mobile.plugin.hr;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.velralio.mobile.plugin.model.EPluginItem;

/**
 * A plugin's context: the plugin's resources (host resources as fallback), its class loader and
 * its theme, over a host base context. Package name, files and system services stay the host's,
 * since the plugin runs inside the host.
 */
public class EPluginContextWrapper extends ContextWrapper
{
	private final EPluginItem item;
	private Resources.Theme theme;

	public EPluginContextWrapper(Context base, EPluginItem item)
	{
		super(base);
		this.item = item;
	}

	@Override
	public Resources getResources()
	{
		return item.getResources();
	}

	@Override
	public AssetManager getAssets()
	{
		return item.getResources().getAssets();
	}

	@Override
	public ClassLoader getClassLoader()
	{
		return item.getClassLoader();
	}

	/**
	 * The theme the plugin's manifest gives its application, else the platform's light theme.
	 */
	@Override
	public Resources.Theme getTheme()
	{
		if(theme == null)
		{
			int res = item.getPackageInfo().applicationInfo.theme;
			theme = getResources().newTheme();
			theme.applyStyle(res != 0 ? res : android.R.style.Theme_Light, true);
		}
		return theme;
	}
}
