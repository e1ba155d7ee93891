package com.velralio.myelong.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {
	/**
	 * 小数点后保留几位，四射五入
	 * @param v
	 * @param scale
	 * @return
	 */
	public static final float roudingFloat(float v, final int scale) {
		 BigDecimal b = new BigDecimal(Float.toString(v));
	     return b.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
	}
	
	/**
	 * 小数点后保留几位，四射五入
	 * @param v
	 * @param scale
	 * @return
	 */
	public static final double roudingDouble(double v, final int scale) {
		 // BigDecimal.valueOf keeps the short decimal form, so 2.675 rounds to 2.68.
		 BigDecimal b = BigDecimal.valueOf(v);
	     return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	public static final String doubleFormat(double d) {
		// Rounds to cents, then pads to two decimals: 2.5 -> "2.50", 3.14159 -> "3.14". The
		// separator follows the default locale.
		d = Math.round(d*100)/100.0; 
		DecimalFormat df = new DecimalFormat("#0.00");
		return df.format(d);
	}
	
	public static double sub(double v1,double v2){  
        // Double.toString gives the shortest decimal form, so 0.3 - 0.1 yields 0.2 rather than
        // 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));  
        BigDecimal b2 = new BigDecimal(Double.toString(v2));  
        return b1.subtract(b2).doubleValue();  
    }
	
}
