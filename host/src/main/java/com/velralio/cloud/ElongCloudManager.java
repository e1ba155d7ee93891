package com.velralio.cloud;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velralio.cloud.db.dao.PluginDAO;
import com.velralio.cloud.download.utils.DownloadUtils;
import com.velralio.cloud.entity.PluginInfo;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 插件信息管理: where the plugins live on disk and which version of each was installed. Each
 * plugin has its own directory, named after its package, under the plugin root; the plugin APK
 * sits at the top of that directory.
 */
public class ElongCloudManager {

	private static ElongCloudManager instance;

	private final Context context;

	private final File pluginRoot;

	private final PluginDAO pluginDAO;

	private ElongCloudManager(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.pluginRoot = new File(this.context.getFilesDir(), DownloadUtils.PLUGIN_INIT_PATH);
		if (!pluginRoot.exists()) {
			pluginRoot.mkdirs();
		}
		this.pluginDAO = new PluginDAO(this.context);
	}

	public static synchronized ElongCloudManager getInstance(Context context) {
		if (instance == null) {
			instance = new ElongCloudManager(context);
		}
		return instance;
	}

	/**
	 * 插件根目录
	 */
	public File getPluginPath() {
		return pluginRoot;
	}

	/**
	 * 插件目录; it need not exist.
	 */
	public String getPluginPath(String pkgName) {
		return new File(pluginRoot, pkgName).getAbsolutePath();
	}

	/**
	 * The version code stored for the plugin, or -1 when none is stored.
	 */
	public int getPluginCode(String pkgName) {
		PluginInfo pluginInfo = pluginDAO.getPluginInfo(pkgName);
		return pluginInfo == null ? -1 : pluginInfo.getVersion();
	}

	/**
	 * 加载插件信息: stores, for each plugin directory that holds an APK, its package name,
	 * version code, directory and the APK's md5, so that getPluginCode tells a newer package from
	 * the one already loaded.
	 */
	public void initEnvironment() {
		File[] dirs = pluginRoot.listFiles();
		if (dirs == null) {
			return;
		}
		PackageManager pm = context.getPackageManager();
		for (File dir : dirs) {
			File[] files = dir.isDirectory() ? dir.listFiles() : null;
			if (files == null) {
				continue;
			}
			for (File apk : files) {
				if (!apk.isFile() || !apk.getName().endsWith(".apk")) {
					continue;
				}
				PackageInfo packageInfo = pm.getPackageArchiveInfo(apk.getAbsolutePath(), 0);
				if (packageInfo == null) {
					continue;
				}
				PluginInfo pluginInfo = pluginDAO.getPluginInfo(packageInfo.packageName);
				if (pluginInfo == null) {
					pluginInfo = new PluginInfo();
					pluginInfo.setName(packageInfo.packageName);
				}
				pluginInfo.setVersion(packageInfo.versionCode);
				pluginInfo.setPath(dir.getAbsolutePath());
				try {
					pluginInfo.setMd5(DownloadUtils.getMd5ByFile(apk));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				pluginDAO.addPluginInfo(pluginInfo);
			}
		}
	}

	/**
	 * "name:version" of each stored plugin, comma separated, for the crash log.
	 */
	public String listPluginVersions() {
		StringBuilder sb = new StringBuilder();
		for (PluginInfo pluginInfo : pluginDAO.listPlugins()) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(pluginInfo.getName()).append(':').append(pluginInfo.getVersion());
		}
		return sb.toString();
	}
}
