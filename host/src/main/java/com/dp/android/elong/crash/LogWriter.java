/*
 * Logs and reports crashes through static state. init stores a context and an ILogSupport for the
 * other crash classes, which check getContext() for null before use. config copies a LogConfig
 * into IConfig. Each logException overload ends in Log.e. The JSONObject overload of
 * sendCrashLogToServer posts the record to SERVER_URL + "monitor/app" on a new thread.
 */
package com.dp.android.elong.crash;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.constants.IConfig;
import com.dp.android.elong.crash.support.ILogSupport;
import com.dp.android.elong.crash.support.LogConfig;
import com.velralio.myelong.AppConstants;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * 日志管理: 1、抛出的异常统一由此类进行处理 2、收到的服务器出错信息统一由此类进行处理
 * 3、崩溃日志发往服务器 (the monitor address under AppConstants.SERVER_URL)
 */
public class LogWriter {

    public final static String TAG = "LogWriter";
    /**
     * Crash is 1 and error is 0. The non-fatal levels, warning and debug, are negative.
     */
    public final static int LOG_LEVEL_ERROR = 0;		//错误
    public final static int LOG_LEVEL_CRASH = 1;		//闪退
    public final static int LOG_LEVEL_WARNING = -1;		//警告
    public final static int LOG_LEVEL_NORMAL = -2;		//调试信息

    /**
     * The app's answers about user and location, handed in by init.
     */
    public static ILogSupport logSupport;

    /**
     * Stays null until init runs. NetUtils and Utils.getPublicJSON skip context-based fields while
     * it is null.
     */
    private static Context context;

    /**
     * Should run before any report is built. A later call replaces both the context and the
     * support.
     */
    public static void init(Context ctx, ILogSupport support) {
        context = ctx;
        logSupport = support;
    }

    public static Context getContext() {
        return context;
    }

    public static void config(LogConfig config) {
        // Only these two LogConfig fields are copied. openAutoTest, openMonitor and
        // openSendHttpException are not read here.
        IConfig.WRITE_LOG_TO_WHERE = config.WRITE_LOG_TO_WHERE;
        IConfig.DEBUG_ON = config.openDebug;
    }

    /**
     * 记录log信息
     */
    public final static void logException(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public final static void logException(String tag, int level, Exception tr) {
        logException(tag, "", tr);
    }

    /**
     * 记录闪退信息
     */
    public final static void sendCrashLogToServer(Exception ex, int errorCode) {
        logException(TAG, "", ex);
    }

    /**
     * Sends a crash record (as ActivityCrashHandler builds it) to the monitor address on a worker
     * thread. Its "Header" entries travel as HTTP headers, the rest as the form field req.
     */
    public final static void sendCrashLogToServer(final JSONObject crashInfo) {
        // Each call starts its own thread, because Android refuses network I/O on the main thread.
        // Concurrent calls are neither queued nor ordered.
        new Thread() {
            @Override
            public void run() {
                JSONPostForJavaAPI(crashInfo);
            }
        }.start();
    }

    /**
     * 获得抛出异常的信息
     */
    public final static String getStackTrace(Throwable aThrowable) {
        // A null throwable gives an empty string. printStackTrace also writes the "Caused by"
        // chain.
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        Throwable cause = aThrowable;
        if (cause != null) {
            cause.printStackTrace(printWriter);
        }
        final String stacktraceAsString = result.toString();
        printWriter.close();
        return stacktraceAsString;
    }

    // 发包post到java api
    private final static void JSONPostForJavaAPI(JSONObject uploadMessage) {
        HttpClient httpClient = new DefaultHttpClient();
        try {
            // The record must carry a Header object. Without one, hearder is null and the keySet
            // call below throws a NullPointerException, which the outer catch logs, so nothing is
            // posted. Removing Header changes the caller's JSONObject, which keeps Header out of
            // the req field.
            JSONObject hearder = uploadMessage.getJSONObject("Header");
            uploadMessage.remove("Header");
            String monitorServerURL = AppConstants.SERVER_URL + "monitor/app";
            HttpPost httpPost = new HttpPost(monitorServerURL);
            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("req", uploadMessage.toJSONString()));
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            try {
                // Header values are applied after the fixed Content-Type. setHeader replaces a
                // header of the same name, so a "Content-Type" entry in Header would override the
                // one set above.
                for (String key : hearder.keySet()) {
                    httpPost.setHeader(key, hearder.getString(key));
                }
            } catch (JSONException e) {
                // Only a JSONException from reading a header value is caught here. The request is
                // still sent with the headers set so far.
                logException(TAG, "", e);
            }
            // The response is not examined. Its body is consumed so the connection can be released
            // before shutdown.
            httpClient.execute(httpPost).getEntity().consumeContent();
        } catch (Exception e) {
            logException(TAG, LOG_LEVEL_NORMAL, e);
        } finally {
            // Runs on success and on failure. Each call creates its own DefaultHttpClient, so
            // shutting it down affects no other request.
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * 响应码不正常后，读取请求的TraceId
     */
    public final static void sendHttpStatus2Server(JSONObject uploadMessage, String api_url, int statusCode) {
        readTraceId(uploadMessage);
    }

    public final static void sendHttpStatus2Server(String api_url, int statusCode) {
    }

    /**
     * http异常后的处理，当前不做任何操作
     */
    public final static void sendHttpException2MonitorServer(String api_url, Exception tr) {
    }

    public final static void sendHttpException2MonitorServer(JSONObject uploadMessage, String api_url, Exception tr) {
        readTraceId(uploadMessage);
    }

    /**
     * Reads the request's TraceId, from its Header or from the message itself.
     */
    private static void readTraceId(JSONObject uploadMessage) {
        // A "Header" key takes precedence over a top-level TraceId. Any exception while reading is
        // logged at warning level and not rethrown.
        try {
            if (uploadMessage.containsKey("Header")) {
                uploadMessage.getJSONObject("Header").getString("TraceId");
            } else if (uploadMessage.containsKey("TraceId")) {
                uploadMessage.getString("TraceId");
            }
        } catch (Exception e) {
            logException(TAG, LOG_LEVEL_WARNING, e);
        }
    }
}
