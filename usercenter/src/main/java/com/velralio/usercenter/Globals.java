/*
 * Application subclass whose onCreate starts the process-wide services in a fixed order: a
 * performance agent, location and map SDKs, the image loader, the user library, crash logging,
 * analytics, networking, payment, and last the helper kept in the mantis field. Logging, analytics
 * and the network layer receive callback objects rather than values. User, session and location
 * data are therefore read from User and BDLocationManager each time those libraries call back, so
 * they reflect the current login and location.
 */
package com.velralio.usercenter;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.dp.android.elong.crash.LogWriter;
import com.dp.android.elong.crash.support.ILogSupport;
import com.dp.android.elong.crash.support.LogConfig;
import com.velralio.cloud.ElongCloudManager;
import com.velralio.framework.netmid.NetConfig;
import com.velralio.framework.netmid.process.ISessionClient;
import com.velralio.mobile.countly.ElongCountly;
import com.velralio.mobile.countly.support.CountlyConfig;
import com.velralio.mobile.countly.support.GPSPoint;
import com.velralio.mobile.countly.support.ICountlySupport;
import com.velralio.myelong.mantis.Mantis;
import com.velralio.myelong.usermanager.User;
import com.velralio.myelong.utils.ExtendedImageDownloader;
import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.engine.BDLocationManager;
import com.velralio.go.paymentimpl.PaymentHelper;
import com.networkbench.agent.impl.NBSAppAgent;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class Globals extends Application{
    public static final String TAG = "Globals";

    public static boolean isPluginInited = false;
    
    private Mantis mantis;

    @Override
    public void onCreate() {
        super.onCreate();
        
        NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY")
                .withLocationServiceEnabled(true).start(this);
        
        // The location data that the log and analytics callbacks read later comes from this
        // singleton's mCurrentLocation, mCityName and mAddressName.
        BDLocationManager.getInstance().init(this);
        SDKInitializer.initialize(this);
        
        // Create global configuration and initialize ImageLoader with this
        // config
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCacheSize(2 * 1024 * 1024)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .imageDownloader(
                        new ExtendedImageDownloader(getApplicationContext()))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new WeakMemoryCache()).build();
        // The config above runs loader threads at NORM_PRIORITY - 2 = 5 - 2 = 3, below normal. It
        // caps the memory cache at 2 * 1024 * 1024 = 2,097,152 bytes held through weak references
        // and keeps one size per image in memory. LIFO loads the newest queued request first, and
        // disk cache files are named by an MD5 hash.
        ImageLoader.getInstance().init(config);
        
        //初始化UserCenter Lib
        User.init(this);

        // Both initLogWriter and initCountly run after User.init, and their callbacks call
        // User.getInstance() whenever the libraries ask.
        initLogWriter();

        initCountly();

        NetConfig.init(this);
        NetConfig.setApiKey("YOUR_NEW_API_KEY");
        // getSession reads the token at call time, so a login or logout is seen without
        // registering the client again.
        NetConfig.setSessionClient(new ISessionClient() {

            @Override
            public String getApiVersion() {
                // The same fixed API version string is reported to the log writer in getApiVersion
                // below.
                return "9.7.0";
            }

            @Override
            public String getDeviceId() {
                return Utils.getDeviceID(Globals.this);
            }

            @Override
            public String getSession() {
                return User.getInstance().getSessionToken();
            }
        });
        
        PaymentHelper.initPayment(this);

        initMantis();
    }
    
    /**
     * The analytics config takes the app name, the server URL and an app key; the callbacks supply
     * user, location, device and push ids, fix the business channel to "home" and turn off local
     * text output.
     */
    private void initCountly() {
        CountlyConfig config = new CountlyConfig(this, getString(R.string.app_name),
                com.velralio.myelong.AppConstants.SERVER_URL, "YOUR_COUNTLY_APP_KEY",
                new ICountlySupport() {
                    @Override
                    public User getUser() {
                        return User.getInstance();
                    }

                    @Override
                    public GPSPoint getGPSPoint() {
                        // Any exception during conversion returns null instead of reaching the
                        // analytics library; a successful result is copied into a new GPSPoint
                        // that holds only latitude and longitude.
                        try {
                            // 为了能让Countly的经纬度参数和其余接口传递的经纬度格式相同，需要将baidu格式的经纬度转换为gps格式的
                            GPSPoint gpsPoint = Utils.convertBaidu2GPS(BDLocationManager
                                    .getInstance().mCurrentLocation, false);
                            if (gpsPoint != null) {
                                return new GPSPoint(gpsPoint.getLatitude(),
                                        gpsPoint.getLongitude());
                            }
                            return null;
                        } catch (Exception e) {
                            return null;
                        }
                    }

                    @Override
                    public String getDeviceId() {
                        return Utils.getDeviceID(Globals.this);
                    }

                    @Override
                    public String getPushId() {
                        return Utils.getPushIDFromLocal();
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
        config.setDebug(false);
        config.setClientType(3);
        
        ElongCountly.init(config);
    }

    /**
     * Kept in a field so that the instance lives as long as the application.
     */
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
            public double getLongitude() {
                // Until a location fix succeeds, both coordinates report 0 and mCurrentLocation is
                // not touched.
                return BDLocationManager.getInstance().isLocateSuccess()
                        ? BDLocationManager.getInstance().mCurrentLocation
                                .getLongitude() : 0;
            }

            @Override
            public double getLatitude() {
                return BDLocationManager.getInstance().isLocateSuccess() ? BDLocationManager
                        .getInstance().mCurrentLocation.getLatitude() : 0d;
            }

            @Override
            public String getSessionToken() {
                return User.getInstance().getSessionToken();
            }

            @Override
            public long getUserCardNo() {
                return User.getInstance().getCardNo();
            }

            @Override
            public String getCityName() {
                // City and address names are read straight from the manager's fields, whatever it
                // last stored.
                return BDLocationManager.getInstance().mCityName;
            }

            @Override
            public boolean isLocateSuccess() {
                return BDLocationManager.getInstance().isLocateSuccess();
            }

            @Override
            public boolean isLogin() {
                return User.getInstance().isLogin();
            }

            @Override
            public String getPluginsVersionInfo() {
                return ElongCloudManager.getInstance(Globals.this)
                        .listPluginVersions();
            }

            @Override
            public Activity getTopActivity() {
                return Utils.getTopActivity();
            }

            @Override
            public String getAddressName() {
                return BDLocationManager.getInstance().mAddressName;
            }

            @Override
            public String getNewApiKey() {
                return "YOUR_NEW_API_KEY";
            }

            @Override
            public String getApiVersion() {
                return "9.7.0";
            }
        });

        // Auto-test is off and debug is on, monitoring and HTTP exception reporting follow the
        // AppConstants flags, and the output target code 2 is passed through unchanged.
        LogConfig config = new LogConfig();
        config.openAutoTest = false;
        config.openDebug = true;
        config.openMonitor = com.velralio.myelong.AppConstants.isMonitor;
        config.openSendHttpException = com.velralio.myelong.AppConstants.isSendHttpsExceptionOpen;
        config.WRITE_LOG_TO_WHERE = 2;
        
        LogWriter.config(config);
    }
}
