/*
 * Static facade over a shared Countly instance for recording analytics events. init stores a
 * CountlyConfig that getConfig requires; before init, getConfig throws, and the record methods
 * catch that and log it. The show, click and info methods add common fields to the caller's map
 * before sending it with count 1: login status as 1 or 2 and an optional business channel. Show
 * and info also add app type "3" and the manifest channel. Exceptions in the record, onStart and
 * onStop methods go to LogWriter instead of propagating.
 */
package com.velralio.mobile.countly;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.mobile.countly.support.Countly;
import com.velralio.mobile.countly.support.CountlyConfig;

import java.util.Map;

public class ElongCountly {

    private static final String TAG = "ElongCountly";
    /**
     * Null until init runs; read through getConfig by the show, click and info recorders.
     */
    private static CountlyConfig countlyConfig;

    public static void init(CountlyConfig countlyConfig) {
        ElongCountly.countlyConfig = countlyConfig;
    }

    public static CountlyConfig getConfig() {
        if (countlyConfig == null) {
            throw new IllegalStateException("ElongCountly has not init.");
        }
        return countlyConfig;
    }

    /**
     * Returns the UMENG_CHANNEL manifest meta-data value. It returns "1.0" when there is no
     * meta-data bundle or the package lookup fails, and null when the bundle lacks that key or
     * holds a non-string there.
     */
    public static String getChannelId(Context context) {
        String channelId = "1.0";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context
                    .getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                String channel = applicationInfo.metaData.getString("UMENG_CHANNEL");

                channelId = channel;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return channelId;
    }

    /**
     * Exceptions from Countly are logged and swallowed, so a lifecycle caller never sees them.
     */
    public static final void onStart() {
        try {
            Countly.sharedInstance().onStart();
        } catch (Exception e) {
            LogWriter.logException(TAG, 0, e);
        }
    }

    public static final void onStop() {
        try {
            Countly.sharedInstance().onStop();
        } catch (Exception e) {
            LogWriter.logException(TAG, 0, e);
        }
    }


    /**
     * 记录show事件
     **/
    public static void recordShowEvent(Map<String, Object> eventMap) {
        // A null map is ignored. The map is changed in place, so the caller sees the added keys,
        // and existing values under these keys are overwritten.
        if (eventMap != null) {
            try {
                eventMap.put("channelId", ElongCountly
                        .getChannelId(ElongCountly.getConfig().getContext()));
                eventMap.put("appt", "3");
                // Status is 1 for a logged-in user and 2 otherwise. If this throws, the catch logs
                // it and no event is sent, but channelId and appt stay in the map.
                eventMap.put("status", getConfig().getSupport().getUser()
                        .isLogin() ? 1 : 2);

                String ch = getConfig().getSupport().getBizChannel();
                // A null or empty channel leaves any "ch" value already in the map as it was.
                if (!TextUtils.isEmpty(ch)) {
                    eventMap.put("ch", ch);
                }
                recordEvent("show", eventMap);
            } catch (Exception e) {
                LogWriter.logException(TAG, 0, e);
            }
        }
    }

    /**
     * 记录点击事件
     */
    public static void recordClickEvent(Map<String, Object> eventMap) {
        // Unlike show and info, click events get no channelId or appt fields.
        if (eventMap != null) {
            try {
                eventMap.put("status", getConfig().getSupport().getUser()
                        .isLogin() ? 1 : 2);
                String ch = getConfig().getSupport().getBizChannel();
                if (!TextUtils.isEmpty(ch)) {
                    eventMap.put("ch", ch);
                }
                recordEvent("click", eventMap);
            } catch (Exception e) {
                LogWriter.logException(TAG, 0, e);
            }
        }
    }

    /**
     * 记录info事件
     **/
    public static void recordInfoEvent(Map<String, Object> eventMap) {
        if (eventMap != null) {
            try {
                eventMap.put("appt", "3");
                eventMap.put("channelId", ElongCountly
                        .getChannelId(ElongCountly.getConfig().getContext()));
                eventMap.put("status", getConfig().getSupport().getUser()
                        .isLogin() ? 1 : 2);

                String ch = getConfig().getSupport().getBizChannel();
                if (!TextUtils.isEmpty(ch)) {
                    eventMap.put("ch", ch);
                }
                recordEvent("info", eventMap);
            } catch (Exception e) {
                LogWriter.logException(TAG, 0, e);
            }
        }
    }

    /**
     * Has no catch of its own; every caller invokes it inside a try block, so Countly exceptions
     * reach LogWriter there.
     */
    private static void recordEvent(String key, Map<String, Object> segmentation) {
        Countly.sharedInstance().recordEvent(key, segmentation, 1);
    }

    /**
     * Sends the map unchanged with a caller-chosen count, adding no status, channel or app type,
     * and logs any exception.
     */
    @Deprecated
    public static void recordEvent(String key,
                                   Map<String, Object> segmentation, int count) {
        try {
            Countly.sharedInstance().recordEvent(key, segmentation, count);
        } catch (Exception e) {
            LogWriter.logException(TAG, 0, e);
        }
    }

}
