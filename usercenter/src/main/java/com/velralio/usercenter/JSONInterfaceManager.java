/*
 * Builds the JSON objects used as request bodies. A static set of shared public attributes is
 * copied, then fixed flags and a request key are added, and for some variants the user's login
 * state and card number too. Type codes 0 to 5 tell convertObj how to turn a string into an
 * Integer, Boolean, Double, "/Date(ms)/" string or plain string, with defaults for empty input.
 * Item and JSONDef hold per-interface definitions keyed by item key.
 */
package com.velralio.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.myelong.usermanager.User;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

public class JSONInterfaceManager {
	public static final String TAG = "JSONInterfaceManager";

	public static final String TAG_JSONINTERFACES = "json-interfaces";
	public static final String TAG_JSONINTERFACE = "j";
	public static final String TAG_ITEM = "i";

	public static final String ATTR_ACTION = "a";
	public static final String ATTR_ID = "id";
	public static final String ATTR_KEY = "k";
	public static final String ATTR_TYPE = "t";
	public static final String ATTR_VALUE = "v";

	/**
	 * Codes for Item.type and convertObj; 0 and 1 both keep the value as text.
	 */
	public static final int TYPE_UNDEFINED = 0;
	public static final int TYPE_STRING = 1;
	public static final int TYPE_INTEGER = 2;
	public static final int TYPE_BOOLEAN = 3;
	public static final int TYPE_DOUBLE = 4;
	public static final int TYPE_DATE = 5;

	public static class Item {
		public int id;
		public String key;
		public int type;
		public String defaultValue;
	}

	/**
	 * Items are keyed by their key, so adding a duplicate key replaces the earlier item; getItems
	 * returns the map's live values view.
	 */
	public static class JSONDef {
		public String action;
		private HashMap<String, Item> m_values = new HashMap<String, Item>();

		void addItem(String key, Item item) {
			m_values.put(key, item);
		}

		public Item getItem(String key) {
			return m_values.get(key);
		}

		public Collection<Item> getItems() {
			return m_values.values();
		}
	}

	/**
	 * Shared by every builder and created lazily by whichever of addPublicAttr or buildPublicJSON
	 * runs first.
	 */
	private static JSONObject s_publicAttrs;

	private static SimpleDateFormat s_dateFormater = new SimpleDateFormat(
			"yyyy-MM-dd");

	/**
	 * Putting an existing name overwrites its value, and every later build sees the change.
	 */
	public static final void addPublicAttr(String name, Object value) {
		if (s_publicAttrs == null) {
			s_publicAttrs = new JSONObject();
		}
		s_publicAttrs.put(name, value);
	}

	private static void initSpublicAttrs() {
		if (s_publicAttrs == null) {
			s_publicAttrs = new JSONObject();
		}
	}

	/**
	 * Reads the last stored header from the "LocalHeader" preferences; a missing entry or
	 * unparsable JSON both surface as NullPointerException, with the reason in the message.
	 */
	private static JSONObject getLocalHeader(Context context) {
		// 用LocalHeader 保存 刚用完的header
		SharedPreferences localHeader = context.getSharedPreferences(
				"LocalHeader", 0);
		String headerJSON = localHeader.getString("header", null);
		if (headerJSON == null) {
			throw new NullPointerException(
					"JSONInterfaceManager.getLocalHeader null");
		}
		try {
			return JSON.parseObject(headerJSON);
		} catch (JSONException e) {
			throw new NullPointerException(
					"JSONInterfaceManager.getLocalHeader " + e.getMessage());
		}
	}

	/**
	 * 返回空的header
	 */
	public static JSONObject getLocalHeader() {
		// Returns a new empty object on each call, so buildPublicJSONHeader always attaches an
		// empty Header.
		JSONObject h = new JSONObject();
		return h;
	}

	public static final JSONObject buildPublicJSON() {
		initSpublicAttrs();
		// The clone is a separate object, so keys that the builders add don't leak into the shared
		// attributes or into other requests.
		JSONObject result = (JSONObject) s_publicAttrs.clone();
		return result;
	}

	public static final JSONObject buildPublicJSONV2() {
		JSONObject result = buildPublicJSON();

		try {
			// Both uid and CardNo carry the user's card number.
			result.put("isLogin", User.getInstance().isLogin());
			result.put("uid", User.getInstance().getCardNo());
			result.put("CardNo", User.getInstance().getCardNo());
			result.put("wrapperId", "ika0000000");
			result.put("isNewJavaApi", true);
			result.put("Key", "YOUR_REQUEST_KEY");
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
		}

		return result;
	}

	public static final JSONObject buildPublicJSONHeader(JSONObject j) {
		j.put("Header", getLocalHeader());
		return j;
	}

	/**
	 * Mutates and returns the caller's object, adding the same user and flag keys as
	 * buildPublicJSONV2 but without its try block.
	 */
	public static final JSONObject buildPublicJSONExtra(JSONObject j) {
		j.put("isLogin", User.getInstance().isLogin());
		j.put("uid", User.getInstance().getCardNo());
		j.put("CardNo", User.getInstance().getCardNo());
		j.put("wrapperId", "ika0000000");
		j.put("isNewJavaApi", true);
		j.put("Key", "YOUR_REQUEST_KEY");

		return j;
	}

	public static final JSONObject buildPublicJSONV3() {
		JSONObject result = buildPublicJSON();

		try {
			result.put("isNewJavaApi", true);
			// V3 marks a non-GET request; buildPublicJSONGet sets isGetRequest to true, and
			// buildPublicJSONDelete sets isDeleteRequest instead.
			result.put("isGetRequest", false);
			result.put("Key", "YOUR_REQUEST_KEY");
		} catch (JSONException e) {
			LogWriter.logException(TAG, "", e);
		}

		return result;
	}
	
	public static final JSONObject buildPublicJSONGet() {
        JSONObject result = buildPublicJSON();

        try {
            result.put("isNewJavaApi", true);
            result.put("isGetRequest", true);
            result.put("Key", "YOUR_REQUEST_KEY");
        } catch (JSONException e) {
            LogWriter.logException(TAG, "", e);
        }

        return result;
    }
	
	public static final JSONObject buildPublicJSONDelete() {
        JSONObject result = buildPublicJSON();

        try {
            result.put("isNewJavaApi", true);
            result.put("isDeleteRequest", true);
            result.put("Key", "YOUR_REQUEST_KEY");
        } catch (JSONException e) {
            LogWriter.logException(TAG, "", e);
        }

        return result;
    }

	private static final Object convertObj(int valueType, String value,
			boolean allowNull) {
		// TextUtils.isEmpty is true for both null and "", so either one goes to the allowNull
		// branch.
		if (!TextUtils.isEmpty(value)) {
			switch (valueType) {
			case TYPE_STRING:
			case TYPE_UNDEFINED:
				return value;
			case TYPE_INTEGER:
				// "42" becomes Integer 42; text that is not a number throws NumberFormatException
				// out of this method, unlike a bad date.
				return Integer.parseInt(value);
			case TYPE_BOOLEAN:
				return Boolean.parseBoolean(value);
			case TYPE_DOUBLE:
				return Double.parseDouble(value);
			case TYPE_DATE:
				try {
					Date d = s_dateFormater.parse(value);
					// A yyyy-MM-dd value is parsed in the default time zone and becomes "/Date(" +
					// epoch milliseconds + ")/".
					value = "/Date(" + d.getTime() + ")/";
					return value;
				} catch (Exception e) {
					LogWriter.logException(TAG, "", e);
				}
				// A date that fails to parse is logged and falls through to return null.
				break;
			default:
				break;
			}
		} else if (allowNull) {
			// Empty defaults: 0 for integer, 0.0 for double, false for boolean, and "" for string,
			// date, undefined and unknown codes.
			switch (valueType) {
			case TYPE_INTEGER:
				return 0;
			case TYPE_DOUBLE:
				return 0.0;
			case TYPE_BOOLEAN:
				return false;
			case TYPE_STRING:
				return "";
			default:
				break;
			}
			return "";
		}
		// Reached for an empty value when allowNull is false, and for a non-empty value with an
		// unknown type code or an unparsable date.
		return null;
	}
}
