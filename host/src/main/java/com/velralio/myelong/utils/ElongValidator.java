/*
 * Provides static form-input checks: regular expressions applied with String.matches,
 * character-set and word-list tests, an ID-number format check, and a key=value lookup from a raw
 * resource. The RULE_ constants are plain codes with no logic attached in this class. No method
 * keeps state; the character sets are public static strings that callers pass in or that
 * checkStringContainsIllegalWord reads.
 */
package com.velralio.myelong.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class ElongValidator {
	/** 数字 */
	public final static String REGEX_NUMBER = "^[0-9]+$";
	/** 只含中英文*/
	public static final String REGEX_NAME = "^[/a-zA-Z\u4e00-\u9fa5]+$";
	/** 只含中英文 或者空格*/
	public static final String REGEX_NAME_RAILWAY = "^[/a-zA-Z\u4e00-\u9fa5 ]+$";
	/** 只含空格或者/ */
	public final static String REGEX_NAME_RAILWAY_NOT_EMPTY = "^[/ ]+$";
	/** 只含中英文 * */
	public static final String REGEX_NAME_WITH_XINGHAO = "^[*/a-zA-Z\u4e00-\u9fa5]+$";
	/** 港澳姓名，只含英文 */
	public static final String REGEX_HKANDMACAONAME = "^[/a-zA-Z]+$";
	/** 手机号码 */
	public final static String REGEX_TELNUMBER = "^(1[0-9])\\d{9}";

	public static final int RULE_NUMBER = 0;

	public static final int RULE_TELNUMBER = 1;

	public static final int RULE_NAME = 2;

	public static final int RULE_SPECIALCHARACTER = 3;

	public static final int RULE_LIMITWORDS = 4;

	/** 证件类型自定义，验证不同的证件类型需要的条件不同 */
	public static final int RULE_CREDITCARD_TYPE = 5;

	/** 订酒店不能超过20天 */
	public static final int RULE_HOTEL_20DAYS = 11;

	public static final int RULE_EMAIL = 12;

	public static final int RULE_GROUPON_EMAIL = 13;
	
	public static final int RULE_INVOICE_ADDRESS = 14;

	public static final int RULE_HOTEL_BOOKABLEDAYS = 10;
	
	/** 港澳客人姓名 */
	public static final int RULE_HONGKANGANDMACAOCUSTOMERNAME = 21;
	/**中文姓名首尾不能重复*/
	public static final int RULE_NOTSAMENAME = 22;

	public static String CHARACTER_LIMITSTRING = "!@#$%^&*()_-+={}[]|\"':;?/>.<,~`0123456789\uff5e\uff01\u00d7\uff08\uff09\u2026\u2026\uff0b|\uff1d\u3001\u3014\u3015\uff5b\uff5d\uff1a\u201c\uff1b\u2018\u300a\u300b\uff1f\uff0c\u3002\u30010123456789";
	public static String CHARACTER_LIMITSTRING_WITHOUT_XINGHAO = "!@#$%^&()_-+={}[]|\"':;?/>.<,~`0123456789\uff5e\uff01\u00d7\uff08\uff09\u2026\u2026\uff0b|\uff1d\u3001\u3014\u3015\uff5b\uff5d\uff1a\u201c\uff1b\u2018\u300a\u300b\uff1f\uff0c\u3002\u30010123456789";
	public static String CHARACTER_SpecialStr = "!@#$%^&*+|~;[]{}:;.<>?\uff5e@#\uffe5\uff05&\u00d7\u2026\u2026\uff0b|\uff1d\u3014\u3015\uff5b\uff5d\uff1b\u300a\u300b\uff1f";

	public static String CHARACTER_Card15 = "/^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$/";
	public static String CHARACTER_Card18 = "/^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{4}$/";

	static public boolean checkStringWithRegex(String s, String conditions) {
		// matches must cover the whole of s, so a pattern without anchors still has to match every
		// character.
		return s.matches(conditions);
	}

	/**
	 * Returns true when the value contains any character of CHARACTER_LIMITSTRING, despite the
	 * variable's name. For example, "Li3" gives true because of the '3'.
	 */
	public static boolean checkStringContainsIllegalWord(String checkvalue) {
		boolean isLegal = false;
		int length = CHARACTER_LIMITSTRING.length();
		for (int i = 0; i < length; i++) {
			if (checkvalue.indexOf(CHARACTER_LIMITSTRING.charAt(i)) >= 0) {
				isLegal = true;
				break;
			}
		}
		return isLegal;
	}

	/**
	 * Returns true as soon as any character of s appears in conditions, and false for an empty s.
	 * For example, s "ab#" with conditions "#$" stops at index 2 and returns true.
	 */
	public static boolean checkStringWithLimitCharacter(String s,
			String conditions) {
		int llen = s.length();
		int slen = conditions.length();
		boolean ret = false;
		CHECK_LOOP: for (int i = 0; i < llen; i++) {
			char c = s.charAt(i);
			for (int j = 0; j < slen; j++) {
				if (c == conditions.charAt(j)) {
					ret = true;
					break CHECK_LOOP;
				}
			}
		}

		return ret;
	}

	/**
	 * Matches the whole of s, ignoring case, against each comma-separated word without trimming
	 * spaces. So with "a, b", only "a" and " b" match.
	 */
	public static boolean checkStringWithLimitWords(String s, String conditions) {
		String[] wordarray = conditions.split(",");
		int len = wordarray.length;
		for (int i = 0; i < len; i++) {
			if (s.toLowerCase().equals(wordarray[i].toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	static public final String getStringFromFile(Context context, int rawid,
			String key) {
		String ret = "";
		InputStream is = null;
		try {
			is = context.getResources().openRawResource(rawid);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "utf-8"));

			HashMap<String, String> table = new HashMap<String, String>();
			String line = null;
			// Each line is trimmed and split at its first '='; a later duplicate key overwrites an
			// earlier one. A line with no '=', a blank line included, makes substring throw, so
			// the whole lookup returns "". A key that is absent yields null, not "".
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				int flag = line.indexOf("=");
				String key_temp = line.substring(0, flag);
				String value = line.substring(flag + 1, line.length());
				table.put(key_temp, value);
			}
			ret = table.get(key);
		} catch (Exception e) {
			ret = "";
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return ret;
	}

	/**
	 * 验证身份证
	 * 
	 * @param text
	 *            校验字符串
	 * @return true 验证成功，反之失败
	 */
	public static boolean personIdValidation(String text) {
		// Accepts 15 digits, 18 digits, or 17 digits followed by x or X, with no date or checksum
		// test. For example, "12345678901234567X" passes and 16 digits plus X fails.
		String regx = "[0-9]{17}x";
		String reg1 = "[0-9]{15}";
		String regex = "[0-9]{18}";
		String reg = "[0-9]{17}X";
		if (text.matches(regx) || text.matches(reg1) || text.matches(regex)
				|| text.matches(reg)) {

			return true;
		} else {
			return false;
		}
	}
}
