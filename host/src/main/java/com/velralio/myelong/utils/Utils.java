/*
 * Assorted static helpers: lenient number parsing, AES-plus-Base64 string encryption, day counting
 * and date formatting, password validation with user-facing messages, a single-choice popup list,
 * dialing, and a weak-reference list of live activities. Some methods only forward to helpers in
 * other classes. The activity list is the one piece of shared mutable state. pushActivity,
 * popActivity and getTopActivity all lock on it, and getTopActivity prunes dead or finishing
 * entries as it scans.
 */
package com.velralio.myelong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.R;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.mobile.countly.support.GPSPoint;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Utils {
	/**
	 * Result codes of validatePwd. validatePwdSuccess maps each error code to a message string.
	 */
	private final static int VALIDATE_PWD_OK = 1;
	private final static int VALIDATE_PWD_ERROR_NULL = -1;
	private final static int VALIDATE_PWD_ERROR_LENGTH = -2;
	private final static int VALIDATE_PWD_ERROR_SAME_PHONE = -3;
	private final static int VALIDATE_PWD_ERROR_SAME_EMAIL = -4;
	private final static int VALIDATE_PWD_ERROR_SAME_SPECIAL = -5;

	public final static String TAG = "Utils";

	// 16字节AES密钥
	private static final byte[] ENCRYPT_CIPHER = new byte[] { 'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C',
			'E', 'H', 'O', 'L', 'D', 'E', 'R', '!' };
	private static final byte[] ENCRYPT_IV = new byte[16];

	/**
	 * Activities in the order they were created; see pushActivity.
	 */
	private static final List<WeakReference<Activity>> activityStack = new ArrayList<WeakReference<Activity>>();

	/**
	 * 判断对象是否为空
	 */
	public static final boolean isEmptyString(Object obj) {
		// The literal text "null" also counts as empty. That test calls equals on the string
		// literal, so it matches only a String, not a StringBuilder holding the same text.
		return obj == null || "".equals(obj.toString().trim()) || "null".equals(obj);
	}

	public static final int convertToInt(Object obj, int defaultValue) {
		if (isEmptyString(obj)) {
			return defaultValue;
		}
		try {
			return Integer.valueOf(obj.toString());
		} catch (Exception e) {
			// Integer.valueOf rejects decimals such as "3.7". This fallback parses the text as a
			// double and truncates it to 3. Text like "abc" fails both and yields defaultValue.
			try {
				return Double.valueOf(obj.toString()).intValue();
			} catch (Exception e1) {
				return defaultValue;
			}
		}
	}

	public static final double convertToDouble(Object obj, final double defaultValue) {
		if (isEmptyString(obj)) {
			return defaultValue;
		}
		try {
			return Double.parseDouble(obj.toString());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * Truncates toward zero: "2.9" gives 2 and "-2.9" gives -2. Empty or unparsable input gives 0.
	 */
	public static final int convertToDoubleAndThenToInteger(Object obj) {
		return (int) convertToDouble(obj, 0d);
	}

	/**
	 * AES (CBC, PKCS#5 padding, zero IV) under the app's key, then Base64. decodingAndDecrypt
	 * reverses it. Returns null if it fails.
	 */
	public static final String encryptAndEncoding(String content) {
		return encrypt(content, ENCRYPT_CIPHER);
	}

	/**
	 * Returns null when content is not something encryptAndEncoding made.
	 */
	public static final String decodingAndDecrypt(String content) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ENCRYPT_CIPHER, "AES"),
					new IvParameterSpec(ENCRYPT_IV));
			// NO_WRAP on both sides means the Base64 text has no line breaks. Bad Base64, a
			// different key or broken padding all land in the catch below.
			return new String(cipher.doFinal(Base64.decode(content, Base64.NO_WRAP)), "utf-8");
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
		}
		return null;
	}

	/**
	 * As encryptAndEncoding, under key cut or padded with '0' to 16 characters.
	 */
	public static final String encryptByKey(String data, String key) {
		// Longer keys are cut to 16 characters and shorter ones are padded, so "abc" becomes "abc"
		// followed by thirteen '0's. A null key throws here, outside encrypt's catch.
		StringBuilder key16 = new StringBuilder(key.length() > 16 ? key.substring(0, 16) : key);
		while (key16.length() < 16) {
			key16.append('0');
		}
		return encrypt(data, key16.toString().getBytes());
	}

	/**
	 * Shared by both encrypting entry points. Any failure, such as null content or a key length
	 * AES rejects, is logged and gives null.
	 */
	private static String encrypt(String content, byte[] key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(ENCRYPT_IV));
			return Base64.encodeToString(cipher.doFinal(content.getBytes("utf-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
		}
		return null;
	}

	/**
	 * The Baidu fix in GPS coordinates (GPSUtil).
	 */
	public static GPSPoint convertBaidu2GPS(BDLocation location, boolean isHongKongOrMacao) {
		return GPSUtil.convertBaidu2GPS(location, isHongKongOrMacao);
	}

	/**
	 * The host's version name, as requests send it.
	 */
	public static String getAppVersion() {
		return RequestOption.getAppVersion();
	}

	/**
	 * Calendar days from d1 to d2: positive when d2 is the later day, negative when it is the
	 * earlier one.
	 */
	public static int getDaysBetween(Calendar d1, Calendar d2) {
		// Swaps the pair so the count below always runs forward from the earlier day, then negates
		// the result.
		if (d1.after(d2)) {
			return -getDaysBetween(d2, d1);
		}
		// Starts from the day-of-year difference and then adds the length of each year boundary
		// crossed. For d1 on day 365 of a 365-day year and d2 on day 2 of the next year, 2 - 365 =
		// -363, and the loop adds 365, giving 2. Time of day plays no part.
		int days = d2.get(Calendar.DAY_OF_YEAR) - d1.get(Calendar.DAY_OF_YEAR);
		int y2 = d2.get(Calendar.YEAR);
		if (d1.get(Calendar.YEAR) != y2) {
			// The clone keeps the caller's Calendar unchanged. getActualMaximum is read before
			// each add, so a leap year counts 366 days.
			d1 = (Calendar) d1.clone();
			do {
				days += d1.getActualMaximum(Calendar.DAY_OF_YEAR);
				d1.add(Calendar.YEAR, 1);
			} while (d1.get(Calendar.YEAR) != y2);
		}
		return days;
	}

	public static final String toJSONDate(Calendar c) {
		return com.dp.android.elong.crash.utils.Utils.toJSONDate(c);
	}

	/**
	 * Formats a "/Date(millis+0800)/" or a "yyyy-MM-dd" date; null for anything else.
	 */
	public static final String formatJSONDate(String formater, String jsonDate) {
		Calendar c = CalendarUtils.getCalendarInstance();
		// A "(" selects the /Date(...)/ form and a "-" selects yyyy-MM-dd. A null jsonDate throws
		// here.
		if (jsonDate.contains("(")) {
			c.setTimeInMillis(com.dp.android.elong.crash.utils.Utils.JSONDatetoMillisDate(jsonDate));
		} else if (jsonDate.contains("-")) {
			// With a ParsePosition, parse returns null instead of throwing. Text after the day is
			// ignored, so a value with a time appended still parses.
			Date d = new SimpleDateFormat("yyyy-MM-dd").parse(jsonDate, new ParsePosition(0));
			if (d == null) {
				return null;
			}
			c.setTime(d);
		} else {
			return null;
		}
		return (String) DateFormat.format(formater, c);
	}

	/**
	 * The day of a "yyyy-MM-dd" date in the given time zone; null if it does not parse.
	 */
	public static Calendar parseDate(Context context, String date, String timeZone) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Parsing in the given zone gives midnight of that day there. An unknown zone id makes
		// TimeZone fall back to GMT.
		format.setTimeZone(TimeZone.getTimeZone(timeZone));
		Date d = format.parse(date, new ParsePosition(0));
		if (d == null) {
			return null;
		}
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
		c.setTime(d);
		return c;
	}

	public static final boolean saveObject(String path, Object saveObject) {
		return com.dp.android.elong.crash.utils.Utils.saveObject(path, saveObject);
	}

	public static final Object restoreObject(String path) {
		return com.dp.android.elong.crash.utils.Utils.restoreObject(path);
	}

	/**
	 * Reads one serialized object from the stream (such as a raw resource) and closes it; null if
	 * it cannot.
	 */
	public static final Object restoreObjectByBinarySystem(InputStream in) {
		try {
			// If this constructor throws, for example on a bad stream header, the catch closes in
			// directly. Otherwise the finally closes ois, which also closes in.
			java.io.ObjectInputStream ois = new java.io.ObjectInputStream(in);
			try {
				return ois.readObject();
			} finally {
				ois.close();
			}
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
			try {
				in.close();
			} catch (Exception ignored) {
			}
		}
		return null;
	}

	public static final void popupValueSingleCheckListAutoSelect(final Activity context, final int id,
			final CharSequence title, final BaseAdapter adapter, int selected, final IValueSelectorListener listener) {
		final View v = LayoutInflater.from(context).inflate(R.layout.popup_multicheck_list_auto_select, null);
		// -1 for width and height is MATCH_PARENT, so the popup fills the window. The final true
		// makes it focusable.
		final PopupWindow window = new PopupWindow(v, -1, -1, true);
		window.setAnimationStyle(R.style.popoutwindow_animation);

		window.setBackgroundDrawable(new ColorDrawable(0));
		if (title != null) {
			TextView tvTitle = (TextView) v.findViewById(R.id.bottom_popup_title);
			tvTitle.setText(title);
		}
		final ListView list = ((ListView) v.findViewById(R.id.popup_multicheck_list));
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(adapter);
		// Any negative selected value falls back to checking and scrolling to row 0.
		if (selected > -1) {
			list.setItemChecked(selected, true);
			list.setSelection(selected);
		} else {
			list.setItemChecked(0, true);
			list.setSelection(0);
		}
		window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
				0, 0);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
				window.dismiss();
				if (listener != null) {
					// In single-choice mode the list checks the tapped row before it calls this
					// listener, so the reported position is the row just tapped.
					listener.onValueSelected(id, new Object[] { list.getCheckedItemPosition() });
				}
			}
		});

		ImageView close = ((ImageView) v.findViewById(R.id.bottom_popup_auto_select_close));
		close.setVisibility(View.VISIBLE);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});

		// Tapping the root view outside the rows also closes the popup, and the listener is not
		// notified.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
	}

	/**
	 * 验证密码: 6 to 30 letters or digits, not part of the phone number or the email.
	 */
	private static int validatePwd(String phoneNo, String email, String pwd) {
		if (isEmptyString(pwd)) {
			return VALIDATE_PWD_ERROR_NULL;
		}
		String validatedPwd = pwd.trim();
		// Length is measured after trimming, so "  abc123  " counts as 6 and passes.
		if (validatedPwd.length() < 6 || validatedPwd.length() > 30) {
			return VALIDATE_PWD_ERROR_LENGTH;
		}
		// This is a substring test: phone 13812345678 refuses the password 123456.
		if (phoneNo != null && phoneNo.trim().contains(validatedPwd)) {
			return VALIDATE_PWD_ERROR_SAME_PHONE;
		}
		if (email != null && email.trim().contains(validatedPwd)) {
			return VALIDATE_PWD_ERROR_SAME_EMAIL;
		}
		// This check runs last, so a password that both appears in the phone number and has
		// symbols reports the phone error. Only ASCII letters and digits pass, so full-width or
		// accented characters fail.
		for (char each : validatedPwd.toCharArray()) {
			if (!((each >= 'A' && each <= 'Z') || (each >= 'a' && each <= 'z') || (each >= '0' && each <= '9'))) {
				return VALIDATE_PWD_ERROR_SAME_SPECIAL;
			}
		}
		return VALIDATE_PWD_OK;
	}

	/**
	 * Shows why the password is refused, if it is.
	 */
	public static boolean validatePwdSuccess(Activity activity, String phoneNo, String email, String pwd) {
		String messageText = null;
		// VALIDATE_PWD_OK falls to the default branch and leaves messageText null, and null means
		// success.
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
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumber));
			// Querying first means the dial intent is started only when some activity can handle
			// it, so devices without a dialer get the toast instead.
			List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent,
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

	/**
	 * The mobile number without blanks and dashes, or null when it is not one (11 digits
	 * starting with 1).
	 */
	public static String getTel(String tel) {
		if (tel == null) {
			return null;
		}
		// Spaces and dashes are stripped first, so "138 1234-5678" is checked as 13812345678.
		String number = tel.replaceAll("[\\s-]", "");
		return ElongValidator.checkStringWithRegex(number, ElongValidator.REGEX_TELNUMBER) ? number : null;
	}

	public static String replaceHttpToHttps(String url) {
		if (url != null && url.startsWith("http://")) {
			return "https://" + url.substring("http://".length());
		}
		return url;
	}

	public static String getDeviceID(Context context) {
		return com.dp.android.elong.crash.utils.Utils.getDeviceID(context);
	}

	/**
	 * The web view's own agent with the app's name and version added, so pages can tell the app.
	 */
	public static String getUserAgent(Context context, WebSettings settings) {
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogWriter.logException(TAG, "", e);
		}
		// If the package lookup fails, version stays empty and the agent ends with "velraliogo/".
		return settings.getUserAgentString() + " velraliogo/" + version;
	}

	/**
	 * The id this device was registered under for pushes. The app has no push service, so none is
	 * kept and this is "".
	 */
	public static String getPushIDFromLocal() {
		return "";
	}

	/**
	 * Records a newly created activity; getTopActivity returns the latest one still open.
	 */
	public static void pushActivity(Activity activity) {
		synchronized (activityStack) {
			// Weak references let finished activities be garbage-collected even if popActivity is
			// never called for them.
			activityStack.add(new WeakReference<Activity>(activity));
		}
	}

	/**
	 * Drops the newest activity pushed.
	 */
	public static void popActivity() {
		synchronized (activityStack) {
			if (!activityStack.isEmpty()) {
				// Removes by position, not by identity: whatever activity was pushed last is
				// dropped, even if it is still open.
				activityStack.remove(activityStack.size() - 1);
			}
		}
	}

	public static Activity getTopActivity() {
		synchronized (activityStack) {
			// Scans from newest to oldest and removes collected or finishing entries on the way.
			// The index stays valid, because a removal shifts only the positions at i and above.
			for (int i = activityStack.size() - 1; i >= 0; i--) {
				Activity activity = activityStack.get(i).get();
				if (activity != null && !activity.isFinishing()) {
					return activity;
				}
				activityStack.remove(i);
			}
		}
		return null;
	}

	public static void hidenputKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED on screen. The method below
		// passes 0, which hides it in that case too.
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static void hidenputKeyboardImmediately(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
