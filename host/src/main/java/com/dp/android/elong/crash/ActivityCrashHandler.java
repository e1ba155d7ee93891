/*
 * Installs a process-wide handler for uncaught exceptions. When a crash happens, it builds a JSON
 * crash report with the page, exception, device state and user details, saves it on a background
 * thread, and then ends the process. When IConfig.WRITE_LOG_TO_WHERE is 2, the next init reads the
 * saved report back and uploads it. A report that repeats the last uploaded crash within a day is
 * not uploaded. Mode 3 installs nothing.
 */
package com.dp.android.elong.crash;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.constants.AppConstants;
import com.dp.android.elong.crash.constants.IConfig;
import com.dp.android.elong.crash.utils.FileUtil;
import com.dp.android.elong.crash.utils.NetUtils;
import com.dp.android.elong.crash.utils.Utils;
import com.velralio.infrastructure.net.NetworkEntity;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URLEncoder;

public class ActivityCrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ActivityCrashHandler INSTANCE = null;
    /**
     * Set only by init. uncaughtException reads it to find the page name, the preferences and the
     * device ID.
     */
    private Context mContext;
    /**
     * Holds the newest saved report that has not been uploaded, under AppConstants.CACHEDIR.
     */
    private static final String CRASH_REPORTER = "crash.log";
    /**
     * Holds a copy of the last uploaded report, so the next report can be compared with it in
     * isSameCrash.
     */
    private static final String CRASH_REPORTER_BACKUP = "crash.bak";

    private ActivityCrashHandler() {
    }

    public static ActivityCrashHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ActivityCrashHandler();
        }
        return INSTANCE;
    }

    public void init(final Context ctx) {
        if (IConfig.WRITE_LOG_TO_WHERE == 3) {// 此模式下不安装崩溃处理，直接返回
            return;
        }
        this.mContext = ctx;
        // Ends with a separator so that the file names above can be joined straight onto it, both
        // here at startup and later in saveCrashInfo2File.
        AppConstants.CACHEDIR = ctx.getCacheDir().getAbsolutePath()
                + File.separator;
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Runs on the calling thread, after the handler is installed, so any report left by the
        // previous run is checked at every startup.
        reportCrashLog(ctx);

    }

    /**
     * 上传保存的崩溃数据
     * 
     * @param ctx
     */
    private void reportCrashLog(final Context ctx) {
        if (IConfig.WRITE_LOG_TO_WHERE == 2) {// 如果是发送服务器写日志需要这些操作
            // 崩溃日志上次的保存内容
            final Object obj = Utils.restoreObject(AppConstants.CACHEDIR
                    + CRASH_REPORTER);// 最新的日志
            // 崩溃日志最后一次备份的保存内容
            final Object obj2 = Utils.restoreObject(AppConstants.CACHEDIR
                    + CRASH_REPORTER_BACKUP);// 上次的日志

            if (obj != null) {
                try {
                    JSONObject info = JSONObject.parseObject((String) obj);
                    // The steps run in order: upload, copy to backup, then delete the log. If the
                    // crash counts as the same one, nothing is uploaded and crash.log stays in
                    // place, so it is checked again on the next launch.
                    if (!isSameCrash(info, JSONObject.parseObject((String) obj2))) {
                        LogWriter.sendCrashLogToServer(info);
                        Utils.saveObject(AppConstants.CACHEDIR
                                + CRASH_REPORTER_BACKUP, obj);
                        FileUtil.deleteFile(AppConstants.CACHEDIR
                                + CRASH_REPORTER);
                    }
                } catch (Exception e) {
                    // Any failure here, such as a parse error, leaves both files as they were.
                    LogWriter.logException(TAG, "", e);
                }
            }
        }
    }

    /**
     * Treats two reports as one crash when PageName and ExceptionName match and the CrashTime
     * difference is below 86,400,000 ms. For example, crashes at 09:00 and 20:00 on the same day
     * differ by 39,600,000 ms, so they match. A difference of 25 hours (90,000,000 ms) does not
     * match. A negative difference also counts as below the limit.
     */
    private boolean isSameCrash(JSONObject curCrash, JSONObject lastCrash) {
        boolean rs = false;
        if (lastCrash != null && !lastCrash.isEmpty()) {
            try {
                curCrash = curCrash.getJSONObject("AppCrashDetail");
                lastCrash = lastCrash.getJSONObject("AppCrashDetail");

                final String curPage = curCrash.getString("PageName");
                final String curException = curCrash
                        .getString("ExceptionName");
                final double number1 = Utils.JSONDatetoMillisDate(curCrash
                        .getString("CrashTime"));

                final String lastPage = lastCrash.getString("PageName");
                final String lastException = lastCrash
                        .getString("ExceptionName");
                final double number2 = Utils.JSONDatetoMillisDate(lastCrash
                        .getString("CrashTime"));

                final boolean isTmp = number1 - number2 < 24 * 60 * 60 * 1000;

                if (curPage != null && curPage.equals(lastPage)
                        && curException != null && curException.equals(lastException) && isTmp) {
                    rs = true;
                }
            } catch (Exception ex) {
                // Any exception, such as a missing AppCrashDetail, leaves rs false, so the report
                // is treated as new and uploaded.
                LogWriter.logException(TAG, -2, ex);
            }
        }
        return rs;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        // Runs on the crashing thread. The user and device string is joined directly in front of
        // the printed stack trace, with no separator, and together they form the trace text.
        collectCrashInfoForElong(mContext, ex.getClass().getName(),
                getUserInfo().concat(getStackTrace(ex)));
    }

    /**
     * 记录用户登录信息、设备信息
     * 
     * @return
     */
    private String getUserInfo() {
        // Builds comma-separated "Key:value" pairs. When no location is available, "LocationInfo:"
        // is followed directly by ",PluginsVersionInfo:".
        StringBuffer sb = new StringBuffer();
        if (LogWriter.logSupport.isLogin()
                && !TextUtils.isEmpty(LogWriter.logSupport.getUserPhoneNo())) {
            sb.append("PhoneNo:");
            sb.append(LogWriter.logSupport.getUserPhoneNo());
            sb.append(",CardNo:");
            sb.append(LogWriter.logSupport.getUserCardNo());
            sb.append(",");
        } else {
            // Used when no login is present, or when the logged-in phone number is empty. It falls
            // back to the stored "newaccount" value, or an empty string.
            final SharedPreferences prefrences = PreferenceManager
                    .getDefaultSharedPreferences(mContext);
            if (prefrences != null) {
                sb.append("PhoneNo:");
                sb.append(prefrences.getString("newaccount", ""));
                sb.append(",");
            }
        }
        sb.append("DeviceID:");
        sb.append(Utils.getDeviceID(mContext));
        sb.append(",");
        NetworkEntity networkInfo = NetUtils.getNetworkInfo();
        sb.append("NetWorkType:");
        // Any type other than TYPE_WIFI is reported as "Mobile".
        if (networkInfo.networkType == ConnectivityManager.TYPE_WIFI) {
            sb.append("WIFI");
        } else {
            sb.append("Mobile");
        }
        sb.append(",NetWorkSubType:");
        sb.append(networkInfo.networkSubType);
        sb.append(",LocationInfo:");
        if (LogWriter.logSupport.isLocateSuccess()) {
            sb.append("***CityName:");
            sb.append(LogWriter.logSupport.getCityName());
            sb.append(",AddressName:" + LogWriter.logSupport.getAddressName());
            sb.append(",Lat:");
            sb.append(LogWriter.logSupport.getLatitude());
            sb.append(",Lng:");
            sb.append(LogWriter.logSupport.getLongitude());
        }
        sb.append(",PluginsVersionInfo:");
        sb.append(LogWriter.logSupport.getPluginsVersionInfo());
        return sb.toString();
    }

    /**
     * 收集程序崩溃的信息
     * 
     * @param ctx
     * @param exceptionName
     * @param exceptionTrace
     */
    public void collectCrashInfoForElong(final Context ctx,
            final String exceptionName, final String exceptionTrace) {
        final JSONObject public_JSON = Utils.getPublicJSON();
        try {
            final JSONObject appCrashDetail = new JSONObject();
            // Header supplies the version, OS, channel and client type. If Header is missing, an
            // empty object is used, so those four fields are stored as null.
            JSONObject tmp_JSON = (JSONObject) public_JSON.get("Header");
            if (tmp_JSON == null) {
                tmp_JSON = new JSONObject();
            }
            final ActivityManager activityManager = (ActivityManager) ctx
                    .getSystemService(Context.ACTIVITY_SERVICE);
            String pageName = ctx.getClass().getName();
            // When the context's class has this fixed base name, its superclass name is recorded
            // instead, so the report names the concrete screen.
            if ("com.velralio.mobile.plugin.baseactivity".equals(pageName)
                    && ctx.getClass().getSuperclass() != null) {
                pageName = ctx.getClass().getSuperclass().getName();
            }
            ActivityManager.MemoryInfo mi_before = new ActivityManager.MemoryInfo();
            // Fills mi_before with the device's memory figures: available memory, the low-memory
            // threshold and the low-memory flag.
            activityManager.getMemoryInfo(mi_before);

            final String memoryInfo = "Memory info:" + mi_before.availMem + ","
                    + "app holds:" + mi_before.threshold + ","
                    + "Low Memory:" + mi_before.lowMemory;
            appCrashDetail.put("PageName", pageName);
            appCrashDetail.put("ExceptionName", exceptionName);
            appCrashDetail.put("ExceptionType", 1);
            // The single-argument encode uses the platform default charset. It turns newlines into
            // %0A and spaces into '+', so the trace fits in one JSON string.
            appCrashDetail.put("ExceptionsStackDetail",
                    URLEncoder.encode(exceptionTrace));
            appCrashDetail.put("AppVersion", tmp_JSON.get("Version"));
            appCrashDetail.put("OsVersion", tmp_JSON.get("OsVersion"));
            appCrashDetail.put("DeviceModel", Build.MODEL);
            appCrashDetail.put("NetWorkType", NetUtils.getNetworkType());
            appCrashDetail.put("DeviceStatus", memoryInfo);
            appCrashDetail.put("ChannelId", tmp_JSON.get("ChannelId"));
            appCrashDetail.put("ClientType", tmp_JSON.get("ClientType"));
            appCrashDetail.put("NetWorkCarrier", "Unknown");
            // isSameCrash later converts this value back to milliseconds with
            // JSONDatetoMillisDate.
            appCrashDetail
                    .put("CrashTime", Utils.toJSONDate(Utils.getCalendarInstance()));
            appCrashDetail.put("appName", AppConstants.APPNAME);
            public_JSON.put("AppCrashDetail", appCrashDetail);
            // The report is serialized before the thread starts, so the thread only receives a
            // finished string.
            final String rquestParam = public_JSON.toString();
            new Thread() {
                @Override
                public void run() {
                    saveCrashInfo2File(rquestParam);
                    // Runs only after the save returns, so the report is written before the
                    // process ends. The crashing thread returns as soon as this thread has
                    // started.
                    System.exit(0);
                }
            }.start();
        } catch (Exception e) {
            // If building the report fails, nothing is saved and this method does not end the
            // process.
            if (IConfig.WRITE_LOG_TO_WHERE == 2) {
                LogWriter.logException(TAG, -2, e);
            }
        }
    }

    private String getStackTrace(Throwable th) {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        Throwable cause = th;
        // printStackTrace already prints the cause chain.
        if (cause != null) {
            // Returns an empty string when th is null.
            cause.printStackTrace(printWriter);
        }
        final String stacktraceAsString = result.toString();
        printWriter.close();
        return stacktraceAsString;
    }

    private void saveCrashInfo2File(String msg) {
        // Mode 1 hands the report to Utils.writeErrorInfo. Every other mode saves it to crash.log,
        // which reportCrashLog uploads on the next launch only in mode 2.
        if (IConfig.WRITE_LOG_TO_WHERE == 1) {
            Utils.writeErrorInfo(null, msg);
        } else {
            Utils.saveObject(AppConstants.CACHEDIR + CRASH_REPORTER, msg);
        }

    }

}
