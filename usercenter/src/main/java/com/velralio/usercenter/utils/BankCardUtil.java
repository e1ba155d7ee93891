/*
 * Provides helpers for bank card screens: lookup tables from ids to bank icons, bank names and
 * certificate types, built once at class load; masking of card and phone numbers and a format
 * check for ID numbers; AES-CBC encryption wrapped in Base64 text under a fixed key and IV; and
 * popups shown over an Activity. Each popup helper first hides the soft keyboard, then inflates a
 * layout, fills it and shows it. Choices are written back into text views looked up by id in that
 * Activity, so the Activity must contain those ids. Certificate types use one integer id scheme
 * across the three maps and the constants.
 */
package com.velralio.usercenter.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.velralio.myelong.utils.Utils;
import com.velralio.usercenter.R;
import com.velralio.usercenter.ui.BankCardCalendarDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESFastEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 *
 * 银行卡常用工具类
 *
 */
public class BankCardUtil {

	private static final String TAG = "BankCardUtil";

	/**
	 * Flag values accepted by showPopupDetailGuidance; any other value gives a popup with an empty
	 * title and message and no picture.
	 */
	public static final int GUIDANCE_FLAG_SHOW_EXPIRE = 101;// 显示有效期说明

	public static final int GUIDANCE_FLAG_SHOW_CVV = 100;// 显示验证码说明

	/**
	 * Keyed by bank id as a string and filled in initBankIdIconMap; ids 11 and 21 share an icon,
	 * as do 12 and 22.
	 */
	public static Map<String, Integer> bankIdIconMap;

	public static Map<String, String> bankIdNameMap;

	/**
	 * certificateIdNameMap and certificateNameIdMap are inverses of each other, and
	 * certificateWordIdMap maps English words to the same ids 0 to 8.
	 */
	public static Map<Integer, String> certificateIdNameMap;

	public static Map<String, Integer> certificateNameIdMap;

	public static Map<String, Integer> certificateWordIdMap;

	/**
	 * Ids in the same scheme as the certificate maps, so
	 * certificateIdNameMap.get(CERTIFICATE_TYPE_INDEX_PASSPORT) gives 护照.
	 */
	public final static int CERTIFICATE_TYPE_INDEX_ID = 0;// 0	身份证

	public final static int CERTIFICATE_TYPE_INDEX_PASSPORT = 4;// 4	护照

	public final static int CERTIFICATE_TYPE_INDEX_OTHER = 6;// 6	其它

	//	0	身份证
//	1	军官证
//	2	回乡证
//	3	港澳通行证
//	4	护照
//	5	居留证
//	6	其它
//	7	台胞证
//	8	台湾通行证
	public final static int[] IDTYPE_INDEX = { 0,//身份证
			1,//军官证
			2,//回乡证
			3,//港澳通行证
			4,//护照
			7,//台胞证
			8,//台湾通行证
			6 };//其它

//	 身份证（IDCard）、港澳通行证（GangAoPassport）、
//	 台湾通行证（TaiwanPass）、台胞证（Taiwaner）、
//	 居留证（Stay）、护照（Passport）、军官证（Officer）、回乡证（HuiXiang）、其它（Others）
	static {
		// Runs once when the class loads, so every public map is filled before any caller can read
		// it.
		initBankIdIconMap();
		initBankIdNameMap();

		initCertificateIdNameMap();
		initCertificateNameIdMap();
		initCertificateWordIdMap();
	}

	/**
	 * Public, and builds a new map on each call, so a caller still holding the earlier reference
	 * keeps the earlier map object.
	 */
	public static void initCertificateIdNameMap() {

		certificateIdNameMap = new HashMap<Integer, String>();
		certificateIdNameMap.put(0, "身份证");
		certificateIdNameMap.put(1, "军官证");
		certificateIdNameMap.put(2, "回乡证");
		certificateIdNameMap.put(3, "港澳通行证");
		certificateIdNameMap.put(4, "护照");
		certificateIdNameMap.put(5, "居留证");
		certificateIdNameMap.put(6, "其它");
		certificateIdNameMap.put(7, "台胞证");
		certificateIdNameMap.put(8, "台湾通行证");

	}

	public static void initCertificateNameIdMap() {
		certificateNameIdMap = new HashMap<String, Integer>();
		certificateNameIdMap.put("身份证", 0);
		certificateNameIdMap.put("军官证", 1);
		certificateNameIdMap.put("回乡证", 2);
		certificateNameIdMap.put("港澳通行证", 3);
		certificateNameIdMap.put("护照", 4);
		certificateNameIdMap.put("居留证", 5);
		certificateNameIdMap.put("其它", 6);
		certificateNameIdMap.put("台胞证", 7);
		certificateNameIdMap.put("台湾通行证", 8);
	}

	public static void initCertificateWordIdMap() {

		certificateWordIdMap = new HashMap<String, Integer>();
		certificateWordIdMap.put("IDCard", 0);
		certificateWordIdMap.put("Officer", 1);
		certificateWordIdMap.put("HuiXiang", 2);
		certificateWordIdMap.put("GangAoPassport", 3);
		certificateWordIdMap.put("Passport", 4);
		certificateWordIdMap.put("Stay", 5);
		certificateWordIdMap.put("Others", 6);
		certificateWordIdMap.put("Taiwaner", 7);
		certificateWordIdMap.put("TaiwanPass", 8);

	}

	/**
	 * Sixteen-entry key passed to KeyParameter in both directions; AES takes keys of 16, 24 or 32
	 * bytes only, so the length must stay one of these.
	 */
	public final static byte[] ENCRYPT_CIPHER = { 'K', 'E', 'Y', '_', 'P', 'L',
			'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '_' };

	/**
	 * One AES block of 16 bytes, shared by encryption and decryption; both sides must use the same
	 * value or the decrypted text differs.
	 */
	public final static byte[] ENCRYPT_IV = new byte[16];

	/**
	 * Returns null when anything fails, because the private overload catches every exception.
	 */
	public final static String encryptAndEncoding(String src) {
		return encryptAndEncoding(src, ENCRYPT_CIPHER, ENCRYPT_IV);
	}

	private final static String encryptAndEncoding(String src, byte[] cipher,
			byte[] iv) {

		String encryptedText = null;

		try {

			// PaddedBufferedBlockCipher pads with PKCS7 by default, so the output is a whole
			// number of 16-byte blocks: 5 UTF-8 bytes become 16, and exactly 16 become 32.
			BufferedBlockCipher bufferedBlockCipher = new PaddedBufferedBlockCipher(
					new CBCBlockCipher(new AESFastEngine()));

			bufferedBlockCipher.init(true, new ParametersWithIV(
					new KeyParameter(cipher), iv));

			byte[] content = src.getBytes("utf-8");

			// getOutputSize gives an upper bound; the copy below trims the buffer to the bytes
			// actually written.
			byte[] encryptedContent = new byte[bufferedBlockCipher
					.getOutputSize(content.length)];

			int writeLen = bufferedBlockCipher.processBytes(content, 0,
					content.length, encryptedContent, 0);

			// doFinal writes the last padded block after what processBytes already wrote, so
			// writeLen ends as the full ciphertext length.
			writeLen += bufferedBlockCipher.doFinal(encryptedContent, writeLen);

			byte[] result = new byte[writeLen];

			System.arraycopy(encryptedContent, 0, result, 0, result.length);

			encryptedText = Base64.encode(result);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return encryptedText;
	}

	/**
	 * Reverses encryptAndEncoding; returns null when decoding throws or decryption fails.
	 */
	public final static String decodingAndDecrypt(String text) {

		String decryptedText = null;

		try {

			byte[] content = Base64.decode(text);

			decryptedText = decrypt(content, ENCRYPT_CIPHER, ENCRYPT_IV);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return decryptedText;
	}

	private final static String decrypt(byte[] encryptedContent, byte[] cipher,
			byte[] iv) {

		// This start value is never returned: success replaces it and any exception sets null.
		String decryptedText = "";

		try {

			BufferedBlockCipher bufferedBlockCipher = new PaddedBufferedBlockCipher(
					new CBCBlockCipher(new AESFastEngine()));

			bufferedBlockCipher.init(false, new ParametersWithIV(
					new KeyParameter(cipher), iv));

			byte[] content = encryptedContent;

			// For decryption the bound includes the padding; doFinal strips it, so writeLen ends
			// below this size and the copy keeps only the plaintext.
			byte[] decryptedContent = new byte[bufferedBlockCipher
					.getOutputSize(content.length)];

			int writeLen = bufferedBlockCipher.processBytes(content, 0,
					content.length, decryptedContent, 0);

			// Bad padding, as from a wrong key or cut-off input, throws here and lands in the
			// catch.
			writeLen += bufferedBlockCipher.doFinal(decryptedContent, writeLen);

			byte[] result = new byte[writeLen];

			System.arraycopy(decryptedContent, 0, result, 0, result.length);

			decryptedText = new String(result, "utf-8");

		} catch (Exception e) {
			e.printStackTrace();
			decryptedText = null;
		}

		return decryptedText;
	}

	/**
	 * 卡号显示：每4位加一个空格
	 * @param srcStr
	 * @return
	 */
	public static String showMarkStr(String srcStr) {

		// Strings flagged by Utils.isEmptyString or of zero length come back unchanged.
		if (Utils.isEmptyString(srcStr) || srcStr.length() <= 0) {
			return srcStr;
		}
		StringBuilder sb = new StringBuilder();
		char[] arr = srcStr.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			sb.append(arr[i]);
			// A space follows every fourth character, including the last one when the length is a
			// multiple of four: "12345678" gives "1234 5678 ".
			if ((i + 1) % 4 == 0)
				sb.append(' ');
			 
		}

		return sb.toString();
	}

	/**
	 * 手机号码显示：第4到第7位以*代替
	 * @param srcStr
	 * @return
	 */
	public static String showMarkPhone(String srcStr) {
		if (Utils.isEmptyString(srcStr) || srcStr.length() <= 0) {
			return srcStr;
		}
		StringBuilder sb = new StringBuilder();
		char[] arr = srcStr.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			// Indices 3 to 6 are masked: "13812345678" gives "138****5678", "12345" gives "123**",
			// and strings of three characters or fewer are unchanged.
			if (i > 2 && i < 7) {
				sb.append('*');
			} else {
				sb.append(arr[i]);
			}
		}
		return sb.toString();
	}

	/** 
	* 校验身份证号格式（15位或18位，末位可为x/X）
	* @param str 
	* @return 
	*/ 
	public static boolean personIdValidation(String str) { 
		// Each pattern must match the whole string: 15 digits, 18 digits, or 17 digits ending in
		// lower- or upper-case x. str must not be null, since matches is called on it.
		String regx = "[0-9]{17}x"; 
		String reg1 = "[0-9]{15}"; 
		String regex = "[0-9]{18}"; 
		String reg = "[0-9]{17}X";
		return str.matches(regx) || str.matches(reg1) || str.matches(regex)
				|| str.matches(reg);
	} 


	@SuppressLint("UseSparseArrays")
	private static void initBankIdIconMap() {

		// Reuses an existing map, so a second call overwrites the same keys instead of replacing
		// the map.
		if (bankIdIconMap == null) {
			bankIdIconMap = new HashMap<String, Integer>();
		}

		bankIdIconMap.put("1", R.drawable.payment_bank_zhaoshang);
		bankIdIconMap.put("2", R.drawable.payment_bank_zhongguo);
		bankIdIconMap.put("3", R.drawable.payment_bank_gongshang);
		bankIdIconMap.put("4", R.drawable.payment_bank_jianshe);
		bankIdIconMap.put("5", R.drawable.payment_bank_zhongxin);
		bankIdIconMap.put("6", R.drawable.payment_bank_guangfa);
		bankIdIconMap.put("7", R.drawable.payment_bank_shenfazhan);
		bankIdIconMap.put("8", R.drawable.payment_bank_xingye);
		bankIdIconMap.put("9", R.drawable.payment_bank_guangda);
		bankIdIconMap.put("10", R.drawable.payment_bank_jiaotong);
		bankIdIconMap.put("11", R.drawable.payment_bank_minsheng);
		bankIdIconMap.put("12", R.drawable.payment_bank_shanghaipudong);
		bankIdIconMap.put("21", R.drawable.payment_bank_minsheng);
		bankIdIconMap.put("22", R.drawable.payment_bank_shanghaipudong);
		bankIdIconMap.put("23", R.drawable.payment_bank_pingan);
		bankIdIconMap.put("24", R.drawable.payment_bank_beijing);
		bankIdIconMap.put("25", R.drawable.payment_bank_huaxia);
		bankIdIconMap.put("26", R.drawable.payment_bank_shanghai);
		bankIdIconMap.put("27", R.drawable.payment_bank_youzheng);
		bankIdIconMap.put("28", R.drawable.payment_bank_nongye);
		bankIdIconMap.put("29", R.drawable.payment_bank_ningbo);
		bankIdIconMap.put("30", R.drawable.payment_bank_huaqi);

	}

	private static void initBankIdNameMap() {

		if (bankIdNameMap == null) {
			bankIdNameMap = new HashMap<String, String>();
		}

		bankIdNameMap.put("1", "招商银行");
		bankIdNameMap.put("2", "中国银行");
		bankIdNameMap.put("3", "工商银行");
		bankIdNameMap.put("4", "建设银行");
		bankIdNameMap.put("5", "中信银行");
		bankIdNameMap.put("6", "广发银行");
		bankIdNameMap.put("7", "深圳发展银行");
		bankIdNameMap.put("8", "兴业银行");
		bankIdNameMap.put("9", "光大银行");
		bankIdNameMap.put("10", "交通银行");
		bankIdNameMap.put("11", "民生银行");
		bankIdNameMap.put("12", "浦发银行");
		// Ids 21 and 22 repeat the names of 11 and 12, so a lookup back from name to id would not
		// be unique.
		bankIdNameMap.put("21", "民生银行");
		bankIdNameMap.put("22", "浦发银行");
		bankIdNameMap.put("23", "平安银行");
		bankIdNameMap.put("24", "北京银行");
		bankIdNameMap.put("25", "华夏银行");
		bankIdNameMap.put("26", "上海银行");
		bankIdNameMap.put("27", "邮政储蓄银行");
		bankIdNameMap.put("28", "农业银行");
		bankIdNameMap.put("29", "宁波银行");
		bankIdNameMap.put("30", "花旗银行");

	}

	/**
	 * 收起软键盘
	 * @param context
	 */
	public static void hideSoftKeyboard(Activity context) {
		// Without a focused view there is no window token to pass, so nothing is hidden.
		if (context.getCurrentFocus() != null) {
			InputMethodManager manager = (InputMethodManager) context
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}


	/**
	 * 显示操作帮助的详细弹窗
	 * @param act
	 * @param guidanceFlag
	 */
	public static void showPopupDetailGuidance(Activity act , int guidanceFlag) {

		// Closes the keyboard first so it does not cover the popup.
		hideSoftKeyboard(act);

		String title = "";
		String message = "";
		// Stays -1 for an unknown flag, which the imageViewId > 0 check in popupDetailGuidance
		// treats as no picture.
		int imageViewId = -1;

		switch (guidanceFlag) {

		case GUIDANCE_FLAG_SHOW_CVV:
			title = "关于  “验证码”";
			message = "即卡背面后三位数字，也称信用卡安全码或CVV2，是在信用卡背面签名栏附近的3位数字，位置参照下图，个别银行卡位置有所不同";
			imageViewId = R.drawable.payment_guidance_cvv_pic;
			break;

		case GUIDANCE_FLAG_SHOW_EXPIRE:
			title = "关于  “有效期”";
			message = "有效期是在信用卡正面，卡号下方的一串数字，标准格式为月份在前，年份在后，如04/16（即2016年4月）：";
			imageViewId = R.drawable.payment_guidance_expire_pic;
			break;

		default:

			break;

		}
		popupDetailGuidance(act , title, message, imageViewId);

	}

	/**
	 * 使用说明的详细弹窗
	 * @param title
	 * @param message
	 * @param imageViewId
	 */
	@SuppressLint("InflateParams")
	private static final void popupDetailGuidance(final Activity context , String title, String message,
			int imageViewId) {

		final View view = LayoutInflater.from(context).inflate(
				R.layout.bankcard_popup_detail_guidance, null);

		// Fills the screen and takes focus, so it receives touches while shown.
		final PopupWindow window = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);

		// 设置动画
		window.setAnimationStyle(R.style.popoutwindow_animation);
		// 设置背景
		window.setBackgroundDrawable(new ColorDrawable(0x09900000));

		if (!Utils.isEmptyString(title)) {

			View titleView = view.findViewById(R.id.payment_guidance_tv_title);
			if (titleView != null && titleView instanceof TextView) {
				((TextView) titleView).setText(title);
			}

		}

		if (!Utils.isEmptyString(message)) {

			View msgView = view.findViewById(R.id.payment_guidance_tv_msg);
			if (msgView != null && msgView instanceof TextView) {
				((TextView) msgView).setText(message);
			}

		}

		// The picture is set as the view's background, not as its image source.
		if (imageViewId > 0) {

			View imageView = view
					.findViewById(R.id.payment_guidance_iv_picture);
			if (imageView != null && imageView instanceof ImageView) {
				((ImageView) imageView).setBackgroundResource(imageViewId);
			}

		}

		// The layout may lack this view, hence the null check before wiring the dismiss.
		View confirmView = view.findViewById(R.id.payment_guidance_tv_confirm);
		if (confirmView != null) {
			confirmView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					window.dismiss();
				}
			});
		}

		// 显示窗口
		window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

	}

	/**
	 * 底部显示证件类型选择的弹窗
	 * @param radioButtonId 已选中的radioButtonId
	 */
	public static void showPopupCertificateType(final Activity act, int radioButtonId) {

		hideSoftKeyboard(act);

		final View view = LayoutInflater.from(act).inflate(
				R.layout.bankcard_popup_certificate_type, null);
		final PopupWindow window = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);
		// 设置动画
		window.setAnimationStyle(R.style.popoutwindow_animation);
		window.setOutsideTouchable(true);
		window.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 设置背景
		window.setBackgroundDrawable(dw);
		// A tap on the full-screen root that no child handles closes the popup.
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});

		final RadioGroup radioGroup = (RadioGroup) view
				.findViewById(R.id.bankcard_popup_certificate_type_radiogroup);

		// Looked up in the Activity, not in the popup, so the Activity's layout must contain this
		// id; the chosen type is written there.
		final TextView certificateTypeView = (TextView) act
				.findViewById(R.id.myelong_bankcard_detail_tv_certificatetype);

		// 选中已选的证件类型
		radioGroup.check(radioButtonId);
		// Registered only after check(radioButtonId), so the initial selection does not rewrite
		// the Activity's text view.
		OnCheckedChangeListener onCheckedChangeListener = new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.bankcard_popup_certificate_type_identifycard) {
					certificateTypeView.setText("身份证");
				} else if (checkedId == R.id.bankcard_popup_certificate_type_passport) {
					certificateTypeView.setText("护照");
				} else if (checkedId == R.id.bankcard_popup_certificate_type_other) {
					certificateTypeView.setText("其它");
				} else {
					// Any other checked id closes the popup instead of writing a label.
					window.dismiss();
				}
			}
		};

		// Returning true consumes every touch, so the buttons never get them and the choice comes
		// from the y position alone: with a height of 98 px, y = 50 picks the identity card, y =
		// 120 the passport and y = 200 other.
		radioGroup.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 按触摸位置（每项49dp高）选中对应的证件类型
				final float height = MyElongUtils.dip2px(act, 49);
				if (event.getY() < height) {
					radioGroup.check(R.id.bankcard_popup_certificate_type_identifycard);
				} else if (event.getY() > height && event.getY() < 2 * height) {
					radioGroup.check(R.id.bankcard_popup_certificate_type_passport);
				} else {
					radioGroup.check(R.id.bankcard_popup_certificate_type_other);
				}
				return true;
			}
		});
		radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
		// The Activity must contain this container id, since the popup is anchored on it.
		window.showAtLocation((View) act.findViewById(R.id.common_newcreditcard_container),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	/**
	 * 显示选择月份的calendar dialog
	 * 年从当前年到向后20年
	 * @param year
	 * @param month
	 */
	public static void showPopupExpireTime(final Activity act, int year, int month) {

		// On a pick the listener writes "year 年 month 月" into the Activity's expire-time view,
		// whatever the locale.
		BankCardCalendarDialog calendar = new BankCardCalendarDialog(
				act,
				BankCardCalendarDialog.CALENDAR_MONTHMODE_RESIDS,
				R.array.calendar_text,
				0,
				new BankCardCalendarDialog.OnCalendarSelectedListener() {
					@Override
					public void onCalendarSelected(Calendar c) {

						boolean isEn = false;
						int index = Locale.getDefault().getLanguage().indexOf("en");
						if (index != -1) {
							isEn = true;
						}

						final String[] calendarText = act.getResources().getStringArray(
								R.array.calendar_text);
						if (!isEn) {
							String.format("yyyy%1$sMM%2$s", calendarText[7], calendarText[8]);
						}

						int year = c.get(Calendar.YEAR);
						// Calendar.MONTH counts from 0, so adding 1 gives the month number as
						// printed on cards.
						int month = c.get(Calendar.MONTH) + 1;
						String date = String.valueOf(year) + " 年 " + String.valueOf(month)
								+ " 月";

						// 如：2015 年 9 月
						((TextView) act
								.findViewById(R.id.myelong_bankcard_detail_tv_expire_time))
								.setText(date);

					}

				}, 1);

		// 使用东八区时间
		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		// 起始时间：当前日期+1个月
		Calendar c_start = (Calendar) now.clone();
		// Start is one month after now in GMT+08:00, keeping today's day of month and time of day.
		c_start.add(Calendar.MONTH, 1);
		calendar.setStartDay(c_start);

		// 结束时间：向后20年的12月
		Calendar c_end = (Calendar) now.clone();
		c_end.add(Calendar.YEAR, 20);
		// End keeps today's day and time but moves to December twenty years on: from March of year
		// Y it becomes December of Y+20.
		c_end.set(Calendar.MONTH, Calendar.DECEMBER);
		calendar.setEndDay(c_end);
		// 如果有值,选中年，月
		if (year == 0 || month == 0) {
			// A zero year or month means no stored value, so the first selectable month is
			// preselected.
			calendar.setSelectedDay(c_start);
		} else {
			Calendar c_setSelected = (Calendar) now.clone();
			c_setSelected.set(Calendar.YEAR, year);
			c_setSelected.set(Calendar.MONTH, month - 1);
			// Day 1 keeps the current time of day; as c_start keeps today's day, picking the same
			// month as c_start counts as before it whenever today is past the 1st, and is clamped
			// below.
			c_setSelected.set(Calendar.DAY_OF_MONTH, 1);
			if (c_setSelected.before(c_start)) {
				// An earlier pick is replaced by the start object itself, so a past expiry
				// preselects the first selectable month.
				c_setSelected = c_start;
			}
			calendar.setSelectedDay(c_setSelected);
		}

		calendar.show();

	}


}
