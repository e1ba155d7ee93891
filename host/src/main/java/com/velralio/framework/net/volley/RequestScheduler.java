/*
 * Sends Volley requests to one of three priority queues that share one network stack and one
 * response delivery posting to the main thread. getInstance returns a lazily created singleton.
 * initialize must run before schedule, because it picks the HTTP stack, builds and starts the
 * queues, and stores the context. Each queue's worker thread priority is fixed when it is built,
 * and its pool size comes from getThreadPoolSize. schedule routes each request by the queue level
 * in its option. getCacheDirectory separately chooses a cache directory: external storage when it
 * is usable, otherwise internal storage.
 */
package com.velralio.framework.net.volley;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.AndroidHttpClient;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.android.volley.ExecutorDelivery;
import com.android.volley.HttpsHelper;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.velralio.framework.net.request.BaseRequestOption;

import java.io.File;
import java.io.IOException;

/**
 * 网络请求的调度,使用三个队列进行优先级控制
 */
public class RequestScheduler {
    /**
     * 线程优先级, 数值越小优先级越高
     */
    private static final int THREADPRIORITY_IMMEDIATE = Process.THREAD_PRIORITY_FOREGROUND;// 紧急优先
    /**
     * THREADPRIORITY_IMMEDIATE and THREADPRIORITY_FORGROUND both resolve to
     * Process.THREAD_PRIORITY_FOREGROUND.
     */
    private static final int THREADPRIORITY_FORGROUND = Process.THREAD_PRIORITY_FOREGROUND;// 前台优先
    private static final int THREADPRIORITY_BACKGROUND = Process.THREAD_PRIORITY_DEFAULT;// 后台优先
    private static final int THREADPRIORITY_WATCH = Process.THREAD_PRIORITY_BACKGROUND;// 其他优先

    /**
     * Number of queues. Valid indexes, which double as queue levels, are 0 to 2.
     */
    private static final int QUEUE_SIZE = 3;

    /**
     * 最大缓存大小
     */
    private static final int MAXCACHESIZE_INBIYTES = 10 * 1024 * 1024; // 10M

    private static final int DEFUALTTHREADPOOLSIZE = 4;// 线程池大小
    private static final int DEFUALTTHREADPOOLSIZE_IMMEDIATE = 0;// 紧急线程池大小

    private static final int WIFI_THREADPOOLSIZE_FORGROUND = 4;// 前台WIFI线程池大小
    private static final int WIFI_THREADPOOLSIZE_BACKGROUND = 4;// 后台WIFI线程池大小
    private static final int WIFI_THREADPOOLSIZE_WATCH = 2;// WATCH WIFI线程池大小
    private static final int MOBILE_THREADPOOLSIZE_FORGROUND = 2;// 前台手机2G、3G线程池大小
    private static final int MOBILE_THREADPOOLSIZE_BACKGROUND = 2;// 后台手机2G、3G线程池大小
    private static final int MOBILE_THREADPOOLSIZE_WATCH = 1;// WATCH 手机2G、3G线程池大小

    private ResponseDelivery mResponseDelivery;
    private Network mNetwork;

    /**
     * Wi-Fi until a lookup finds an active network. getCurNetworkInfoType returns this value
     * unchanged when there is none.
     */
    private int mCurNetworkInfoType = ConnectivityManager.TYPE_WIFI;

    private Context mContext;

    private RequestQueue[] mRequestQueues;

    /**
     * Bound to the main looper, so ExecutorDelivery runs every response and error callback on the
     * main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private static RequestScheduler mRequestScheduler = null;

    private RequestScheduler() {
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one scheduler.
     */
    public static synchronized RequestScheduler getInstance() {
        if (mRequestScheduler == null) {
            mRequestScheduler = new RequestScheduler();
        }
        return mRequestScheduler;
    }

    /**
     * 初始化请求队列
     *
     * @param context
     */
    public void initialize(Context context) {

        if (context == null) {
            throw new IllegalArgumentException("context can not be null.");
        }

        mContext = context;
        mCurNetworkInfoType = getCurNetworkInfoType(context);

        HttpStack stack;
        // API 9 and later use HurlStack with HttpsHelper's SSL factory. Older devices use an
        // HttpClientStack that is also given the current network type.
        if (Build.VERSION.SDK_INT >= 9) {
            stack = new HurlStack(null, HttpsHelper.getUrlConnectionSSlFactory());
        } else {
            stack = new HttpClientStack(AndroidHttpClient.newInstance(null),
                    mCurNetworkInfoType);
        }

        // volley核心控制类
        mNetwork = new BasicNetwork(stack);

        mResponseDelivery = new ExecutorDelivery(mMainHandler);

        // 初始化请求队列
        mRequestQueues = new RequestQueue[QUEUE_SIZE];
        // Queue 0 runs at background thread priority with 2 threads. Queue 1 runs at default
        // priority with 4 threads. Queue 2 runs at foreground priority with 4 threads. All three
        // share mNetwork and mResponseDelivery.
        mRequestQueues[0] = new RequestQueue(0, THREADPRIORITY_WATCH, null, mNetwork,
                getThreadPoolSize(mCurNetworkInfoType, 0), mResponseDelivery);
        mRequestQueues[1] = new RequestQueue(1, THREADPRIORITY_BACKGROUND, null, mNetwork,
                getThreadPoolSize(mCurNetworkInfoType, 1), mResponseDelivery);
        mRequestQueues[2] = new RequestQueue(2, THREADPRIORITY_FORGROUND, null, mNetwork,
                getThreadPoolSize(mCurNetworkInfoType, 2), mResponseDelivery);

        // The queues must be started before they process requests added by schedule.
        for (RequestQueue requestQueue : mRequestQueues) {
            requestQueue.start();
        }
    }

    public File getCacheDirectory(Context context) {
        File cacheDir;
        String externalStorageState;
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        }
        // External storage is used only when it is mounted and WRITE_EXTERNAL_STORAGE has been
        // granted. Otherwise, or when creating the directory fails, context.getCacheDir is used,
        // and a path built from the package name is the last fallback.
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasExternalStoragePermission(context)) {
            cacheDir = getExternalCacheDir(context);
        } else {
            cacheDir = null;
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            cacheDir = new File(cacheDirPath);
        }
        return cacheDir;
    }

    private File getExternalCacheDir(Context context) {
        // The directory is named after the package and sits at the root of external storage.
        File appCacheDir = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                // A null return tells getCacheDirectory to fall back to internal storage.
                return null;
            }
            try {
                // The .nomedia marker is created only together with a new directory and tells
                // Android's media scanner to skip it. A failure to create it is ignored.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
            }
        }
        return appCacheDir;
    }

    private boolean hasExternalStoragePermission(Context context) {
        // checkCallingOrSelfPermission covers both the calling process and this app.
        int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    private int getCurNetworkInfoType(Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivityManager) {
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            if ((null != activeNetInfo)) {
                // Returns the ConnectivityManager type, such as TYPE_WIFI or TYPE_MOBILE, of the
                // active network.
                return activeNetInfo.getType();
            }
        }
        return mCurNetworkInfoType;
    }

    /**
     * 线程池的大小规则
     *
     * @param netType
     * @param queueLev
     * @return
     */
    private int getThreadPoolSize(int netType, int queueLev) {
        switch (queueLev) {
            case 0:
                return WIFI_THREADPOOLSIZE_WATCH;
            case 1:
                return DEFUALTTHREADPOOLSIZE;
            case 2:
                return DEFUALTTHREADPOOLSIZE;
            case 3:
                return DEFUALTTHREADPOOLSIZE_IMMEDIATE;
            default:
                return DEFUALTTHREADPOOLSIZE;
        }
    }

    private void onNetworkTypeChanged(int type) {
        // Pools are resized only when the type actually changes. This method relies on initialize
        // having created all three queues.
        if (mCurNetworkInfoType != type) {
            // 网络类型变更
            mCurNetworkInfoType = type;
            mRequestQueues[0].updateThreadPoolSize(getThreadPoolSize(type, 0));
            mRequestQueues[1].updateThreadPoolSize(getThreadPoolSize(type, 1));
            mRequestQueues[2].updateThreadPoolSize(getThreadPoolSize(type, 2));
        }
    }

    /**
     * 调度
     *
     * @param baseRequestOption 请求的参数项
     * @param request           具体的请求,如GET POST
     */
    public <T> void schedule(BaseRequestOption baseRequestOption, Request<T> request) {
        // 调度到相应队列
        int queneLev = baseRequestOption.getQueneLev();

        if (queneLev == 0) {
            mRequestQueues[0].add(request);
        } else if (queneLev == 1) {
            mRequestQueues[1].add(request);
        } else if (queneLev == 2) {
            mRequestQueues[2].add(request);
        } else {
            mRequestQueues[1].add(request);
        }
    }

}
