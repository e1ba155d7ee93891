/*
 * Holds the server action names and the mutable base URL that requests put in front of them. The
 * static flag records whether requests have switched to the fallback server. Both are changed
 * under the class lock.
 */
package com.velralio.android.base.network;

import com.velralio.myelong.AppConstants;

public class Actions {

	private static boolean isUseSecondServer;
	private static final String MAIN_APP_SERVER_URL = "http://api.example/app/";
	/**
	 * Read when each request is built and again when a failed request retries, so later changes
	 * affect only requests built or retried after them.
	 */
	public static String BASE_URL = AppConstants.SERVER_URL + ("omsTrain/");

	/**
	 * 功能描述：保存想要通知的时间
	 */
	public static final String SUBMIT_ROUTE_REMIND = "submitRouteRemind";

	/**
	 * 行程单列表
	 */
	public static final String GET_JOURNEY_LIST = "travelRouteList";

	public synchronized static boolean isUseSecondServer(){
		return isUseSecondServer;
	}

	public synchronized static void setUseSecondServer(){
		isUseSecondServer = true;
		BASE_URL = AppConstants.SERVER_URL + ("omsTrain/");
	}

	public synchronized static void setUseFirstServer(){
		isUseSecondServer = false;
		BASE_URL = AppConstants.SERVER_URL + ("omsTrain/");
	}
}
