/*
 * Reads Android connectivity state to classify the current network. isWap and isMobileNetwork
 * query ConnectivityManager afresh on each call. isNetworkReady also records the active subtype,
 * the connected transport and, on Wi-Fi, the MAC address in public static fields. getNetworkType
 * reads only those fields, so it reflects the last isNetworkReady call and returns 0 until one has
 * set them.
 */
package com.velralio.infrastructure.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetUtils {

    public static final String CMWAP_SYMBOL = "cmwap";
    public static final String WAP3G_SYMBOL = "3gwap";
    public static final String CMWAP_XHOST = "X-Online-Host";
    public static final String CMWAP_IP = "10.0.0.172";
    public static final int CMWAP_PORT = 80;
    public static final String CMWAP_GATEWAY = "10.0.0.172:80";

    /**
     * Only an active mobile network can match; its extra info is lowercased and searched for
     * "wap", so "CMWAP" and "3gwap" both give true, while a null extra info gives false.
     */
    public static final boolean isWap(Context context) {
        ConnectivityManager connectivityMaanger =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityMaanger.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = info.getExtraInfo();
            if (extraInfo != null) {
                extraInfo = extraInfo.toLowerCase();
                if (extraInfo.contains("wap")) { return true; }
            }
        }
        return false;
    }

    /**
     * Checks the mobile network even when another network is the active one, so this can return
     * true while Wi-Fi carries traffic; CONNECTING counts as well as CONNECTED.
     */
    public static boolean isMobileNetwork(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // 无移动网络的设备返回null
        if (mobileInfo == null) { return false; }
        NetworkInfo.State mobile = mobileInfo.getState();
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) { return true; }
        return false;
    }

    /**
     * Written only by isNetworkReady, and only on its success branches, so a later call that finds
     * no connection leaves the previous values in place.
     */
    public static String s_macAddress = "00:00:00:00:00:00";
    public static int s_networkType = -1;
    public static int s_networkSubType = -1;

    public static final boolean isNetworkReady(Context context) {
        boolean isNetWorkReady = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // The subtype comes from the active network, which need not be the transport
                // picked below.
                s_networkSubType = activeNetworkInfo.getSubtype();
            }

            // Wi-Fi is checked first, so when both Wi-Fi and mobile are connected the type is
            // recorded as Wi-Fi.
            NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (null != ni && ni.getState() == NetworkInfo.State.CONNECTED) {
                s_networkType = ConnectivityManager.TYPE_WIFI;
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                s_macAddress = info.getMacAddress();
                isNetWorkReady = true;
            } else {
                ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
                    s_networkType = ConnectivityManager.TYPE_MOBILE;
                    isNetWorkReady = true;
                }
            }
        } catch (Exception e) {
            // Any failure reports not ready, but fields assigned before the exception keep their
            // new values.
            isNetWorkReady = false;
            e.printStackTrace();
        }
        return isNetWorkReady;
    }

    /**
     * Returns 3 for Wi-Fi, 1 for the four 2G subtypes listed, and 0 for any other case, including
     * other mobile subtypes and the unset state; for example, a mobile type with subtype EDGE
     * gives 1.
     */
    public static final int getNetworkType() {
        int i = 0;
        if (s_networkType == ConnectivityManager.TYPE_WIFI) {
            i = 3;
        } else if (s_networkSubType == TelephonyManager.NETWORK_TYPE_1xRTT
                || s_networkSubType == TelephonyManager.NETWORK_TYPE_CDMA
                || s_networkSubType == TelephonyManager.NETWORK_TYPE_EDGE
                || s_networkSubType == TelephonyManager.NETWORK_TYPE_GPRS) {
            i = 1;
        }
        return i;
    }
}
