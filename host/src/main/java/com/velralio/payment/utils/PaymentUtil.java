package com.velralio.payment.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dp.android.elong.R;
import com.velralio.auth.utils.ElongValidator;
import com.velralio.myelong.utils.Utils;
import com.velralio.myelong.utils.dialogutil.DialogUtils;
import com.velralio.myelong.utils.dialogutil.IHttpErrorConfirmListener;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESFastEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Common helpers of the payment screens: value checks and conversions, card data encryption,
 * and the dialogs and popups they show.
 */
public class PaymentUtil {

	private static final String TAG = "PaymentUtil";

	public interface IValueSelectorListener {
		void onValueSelected(int id, Object... values);
	}

	/** Certificate type sent to the server for choice 0 (ID card), 1 (passport) and 2 (other). */
	public static final int[] IDTYPE_INDEX4CREDITCARD = { 0, 4, 6 };

	private static final int GUIDANCE_FLAG_SHOW_CVV = 100;

	private static final int GUIDANCE_FLAG_SHOW_EXPIRE = 101;

	/** Same key and IV as the member centre's card pages, so both read each other's card data. */
	private static final byte[] ENCRYPT_CIPHER = { 'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D',
			'E', 'R', '_' };

	private static final byte[] ENCRYPT_IV = new byte[16];

	/**
	 * null, blank and the text "null" count as empty.
	 */
	public static boolean isEmptyString(Object obj) {
		return Utils.isEmptyString(obj);
	}

	/**
	 * Reads an int, also from a decimal text ("3.0" gives 3); anything else gives defaultValue.
	 */
	public static int convertToInt(Object obj, int defaultValue) {
		return Utils.convertToInt(obj, defaultValue);
	}

	/**
	 * AES/CBC with PKCS7 padding, then Base64. null for null.
	 */
	public static String encryptAndEncoding(String src) {
		if (src == null) {
			return null;
		}
		try {
			byte[] content = src.getBytes("utf-8");
			return Base64.encodeToString(crypt(true, content), Base64.NO_WRAP);
		} catch (Exception e) {
			PaymentLogWriter.logException(TAG, "", e);
			return null;
		}
	}

	/**
	 * Reverses encryptAndEncoding. null when the text is not such a value.
	 */
	public static String decodingAndDecrypt(String text) {
		try {
			return new String(crypt(false, Base64.decode(text, Base64.NO_WRAP)), "utf-8");
		} catch (Exception e) {
			PaymentLogWriter.logException(TAG, "", e);
			return null;
		}
	}

	private static byte[] crypt(boolean encrypt, byte[] content) throws Exception {
		BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESFastEngine()));
		cipher.init(encrypt, new ParametersWithIV(new KeyParameter(ENCRYPT_CIPHER), ENCRYPT_IV));
		byte[] out = new byte[cipher.getOutputSize(content.length)];
		int len = cipher.processBytes(content, 0, content.length, out, 0);
		len += cipher.doFinal(out, len);
		byte[] result = new byte[len];
		System.arraycopy(out, 0, result, 0, len);
		return result;
	}

	/**
	 * Rounds to cents and shows two decimals: 2.5 gives "2.50".
	 */
	public static String doubleFormat(double d) {
		return new DecimalFormat("#0.00").format(doubleFormatReturnDouble(d));
	}

	public static double doubleFormatReturnDouble(double d) {
		return Math.round(d * 100) / 100.0;
	}

	/**
	 * Now, in Beijing time, which card expiry dates are counted in.
	 */
	public static Calendar getCalendarInstance() {
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
	}

	/**
	 * 11 digits starting with 1.
	 */
	public static boolean isPhoneNo(String phone) {
		return phone != null && ElongValidator.checkStringWithRegex(phone, ElongValidator.REGEX_TELNUMBER);
	}

	public static void showInfo(Activity activity, String message) {
		DialogUtils.showInfo(activity, null, message);
	}

	/**
	 * The confirm button calls onHttpErrorConfirm.
	 */
	public static void showInfo(Activity activity, String message, IHttpErrorConfirmListener listener) {
		showInfo(activity, message, listener, false);
	}

	/**
	 * With withCancel a cancel button is added beside confirm; it only closes the dialog.
	 */
	public static void showInfo(Activity activity, String message, final IHttpErrorConfirmListener listener,
			boolean withCancel) {
		DialogUtils.showConfirmDialog(activity, null, message, activity.getString(R.string.payment_confirm),
				withCancel ? activity.getString(R.string.payment_cancel) : null, false,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null && which == DialogInterface.BUTTON_POSITIVE) {
							listener.onHttpErrorConfirm(null);
						}
					}
				});
	}

	/**
	 * Two choices: the positive button calls onHttpErrorConfirm, the negative one onHttpContinue.
	 * The dialog cannot be dismissed without choosing.
	 */
	public static void showInfo(Activity activity, String message, String positiveText, String negativeText,
			final IHttpErrorConfirmListener listener) {
		DialogUtils.showConfirmDialog(activity, null, message, positiveText, negativeText, false,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener == null) {
							return;
						}
						if (which == DialogInterface.BUTTON_POSITIVE) {
							listener.onHttpErrorConfirm(null);
						} else if (which == DialogInterface.BUTTON_NEGATIVE) {
							listener.onHttpContinue(null);
						}
					}
				});
	}

	public static void showToast(Activity activity, String message, boolean isLong) {
		Toast.makeText(activity, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * A dialog with one confirm button that must be pressed: the result reaches the listener.
	 */
	public static void showDialog(Activity activity, String title, String message, int iconRes,
			DialogInterface.OnClickListener listener) {
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(iconRes)
				.setPositiveButton(R.string.payment_confirm, listener).setCancelable(false).show();
	}

	/**
	 * A full-screen single-choice list; a tap on a row closes it and reports the row's position
	 * under id.
	 */
	public static void popupValueSingleCheckList(Activity activity, final int id, CharSequence title,
			BaseAdapter items, int position, final IValueSelectorListener listener) {
		View popupView = LayoutInflater.from(activity).inflate(R.layout.payment_popup_multicheck_list, null);
		final PopupWindow window = new PopupWindow(popupView, -1, -1, true);
		window.setAnimationStyle(R.style.payment_popoutwindow_animation);
		window.setBackgroundDrawable(new ColorDrawable(0x00));
		if (title != null) {
			((TextView) popupView.findViewById(R.id.bottom_popup_title)).setText(title);
		}
		final ListView list = (ListView) popupView.findViewById(R.id.popup_multicheck_list);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(items);
		if (position != -1) {
			list.setItemChecked(position, true);
			list.setSelection(position);
		}
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long rowId) {
				window.dismiss();
				if (listener != null) {
					listener.onValueSelected(id, pos);
				}
			}
		});
		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		};
		popupView.findViewById(R.id.popup_multicheck_close).setOnClickListener(close);
		popupView.findViewById(R.id.popup_multicheck_list_window).setOnClickListener(close);
		window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	/**
	 * Makes a list inside a scroll view as tall as all its rows, so it does not scroll by itself.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			if (item == null) {
				continue;
			}
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		listView.setLayoutParams(params);
	}

	/**
	 * Explains where the CVV (GUIDANCE_FLAG_SHOW_CVV) or the expiry date
	 * (GUIDANCE_FLAG_SHOW_EXPIRE) is found on a card.
	 */
	public static void showPopupDetailGuidance(Activity activity, int guidanceFlag) {
		if (activity.getCurrentFocus() != null) {
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		int title;
		int message;
		int picture;
		if (guidanceFlag == GUIDANCE_FLAG_SHOW_CVV) {
			title = R.string.payment_detail_guidance_cvv_title;
			message = R.string.payment_detail_guidance_cvv_msg;
			picture = R.drawable.payment_guidance_cvv_pic;
		} else if (guidanceFlag == GUIDANCE_FLAG_SHOW_EXPIRE) {
			title = R.string.payment_detail_guidance_expire_title;
			message = R.string.payment_detail_guidance_expire_msg;
			picture = R.drawable.payment_guidance_expire_pic;
		} else {
			return;
		}
		View view = LayoutInflater.from(activity).inflate(R.layout.payment_popup_detail_guidance, null);
		final PopupWindow window = new PopupWindow(view, -1, -1, true);
		window.setAnimationStyle(R.style.payment_popoutwindow_animation);
		window.setBackgroundDrawable(new ColorDrawable(0x09900000));
		((TextView) view.findViewById(R.id.payment_guidance_tv_title)).setText(title);
		((TextView) view.findViewById(R.id.payment_guidance_tv_msg)).setText(message);
		((ImageView) view.findViewById(R.id.payment_guidance_iv_picture)).setBackgroundResource(picture);
		view.findViewById(R.id.payment_guidance_tv_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
}
