package com.velralio.usercenter.utils;

/**
 * Standard Base64 (RFC 4648, with padding and no line breaks) for the plugin's encrypted texts.
 */
public class Base64 {

	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	/**
	 * Decodes text; line breaks and spaces in it are skipped. Throws IllegalArgumentException
	 * for text that is not Base64.
	 */
	public static byte[] decode(String text) {
		return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
	}
}
