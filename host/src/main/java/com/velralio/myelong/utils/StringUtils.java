/*
 * Null-tolerant text tests and masking. The blank checks trim before measuring, and email matching
 * runs the pattern on the trimmed text. Both masking methods keep the first three and last four
 * characters and star the rest.
 */
package com.velralio.myelong.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {

	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * True for null, "" and text of blanks only.
	 */
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.toString().trim().length() == 0;
	}

	public static boolean isNotEmpty(CharSequence str) {
		return !isEmpty(str);
	}

	public static boolean isEmail(String str) {
		return !isEmpty(str) && EMAIL.matcher(str.trim()).matches();
	}

	/**
	 * 13812345678 -> 138****5678
	 */
	public static String asteriskPhone(String phone) {
		return asterisk(phone, 3, 4);
	}

	/**
	 * A certificate number with all but its first three and last four characters hidden.
	 */
	public static String asteriskCred(String cred) {
		return asterisk(cred, 3, 4);
	}

	private static String asterisk(String str, int head, int tail) {
		// A string too short to hide anything is returned as is. With 3 and 4, a 7-character
		// string comes back unchanged, and "abcXdefg" becomes "abc*defg".
		if (TextUtils.isEmpty(str) || str.length() <= head + tail) {
			return str;
		}
		StringBuilder sb = new StringBuilder(str.substring(0, head));
		for (int i = head; i < str.length() - tail; i++) {
			sb.append('*');
		}
		return sb.append(str.substring(str.length() - tail)).toString();
	}
}
