/*
 * Shared helpers for the user centre. They build the request header, convert between server date
 * texts and display formats, and turn loosely typed values into numbers or strings with defaults.
 * They also run AES-CBC encryption and decryption, store objects on disk with Java serialization,
 * check password rules, show a single-choice popup list and open the dialer. Only the channel
 * methods share state: the "channelId" preferences file, written by buildRequestHeader and read by
 * getChannelID. The encryption pairs share ENCRYPT_CIPHER and ENCRYPT_IV, so text must be decoded
 * by the partner of the method that produced it.
 */
package com.velralio.usercenter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.myelong.utils.CalendarUtils;
import com.velralio.myelong.utils.ToastUtils;
import com.velralio.usercenter.R;
import com.velralio.usercenter.entity.others.RequestHeader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESFastEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Hex;

public class Utils {
	/**
	 * Result codes of validatePwd. Each failure has its own negative value, and validatePwdSuccess
	 * maps each one to a message.
	 */
	public final static int VALIDATE_PWD_OK = 1;
	public final static int VALIDATE_PWD_ERROR_NULL = -1;
	public final static int VALIDATE_PWD_ERROR_LENGTH = -2;
	public final static int VALIDATE_PWD_ERROR_SAME_PHONE = -3;
	public final static int VALIDATE_PWD_ERROR_SAME_EMAIL = -4;
	public final static int VALIDATE_PWD_ERROR_SAME_SPECIAL = -5;

	public final static int CONFIRMDIALOG_TYPE_DEFAULT = 0;
	public final static int CONFIRMDIALOG_TYPE_YESNO = 1;
	public final static int CONFIRMDIALOG_TYPE_YESDIAL = 2;
	public final static int CONFIRMDIALOG_TYPE_FILLIN_ORDER = 3;

	public final static String TAG = "Utils";

	public final static int DEVELOPINFO_PROCESSING = 0;
	public final static int DEVELOPINFO_UNSTART = 1;
	public final static int DEVELOPINFO_PENDING = 2;

	/**
	 * Collects the fields sent with each request. Two values come from the package manager: the
	 * "UMENG_CHANNEL" meta-data and versionName. The channel stored on the first call then
	 * overrides later meta-data, so the header keeps reporting the channel the app was first
	 * installed from.
	 */
	public static RequestHeader buildRequestHeader(Context mContext) {
		RequestHeader header = new RequestHeader();

		String channelId = "";

		try {
			android.os.Bundle metaData = mContext.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(),
							PackageManager.GET_META_DATA).metaData;
			// Apps without any meta-data get an empty channel here instead of a
			// NullPointerException.
			channelId = metaData == null ? "" : metaData.getString("UMENG_CHANNEL");
			header.Version = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0).versionName;

			// An empty stored value counts as not saved yet, so the current channel is written,
			// e.g. on the very first launch.
			String firstChannelId = getFirstInstalledChannelID(mContext);
			if (TextUtils.isEmpty(firstChannelId)) {
				saveFirstInstalledChannelID(mContext, channelId);
			} else {
				channelId = firstChannelId;
			}
			header.ChannelId = channelId;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// These fields are filled even when the package lookup above failed, because that catch
		// only skips Version and ChannelId.
		header.ClientType = 3;
		header.OsVersion = "android_" + Build.VERSION.RELEASE;
		header.PhoneBrand = Build.BRAND;
		header.PhoneModel = Build.MODEL;

		return header;
	}

	/**
	 * commit writes synchronously, so a following getChannelID or buildRequestHeader already reads
	 * the saved value.
	 */
	private static void saveFirstInstalledChannelID(Context mContext,
			String channelId) {
		SharedPreferences channelData = mContext.getSharedPreferences(
				"channelId", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = channelData.edit();
		editor.putString("channelId", channelId);
		editor.commit();
	}

	private static String getFirstInstalledChannelID(Context mContext) {
		SharedPreferences channelData = mContext.getSharedPreferences(
				"channelId", Context.MODE_PRIVATE);
		String flag = channelData.getString("channelId", "");

		return flag;
	}

	/**
	 * Prefers the stored first-install channel and falls back to the manifest meta-data, but
	 * unlike buildRequestHeader it never saves that fallback.
	 */
	public static final String getChannelID(Context mContext) {

		String channelID = getFirstInstalledChannelID(mContext);
		if (TextUtils.isEmpty(channelID)) {
			try {
				android.os.Bundle metaData = mContext
						.getPackageManager()
						.getApplicationInfo(mContext.getPackageName(),
								PackageManager.GET_META_DATA).metaData;
				channelID = metaData == null ? "" : metaData.getString("UMENG_CHANNEL");

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return channelID;
	}

	/**
	 * Rounds half up, e.g. 2.5 gives 3 and -2.5 gives -2. Results outside the int range wrap in
	 * the cast from long.
	 */
	public static final int doubleToInt(double d) {
		return (int) Math.round(d);
	}

	/**
	 * 
	 * @param d1
	 * @param d2
	 * @return 获取两个日期指定的天数
	 */
	public static int getDaysBetween(Calendar d1, Calendar d2) {
		// Swapping makes the result independent of argument order and never negative.
		if (d1.after(d2)) {
			Calendar swap = d1;
			d1 = d2;
			d2 = swap;
		}
		// The day-of-year difference is negative when d2 lies in a later year. The year lengths
		// added below make up for it: from Dec 31 of a 365-day year to Jan 1 of the next, 1 - 365
		// = -364, plus 365 gives 1. Time of day is ignored.
		int days = d2.get(Calendar.DAY_OF_YEAR) - d1.get(Calendar.DAY_OF_YEAR);
		int y2 = d2.get(Calendar.YEAR);
		if (d1.get(Calendar.YEAR) != y2) {
			// The clone keeps the caller's Calendar unchanged while years are added to it.
			d1 = (Calendar) d1.clone();
			do {
				days += d1.getActualMaximum(Calendar.DAY_OF_YEAR);
				d1.add(Calendar.YEAR, 1);
			} while (d1.get(Calendar.YEAR) != y2);
		}
		return days;
	}

	/**
	 * 
	 * @param formater
	 * @param jsonDate
	 * @return 格式化指定类型的日期格式
	 */
	public static final String formatJSONDate(String formater, String jsonDate) {
		// Text containing "(" is taken as the "/Date(millis+0800)/" form, and text with "-" as
		// yyyy-MM-dd. Any other text gives null, and a null argument throws.
		if (jsonDate.contains("(")) {
			return formatJSONDateMillisString(formater, jsonDate);
		} else if (jsonDate.contains("-")) {
			return formatDateString(formater, jsonDate);
		}
		return null;
	}

	/**
	 * 
	 * @param formater
	 * @param jsonDate
	 * @return 格式化指定类型的时间
	 */
	public static final String formatJSONDateMillisString(String formater,
			String jsonDate) {

		// The digits between "(" and the first "+" after it are the epoch milliseconds, and the
		// offset after "+" is not read. Without a "+" the substring throws
		// StringIndexOutOfBoundsException.
		int indexl = jsonDate.indexOf("(") + 1;
		int indexr = jsonDate.indexOf("+", indexl);
		long timelong = Long.parseLong(jsonDate.substring(indexl, indexr));
		Calendar c = CalendarUtils.getCalendarInstance();
		c.setTimeInMillis(timelong);
		// The calendar's fields are formatted, so the text shows the time in the CalendarUtils
		// calendar's zone.
		return (String) DateFormat.format(formater, c);
	}

	/**
	 * 
	 * @param formater
	 * @param jsonDate
	 * @return 格式化字符串时间
	 */
	public static final String formatJSONDateToString(String formater,
			String jsonDate) {

		int indexl = jsonDate.indexOf("(") + 1;
		int indexr = jsonDate.indexOf("+", indexl);
		long timelong = Long.parseLong(jsonDate.substring(indexl, indexr));
		Calendar c = CalendarUtils.getCalendarInstance();
		c.setTimeInMillis(timelong);

		// The Calendar round trip leaves the milliseconds unchanged. SimpleDateFormat uses the
		// device's default zone and Java pattern letters, not the calendar's zone.
		SimpleDateFormat sdf = new SimpleDateFormat(formater);

		return sdf.format(new Date(c.getTimeInMillis()));
	}

	private static final String formatDateString(String formater,
			String jsonDate) {
		// A text that does not parse as yyyy-MM-dd makes the whole format call return null.
		Date date = Utils.convertString2Date(jsonDate);
		if (date == null) {
			return null;
		}
		long timelong = date.getTime();

		Calendar c = CalendarUtils.getCalendarInstance();
		c.setTimeInMillis(timelong);
		return (String) DateFormat.format(formater, c);
	}

	/**
	 * 
	 * @param formater
	 * @param date
	 * @return 格式化日期类型的时间
	 */

	public static final String formatDateString(String formater, Date date) {
		long timelong = date.getTime();

		Calendar c = CalendarUtils.getCalendarInstance();
		c.setTimeInMillis(timelong);
		return (String) DateFormat.format(formater, c);
	}

	/**
	 * Inverse of formatJSONDateMillisString: "+0800" is always appended, and the reader stops at
	 * that "+", so the milliseconds round-trip whatever the zone.
	 */
	public static final String toJSONDate(Calendar c) {
		return "/Date(" + c.getTimeInMillis() + "+0800)/";
	}

	/**
	 * 
	 * @param strDate
	 * @return 按yyyy-MM-dd格式解析出的日期
	 */
	public final static Date convertString2Date(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// The day is China's, as the calendar that formatDateString reads it back in.
		formatter.setTimeZone(CalendarUtils.getCalendarInstance().getTimeZone());
		// Parsing with a ParsePosition returns null on failure instead of throwing, and ignores
		// text after the date. The format stays lenient, so a month 13 rolls into the next year.
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = formatter.parse(strDate, pos);
		return strtodate;
	}

	public static final void popupValueSingleCheckListAutoSelect(
			final Activity context, final int id, final CharSequence title,
			final BaseAdapter adapter, int selected,
			final IValueSelectorListener listener) {
		final View v = LayoutInflater.from(context).inflate(
				R.layout.popup_multicheck_list_auto_select, null);
		// -1 is MATCH_PARENT, so the popup covers the whole window and its root view acts as the
		// dimmed outside area.
		final PopupWindow window = new PopupWindow(v,
				-1, -1, true);
		window.setAnimationStyle(R.style.popoutwindow_animation);

		window.setBackgroundDrawable(new ColorDrawable(0));
		if (title != null) {
			TextView tvTitle = (TextView) v
					.findViewById(R.id.bottom_popup_title);
			tvTitle.setText(title);
		}
		final ListView list = ((ListView) v
				.findViewById(R.id.popup_multicheck_list));
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(adapter);
		// A negative selected value checks and scrolls to the first row, so the list always shows
		// one checked row.
		if (selected > -1) {
			list.setItemChecked(selected, true);
			list.setSelection(selected);
		} else {
			list.setItemChecked(0, true);
			list.setSelection(0);
		}
		window.showAtLocation(context.getWindow().getDecorView(),
				Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long itemId) {
				// The popup closes before the listener runs. In single-choice mode the tapped row
				// is already checked, so getCheckedItemPosition equals position.
				window.dismiss();
				if (listener != null) {
					listener.onValueSelected(id,
							new Object[] { list.getCheckedItemPosition() });
				}
			}
		});

		ImageView close = ((ImageView) v
				.findViewById(R.id.bottom_popup_auto_select_close));
		close.setVisibility(View.VISIBLE);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});

		// Taps on the popup's background, like the close icon, dismiss it without calling the
		// listener.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
	}

	/**
	 * 判断对象是否为空
	 * 
	 * @param obj
	 * @return 返回对象是否不存在或为空
	 */
	public static final boolean isEmptyString(Object obj) {
		// Takes any object through toString, so a blank StringBuilder counts as empty too. The
		// "null" test matches only a String "null", not " null ".
		return obj == null || "".equals(obj.toString().trim())
				|| "null".equals(obj);
	}

	/**
	 * 
	 * @param obj
	 * @return 对象中int型数据
	 */
	public static final int convertToInt(Object obj, int defaultValue) {
		if (obj == null || "".equals(obj.toString().trim())
				|| "null".equals(obj)) {
			return defaultValue;
		}
		try {
			// Integer.valueOf needs a plain integer text. "3.7", " 5" or "1e3" fall through to the
			// Double path, which trims and truncates: they give 3, 5 and 1000.
			return Integer.valueOf(obj.toString());
		} catch (Exception e) {
			try {
				// Values beyond the int range saturate, e.g. "1e12" gives Integer.MAX_VALUE.
				// Non-numeric text gives defaultValue.
				return Double.valueOf(obj.toString()).intValue();
			} catch (Exception e1) {
				return defaultValue;
			}
		}
	}

	/**
	 * 
	 * @param obj
	 * @return 对象中long型数据
	 */
	public static final long convertToLong(Object obj, long defaultValue) {
		if (obj == null || "".equals(obj.toString().trim())
				|| "null".equals(obj)) {
			return defaultValue;
		}
		try {
			// The same two steps as convertToInt, with long: "2.9" gives 2.
			return Long.valueOf(obj.toString());
		} catch (Exception e) {
			try {
				return Double.valueOf(obj.toString()).longValue();
			} catch (Exception e1) {
				return defaultValue;
			}
		}
	}

	/**
	 * 
	 * @param obj
	 * @return double型的数据
	 */
	public static final double convertToDouble(Object obj,
			final double defaultValue) {
		if (obj == null || "".equals(obj.toString().trim())
				|| "null".equals(obj)) {
			return defaultValue;
		}
		try {
			// parseDouble also accepts "NaN" and "Infinity", which are returned rather than
			// defaultValue.
			return Double.parseDouble(obj.toString());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static final String convertToString(Object obj,
			final String defaultValue) {
		if (obj == null || "".equals(obj.toString().trim())
				|| "null".equals(obj)) {
			return defaultValue;
		}

		// Returns the object's own toString, untrimmed, once the empty checks pass.
		return obj.toString();
	}

	public static final String convertToString(Object obj) {
		return convertToString(obj, "");
	}

	public static final int convertToDoubleAndThenToInteger(Object obj) {
		// Truncates toward zero, and empty or non-numeric input gives 0: "-3.9" gives -3.
		Double tmp = convertToDouble(obj, 0d);
		return tmp.intValue();
	}

	/**
	 * 
	 * @param obj
	 * @param defaultValue
	 * @param scale
	 * @return 与传入保留的小数点位数一致
	 */
	public static final double convertToDouble(Object obj,
			final double defaultValue, int scale) {
		if (obj == null || "".equals(obj.toString().trim())
				|| "null".equals(obj)) {
			return defaultValue;
		}
		try {
			// Rounding the decimal text instead of a double keeps halves exact. "2.345" with scale
			// 2 gives 2.35, and scale -1 turns "15" into 20.0. "NaN" gives defaultValue.
			BigDecimal tmp = new BigDecimal(obj.toString());
			tmp = tmp.setScale(scale, BigDecimal.ROUND_HALF_UP);
			return tmp.doubleValue();
		} catch (Exception e) {
			return defaultValue;
		}
	}

	// 16字节AES密钥
	public static final byte[] ENCRYPT_CIPHER = new byte[] { 'K', 'E', 'Y',
			'_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '!' };
	/**
	 * One AES block long, as the CBC mode below requires of its IV.
	 */
	public static final byte[] ENCRYPT_IV = new byte[16];

	/**
	 * AES-CBC with PKCS7 padding (the default of PaddedBufferedBlockCipher), then Base64. Five
	 * UTF-8 bytes give one 16-byte block and 24 characters. Exactly 16 bytes gain a full padding
	 * block: 32 bytes, 44 characters. Any failure is logged and gives null.
	 */
	private static final String encryptAndEncoding(String content,
			byte[] encCipher, byte[] encIV) {
		try {
			BlockCipher engine = new AESFastEngine();
			BlockCipher cbc = new CBCBlockCipher(engine);
			BufferedBlockCipher bufBlockCipher = new PaddedBufferedBlockCipher(
					cbc);
			byte[] cipher = encCipher;
			byte[] IV = encIV;
			bufBlockCipher.init(true, new ParametersWithIV(new KeyParameter(
					cipher), IV));
			byte[] inBytes = content.getBytes("utf-8");
			// getOutputSize is an upper bound, so the real length is the sum of processBytes and
			// doFinal, and the copy trims the buffer to it.
			int minSize = bufBlockCipher.getOutputSize(inBytes.length);
			byte[] outBuf = new byte[minSize];
			int length = bufBlockCipher.processBytes(inBytes, 0, inBytes.length,
					outBuf, 0);
			int len2 = bufBlockCipher.doFinal(outBuf, length);
			byte[] resultBytes = new byte[length + len2];
			System.arraycopy(outBuf, 0, resultBytes, 0, resultBytes.length);
			return Base64.encode(resultBytes);
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
		}
		return null;
	}

	public static final String encryptByKey(String data, String key) {
		try {
			BlockCipher engine = new AESFastEngine();
			BlockCipher cbc = new CBCBlockCipher(engine);
			BufferedBlockCipher bufBlockCipher = new PaddedBufferedBlockCipher(
					cbc);
			// The key text is cut or padded to 16 characters. getBytes then uses the platform
			// charset, so non-ASCII characters give more than 16 bytes. A length other than 16, 24
			// or 32 bytes makes init throw, as does a null key from an empty text, and the method
			// returns null.
			byte[] cipher = convertTo16Key(key).getBytes();
			byte[] IV = ENCRYPT_IV;
			bufBlockCipher.init(true, new ParametersWithIV(new KeyParameter(
					cipher), IV));
			byte[] inBytes = data.getBytes("utf-8");
			int minSize = bufBlockCipher.getOutputSize(inBytes.length);
			byte[] outBuf = new byte[minSize];
			int length = bufBlockCipher.processBytes(inBytes, 0, inBytes.length,
					outBuf, 0);
			int len2 = bufBlockCipher.doFinal(outBuf, length);
			byte[] resultBytes = new byte[length + len2];
			System.arraycopy(outBuf, 0, resultBytes, 0, resultBytes.length);
			return Base64.encode(resultBytes);
		} catch (Exception e) {

			LogWriter.logException(TAG, "", e);
		}
		return null;
	}

	/**
	 * Output of this method is read back with decodingAndDecrypt, and output of encryptByKey with
	 * decryptByKey using the same key text.
	 */
	public static final String encryptAndEncoding(String data) {
		return encryptAndEncoding(data, ENCRYPT_CIPHER, ENCRYPT_IV);
	}

	/**
	 * 
	 * @param content
	 * @param encCipher
	 * @param encIV
	 * @return 还原解密内容
	 */
	public static final String decrypt(String content, byte[] encCipher,
			byte[] encIV) {
		try {
			BlockCipher engine = new AESFastEngine();
			BlockCipher cbc = new CBCBlockCipher(engine);
			BufferedBlockCipher bufBlockCipher = new PaddedBufferedBlockCipher(
					cbc);
			byte[] cipher = encCipher;
			byte[] IV = encIV;
			bufBlockCipher.init(false, new ParametersWithIV(new KeyParameter(
					cipher), IV));
			// This overload takes hex text, not Base64, so it does not read the output of the
			// encrypt methods above directly.
			byte[] encryptedBytes = Hex.decode(content.getBytes());
			byte[] outBuf = new byte[bufBlockCipher
					.getOutputSize(encryptedBytes.length)];
			int length = bufBlockCipher.processBytes(encryptedBytes, 0,
					encryptedBytes.length, outBuf, 0);
			// doFinal checks the padding, so a wrong key or corrupted text usually throws here,
			// and the caught failure gives "".
			int length2 = bufBlockCipher.doFinal(outBuf, length);
			byte[] dstBytes = new byte[length + length2];
			System.arraycopy(outBuf, 0, dstBytes, 0, dstBytes.length);
			return new String(dstBytes, "utf-8");
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);

		}
		return "";
	}

	private static final String decrypt(byte[] content, byte[] encCipher,
			byte[] encIV) {
		try {
			BlockCipher engine = new AESFastEngine();
			BlockCipher cbc = new CBCBlockCipher(engine);
			BufferedBlockCipher bufBlockCipher = new PaddedBufferedBlockCipher(
					cbc);
			byte[] cipher = encCipher;
			byte[] IV = encIV;
			bufBlockCipher.init(false, new ParametersWithIV(new KeyParameter(
					cipher), IV));
			byte[] encryptedBytes = content;
			byte[] outBuf = new byte[bufBlockCipher
					.getOutputSize(encryptedBytes.length)];
			int length = bufBlockCipher.processBytes(encryptedBytes, 0,
					encryptedBytes.length, outBuf, 0);
			int length2 = bufBlockCipher.doFinal(outBuf, length);
			byte[] dstBytes = new byte[length + length2];
			System.arraycopy(outBuf, 0, dstBytes, 0, dstBytes.length);
			return new String(dstBytes, "utf-8");
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);

		}
		return "";
	}

	/**
	 * Bad Base64 gives null, while a decryption failure inside decrypt gives "", so callers can
	 * tell the two apart.
	 */
	public static final String decodingAndDecrypt(String content) {
		try {
			final byte[] contentBytes = Base64.decode(content);
			return decrypt(contentBytes, ENCRYPT_CIPHER, ENCRYPT_IV);
		} catch (Exception e) {

			LogWriter.logException(TAG, "", e);
		}
		return null;
	}

	public static final String decryptByKey(String content, String key) {
		try {
			final byte[] contentBytes = Base64.decode(content);
			// The key text goes through the same convertTo16Key step as in encryptByKey, so both
			// sides derive equal key bytes from equal key text.
			return decrypt(contentBytes, convertTo16Key(key).getBytes(),
					ENCRYPT_IV);
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
		}
		return null;
	}

	public static String getHexString(byte[] b) throws Exception {
		String result = "";
		for (int i = 0; i < b.length; i++) {
			// Adding 0x100 forces three hex digits, and the first is dropped: 0x0A becomes "10a"
			// and then "0a". Output is lower case, two digits per byte; an empty array gives "".
			result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
		}
		return result;
	}

	/**
	 * 
	 * @param entryKey
	 * @return 返回可用的钥匙
	 */
	private static String convertTo16Key(String entryKey) {
		// Lengths count chars, not bytes. Longer keys keep their first 16 characters, and null or
		// empty keys give null.
		if (!TextUtils.isEmpty(entryKey)) {
			if (entryKey.length() == 16) {
				return entryKey;
			} else if (entryKey.length() > 16) {
				return entryKey.subSequence(0, 16).toString();
			} else if (entryKey.length() < 16) {
				return convet2Substi16Byte(entryKey);
			}

		}
		return null;
	}

	/**
	 * 
	 * @param key
	 * @return 扩充为16位的密钥
	 */
	private static String convet2Substi16Byte(String key) {
		StringBuffer keyBuffer = new StringBuffer(key);
		// The bound uses the original key length, so exactly 16 - length zeros are appended: "abc"
		// becomes "abc" followed by 13 zeros.
		for (int i = 0; i < 16 - key.length(); i++) {
			keyBuffer.append("0");
		}

		return keyBuffer.toString();
	}

	/**
	 * The +0.5 rounds positive values: 49 dp at density 2.75 is 134.75, which gives 135 px.
	 * Negative values move toward zero instead.
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Overwrites the file at path with the object's Java serialization. A non-serializable object
	 * is logged as an IOException, and the file may then be left partly written.
	 */
	public static final void saveObject(String path, Object saveObject) {
		ObjectOutputStream oos = null;
		FileOutputStream fos = null;

		File f = new File(path);
		try {
			fos = new FileOutputStream(f);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(saveObject);
		} catch (FileNotFoundException e) {
			LogWriter.logException(TAG, "", e);
		} catch (IOException e) {
			LogWriter.logException(TAG, "", e);
		} finally {
			try {
				if (oos != null) {
					oos.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				LogWriter.logException(TAG, "", e);
			}
		}
	}

	/**
	 * Returns null when the file is missing, unreadable or holds an unknown class, so callers must
	 * check for null before casting.
	 */
	public static final Object restoreObject(String path) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;

		Object object = null;

		File f = new File(path);
		if (!f.exists()) {
			return object;
		}
		try {
			fis = new FileInputStream(f);
			ois = new ObjectInputStream(fis);
			Object obj = ois.readObject();
			object = obj;
		} catch (FileNotFoundException e) {
			LogWriter.logException(TAG, "", e);
		} catch (IOException e) {
			LogWriter.logException(TAG, "", e);
		} catch (ClassNotFoundException e) {
			LogWriter.logException(TAG, "", e);
		} finally {
			try {
				if (ois != null) {
					ois.close();
				}
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				LogWriter.logException(TAG, "", e);
			}
		}
		return object;
	}

	/**
	 * 
	 * @param phoneNo
	 * @param email
	 * @param pwd
	 * @return 验证密码是否合法，合法则成功
	 */
	public static int validatePwd(String phoneNo, String email, String pwd) {
		// The order of the checks decides which code is returned when several rules fail. Note
		// that "null" counts as an empty password.
		if (isEmptyString(pwd)) {
			return VALIDATE_PWD_ERROR_NULL;
		}
		String validatedPwd = pwd.trim();
		if (validatedPwd.length() < 6 || validatedPwd.length() > 30) {
			return VALIDATE_PWD_ERROR_LENGTH;
		}
		// The trimmed password may not be any part of the phone or email text: phone 12345678901
		// rejects password 234567.
		if (phoneNo != null && phoneNo.trim().contains(validatedPwd)) {
			return VALIDATE_PWD_ERROR_SAME_PHONE;
		}
		if (email != null && email.trim().contains(validatedPwd)) {
			return VALIDATE_PWD_ERROR_SAME_EMAIL;
		}
		// Only ASCII letters and digits pass, so an underscore or a Chinese character gives
		// VALIDATE_PWD_ERROR_SAME_SPECIAL.
		for (char each : validatedPwd.toCharArray()) {
			if (!((each >= 'A' && each <= 'Z') || (each >= 'a' && each <= 'z') || (each >= '0' && each <= '9'))) {
				return VALIDATE_PWD_ERROR_SAME_SPECIAL;
			}
		}
		return VALIDATE_PWD_OK;
	}

	public static boolean validatePwdSuccess(Activity activity, String phoneNo,
			String email, String pwd) {
		String messageText = null;
		// Shows the message of the first failed rule and returns true only for VALIDATE_PWD_OK.
		switch (validatePwd(phoneNo, email, pwd)) {
		case VALIDATE_PWD_ERROR_NULL:
			messageText = activity.getString(R.string.password_error_null);
			break;
		case VALIDATE_PWD_ERROR_LENGTH:
			messageText = activity.getString(R.string.password_error_length);
			break;
		case VALIDATE_PWD_ERROR_SAME_PHONE:
			messageText = activity.getString(R.string.password_error_phone);
			break;
		case VALIDATE_PWD_ERROR_SAME_EMAIL:
			messageText = activity.getString(R.string.password_error_email);
			break;
		case VALIDATE_PWD_ERROR_SAME_SPECIAL:
			messageText = activity.getString(R.string.password_error_character);
			break;
		default:
			break;
		}
		if (messageText != null) {
			ToastUtils.showInfo(activity, null, messageText);
		}
		return messageText == null;
	}

	public static void callServerPhone(Context context, String telNumber) {
		try {
			// ACTION_DIAL only opens the dialer with the number filled in and places no call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ telNumber));
			// Asking the package manager first avoids ActivityNotFoundException on devices without
			// a dialer, which see a toast instead.
			List<ResolveInfo> resolveInfos = context.getPackageManager()
					.queryIntentActivities(intent,
							PackageManager.MATCH_DEFAULT_ONLY);
			// 判断是否有应用可以处理这个拨号意图
			if (resolveInfos != null && resolveInfos.size() > 0) {
				context.startActivity(intent);
			} else {
				ToastUtils.showToast(context, "该机型不支持打电话功能！");
			}

		} catch (Exception e) {
			LogWriter.logException(TAG, -2, e);
		}
	}
}
