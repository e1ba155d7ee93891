package com.velralio.myelong;

import android.os.Environment;

/**
 * Server addresses and shared flags of the host and its plugins. Every address is built from one
 * setting, the system property "velralio.server" (default "http://127.0.0.1:18080/", a server on
 * this machine), read when this class is first used at start. Runs and tests point it at the
 * server stand-in.
 */
public class AppConstants {

	public static String SERVER_URL = System.getProperty("velralio.server", "http://127.0.0.1:18080/");

	public static String SERVER_URL_USER = SERVER_URL + "user/";
	public static String SERVER_URL_MTOOLS = SERVER_URL + "mtools/";
	public static String SERVER_URL_NEWHOTEL = SERVER_URL + "hotel/";
	public static String SERVER_URL_GETCALLDATA = SERVER_URL + "hotel/";
	public static String SERVER_URL_NEWMYELONG = SERVER_URL + "myelong/";
	/**
	 * Base of the version check; the upgrade request adds its name "getVersionInfo".
	 */
	public static String SERVER_URL_UPGRADE = SERVER_URL + "mtools/";

	/**
	 * Where a downloaded new version is stored before it is installed.
	 */
	public static String UPGRADE_APK_PATH = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/velralio_go.apk";

	/**
	 * Off: the server stand-in speaks plain http.
	 */
	public static boolean isHttpsOpen = false;
	public static boolean isVirtualLocation = false;
	/**
	 * Off: registration takes phone and password (LoginRegisterActivity), not an SMS code.
	 */
	public static boolean isDynamicRegister = false;
	public static boolean isMonitor = false;
	public static boolean isSendHttpsExceptionOpen = false;

	/**
	 * Milliseconds left before each screen may send another SMS code; the screens keep them here
	 * so a reopened screen goes on counting.
	 */
	public static long TIMES_REMAIN = 0;
	public static long WXBIND_TIMES_REMAIN = 0;
	public static long BIND_PHONE_NO_TIMES_REMAIN = 0;
	public static long LOGIN_FORGET_PASSWORD_TIMES_REMAIN = 0;
	public static long REGISTER_DYNAMIC_TIMES_REMAIN = 0;

	public static final String AREA_TYPE_TRADE = "trade";
	public static final String AREA_TYPE_DISTRICT = "district";
}
