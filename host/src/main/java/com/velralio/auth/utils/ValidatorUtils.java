/*
 * Checks the text of TextViews, always after trimming leading and trailing whitespace.
 */
package com.velralio.auth.utils;

import android.widget.TextView;

/**
 * 对用户输入内容进行校验
 *
 */
public class ValidatorUtils {
	
	/**
	 * 检查参数TextView中文本内容是否为空
	 * 
	 * @param textView
	 * @return true为空
	 */
	public static final boolean isEmptyString(final TextView textView) {
		final String string = textView.getText().toString().trim();
		// Blank text and the literal text "null" both count as empty, so "  null " returns true.
		return string == null || "".equals(string) || "null".equals(string);
	}
	
	public static final boolean isEqualString(final TextView textView, TextView textView2) {
		final String string = textView.getText().toString().trim();
		final String string2 = textView2.getText().toString().trim();
		return string.equals(string2);
	}
	
}
