package com.velralio.payment.utils;

import android.util.Log;

/**
 * Hands payment errors to the host's log writer (PaymentConfig.setLogWriter). Without one they
 * go to the Android log.
 */
public class PaymentLogWriter {

	public interface LogWriterClient {
		void sendCrashLogToServer(Exception ex, int enumLocation);

		void logException(String tag, String threadName, Exception ex);
	}

	private static LogWriterClient client;

	public static void setClient(LogWriterClient logWriterClient) {
		client = logWriterClient;
	}

	public static void logException(String tag, String threadName, Exception ex) {
		if (client != null) {
			client.logException(tag, threadName, ex);
		} else {
			Log.e(tag, threadName, ex);
		}
	}
}
