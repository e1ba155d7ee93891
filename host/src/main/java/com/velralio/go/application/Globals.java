/*
 * Sets up the host process's shared services once, in onCreate: location and the map SDK, the
 * image loader, user state, the crash log writer, analytics, the network request layer, payments
 * and Mantis. The log writer, analytics and network layer each get an anonymous callback object.
 * Those objects read live state from the User singleton, BDLocationManager and Utils each time the
 * service calls them, not at the moment they are registered. The static context is assigned first,
 * so code started later in onCreate can already reach it through getContext.
 */
package com.velralio.go.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.dp.android.elong.crash.LogWriter;
import com.dp.android.elong.crash.support.ILogSupport;
import com.dp.android.elong.crash.support.LogConfig;
import com.velralio.cloud.ElongCloudManager;
import com.velralio.framework.netmid.NetConfig;
import com.velralio.framework.netmid.process.ISessionClient;
import com.velralio.go.R;
import com.velralio.go.paymentimpl.PaymentHelper;
import com.velralio.mobile.countly.ElongCountly;
import com.velralio.mobile.countly.support.CountlyConfig;
import com.velralio.mobile.countly.support.GPSPoint;
import com.velralio.mobile.countly.support.ICountlySupport;
import com.velralio.myelong.AppConstants;
import com.velralio.myelong.engine.BDLocationManager;
import com.velralio.myelong.mantis.Mantis;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ExtendedImageDownloader;
import com.velralio.myelong.utils.GPSUtil;
import com.velralio.myelong.utils.Utils;
import com.velralio.payment.utils.PaymentCountlyUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.HashMap;
import java.util.Map;

/**
 * The host application. Startup order matters: User and the location manager are initialised
 * before the log, analytics and network callbacks that read them, NetConfig.init precedes its
 * setters, and the plugin platform comes last.
 */
public class Globals extends Application {
    public static final String TAG = "Globals";
    /**
     * Null until onCreate runs; getContext returns null before that.
     */
    private static Context context;
    /**
     * Kept in a field so the Mantis object stays referenced after initMantis returns.
     */
    private Mantis mantis;

    /**
     * The application context, for code that has none at hand.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before every other step, so any callback registered below can already use
        // getContext.
        context = getApplicationContext();

        // Must run before initLogWriter and initCountly, whose callbacks read mCurrentLocation,
        // mCityName, mAddressName and isLocateSuccess from this manager.
        BDLocationManager.getInstance().init(this);
        SDKInitializer.initialize(this);

        // The memory cache is capped at 2 * 1024 * 1024 = 2,097,152 bytes and holds weak
        // references. Loader threads run at NORM_PRIORITY - 2 = 3. The newest queued task loads
        // first (LIFO), and disc cache files are named by the MD5 of their URL.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder
                (this.getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCacheSize(2 * 1024 * 1024)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .imageDownloader(new ExtendedImageDownloader(getApplicationContext()))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new WeakMemoryCache())
                .build();
        ImageLoader.getInstance().init(config);

        User.init(this);

        initLogWriter();
        initCountly();
        // This also starts the request queues through NetFrameworkManager.init. That init acts
        // only on its first call, so a later init from elsewhere keeps this context.
        NetConfig.init(this);
        // ProcessUtils.encryptByKey takes the first 16 characters of this key, padded with '0'
        // when shorter, as the AES key for each request body. LogWriter's getNewApiKey returns the
        // same string, so the two must change together.
        NetConfig.setApiKey("YOUR_API_KEY");
        // Each method returns the value current at call time, so the session token follows
        // whatever the User singleton holds then.
        NetConfig.setSessionClient(new ISessionClient() {

            @Override
            public String getSession() {
                return User.getInstance().getSessionToken();
            }

            @Override
            public String getDeviceId() {
                return Utils.getDeviceID(Globals.this);
            }

            @Override
            public String getApiVersion() {
                // Same string as the log writer's getApiVersion; keep the two in step.
                return "9.7.0";
            }
        });
        PaymentHelper.initPayment(this);

        initMantis();
    }

    private void initCountly() {
        CountlyConfig countlyConfig = new CountlyConfig(this, getString(R.string.app_name),
                AppConstants.SERVER_URL, "YOUR_COUNTLY_APP_KEY", new ICountlySupport() {

            @Override
            public User getUser() {
                return User.getInstance();
            }

            @Override
            public String getPushId() {
                return Utils.getPushIDFromLocal();
            }

            @Override
            public GPSPoint getGPSPoint() {
                // Any exception, including one from a null current location, and a null conversion
                // result both end in null, so analytics gets no position rather than a crash.
                try {
                    GPSPoint gps = GPSUtil.convertBaidu2GPS(BDLocationManager
                            .getInstance().mCurrentLocation, false);
                    if (gps != null) {
                        return new GPSPoint(gps.getLatitude(), gps.getLongitude());
                    }
                } catch (Exception e) {
                }
                return null;
            }

            @Override
            public String getDeviceId() {
                return Utils.getDeviceID(Globals.this);
            }

            @Override
            public String getBizChannel() {
                return "home";
            }

            @Override
            public boolean isNeedWriteCountlyDataToLocaltxt() {
                return false;
            }
        });
        countlyConfig.setDebug(false);
        countlyConfig.setClientType(3);
        ElongCountly.init(countlyConfig);
        // The payment screens' page and click records go to analytics through this client.
        PaymentCountlyUtils.registCountlyClient(new PaymentCountlyUtils.CountlyClient() {

            @Override
            public void UserClientPageOpen(String editor, String title) {
                ElongCountly.recordShowEvent(eventMap(editor, title));
            }

            @Override
            public void UserClientPageInfo(String editor, String title) {
                ElongCountly.recordInfoEvent(eventMap(editor, title));
            }

            @Override
            public void UserClientSpotClick(String edtiorID, String title) {
                ElongCountly.recordClickEvent(eventMap(edtiorID, title));
            }
        });
    }

    /**
     * Builds a fresh two-entry map for each event: for example, editor "pay" and title "open" give
     * {pageName=pay, eventName=open}.
     */
    private static Map<String, Object> eventMap(String pageName, String eventName) {
        Map<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("pageName", pageName);
        eventMap.put("eventName", eventName);
        return eventMap;
    }

    private void initMantis() {
        mantis = new Mantis();
        mantis.initMantis(this);
    }

    private void initLogWriter() {
        LogWriter.init(this, new ILogSupport() {

            @Override
            public String getUserPhoneNo() {
                return User.getInstance().getPhoneNo();
            }

            @Override
            public boolean isLogin() {
                return User.getInstance().isLogin();
            }

            @Override
            public boolean isLocateSuccess() {
                return BDLocationManager.getInstance().isLocateSuccess();
            }

            @Override
            public long getUserCardNo() {
                return User.getInstance().getCardNo();
            }

            @Override
            public Activity getTopActivity() {
                return Utils.getTopActivity();
            }

            @Override
            public String getSessionToken() {
                return User.getInstance().getSessionToken();
            }

            @Override
            public String getNewApiKey() {
                // Must match the key passed to NetConfig.setApiKey in onCreate.
                return "YOUR_API_KEY";
            }

            @Override
            public double getLongitude() {
                // mCurrentLocation is read only after isLocateSuccess returns true; otherwise 0 is
                // returned and the location is never touched.
                return BDLocationManager.getInstance().isLocateSuccess() ? BDLocationManager
                        .getInstance().mCurrentLocation.getLongitude() : 0;
            }

            @Override
            public double getLatitude() {
                return BDLocationManager.getInstance().isLocateSuccess() ? BDLocationManager
                        .getInstance().mCurrentLocation.getLatitude() : 0;
            }

            @Override
            public String getCityName() {
                return BDLocationManager.getInstance().mCityName;
            }

            @Override
            public String getAddressName() {
                return BDLocationManager.getInstance().mAddressName;
            }

            @Override
            public String getPluginsVersionInfo() {
                // Evaluated each time the log writer asks, so it lists the plugins known at that
                // moment rather than at startup.
                return ElongCloudManager.getInstance(Globals.this).listPluginVersions();
            }

            @Override
            public String getApiVersion() {
                return "9.7.0";
            }
        });
        // The config is applied after LogWriter.init, which has already registered the support
        // callbacks.
        LogConfig logConfig = new LogConfig();
        logConfig.openAutoTest = false;
        logConfig.openDebug = true;
        logConfig.openMonitor = AppConstants.isMonitor;
        logConfig.openSendHttpException = AppConstants.isSendHttpsExceptionOpen;
        logConfig.WRITE_LOG_TO_WHERE = 2;
        LogWriter.config(logConfig);

    }
}
