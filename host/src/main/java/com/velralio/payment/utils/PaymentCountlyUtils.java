/*
 * Holds one process-wide analytics client in a static field and forwards page-open, page-info and
 * click events to it. Every send is dropped until registCountlyClient supplies a client.
 * sendPageBack reports a click whose event name is "back".
 */
package com.velralio.payment.utils;

public class PaymentCountlyUtils
{
	public interface CountlyClient
	{
		void UserClientPageOpen(String editor, String title);

		void UserClientPageInfo(String editor, String title);

		void UserClientSpotClick(String edtiorID, String title);
	}

	/**
	 * Public and static, so the last registration wins and registering null stops all sends.
	 */
	public static CountlyClient countly;

	public static void registCountlyClient(CountlyClient cc)
	{
		countly = cc;
	}

	public static final void sendPageBack(String pageName)
	{
		sendClickSpot(pageName,"back");
	}
	
	public static final void sendClickSpot(String pageName, String eventName)
	{
		if (countly != null)
			countly.UserClientSpotClick(pageName, eventName);
	}
	
	public static final void sendPageOpen(String pageName, String eventName)
	{
		if (countly != null)
			countly.UserClientPageOpen(pageName, eventName);
	}

	public static final void sendPageInfo(String pageName, String eventName)
	{
		if (countly != null)
			countly.UserClientPageInfo(pageName, eventName);
	}
}
