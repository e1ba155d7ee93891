/*
 * Static helpers that ask ConnectivityManager about the current network: whether mobile data is
 * up, whether Wi-Fi or mobile is connected, and what the Wi-Fi MAC address is. isNetworkReady also
 * stores that MAC address in the shared s_macAddress field when Wi-Fi is connected, so code
 * reading the field sees the last value found there.
 */
package com.velralio.myelong.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetUtils {
	
	public final static String TAG = "NetUtils";
	public final static String CTWAP_IP = "10.0.0.200";
	public final static String CMWAP_IP = "10.0.0.172";
	public final static String CMWAP_GATEWAY = "10.0.0.172:80";
	public final static String UNIWAP_IP = "10.0.0.172";
	
	public final static int CMWAP_PORT = 80;
	public final static String CMWAP_XHOST = "X-Online-Host";
	public final static String WAPTYPE_UNIWAP = "uniwap";
	public final static String WAPTYPE_CTWAP = "ctwap";
	public final static String WAPTYPE_CMWAP = "cmwap";
	
	/**
	 * These codes do not follow network generation: 3G is 0, 2G is 1, Wi-Fi is 2 and 4G is 3.
	 */
	public final static int NETWORK_TYPE_3G = 0; 
	public final static int NETWORK_TYPE_2G = 1;
	public final static int NETWORK_TYPE_WIFI = 2;
	public final static int NETWORK_TYPE_4G = 3;
	
	public final static String WAP3G_SYMBOL = "3gwap";
	
	/**
	 * Keeps its initial value until isNetworkReady finds Wi-Fi connected, and is not reset when
	 * Wi-Fi drops.
	 */
	public static String s_macAddress = "00:00:00:00:00:00";
	
	public static boolean isMobileNetwork(Context context) {  
        ConnectivityManager cm = (ConnectivityManager) context  
                .getSystemService(Context.CONNECTIVITY_SERVICE);  
        if (cm != null) {  
            NetworkInfo mMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);  
            if (mMobile != null) {  
                NetworkInfo.State mobile = mMobile.getState();  
                // CONNECTING counts as mobile here, unlike isNetworkReady, which accepts CONNECTED
                // only.
                if (NetworkInfo.State.CONNECTED == mobile || NetworkInfo.State.CONNECTING == mobile) {  
                    return true;  
                }  
            }  
        }  
        return false;  
    } 
	
	
	
	public final static String getMacAddress(Context context) {
		// Stays empty unless Wi-Fi is connected; any exception is swallowed and also yields the
		// empty string.
		String macAddress = "";
		try {      
			ConnectivityManager conMan = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);      
			NetworkInfo ni = conMan.getNetworkInfo( ConnectivityManager.TYPE_WIFI );      
			if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {      
				WifiManager wifi = (WifiManager)context.getSystemService( "wifi" );      
				WifiInfo info = wifi.getConnectionInfo();      
				macAddress = info.getMacAddress(); 
			}      
		}catch(Exception e) {      
        }
		return macAddress;
	}
	public final static boolean isNetworkReady(Context context) {
		boolean result;      
		try {      
			ConnectivityManager conMan = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);      
			NetworkInfo ni = conMan.getNetworkInfo( ConnectivityManager.TYPE_WIFI );      
			// Wi-Fi is checked first; mobile is tried only when Wi-Fi is absent or not connected,
			// and any exception gives false.
			if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {      
				WifiManager wifi = (WifiManager)context.getSystemService( "wifi" );      
				WifiInfo info = wifi.getConnectionInfo();      
				s_macAddress = info.getMacAddress();      
				result = true;   
			}else {      
				ni = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);      
				if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {   
					result = true;  
				}else {     
					result = false;
				}
			}      
		}catch(Exception e) {      
			result = false;
		}
		return result;
	}
}
