/*
 * Provides static input checks: whole-string regular-expression matching, scans for forbidden
 * characters or forbidden comma-separated words, and a digit-pattern ID check. The
 * forbidden-character strings are mutable statics. setSpecialCharacters overwrites
 * CHARACTER_LIMITSTRING and fills CHARACTER_LIMITSTRING_CITY from key=value raw resources through
 * getStringFromFile. Until that call, checkStringContainsIllegalWord uses the built-in default.
 * The integer RULE_ constants are plain codes with no logic here.
 */
package com.velralio.auth.utils;

import android.content.Context;

import com.velralio.auth.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class ElongValidator {

	/**********************************************************************************************************************************************/
	// 正则表达式
	// 数字
	public static final String REGEX_NUMBER = "^[0-9]+$";
	// 字母、汉字
	public static final String REGEX_NAME = "^[/a-zA-Z\u4e00-\u9fa5]+$";
	// 字母、汉字、空格
	public static final String REGEX_NAME_RAILWAY = "^[/a-zA-Z\u4e00-\u9fa5 ]+$";
	// 只有斜杠和空格
	public static final String REGEX_NAME_RAILWAY_NOT_EMPTY = "^[/ ]+$";
	// 星号、字母、汉字
	public static final String REGEX_NAME_WITH_XINGHAO = "^[*/a-zA-Z\u4e00-\u9fa5]+$";

	// 港澳台名字
	public static final String REGEX_HKANDMACAONAME = "^[/a-zA-Z]+$";

	// 电话号码
	public static final String REGEX_TELNUMBER = "^(1[0-9])\\d{9}";

	// 特殊符号和数字
	public static String CHARACTER_LIMITSTRING = "!@#$%^&*()_-+={}[]|\"':;?/>.<,~`0123456789\uff5e\uff01\u00d7\uff08\uff09\u2026\u2026\uff0b|\uff1d\u3001\u3014\u3015\uff5b\uff5d\uff1a\u201c\uff1b\u2018\u300a\u300b\uff1f\uff0c\u3002\u30010123456789";
	// 特殊符号和数字，不含星号
	public static String CHARACTER_LIMITSTRING_WITHOUT_XINGHAO = "!@#$%^&()_-+={}[]|\"':;?/>.<,~`0123456789\uff5e\uff01\u00d7\uff08\uff09\u2026\u2026\uff0b|\uff1d\u3001\u3014\u3015\uff5b\uff5d\uff1a\u201c\uff1b\u2018\u300a\u300b\uff1f\uff0c\u3002\u30010123456789";
	/**
	 * Stays null until setSpecialCharacters loads it from the city resource.
	 */
	public static String CHARACTER_LIMITSTRING_CITY = null;
	/**********************************************************************************************************************************************/
	// 验证规则

	// 数字
	public static final int RULE_NUMBER = 0;
	// 电话号
	public static final int RULE_TELNUMBER = 1;
	// 名称
	public static final int RULE_NAME = 2;
	// 字符限制
	public static final int RULE_SPECIALCHARACTER = 3;
	// 字符串
	public static final int RULE_LIMITWORDS = 4;
	// 信用卡类型
	public static final int RULE_CREDITCARD_TYPE = 5;

	// 酒店
	public static final int RULE_HOTEL_BOOKABLEDAYS = 10; // 可预订天数
	public static final int RULE_HOTEL_20DAYS = 11; // 20天
	public static final int RULE_EMAIL = 12; // 邮箱
	public static final int RULE_GROUPON_EMAIL = 13; // 团购，邮箱
	public static final int RULE_INVOICE_ADDRESS = 14; // 发票寄送地址

	public static final int RULE_HONGKANGANDMACAOCUSTOMERNAME = 21;// 港澳名字
	public static final int RULE_NOTSAMENAME = 22;// 多房间姓名相同

	public static String CHARACTER_SpecialStr = "!@#$%^&*+|~;[]{}:;.<>?\uff5e@#\uffe5\uff05&\u00d7\u2026\u2026\uff0b|\uff1d\u3014\u3015\uff5b\uff5d\uff1b\u300a\u300b\uff1f";
	/**********************************************************************************************************************************************/
	// 身份证验证正则表达式
	public static String CHARACTER_Card15 = "/^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$/";
	public static String CHARACTER_Card18 = "/^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{4}$/";

	/**********************************************************************************************************************************************/
	public static boolean checkStringWithRegex(String source, String conditions) {
		// String.matches succeeds only when the whole source matches. For REGEX_TELNUMBER,
		// "13812345678" (1, one digit, then nine digits, eleven in all) passes while
		// "138123456789" fails. A null source throws.
		return source.matches(conditions);
	}

	public static boolean checkStringContainsIllegalWord(String source) {
		// Returns true as soon as any character of the current CHARACTER_LIMITSTRING occurs
		// anywhere in source. That field is reassigned by setSpecialCharacters, so the result
		// depends on whether that call has run.
		int len = CHARACTER_LIMITSTRING.length();
		for (int i = 0; i < len; i++) {
			int index = source.indexOf(CHARACTER_LIMITSTRING.charAt(i));
			if (index >= 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * conditions = 禁止字符
	 * 
	 * @param source
	 * @param conditions
	 * @return 如果存在limitChar中的字符，返回true，否则返回false
	 */
	public static boolean checkStringWithLimitCharacter(String source,
			String conditions) {
		// Compares every source character with every forbidden character and returns on the first
		// hit. For example, source "ab#" with conditions "#@" returns true at the third character.
		// An empty source or empty conditions gives false.
		int len = source.length();
		int lenLimit = conditions.length();
		for (int i = 0; i < len; i++) {
			char tmp = source.charAt(i);
			for (int j = 0; j < lenLimit; j++) {
				if (tmp == conditions.charAt(j)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * conditions = 禁止字符串集合
	 * 
	 * @param source
	 * @param conditions
	 * @return 如果存在limitWords中的字符串，返回true，否则返回false
	 */
	public static boolean checkStringWithLimitWords(String source,
			String conditions) {
		// Each word is compared with the whole source case-insensitively, not as a substring:
		// "Test" against "foo,test" is true, but "Testing" is false.
		String[] words = conditions.split(",");
		int len = words.length;
		for (int i = 0; i < len; i++) {
			if (source.toLowerCase().equals(words[i].toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	public static final String getStringFromFile(Context context, int resId,
			String name) {
		// Kept as is if anything in the try block throws, because the catch is empty. A key
		// missing from the file instead yields null from the map lookup.
		String retStr = "";
		InputStream in = null;
		BufferedReader bufReader = null;
		try {
			in = context.getResources().openRawResource(resId);
			bufReader = new BufferedReader(
					new InputStreamReader(in, "utf-8"));

			HashMap<String, String> stringTable = new HashMap<String, String>();
			String strTmp = "";
			String value = "";
			while ((strTmp = bufReader.readLine()) != null) {
				strTmp = strTmp.trim();
				// Splits each trimmed line at its first '=', so "a=b=c" maps a to "b=c", and a
				// later repeat of a key overwrites the earlier value. A line without '=' makes pos
				// -1, so substring throws and the whole read ends.
				int pos = strTmp.indexOf("=");
				value = strTmp.substring(0, pos);
				stringTable.put(value,
						strTmp.substring(pos + 1, strTmp.length()));
			}
			retStr = stringTable.get(name);
		} catch (Exception ex) {
		} finally {
			try {
				// Closing the BufferedReader also closes the wrapped reader and stream, so the raw
				// stream is closed directly only when the reader was never built.
				if (bufReader != null) {
					bufReader.close();
				} else if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
		return retStr;
	}

	public static void setSpecialCharacters(Context context) {
		// Both fields take whatever getStringFromFile returns, including null when the key is
		// absent from the resource.
		CHARACTER_LIMITSTRING = getStringFromFile(context,
				R.raw.stringtable, "specialcharacters");
		CHARACTER_LIMITSTRING_CITY = getStringFromFile(context,
				R.raw.stringtablecitylimit, "specialcharacterscity");
	}

	public static boolean personIdValidation(String text) {
		// Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by x or X. For
		// example, 17 digits plus "X" passes and 16 digits fails.
		String regx = "[0-9]{17}x";
		String reg1 = "[0-9]{15}";
		String regex = "[0-9]{18}";
		String reg = "[0-9]{17}X";
		return text.matches(regx) || text.matches(reg1) || text.matches(regex)
				|| text.matches(reg);
	}

}
