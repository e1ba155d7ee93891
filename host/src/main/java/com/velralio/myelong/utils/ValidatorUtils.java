/*
 * Two checks on a TextView's trimmed text: whether it is blank or the literal "null", and whether
 * two views hold the same text.
 */
package com.velralio.myelong.utils;

import android.widget.TextView;

/**
 * 校验相关的，比较什么的
 *
 */
public class ValidatorUtils {

	
	/**
	 * 检查属性是否为空
	 * 
	 * @return
	 */
	public static final  boolean isEmptyString(TextView classPro) {
		String currPro = classPro.getText().toString().trim();
		// Trimming comes first, so "  null " also counts as empty.
		return null == currPro || "".equals(currPro) || "null".equals(currPro);
	}
	/**
	 * 判定两个值是否相等
	 * 
	 * @param classLevft
	 * @param classRight
	 * @return
	 */
	public static final boolean isEqualString(TextView classLevft,TextView classRight) {
		boolean isoLeft = true;
		String currLeftD = classLevft.getText().toString().trim();
		String currRightD = classRight.getText().toString().trim();
		isoLeft = currLeftD.equals(currRightD);
		return isoLeft;
	}
}
