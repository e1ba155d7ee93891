package com.velralio.auth.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.auth.R;
import com.velralio.auth.interfaces.IValueSelectorListener;
import com.velralio.myelong.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The login library's helpers. The conversions, the AES helpers (same key, so the plugins read
 * what the host wrote), the object files, the password rules and the pickers work as in the
 * usercenter plugin's Utils.
 */
public class Utils {
	private final static int VALIDATE_PWD_OK = 1;
	private final static int VALIDATE_PWD_ERROR_NULL = -1;
	private final static int VALIDATE_PWD_ERROR_LENGTH = -2;
	private final static int VALIDATE_PWD_ERROR_SAME_PHONE = -3;
	private final static int VALIDATE_PWD_ERROR_SAME_EMAIL = -4;
	private final static int VALIDATE_PWD_ERROR_SAME_SPECIAL = -5;

	private final static String TAG = "Utils";

	// 16字节AES密钥
	private static final byte[] ENCRYPT_CIPHER = new byte[] { 'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O',
			'L', 'D', 'E', 'R', '!' };
	private static final byte[] ENCRYPT_IV = new byte[16];

	/** The open activities, the newest last. */
	private static final LinkedList<Activity> activityStack = new LinkedList<Activity>();

	/**
	 * 判断对象是否为空: null, blank or the text "null".
	 */
	public static final boolean isEmptyString(Object obj) {
		return obj == null || "".equals(obj.toString().trim()) || "null".equals(obj);
	}

	public static final int convertToInt(Object obj, int defaultValue) {
		if (isEmptyString(obj)) {
			return defaultValue;
		}
		try {
			return Integer.valueOf(obj.toString());
		} catch (Exception e) {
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

	public static final int convertToDoubleAndThenToInteger(Object obj) {
		Double tmp = convertToDouble(obj, 0d);
		return tmp.intValue();
	}

	public static final String toJSONDate(Calendar c) {
		return "/Date(" + c.getTimeInMillis() + "+0800)/";
	}

	/**
	 * AES (CBC, PKCS#7) with the fixed key, then Base64; null on failure.
	 */
	public static final String encryptAndEncoding(String content) {
		try {
			byte[] result = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes("utf-8"));
			return Base64.encodeToString(result, Base64.NO_WRAP);
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
		}
		return null;
	}

	/**
	 * Undoes encryptAndEncoding; null on failure.
	 */
	public static final String decodingAndDecrypt(String content) {
		try {
			byte[] result = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content, Base64.DEFAULT));
			return new String(result, "utf-8");
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
		}
		return null;
	}

	private static Cipher cipher(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(ENCRYPT_CIPHER, "AES"), new IvParameterSpec(ENCRYPT_IV));
		return cipher;
	}

	public static final void saveObject(String path, Object saveObject) {
		ObjectOutputStream oos = null;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(new File(path));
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
	 * The object saveObject wrote to path, or null when there is none.
	 */
	public static final Object restoreObject(String path) {
		File f = new File(path);
		if (!f.exists()) {
			return null;
		}
		try {
			return restoreObjectByBinarySystem(new FileInputStream(f));
		} catch (FileNotFoundException e) {
			LogWriter.logException(TAG, "", e);
		}
		return null;
	}

	/**
	 * Reads one serialized object from the stream and closes it; null when that fails.
	 */
	public static final Object restoreObjectByBinarySystem(InputStream is) {
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(is);
			return ois.readObject();
		} catch (IOException e) {
			LogWriter.logException(TAG, "", e);
		} catch (ClassNotFoundException e) {
			LogWriter.logException(TAG, "", e);
		} finally {
			try {
				if (ois != null) {
					ois.close();
				} else {
					is.close();
				}
			} catch (IOException e) {
				LogWriter.logException(TAG, "", e);
			}
		}
		return null;
	}

	public static final void popupValueSingleCheckListAutoSelect(final Activity context, final int id,
			final CharSequence title, final BaseAdapter adapter, int selected, final IValueSelectorListener listener) {
		final View v = LayoutInflater.from(context).inflate(R.layout.popup_multicheck_list_auto_select, null);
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
		if (validatedPwd.length() < 6 || validatedPwd.length() > 30) {
			return VALIDATE_PWD_ERROR_LENGTH;
		}
		if (phoneNo != null && phoneNo.trim().contains(validatedPwd)) {
			return VALIDATE_PWD_ERROR_SAME_PHONE;
		}
		if (email != null && email.trim().contains(validatedPwd)) {
			return VALIDATE_PWD_ERROR_SAME_EMAIL;
		}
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
		String number = tel.replaceAll("[\\s-]", "");
		return ElongValidator.checkStringWithRegex(number, ElongValidator.REGEX_TELNUMBER) ? number : null;
	}

	public static String replaceHttpToHttps(String url) {
		if (url != null && url.startsWith("http://")) {
			return "https://" + url.substring("http://".length());
		}
		return url;
	}

	/**
	 * The device's Android id.
	 */
	public static String getDeviceID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void pushActivity(Activity activity) {
		synchronized (activityStack) {
			activityStack.add(activity);
		}
	}

	/**
	 * Drops the newest activity pushed.
	 */
	public static void popActivity() {
		synchronized (activityStack) {
			if (!activityStack.isEmpty()) {
				activityStack.removeLast();
			}
		}
	}

	public static void hidenputKeyboard(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && v != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
}
