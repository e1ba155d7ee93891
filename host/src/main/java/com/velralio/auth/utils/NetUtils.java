/*
 * Answers connectivity questions from ConnectivityManager: whether mobile data is up, whether any
 * network is ready, and what the Wi-Fi MAC address is. isNetworkReady also caches that MAC address
 * in the shared static s_macAddress, which keeps its placeholder until a call finds Wi-Fi
 * connected.
 */
package com.velralio.auth.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络代理帮助类
 */
public class NetUtils {

	public static final String	TAG						= "NetUtils";

	/**
	 * CMWAP_GATEWAY is CMWAP_IP and CMWAP_PORT joined by a colon, and UNIWAP_IP repeats CMWAP_IP.
	 */
	public static final String	CMWAP_GATEWAY			= "10.0.0.172:80";
	public static final String	CMWAP_IP				= "10.0.0.172";
	public static final int		CMWAP_PORT				= 80;
	public static final String	UNIWAP_IP				= "10.0.0.172";

	public static final String	WAPTYPE_CMWAP			= "cmwap";
	public static final String	WAPTYPE_CTWAP			= "ctwap";
	public static final String	WAPTYPE_UNIWAP			= "uniwap";
	public static final String	CTWAP_IP				= "10.0.0.200";
	public static final String	WAP3G_SYMBOL			= "3gwap";
	public static final String	CMWAP_XHOST				= "X-Online-Host";

	/**
	 * The network type codes are not in generation order: 3G is 0, 2G is 1, Wi-Fi is 2 and 4G is
	 * 3.
	 */
	public static final int		NETWORK_TYPE_3G			= 0;
	public static final int		NETWORK_TYPE_2G			= 1;
	public static final int		NETWORK_TYPE_WIFI		= 2;
	public static final int		NETWORK_TYPE_4G			= 3;		//LTE / 4G

	/**
	 * Placeholder until isNetworkReady finds Wi-Fi connected and overwrites it; getMacAddress does
	 * not touch it.
	 */
	public static String		s_macAddress			= "00:00:00:00:00:00";

	public static boolean isMobileNetwork(Context context) {

		boolean isMobileNwtwork = false;

		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (manager != null) {
			NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (networkInfo != null) {
				NetworkInfo.State mobile = networkInfo.getState();
				// CONNECTING counts as mobile here, unlike isNetworkReady, which needs CONNECTED.
				if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
					isMobileNwtwork = true;
				}
			}
		}
		return isMobileNwtwork;
	}

	/**
	 * 获得全局的macAddress地址
	 * 
	 * @return
	 */
	public final static String getMacAddress(Context context) {

		// Stays empty when Wi-Fi is not connected or when any lookup throws.
		String mac = "";
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (networkInfo != null) {
				if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
					WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					mac = wifiInfo.getMacAddress();
				}
			}
		} catch (Exception e) {

		}
		return mac;
	}

	public final static boolean isNetworkReady(Context context) {

		// Starts true and is returned as true unless Wi-Fi and mobile are both found not connected
		// or a lookup throws.
		boolean isnetwork = true;
		try {

			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifink = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifink != null && wifink.getState() == NetworkInfo.State.CONNECTED) {
				WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				s_macAddress = wifiInfo.getMacAddress();
			} else {
				NetworkInfo netOrion = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// For example, with Wi-Fi disconnected and mobile CONNECTING this gives false,
				// while isMobileNetwork would report true.
				if (netOrion == null || netOrion.getState() != NetworkInfo.State.CONNECTED) {
					isnetwork = false;
				}
			}
		} catch (Exception e) {
			isnetwork = false;
		}
		return isnetwork;
	}
}
