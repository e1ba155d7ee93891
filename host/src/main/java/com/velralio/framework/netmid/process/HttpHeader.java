/*
 * Supplies app and device values for request headers, drawn from Android system services and one
 * SharedPreferences file. getHttpHeader builds a static header map once and returns that same map
 * on later calls; BaseProcess adds per-request entries to it. The channel id is cached in
 * SharedPreferences and falls back to manifest meta-data when nothing is stored.
 */
package com.velralio.framework.netmid.process;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.velralio.framework.netmid.NetConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HttpHeader {
  private static final String SP_FILE_NAME = "HttpHeader";

  private static Map<String, String> httpHeader;

  public static final Map<String, String> getHttpHeader() {
    // Built lazily on first use. The fixed entries, including ClientType "3" and a UserTraceId
    // UUID, stay the same for the life of the process unless a caller overwrites them.
    if (httpHeader == null) {
      httpHeader = new HashMap<String, String>();
      httpHeader.put("ChannelId", getChannelId());
      httpHeader.put("ClientType", "3");
      httpHeader.put("AuthCode", "");
      httpHeader.put("OsVersion", "android_" + Build.VERSION.RELEASE);
      httpHeader.put("UserTraceId", UUID.randomUUID().toString());
    }
    return httpHeader;
  }

  public static final String getChannelId() {
    String channelId = getLocalChannelId();
    // An empty or missing stored value triggers the manifest lookup. Its result is saved even when
    // empty, so an empty result makes every later call repeat the lookup.
    if (channelId == null || channelId.length() < 1) {
      channelId = getXMLChannelId();
      saveChannelId(channelId);
    }
    return channelId;
  }

  private static final String getLocalChannelId() {
    return NetConfig.getContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
        .getString("channelId", "");
  }

  private static final void saveChannelId(String channelId) {
    SharedPreferences channelData =
        NetConfig.getContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = channelData.edit();
    editor.putString("channelId", channelId);
    editor.commit();
  }

  private static final String getXMLChannelId() {
    Context context = NetConfig.getContext();
    String channelId;
    try {
      ApplicationInfo appInfo =
          context.getPackageManager().getApplicationInfo(context.getPackageName(),
              PackageManager.GET_META_DATA);
      // With no meta-data the id is empty. If the key is absent, getString yields null, which
      // getChannelId then saves and returns.
      channelId = appInfo.metaData == null ? "" : appInfo.metaData.getString("UMENG_CHANNEL");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      channelId = "";
    }
    return channelId;
  }

  public static final String getDeviceId() {
    Context context = NetConfig.getContext();
    String deviceId = "";
    try {
      TelephonyManager tm =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      deviceId = tm.getDeviceId();
      // Falls back to ANDROID_ID when the telephony id is empty, and also when the telephony call
      // throws, for example without phone-state permission.
      if (TextUtils.isEmpty(deviceId)) {
        deviceId =
            Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      }
    } catch (Exception e) {
      deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    return deviceId;
  }

  public static final String getAppVersion() {
    Context context = NetConfig.getContext();
    String appVersion = "";
    try {
      appVersion =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {

    }
    return appVersion;
  }

  public static final int getClientType() {
    // Parses the cached ClientType entry, so it returns 3 unless that entry was changed; a
    // non-numeric value throws NumberFormatException.
    return Integer.valueOf(getHttpHeader().get("ClientType"));
  }
}
