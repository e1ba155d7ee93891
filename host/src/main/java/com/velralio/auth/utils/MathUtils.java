/*
 * Static rounding and formatting helpers for float and double; they go through decimal text or
 * BigDecimal so results follow the printed digits, and they hold no state.
 */
package com.velralio.auth.utils;

import com.velralio.myelong.utils.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {
	/**
	 * Float.toString keeps the printed digits, so 1.25f at scale 1 rounds half up to 1.3.
	 */
	public static final float roudingFloat(float v, int scale) {
		BigDecimal bd = new BigDecimal(Float.toString(v));
		bd = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
		return bd.floatValue();
	}

	public static final double roudingDouble(double v, int scale) {
		// BigDecimal.valueOf keeps the short decimal form, so 2.675 at scale 2 becomes 2.68.
		BigDecimal bd = BigDecimal.valueOf(v);
		bd = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}

	public static final String doubleFormat(double d) {
		// Rounds to cents before formatting: 3.14159 becomes 314.159, then 314, then 3.14, printed
		// as "3.14"; 0.5 prints as "0.50".
		d = Math.round(d * 100);
		d /= 100;
		DecimalFormat df = new DecimalFormat("#0.00");
		return df.format(d);
	}

	public static double sub(double v1, double v2) {
		// Going through Double.toString keeps the short decimal form: 0.3 - 0.1 gives 0.2, not
		// 0.19999999999999998.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

}
