package com.velralio.usercenter.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a mainland China resident ID number (GB 11643): 18 characters (6-digit area code whose
 * first two digits are a province, birth date yyyyMMdd, 3-digit sequence, check character 0-9 or
 * X), or the older 15 digits (birth date yyMMdd of the 1900s, no check character).
 */
public class IDCardValidator {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";
	private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
			+ "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

	/**
	 * True when idcard is a valid 18-character or 15-digit ID number; a lower-case x counts as X.
	 */
	public boolean isValidatedAllIdcard(String idcard) {
		if (idcard == null) {
			return false;
		}
		idcard = idcard.trim().toUpperCase();
		if (idcard.length() == 15) {
			return idcard.matches("\\d{15}") && isProvince(idcard)
					&& isDate("19" + idcard.substring(6, 12));
		}
		if (idcard.length() != 18 || !idcard.matches("\\d{17}[\\dX]") || !isProvince(idcard)
				|| !isDate(idcard.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES.charAt(sum % 11) == idcard.charAt(17);
	}

	private boolean isProvince(String idcard) {
		return PROVINCES.contains("," + idcard.substring(0, 2) + ",");
	}

	/**
	 * True for a real calendar day from 1900-01-01 up to today, given as yyyyMMdd.
	 */
	private boolean isDate(String yyyyMMdd) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try {
			Date date = format.parse(yyyyMMdd);
			return !date.after(new Date()) && !date.before(format.parse("19000101"));
		} catch (ParseException e) {
			return false;
		}
	}
}
