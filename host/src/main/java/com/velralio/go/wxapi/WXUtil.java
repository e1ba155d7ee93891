package com.velralio.go.wxapi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WXUtil {
	/**
	 * Set by the screens that send the user to WeChat; when the WeChat sign-in comes back,
	 * WXEntryActivity reports result 4 if either is set.
	 */
	public static boolean isComeFromeHongBaoShare = false;
	public static boolean isComeFromSendBounds = false;

	/**
	 * The body of a GET on url, or null when the request fails or the status is not 200.
	 */
	public static byte[] httpGet(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024 * 4];
			int len;
			while ((len = is.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			is.close();
			return out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
