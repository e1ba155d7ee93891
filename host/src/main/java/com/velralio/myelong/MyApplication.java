/*
 * Sets up shared singletons at process start, in order: the User store, the image loader, then the
 * network layer, whose session client supplies a token, device id and API version when asked.
 */
package com.velralio.myelong;

import android.app.Application;

import com.velralio.framework.netmid.NetConfig;
import com.velralio.framework.netmid.process.ISessionClient;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ExtendedImageDownloader;
import com.velralio.myelong.utils.Utils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Runs before the network layer gets a session client that calls User.getInstance().
		User.init(this);
		// Caches decoded images at most 480 by 480, names disk files by MD5 of the URI, and runs
		// queued loads last-in first-out so the newest requests start first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.memoryCacheExtraOptions(IConfig.MAX_UPLOADIMAGE_WIDTH,
						IConfig.MAX_UPLOADIMAGE_HEIGHT)
				.memoryCacheSize(2 * 1024 * 1024) // 2 Mb
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.imageDownloader(new ExtendedImageDownloader(getApplicationContext()))
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCache(new WeakMemoryCache())
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);

		NetConfig.init(this);
		NetConfig.setApiKey("YOUR_API_KEY");
		NetConfig.setSessionClient(new ISessionClient() {
			
			@Override
			public String getSession() {
				return User.getInstance().getSessionToken();
			}
			
			@Override
			public String getDeviceId() {
				return Utils.getDeviceID(MyApplication.this);
			}
			
			@Override
			public String getApiVersion() {
				return "9.7.0";
			}
		});
	}
}
