/*
 * Classifies the active network connection. getNetworkInfo reads it from ConnectivityManager into
 * a new NetworkEntity, recording whether a mobile access point name marks a WAP proxy and which
 * proxy address goes with it. The other methods derive a single answer from that entity. Nothing
 * is cached, so each call queries the system again.
 */
package com.velralio.myelong.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.velralio.infrastructure.net.NetworkEntity;

public class ElongNetUtils {
	public static final String TAG = "NetUtils";

	/**
	 * These codes belong to this class and differ from ConnectivityManager's values (WIFI is 2
	 * here), so compare getNetworkType results only against these constants.
	 */
	public static final int NETWORK_TYPE_3G = 0;
	public static final int NETWORK_TYPE_2G = 1;
	public static final int NETWORK_TYPE_WIFI = 2;
	public static final int NETWORK_TYPE_4G = 3;

	public static final String WAPTYPE_CMWAP = "cmwap";
	public static final String WAPTYPE_CTWAP = "ctwap";
	public static final String WAPTYPE_UNIWAP = "uniwap";

	public static final String WAP3G_SYMBOL = "3gwap";

	// for wap ip address
	public static final String CMWAP_IP = "10.0.0.172";
	public static final String CMWAP_GATEWAY = "10.0.0.172:80";
	public static final int CMWAP_PORT = 80;
	// header for online host
	public static final String CMWAP_XHOST = "X-Online-Host";
	public static final String CTWAP_IP = "10.0.0.200";
	public static final String UNIWAP_IP = "10.0.0.172";

	public static String s_macAddress = "00:00:00:00:00:00";

	public static final boolean isWap(Context mContext) {
		return getNetworkInfo(mContext).isWap;

	}

	public static final String getWapProxyIP(Context mContext) {
		return getNetworkInfo(mContext).wapProxyServer;
	}

	public static final NetworkEntity getNetworkInfo(Context mContext) {
		NetworkEntity networkInfo = new NetworkEntity();
		ConnectivityManager connectivityMaanger = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityMaanger.getActiveNetworkInfo();

		// The extra info is lowercased and checked by substring in the order cmwap, ctwap, uniwap,
		// and the first match wins. For example, "CMWAP" becomes "cmwap" and selects CMWAP_IP. Any
		// other name leaves isWap and the proxy untouched.
		if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
			String extraInfo = info.getExtraInfo();
			if (extraInfo != null) {
				extraInfo = extraInfo.toLowerCase();
				if (extraInfo.contains(WAPTYPE_CMWAP)) {

					networkInfo.isWap = true;
					networkInfo.wapProxyServer = CMWAP_IP;
				} else if (extraInfo.contains(WAPTYPE_CTWAP)) {

					networkInfo.isWap = true;
					networkInfo.wapProxyServer = CTWAP_IP;
				} else if (extraInfo.contains(WAPTYPE_UNIWAP)) {
					networkInfo.isWap = true;
					networkInfo.wapProxyServer = UNIWAP_IP;
				}
			}

			networkInfo.networkType = ConnectivityManager.TYPE_MOBILE;
			networkInfo.networkSubType = info.getSubtype();
		}

		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
			networkInfo.networkType = ConnectivityManager.TYPE_WIFI;
		}

		return networkInfo;
	}

	public static final int getNetworkType(Context mContext) {
		NetworkEntity networkInfo = getNetworkInfo(mContext);
		if (networkInfo.networkType == ConnectivityManager.TYPE_WIFI) {
			return NETWORK_TYPE_WIFI;
		} else {
			// Any result other than WIFI, including no active network, is judged by subtype. The
			// four listed subtypes give 2G, LTE gives 4G, and every other subtype gives 3G.
			if (networkInfo.networkSubType == TelephonyManager.NETWORK_TYPE_1xRTT
					|| networkInfo.networkSubType == TelephonyManager.NETWORK_TYPE_CDMA
					|| networkInfo.networkSubType == TelephonyManager.NETWORK_TYPE_EDGE
					|| networkInfo.networkSubType == TelephonyManager.NETWORK_TYPE_GPRS) {

				return NETWORK_TYPE_2G;
			} else if (networkInfo.networkSubType == TelephonyManager.NETWORK_TYPE_LTE) {

				return NETWORK_TYPE_4G;
			} else {
				return NETWORK_TYPE_3G;
			}
		}
	}

}
