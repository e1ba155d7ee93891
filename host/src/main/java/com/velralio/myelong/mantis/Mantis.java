/*
 * Boots the plugin framework in the app's main process and offers static entry points that load a
 * plugin on demand and build intents for it. initMantis sets up the load platform and cloud
 * settings, synchronously hires plugins named by the saved activity and service stacks, then
 * starts a background thread. That thread extracts bundled .apk/.zip assets once per app version
 * code, initializes the plugin environment and preloads three business plugins. It then posts the
 * outcome to a main-thread handler, which publishes a sticky PluginInitFinishEvent. The static
 * methods hire a plugin from its path when no worker exists; getPluginMainIntent also replaces a
 * loaded worker whose version differs.
 */
package com.velralio.myelong.mantis;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.cloud.ElongCloudManager;
import com.velralio.mobile.plugin.hr.ActivityStackManager;
import com.velralio.mobile.plugin.hr.ServiceStackManager;
import com.velralio.mobile.plugin.platform.EPluginLoadPlatform;
import com.velralio.mobile.plugin.utils.FileUtil;
import com.velralio.mobile.plugin.utils.PT;
import com.velralio.mobile.plugin.utils.ServiceFactory;
import com.velralio.mobile.plugin.zip.ZipUtils;
import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.event.PluginInitFinishEvent;
import com.velralio.myelong.utils.DeviceUtil;
import com.velralio.myelong.utils.ProcessUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 负责管理插件化框架的初始化和外部需要访问时入口,所有于插件有关的访问应该先通过该类，而不是
 * 直接通过{@link com.velralio.mobile.plugin.platform.EPluginLoadPlatform} 等访问。
 * 
 * 
 */
public class Mantis {
	/**
	 * Set by initMantis before the init thread starts; the thread and the preload methods read it,
	 * so it must be assigned first.
	 */
	private Context context;

	/**
	 * 插件加载平台
	 */
	private EPluginLoadPlatform platform;

	/**
	 * Codes put in msg.what by the init thread and switched on in the handler; any other value is
	 * ignored.
	 */
	protected static final int PLUGIN_INIT_FINISH = 0;

	protected static final int PLUGIN_INIT_FAIL = 1;

	/**
	 * 1、初始化环境，get插件目录
	 * 2、加载apk进程，worker和runtime
	 * 
	 * @param context
	 */
	public void initMantis(Context context) {
		this.context = context;
		// Only the process whose name equals the package name initializes anything; in other
		// processes platform stays null and no thread starts.
		if (context.getPackageName().equals(ProcessUtil.getCurProcessName(context))) {
			platform = EPluginLoadPlatform.getInstance();
			platform.initPlatform(context);
			//初始化云参数设置
			ElongCloudManager.getInstance(context);
			// 加载 activity
			loadActivityStackInfo(context);
			// 加载 service
			loadServiceStackInfo(context);

			// 启动异步线程加载内置的插件和其它业务插件信息
			pluginEnvInitTask.start();
		}
	}

	/**
	 * Hires, on the calling thread, each package named by ActivityStackManager's loaded stack info
	 * that has no worker yet, so those plugins are loaded before the background init runs; a null
	 * or empty list means nothing to do.
	 */
	private void loadActivityStackInfo(Context context) {
		ActivityStackManager stackManager = ActivityStackManager.getInstance();
		stackManager.init(context);
		stackManager.loadActStackInfo();
		List<String> pkgs = stackManager.getStackPkgNames();

		if (pkgs == null || pkgs.isEmpty()) {
			return;
		}

		for (String pkgName : pkgs) {
			if (platform.getWorker(pkgName) == null) {
				platform.doHire(ElongCloudManager.getInstance(context).getPluginPath(pkgName));
			}
		}
	}

	/**
	 * Same as the activity variant, driven by ServiceStackManager's package list.
	 */
	private void loadServiceStackInfo(Context context) {
		ServiceStackManager stackManager = ServiceStackManager.getInstance();
		stackManager.init(context);
		stackManager.loadActStackInfo();
		List<String> pkgs = stackManager.getStackPkgNames();

		if (pkgs == null || pkgs.isEmpty()) {
			return;
		}

		for (String pkgName : pkgs) {
			if (platform.getWorker(pkgName) == null) {
				platform.doHire(ElongCloudManager.getInstance(context).getPluginPath(pkgName));
			}
		}
	}

	/**
	 * 初始化插件环境的异步业务线程，主要用于拷贝释放内置的插件包，和加载业务插件信息
	 */
	private Thread pluginEnvInitTask = new Thread() {
		// Runs when initMantis starts it; a Thread cannot be started twice, so initMantis must not
		// be called again on the same instance in the main process.
		@Override
		public void run() {
			// The message is obtained before the try so the finally block can send exactly one
			// result to the main thread.
			Message msg = handler.obtainMessage();
			try {
				// Bundled assets are extracted only when the saved marker differs from the current
				// version code; an IOException there arrives as a RuntimeException and is reported
				// as PLUGIN_INIT_FAIL.
				if (!checkIfEmbededInit(context)) {
					handledEmbededApks(context);
				}
				// 加载各业务插件到内存
				ElongCloudManager.getInstance(context).initEnvironment();
				// 预加载部分业务插件
				preLoad();
				msg.what = PLUGIN_INIT_FINISH;
			} catch (Exception e) {
				msg.what = PLUGIN_INIT_FAIL;
			} finally {
				handler.sendMessage(msg);
			}
		}
	};

	/**
	 * Bound to the main looper, so the event is posted on the UI thread; being sticky, subscribers
	 * that register later still receive the last result.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case PLUGIN_INIT_FINISH:
				EventBus.getDefault().postSticky(new PluginInitFinishEvent(true));
				break;
			case PLUGIN_INIT_FAIL:
				EventBus.getDefault().postSticky(new PluginInitFinishEvent(false));
				break;
			default:
				break;
			}
		}
	};

	// ---business 预加载------------------------------------------------------------------
	/**
	 * 预加载部分业务通道
	 */
	private void preLoad() {
		// Each preload catches its own exceptions, so a missing or broken plugin neither stops the
		// others nor turns the init result into a failure.
		preLoadTrain();
		preLoadBus();
		preLoadUserCenter();

	}

	/**
	 * 预加载火车票
	 */
	private void preLoadTrain() {
		// Skipped when the plugin path does not exist; otherwise hires the plugin and has its
		// worker's class loader load the activity class for the railway search action, described
		// by a ServiceItem for the proxy base activity.
		try {
			File pluginFile = new File(ElongCloudManager.getInstance(context).getPluginPath("com.velralio.android.railway"));
			if (pluginFile.exists()) {
				EPluginLoadPlatform.getInstance().doHire(pluginFile.getAbsolutePath());
				@SuppressWarnings("deprecation")
				ServiceFactory.ServiceItem serviceItem = new ServiceFactory.ServiceItem(
						"com.velralio.mobile.plugin.baseactivity");
				serviceItem.name = ActivityConfig.RailwaySearchActicvity.getAction();
				platform.getWorker(ActivityConfig.RailwaySearchActicvity.getPackageName()).getPluginItem().getClassLoader()
						.loadActivityClass(serviceItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 预加载汽车票
	 */
	private void preLoadBus() {
		// Same steps as the railway preload, for the bus plugin and its main fragment activity.
		try {
			File busPluginFile = new File(ElongCloudManager.getInstance(context).getPluginPath("com.velralio.android.bus"));
			if (busPluginFile.exists()) {
				EPluginLoadPlatform.getInstance().doHire(busPluginFile.getAbsolutePath());
				@SuppressWarnings("deprecation")
				ServiceFactory.ServiceItem serviceItem = new ServiceFactory.ServiceItem(
						"com.velralio.mobile.plugin.baseactivity");
				serviceItem.name = ActivityConfig.BUSMainFragmentActivity.getAction();
				platform.getWorker(ActivityConfig.BUSMainFragmentActivity.getPackageName()).getPluginItem().getClassLoader()
						.loadActivityClass(serviceItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 预加载用户中心
	 */
	private void preLoadUserCenter() {
		try {
			File usercenterFile = new File(ElongCloudManager.getInstance(context).getPluginPath("com.velralio.usercenter"));
			if (usercenterFile.exists()) {
				EPluginLoadPlatform.getInstance().doHire(usercenterFile.getAbsolutePath());
				@SuppressWarnings("deprecation")
				ServiceFactory.ServiceItem serviceItem = new ServiceFactory.ServiceItem(
						"com.velralio.mobile.plugin.baseactivity");
				serviceItem.name = ActivityConfig.MyElongActivity.getAction();
				platform.getWorker(ActivityConfig.MyElongActivity.getPackageName()).getPluginItem().getClassLoader()
						.loadActivityClass(serviceItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ---------------------- first 释放内置插件到手机磁盘 ------------------------//
	/**
	 * 释放内置的apk到插件空间
	 */
	private void handledEmbededApks(Context context) {

		// Assets are first copied into the private embeded_plugins directory and then unzipped
		// into the plugin path.
		File embeddedPlugins = context.getDir("embeded_plugins", Context.MODE_PRIVATE);
		File pluginsPath = ElongCloudManager.getInstance(context).getPluginPath();
		if (!embeddedPlugins.exists()) {
			embeddedPlugins.mkdirs();
		}

		try {
			boolean unzipped = true;
			// Lists the asset root; only names ending in .apk or .zip are handled.
			String[] list = context.getAssets().list("");
			if (list != null) {
				for (String n : list) {
					if (n.endsWith(".apk") || n.endsWith(".zip")) {
						InputStream is = context.getAssets().open(n);
						File tar = new File(embeddedPlugins, n);
						try {
							// An existing copy is kept, so a file already present from an earlier
							// run is reused without rewriting.
							if (!tar.exists()) {
								FileUtil.writeToFile1(is, tar);
							}
						} finally {
							is.close();
						}

						// The target directory is the asset name with .apk and .zip removed, e.g.
						// railway.apk unzips into pluginsPath/railway.
						File pluginPath = new File(pluginsPath, n.replace(".apk", "").replace(".zip", ""));
						// The and-assign keeps processing later assets after a failed unzip while
						// remembering that one failed.
						unzipped &= ZipUtils.unZip(pluginPath.getAbsolutePath(), tar.getAbsolutePath());
					}
				}
			}
			// Reached only if no IOException occurred, so a failed copy leaves the version
			// unmarked and the next start retries; so does a failed unzip.
			if (unzipped) {
				saveEmbededInited(context);
			}
		} catch (IOException e) {
			// Wrapped so it propagates out of the init thread's try, where it becomes
			// PLUGIN_INIT_FAIL.
			throw new RuntimeException(e);
		}
	}

	private boolean checkIfEmbededInit(Context context) {
		SharedPreferences sp = context.getSharedPreferences("maintis", Context.MODE_PRIVATE);
		// The default -1 means never extracted; after an app update the version code changes and
		// extraction repeats.
		return sp.getInt("embeded_init", -1) == DeviceUtil.getVersionCode(context);
	}

	private void saveEmbededInited(Context context) {
		SharedPreferences sp = context.getSharedPreferences("maintis", Context.MODE_PRIVATE);
		// commit writes synchronously, so the marker is stored before the init thread goes on.
		sp.edit().putInt("embeded_init", DeviceUtil.getVersionCode(context)).commit();
	}

	// -----static 外部调用------------------------------------------------//
	/**
	 * @param context
	 * @param pkgName
	 *            插件包名
	 * @param action
	 *            目标Activity的类名
	 * @return
	 * @throws PackageManager.NameNotFoundException
	 */
	public static Intent getPluginMainIntent(Context context, String pkgName, String action) throws PackageManager.NameNotFoundException {
		// Fails unless the plugin directory exists, then makes sure an up-to-date worker is hired
		// and returns the component intent as given back by PT.startActivity.
		try {
			File workDir = new File(ElongCloudManager.getInstance(context).getPluginPath(pkgName));

			if (!workDir.exists()) {
				FileNotFoundException e = new FileNotFoundException("plugin work dir not found:" + workDir.getAbsolutePath());
				throw e;
			}

			EPluginLoadPlatform.EPluginPlatformWorker pluginWork = EPluginLoadPlatform.getInstance().getWorker(pkgName);

			// 检测是否有更新
			if (pluginWork != null && pluginWork.getPluginItem().getPackageInfo().versionCode != ElongCloudManager.getInstance(context).getPluginCode(pkgName)) {

				// A loaded worker whose package versionCode differs from the cloud manager's code
				// is fired and set to null so it is hired again from disk below; e.g. loaded 12
				// versus recorded 13 reloads the plugin.
				EPluginLoadPlatform.getInstance().doFire(pkgName);
				pluginWork = null;
			}

			if (pluginWork == null) {
				EPluginLoadPlatform.getInstance().doHire(workDir.getAbsolutePath());
			}

			Intent intent = new Intent();
			ComponentName cn = new ComponentName(pkgName, action);
			intent.setComponent(cn);
			return PT.startActivity(intent);
		} catch (Exception e) {
			// Any failure, including the missing-directory case, is logged and rethrown as
			// NameNotFoundException carrying the original stack trace text.
			PackageManager.NameNotFoundException ex = new PackageManager.NameNotFoundException("getPluginMainIntent [pkg=" + pkgName + ",action=" + action + "] exception:\n" + com.dp.android.elong.crash.LogWriter.getStackTrace(e));
			LogWriter.logException("Mantis", 0, ex);
			throw ex;
		}
	}

	public static Intent getPluginIntent(Context context, String pkgName, String action) throws PackageManager.NameNotFoundException {
		// Unlike getPluginMainIntent, an already hired worker is used as is with no version check,
		// and the directory is checked only when no worker exists.
		try {
			EPluginLoadPlatform.EPluginPlatformWorker pluginWork = EPluginLoadPlatform.getInstance().getWorker(pkgName);

			if (pluginWork == null) {
				File workDir = new File(ElongCloudManager.getInstance(context).getPluginPath(pkgName));

				if (!workDir.exists()) {
					FileNotFoundException e = new FileNotFoundException("plugin work dir not found:" + workDir.getAbsolutePath());
					throw e;
				}
				EPluginLoadPlatform.getInstance().doHire(workDir.getAbsolutePath());
			}

			Intent intent = new Intent();
			ComponentName cn = new ComponentName(pkgName, action);
			intent.setComponent(cn);
			return PT.startActivity(intent);
		} catch (Exception e) {
			PackageManager.NameNotFoundException ex = new PackageManager.NameNotFoundException("getPluginIntent [pkg=" + pkgName + ",action=" + action + "] exception:\n" + com.dp.android.elong.crash.LogWriter.getStackTrace(e));
			LogWriter.logException("Mantis", 0, ex);
			throw ex;
		}
	}

	public static Intent getBroadcastIntent(Context context, String pkgName, String action) throws PackageManager.NameNotFoundException {
		// Loads the plugin the same way, but the returned intent carries only the action and no
		// component; pkgName serves only to find and hire the plugin.
		try {
			EPluginLoadPlatform.EPluginPlatformWorker pluginWork = EPluginLoadPlatform.getInstance().getWorker(pkgName);

			if (pluginWork == null) {
				File workDir = new File(ElongCloudManager.getInstance(context).getPluginPath(pkgName));

				if (!workDir.exists()) {
					FileNotFoundException e = new FileNotFoundException("plugin work dir not found:" + workDir.getAbsolutePath());
					throw e;
				}
				EPluginLoadPlatform.getInstance().doHire(workDir.getAbsolutePath());
			}

			Intent intent = new Intent(action);
			return intent;
		} catch (Exception e) {
			PackageManager.NameNotFoundException ex = new PackageManager.NameNotFoundException("getBroadcastIntent [pkg=" + pkgName + ",action=" + action + "] exception:\n" + com.dp.android.elong.crash.LogWriter.getStackTrace(e));
			LogWriter.logException("Mantis", 0, ex);
			throw ex;
		}
	}

	public static boolean isIntentPluginOnTop(Context context, String otherPackageName, String actionName) {

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		// Looks at up to five running tasks, most recent first.
		List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(5);

		if (tasksInfo != null) {
			for (ActivityManager.RunningTaskInfo taskInfo : tasksInfo) {
				if (taskInfo == null || taskInfo.topActivity == null) {
					continue;
				}

				// Matches a task whose top activity is the host's proxy base activity while
				// ActivityStackManager's top entry has the requested action name; that entry is
				// the same for every task checked.
				if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())
						&& taskInfo.topActivity.getClassName().equals("com.velralio.mobile.plugin.baseactivity")
						&& ActivityStackManager.getInstance().getTopActInfo() != null) {
					if (actionName.equals(ActivityStackManager.getInstance().getTopActInfo().name)) {
						return true;
					}

				}
			}
		}

		return false;
	}
}
