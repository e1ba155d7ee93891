/*
 * Supplies crash-report helpers. They persist objects by Java serialization, write GMT+08:00 times
 * as "/Date(ms+0800)/" and parse them back, and get a device id that falls back to a stored UUID.
 * They also build the shared Header block and append error text to crashlog.txt in
 * AppConstants.CACHEDIR. getPublicJSON reads LogWriter.getContext(), and writeErrorInfo builds its
 * path from CACHEDIR, so both depend on those being set first.
 */
package com.dp.android.elong.crash.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.dp.android.elong.crash.constants.AppConstants;
import com.velralio.myelong.utils.Debug;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

public class Utils {

    public static final String TAG = "CrashUtils";

    /**
     * Writes the object with Java serialization, creating missing folders. Failures are logged.
     */
    public static boolean saveObject(String path, Object saveObject) {
        File f = new File(path);
        // A bare file name has no parent and skips this step. If mkdirs fails, the
        // FileOutputStream constructor throws, and the catch makes the method return false.
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(f));
            oos.writeObject(saveObject);
            // The true is returned after finally closes the stream. A failing close is only logged
            // and does not turn the result into false.
            return true;
        } catch (Exception e) {
            LogWriter.logException(TAG, "", e);
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
            } catch (Exception e) {
                LogWriter.logException(TAG, "", e);
            }
        }
        return false;
    }

    /**
     * Returns null for a missing or unreadable file.
     */
    public static Object restoreObject(String path) {
        File f = new File(path);
        // A missing file returns null without logging. A read or class failure is logged and also
        // returns null, so callers cannot tell the two cases apart.
        if (!f.exists()) {
            return null;
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            ois = new ObjectInputStream(fis);
            return ois.readObject();
        } catch (Exception e) {
            LogWriter.logException(TAG, "", e);
        } finally {
            try {
                // Closing the ObjectInputStream also closes the FileInputStream under it. fis is
                // closed directly only when the ObjectInputStream constructor threw, for example
                // on a bad stream header.
                if (ois != null) {
                    ois.close();
                } else if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                LogWriter.logException(TAG, "", e);
            }
        }
        return null;
    }

    /**
     * The app's time zone, GMT+08:00.
     */
    public static Calendar getCalendarInstance() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
    }

    /**
     * "/Date(1420070400000+0800)/" for the calendar's moment.
     */
    public static String toJSONDate(Calendar c) {
        // The millis are epoch time, which does not depend on the zone. The "+0800" suffix is
        // fixed text and is written whatever zone the calendar has.
        return "/Date(" + c.getTimeInMillis() + "+0800)/";
    }

    /**
     * Reads back the milliseconds of a toJSONDate string.
     */
    public static long JSONDatetoMillisDate(String jsonDate) {
        // Trace for "/Date(1420070400000+0800)/": "(" is at index 5, so start is 6, and the "+"
        // after it ends the digits, giving 1420070400000. Without a "+", as in "/Date(5)/", the
        // ")" ends the digits. Input that does not fit this form throws from substring or
        // parseLong.
        int start = jsonDate.indexOf("(") + 1;
        int end = jsonDate.indexOf("+", start);
        return Long.parseLong(jsonDate.substring(start, end < 0 ? jsonDate.indexOf(")") : end));
    }

    /**
     * The device's Android id; where there is none, an id made once and kept in the app's
     * preferences.
     */
    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID switches to the stored id. The UUID is made on the first such
        // call and committed synchronously, so later calls return the same value until the app's
        // data is cleared.
        if (TextUtils.isEmpty(id)) {
            SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            id = sp.getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                sp.edit().putString("deviceId", id).commit();
            }
        }
        return id;
    }

    /**
     * {"Header":{"Version", "OsVersion", "ChannelId", "ClientType"}}, the part every report shares.
     * Version and ChannelId stay out until LogWriter.init has given a context.
     */
    public static JSONObject getPublicJSON() {
        JSONObject header = new JSONObject();
        Context ctx = LogWriter.getContext();
        // Without a context, only OsVersion and ClientType are set. A NameNotFoundException is
        // logged, and the header keeps whatever was put before the failure.
        if (ctx != null) {
            try {
                header.put("Version", ctx.getPackageManager()
                        .getPackageInfo(ctx.getPackageName(), 0).versionName);
                android.os.Bundle meta = ctx.getPackageManager().getApplicationInfo(
                        ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (meta != null) {
                    header.put("ChannelId", meta.getString("UMENG_CHANNEL"));
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogWriter.logException(TAG, "", e);
            }
        }
        header.put("OsVersion", "android_" + Build.VERSION.RELEASE);
        header.put("ClientType", 3);
        JSONObject json = new JSONObject();
        json.put("Header", header);
        return json;
    }

    /**
     * Appends the stack trace and the text to crashlog.txt in the crash folder.
     */
    public static void writeErrorInfo(Throwable t, String info) {
        // If CACHEDIR is still empty, the path is just "crashlog.txt", relative to the process's
        // working folder. The trace and the info are appended as separate writes, each prefixed
        // with CRLF.
        String path = AppConstants.CACHEDIR + "crashlog.txt";
        if (t != null) {
            Debug.writeLog(path, "\r\n" + LogWriter.getStackTrace(t));
        }
        if (info != null) {
            Debug.writeLog(path, "\r\n" + info);
        }
    }
}
