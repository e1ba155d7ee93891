package com.velralio.auth.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * True for null and for "", false for anything else, blanks included.
	 */
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence str) {
		return !isEmpty(str);
	}

	/**
	 * 是否是邮箱地址, e.g. "a.b@mail.example.com".
	 */
	public static boolean isEmail(String str) {
		return str != null && EMAIL.matcher(str.trim()).matches();
	}
}
