/*
 * Reads the device's connectivity state through Android's ConnectivityManager, TelephonyManager
 * and WifiManager and turns it into framework terms: a network class of WIFI, 2G, 3G or 4G,
 * whether the active mobile APN is a WAP APN and which proxy IP goes with it, readiness, and
 * carrier strings. getNetworkInfo builds a new NetworkEntity from the active network on each call.
 * isWap, getNetworkType and getWapProxyIP all read from it, and getProxy and getProxyHost reach it
 * through the context held by NetFrameworkManager. isNetworkReady also writes the Wi-Fi MAC
 * address into a shared static field as a side effect. surpportHttps registers an https scheme on
 * an Apache HttpClient.
 */
package com.velralio.framework.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.android.volley.HttpsHelper;
import com.velralio.framework.net.driver.NetFrameworkManager;
import com.velralio.infrastructure.net.NetworkEntity;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.Scheme;

public class NetUtils {
    public static final String TAG = "NetUtils";

    /**
     * 当前网络类型，3G移动网络
     */
    public static final int NETWORK_TYPE_3G = 0;
    /**
     * 当前网络类型，2G移动网络
     */
    public static final int NETWORK_TYPE_2G = 1;
    /**
     * 当前网络类型，无线WIFI
     */
    public static final int NETWORK_TYPE_WIFI = 2;
    /**
     * 当前网络类型，4G移动网络
     */
    public static final int NETWORK_TYPE_4G = 3;
    /**
     * APN 标识
     */
    public static final String WAPTYPE_CMWAP = "cmwap";
    public static final String WAPTYPE_UNIWAP = "uniwap";
    public static final String WAPTYPE_CTWAP = "ctwap";
    public static final String WAP3G_SYMBOL = "3gwap";
    /**
     * 移动通信网络 cmwap wap gateway
     */
    public static final String CMWAP_GATEWAY = "10.0.0.172:80";
    /**
     * cmwap ip
     */
    public static final String CMWAP_IP = "10.0.0.172";
    /**
     * cmwap 的端口
     */
    public static final int CMWAP_PORT = 80;
    /**
     * uniwap ip
     */
    public static final String UNIWAP_IP = "10.0.0.172";
    /**
     * 电信通信网络 ctwap wap gateway
     */
    public static final String CTWAP_IP = "10.0.0.200";
    /**
     * used for cmwap get real ip request
     */
    public static final String CMWAP_XHOST = "X-Online-Host";
    /**
     * Written only by isNetworkReady while Wi-Fi is connected; otherwise it keeps its last value
     * or this default.
     */
    static public String s_macAddress = "00:00:00:00:00:00";

    /**
     * 判断当前连接类型是否为wap
     *
     * @return true表示是,false表示否
     */
    public static final boolean isWap(Context context) {
        // Each call queries the system again. The flag is true only when the active network is
        // mobile and its APN contains one of the three WAP tokens.
        NetworkEntity networkEntity = getNetworkInfo(context);
        return networkEntity.isWap;
    }

    /**
     * Checks the mobile interface directly, even when it is not the active network. CONNECTING
     * counts as mobile here, while isNetworkReady accepts only CONNECTED.
     */
    public static boolean isMobileNetwork(Context context) {
        boolean isMobileNet = false;
        ConnectivityManager connectivityMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the manager or the mobile NetworkInfo is missing, the result is false rather than
        // an exception.
        if (connectivityMgr == null) {
            return isMobileNet;
        }
        NetworkInfo networkInfo = connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo == null) {
            return isMobileNet;
        }
        NetworkInfo.State state = networkInfo.getState();
        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
            isMobileNet = true;
        } else {
            isMobileNet = false;
        }
        return isMobileNet;
    }

    /**
     * 返回网络是否可用
     *
     * @param context
     * @return true, network is ready, false is not
     */
    public static final boolean isNetworkReady(Context context) {
        // Starts as ready and becomes false only when neither Wi-Fi nor mobile is CONNECTED, or
        // when any step throws, for example on a null context.
        boolean flag = true;
        try {
            // 检测WIFI是否可用
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Wi-Fi is checked first, and the mobile interface is consulted only when Wi-Fi is not
            // connected.
            NetworkInfo nwInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (nwInfo != null && nwInfo.getState() == NetworkInfo.State.CONNECTED) {
                // 获得WIFI mac地址
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                // Side effect: the shared static MAC address is overwritten with the current Wi-Fi
                // MAC.
                s_macAddress = info.getMacAddress();
            } else {
                // 检测移动网络是否可用
                nwInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (nwInfo == null || nwInfo.getState() != NetworkInfo.State.CONNECTED) {
                    flag = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * 返回网络类型类
     *
     * @param context
     * @return {@link #NETWORK_TYPE_2G, #NETWORK_TYPE_3G, #NETWORK_TYPE_WIFI,
     * #NETWORK_TYPE_4G}
     */
    public static final int getNetworkType(Context context) {

        NetworkEntity networkEntity = getNetworkInfo(context);

        // Wi-Fi wins before any subtype is examined, because subtypes are only filled in for
        // mobile networks.
        if (networkEntity.networkType == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_TYPE_WIFI;
        }

        // LTE maps to 4G and GPRS, EDGE, CDMA and 1xRTT map to 2G. Any other subtype value, such
        // as UMTS or HSPA, falls through to 3G.
        if (networkEntity.networkSubType == TelephonyManager.NETWORK_TYPE_LTE) {
            return NETWORK_TYPE_4G;
            // 2G网络类别判断
        } else if (networkEntity.networkSubType == TelephonyManager.NETWORK_TYPE_GPRS
                || networkEntity.networkSubType == TelephonyManager.NETWORK_TYPE_EDGE
                || networkEntity.networkSubType == TelephonyManager.NETWORK_TYPE_CDMA
                || networkEntity.networkSubType == TelephonyManager.NETWORK_TYPE_1xRTT) {
            return NETWORK_TYPE_2G;
            // 3G网络类别判断
        } else {
            return NETWORK_TYPE_3G;
        }
    }

    /**
     * 返回需要连接的代理IP
     *
     * @param context
     * @return
     */
    public static final String getWapProxyIP(Context context) {
        NetworkEntity networkEntity = getNetworkInfo(context);
        // Set only by getNetworkInfo for a CMWAP, CTWAP or UNIWAP APN. In every other case the
        // field keeps whatever value NetworkEntity starts with.
        return networkEntity.wapProxyServer;
    }

    /**
     * 返回网络信息类
     *
     * @param context
     * @return
     */
    public static final NetworkEntity getNetworkInfo(Context context) {
        NetworkEntity networkEntity = new NetworkEntity();

        ConnectivityManager connectivityMaanger = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is examined, so a connected but inactive interface is ignored
        // here.
        NetworkInfo networkInfo = connectivityMaanger.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // 获取当前网络APN
            String currentApn = networkInfo.getExtraInfo();
            if (currentApn != null) {
                currentApn = currentApn.toLowerCase();
                if (currentApn.contains(WAPTYPE_CMWAP)) {
                    networkEntity.isWap = true;
                    networkEntity.wapProxyServer = CMWAP_IP;
                } else if (currentApn.contains(WAPTYPE_CTWAP)) {
                    networkEntity.isWap = true;
                    networkEntity.wapProxyServer = CTWAP_IP;
                } else if (currentApn.contains(WAPTYPE_UNIWAP)) {
                    networkEntity.isWap = true;
                    networkEntity.wapProxyServer = UNIWAP_IP;
                }
            }
            // The type and subtype are recorded for every mobile network, whether or not its APN
            // is a WAP APN or is null.
            networkEntity.networkType = ConnectivityManager.TYPE_MOBILE;
            networkEntity.networkSubType = networkInfo.getSubtype();
        }
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // Wi-Fi sets only the type; the WAP fields and subtype stay at NetworkEntity's
            // defaults.
            networkEntity.networkType = ConnectivityManager.TYPE_WIFI;
        }
        return networkEntity;
    }

    public static final String getCarrier(Context context) {
        String carrier = null;
        try {
            carrier = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
            // The result falls back to "unknown" only when the lookup throws. A normal lookup
            // returns whatever operator name the TelephonyManager reports.
            carrier = "unknown";
        }

        return carrier;
    }

    public static final String getCarrierNetworkType(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Each call classifies the network again through getNetworkInfo.
            int netType = getNetworkType(context);
            String networkType = "unknown";
            switch (netType) {
                case NetUtils.NETWORK_TYPE_3G:
                    networkType = "3G";
                    break;
                case NetUtils.NETWORK_TYPE_4G:
                    networkType = "4G";
                    break;
                case NetUtils.NETWORK_TYPE_WIFI:
                    networkType = "WIFI";
                    break;
                case NetUtils.NETWORK_TYPE_2G:
                    networkType = "2G";
                    break;
                default:
                    networkType = "unknown";
                    break;
            }
            // The result has the form "operator;type", so an operator named Op on LTE gives
            // "Op;4G".
            StringBuilder sb = new StringBuilder();
            sb.append(tm.getNetworkOperatorName());
            sb.append(";").append(networkType);
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, and the result then has no semicolon part.
        return "unknown";
    }

    public static Proxy getProxy() {
        String host = "";
        int port = -1;
        // The system default proxy takes precedence. Otherwise the WAP proxy IP of the active
        // network is used with port 80. That path needs NetFrameworkManager to hold a context
        // already.
        if (android.net.Proxy.getDefaultHost() != null) {
            host = android.net.Proxy.getDefaultHost();
            port = android.net.Proxy.getDefaultPort();
        } else {
            host = NetUtils.getWapProxyIP(
                    NetFrameworkManager.getInstance().getContext());
            port = NetUtils.CMWAP_PORT;
        }
        // InetSocketAddress built from a host name tries to resolve that name at this point.
        SocketAddress sa = new InetSocketAddress(host, port);
        Proxy proxy = new Proxy(Proxy.Type.HTTP, sa);
        return proxy;
    }

    public static HttpHost getProxyHost() {
        HttpHost proxyHost;
        String scheme = "http";
        if (android.net.Proxy.getDefaultHost() != null) {
            // Chooses the proxy the same way as getProxy, but returns it as an Apache HttpHost
            // with the http scheme.
            proxyHost = new HttpHost(android.net.Proxy.getDefaultHost(),
                    android.net.Proxy.getDefaultPort(), scheme);
        } else {
            proxyHost = new HttpHost(NetUtils.getWapProxyIP(
                    NetFrameworkManager.getInstance().getContext()), NetUtils.CMWAP_PORT, scheme);
        }
        return proxyHost;
    }

    public static void surpportHttps(HttpClient httpClient) {
        // Registers https on port 443 with the SSL socket factory from HttpsHelper. Registering
        // under the same name replaces any https scheme the client already had.
        Scheme sch = new Scheme("https", HttpsHelper.getHttpClientSSlFactory(), 443);
        httpClient.getConnectionManager().getSchemeRegistry().register(sch);
    }

}
