/*
 * Turns screen starts, screen stops and events into analytics records and sends them. The record
 * method adds app, device, user and location fields from the current config and its support
 * object. It then turns each record into a JSON line and a form body on the caller's thread, and
 * hands both to one worker thread that may append the line to a local file before posting the
 * body.
 */
package com.velralio.mobile.countly.support;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.mobile.countly.ElongCountly;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's analytics recorder. A session runs from the first screen's onStart to the last
 * screen's onStop; sessions and events go, one record each, to the "i" address under the
 * configured server URL as form fields, in order, from a worker thread. With no config yet
 * (ElongCountly.init not called) nothing is recorded.
 */
public class Countly {

    private static final String TAG = "Countly";
    private static final String LOCAL_FILE = "countly.txt";

    private static Countly instance;

    /**
     * One worker thread runs the queued sends one after another, so a slow post delays every later
     * record.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private int activityCount;
    private long sessionStart;

    public static synchronized Countly sharedInstance() {
        if (instance == null) {
            instance = new Countly();
        }
        return instance;
    }

    public synchronized void onStart() {
        // Post-increment: only the step from 0 to 1 opens a session; a second screen starting
        // takes the count from 1 to 2 and sends nothing.
        if (activityCount++ == 0) {
            sessionStart = System.currentTimeMillis();
            JSONObject record = new JSONObject();
            record.put("begin_session", 1);
            record(record);
        }
    }

    /**
     * A stop with no start open is ignored.
     */
    public synchronized void onStop() {
        // Only the step from 1 to 0 closes the session; the duration is in whole seconds, e.g.
        // 125,400 ms since sessionStart gives 125.
        if (activityCount > 0 && --activityCount == 0) {
            JSONObject record = new JSONObject();
            record.put("end_session", 1);
            record.put("session_duration", (System.currentTimeMillis() - sessionStart) / 1000);
            record(record);
        }
    }

    /**
     * Each call sends its event alone in a one-item events array.
     */
    public void recordEvent(String key, Map<String, Object> segmentation, int count) {
        JSONObject event = new JSONObject();
        event.put("key", key);
        event.put("count", count);
        event.put("segmentation", segmentation);
        event.put("timestamp", System.currentTimeMillis() / 1000);
        JSONArray events = new JSONArray();
        events.add(event);
        JSONObject record = new JSONObject();
        record.put("events", events);
        record(record);
    }

    private void record(JSONObject record) {
        final CountlyConfig config;
        try {
            config = ElongCountly.getConfig();
        } catch (IllegalStateException e) {
            return;
        }
        try {
            ICountlySupport support = config.getSupport();
            // These puts come after the caller's fields, so a caller key with the same name is
            // overwritten.
            record.put("app_key", config.getAppKey());
            record.put("app_name", config.getAppName());
            record.put("client_type", config.getClientType());
            record.put("device_id", support.getDeviceId());
            record.put("push_id", support.getPushId());
            record.put("ch", support.getBizChannel());
            record.put("timestamp", System.currentTimeMillis() / 1000);
            if (support.getUser() != null && support.getUser().isLogin()) {
                record.put("card_no", support.getUser().getCardNo());
            }
            GPSPoint point = support.getGPSPoint();
            if (point != null) {
                record.put("location", point.getLatitude() + "," + point.getLongitude());
            }
            // The JSON line is what goes to the debug log and the local file.
            final String line = record.toJSONString();
            if (config.isDebug()) {
                Log.d(TAG, line);
            }
            // Read here on the caller's thread and captured for the worker.
            final boolean toLocal = support.isNeedWriteCountlyDataToLocaltxt();
            final StringBuilder body = new StringBuilder();
            // Each field becomes key=value, joined by "&"; a String is URL-encoded as it is, any
            // other value first as JSON text, e.g. begin_session 1 becomes begin_session=1.
            for (Map.Entry<String, Object> field : record.entrySet()) {
                Object value = field.getValue();
                body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=')
                        .append(URLEncoder.encode(value instanceof String ? (String) value
                                : JSONObject.toJSONString(value), "UTF-8"));
            }
            sender.execute(new Runnable() {
                @Override
                public void run() {
                    if (toLocal) {
                        writeLocal(config, line);
                    }
                    // The server URL is joined to "i" with no separator, so a base ending in "/"
                    // yields a path ending in "/i".
                    post(config.getServerUrl() + "i", body.toString());
                }
            });
        } catch (Exception e) {
            // Any failure while building is logged, and the record is lost without being queued.
            LogWriter.logException(TAG, "", e);
        }
    }

    private static void writeLocal(CountlyConfig config, String line) {
        FileWriter writer = null;
        try {
            // Opened in append mode, so lines from every record add up in the app's files
            // directory.
            writer = new FileWriter(new File(config.getContext().getFilesDir(), LOCAL_FILE), true);
            writer.write(line + "\n");
            writer.close();
        } catch (Exception e) {
            LogWriter.logException(TAG, "", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static void post(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Asking for the status makes the connection finish the request; the status and reply
            // body are ignored, and a failed send is logged, not retried.
            conn.getResponseCode();
        } catch (Exception e) {
            LogWriter.logException(TAG, "", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
