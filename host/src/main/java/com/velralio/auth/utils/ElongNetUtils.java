/*
 * ElongNetUtils classifies the active connection from ConnectivityManager. getNetworkInfo builds a
 * fresh NetworkEntity on each call, and isWap and getWapProxyIP each read one field from such a
 * call. getNetworkType maps that entity onto the NETWORK_TYPE_* codes declared here.
 */
package com.velralio.auth.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.velralio.infrastructure.net.NetworkEntity;

public class ElongNetUtils
{
	/**
	 * These four values are the codes returned by getNetworkType. They are not ConnectivityManager
	 * constants.
	 */
	public static final int NETWORK_TYPE_3G = 0;

	public static final int NETWORK_TYPE_2G = 1;

	public static final int NETWORK_TYPE_WIFI = 2;
	
	public static final int NETWORK_TYPE_4G = 3;

	public static final String WAPTYPE_CTWAP = "ctwap";

	public static final String WAPTYPE_CMWAP = "cmwap";

	public static final String WAPTYPE_UNIWAP = "uniwap";

	public static final String CMWAP_XHOST = "X-Online-Host";

	public static final String CMWAP_GATEWAY = "10.0.0.172:80";

	public static final String CMWAP_IP = "10.0.0.172";

	public static final int CMWAP_PORT = 80;

	public static final String CTWAP_IP = "10.0.0.200";

	public static final String UNIWAP_IP = "10.0.0.172";

	public static final String WAP3G_SYMBOL = "3gwap";

	public static String s_macAddress = "00:00:00:00:00:00";

	public static final String TAG = "NetUtils";

	/**
	 * 判断当前是否为wap网络
	 */
	public static final boolean isWap(Context mContext)
	{
		return getNetworkInfo(mContext).isWap;
	}

	/**
	 * 得到wap代理IP地址
	 */
	public static final String getWapProxyIP(Context mContext)
	{
		return getNetworkInfo(mContext).wapProxyServer;
	}

	/**
	 * 取得网络类型信息对象
	 */
	public static final NetworkEntity getNetworkInfo(Context mContext)
	{
		NetworkEntity networkInfo=new NetworkEntity();
		ConnectivityManager connectivityMaanger=(ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=connectivityMaanger.getActiveNetworkInfo();
		// For mobile connections, the extra info is lowercased and matched against the WAP type
		// names. A cmwap match uses UNIWAP_IP, which holds the same address as CMWAP_IP.
		if(info != null && info.getType() == ConnectivityManager.TYPE_MOBILE)
		{
			String extraInfo = info.getExtraInfo();
			
			if (extraInfo != null)
			{
				extraInfo = extraInfo.toLowerCase();
				if (extraInfo.contains("cmwap")) {
					networkInfo.isWap = true;
					networkInfo.wapProxyServer = UNIWAP_IP;
				} else if (extraInfo.contains("ctwap")) {
					networkInfo.isWap = true;
					networkInfo.wapProxyServer = CTWAP_IP;
				} else if (extraInfo.contains("uniwap")){
					networkInfo.isWap = true;
					networkInfo.wapProxyServer = UNIWAP_IP;
				} 
			}
			// Every mobile connection is stored as NETWORK_TYPE_3G, with the real radio detail
			// kept in networkSubType for getNetworkType to refine.
			networkInfo.networkType = ElongNetUtils.NETWORK_TYPE_3G;
			networkInfo.networkSubType = info.getSubtype();
		}
		if(info != null && info.getType() == ConnectivityManager.TYPE_WIFI)
		{
			// Wi-Fi stores ConnectivityManager.TYPE_WIFI rather than NETWORK_TYPE_WIFI, so readers
			// of networkType must compare against the framework constant, as getNetworkType does.
			networkInfo.networkType = ConnectivityManager.TYPE_WIFI;
		}
		return networkInfo;
	}

	/**
	 * 取得网络类型
	 */
	public static final int getNetworkType(Context mContext)
	{
		// Starts at 3G, and any subtype not listed below, such as UMTS or HSPA, stays 3G. Wi-Fi is
		// checked first, then the four listed subtypes map to 2G and LTE maps to 4G.
		int networkType=ElongNetUtils.NETWORK_TYPE_3G;
		NetworkEntity networkInfo=getNetworkInfo(mContext);
		if(networkInfo.networkType == ConnectivityManager.TYPE_WIFI)
		{
			networkType=ElongNetUtils.NETWORK_TYPE_WIFI;
		}
		else if ((networkInfo.networkSubType == TelephonyManager.NETWORK_TYPE_1xRTT)
				|| (networkInfo.networkSubType == TelephonyManager.NETWORK_TYPE_CDMA)
				|| (networkInfo.networkSubType == TelephonyManager.NETWORK_TYPE_EDGE)
				|| (networkInfo.networkSubType == TelephonyManager.NETWORK_TYPE_GPRS))
		{
			networkType=ElongNetUtils.NETWORK_TYPE_2G;
		}
		else if (networkInfo.networkSubType == TelephonyManager.NETWORK_TYPE_LTE)
		{
			networkType=ElongNetUtils.NETWORK_TYPE_4G;
		}
		return networkType;
	}
}
