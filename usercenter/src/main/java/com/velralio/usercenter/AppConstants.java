package com.velralio.usercenter;

/**
 * State the plugin's screens share while the process lives, and hotel search codes. Server
 * addresses are the host's (com.velralio.myelong.AppConstants).
 */
public class AppConstants {
	/** The user has verified the phone for red packets (hongbao). */
	public static boolean HONGBAO_ISVERIFIED = false;
	/** Milliseconds left before the red packet verify code may be asked for again; 0 = none. */
	public static long HONGBAO_TIMES_REMAIN = 0;
	/** Milliseconds left before the cash password SMS code may be asked for again; 0 = none. */
	public static long CASH_SET_PWD_TIMES_REMAIN = 0;
	/** Location comes from BDLocationManager's set virtual point instead of the device. */
	public static boolean isVirtualLocation = false;

	/** Hotel search AreaType of a business district (商圈). */
	public static final String AREA_TYPE_TRADE = "1";
	/** Hotel search AreaType of a county or district (区县). */
	public static final String AREA_TYPE_DISTRICT = "2";
}
