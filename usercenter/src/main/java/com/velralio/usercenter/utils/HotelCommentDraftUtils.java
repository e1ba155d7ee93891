/*
 * Keeps hotel review drafts in one process-wide list. The list is loaded once from the app's
 * private SharedPreferences as a JSON array under the key in TAG. After each call to add, remove
 * or UpdateDraftInfos, the whole list is written back. getInstance must run before any other
 * method, because it stores the context that the preference helpers read and builds the list on
 * first use. add replaces any draft with the same order id, and UpdateDraftInfos prunes one card's
 * drafts against an order list.
 */
package com.velralio.usercenter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dp.android.elong.crash.LogWriter;
import com.velralio.usercenter.entity.HotelCommentDraftEntity;
import com.velralio.myelong.usermanager.log.MyElongLog;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.usercenter.entity.CommentHotelInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotelCommentDraftUtils implements Serializable {
	public static String TAG = "HotelCommentDraftUtils";
	private static HotelCommentDraftUtils instance = null;

	private static List<HotelCommentDraftEntity> commentHotelInfos;
	private static Context context;

	public static HotelCommentDraftUtils getInstance(Context context) {
		// Replaced on every call, even once the instance exists; the application context is kept
		// so no activity outlives its screen through this static field.
		HotelCommentDraftUtils.context = context.getApplicationContext();
		if (instance == null) {
			instance = new HotelCommentDraftUtils();
			// An empty preference, or a parse failure on first load, leaves the list null, so the
			// next check falls back to an empty list.
			readDraftData();
			if (commentHotelInfos == null) {
				commentHotelInfos = new ArrayList<HotelCommentDraftEntity>();
			}
		}
		return instance;
	}

	/**
	 * 根据当前登录的卡号刷新草稿箱数据
	 * 
	 * @param infos
	 *            接口获取数据实体集合
	 * @param cardNo
	 *            会员卡号
	 */
	public void UpdateDraftInfos(List<CommentHotelInfo> infos, String cardNo) {
		Iterator<HotelCommentDraftEntity> iterator = commentHotelInfos
				.iterator();
		while (iterator.hasNext()) {
			boolean isInList = false;
			HotelCommentDraftEntity hotelCommentDraftEntity = iterator.next();
			// Only drafts of the given card are checked; drafts of other cards stay untouched.
			if (hotelCommentDraftEntity.getHotelComment().CardNo
					.equalsIgnoreCase(cardNo)) {
				for (CommentHotelInfo hotelInfo : infos) {
					// A draft with an empty OrderId never matches, so it is dropped. For example,
					// card X's draft for order "A" is kept if infos holds "a" and removed if infos
					// holds only "B".
					if (!StringUtils.isEmpty(hotelInfo.OrderID)
							&& hotelCommentDraftEntity.getHotelComment() != null
							&& !StringUtils.isEmpty(hotelCommentDraftEntity
									.getHotelComment().OrderId)) {
						if (hotelCommentDraftEntity.getHotelComment().OrderId
								.equalsIgnoreCase(hotelInfo.OrderID)) {
							isInList = true;
							break;
						}
					}
				}
				if (!isInList) {
					// Removing through the iterator avoids a ConcurrentModificationException
					// during the loop.
					iterator.remove();
				}

			}

		}
		saveToCache();
	}

	/**
	 * 根据订单号删除草稿
	 * 
	 * @param orderId
	 * @return
	 */
	public boolean remove(String orderId) {
		if (StringUtils.isEmpty(orderId) || commentHotelInfos == null
				|| commentHotelInfos.size() < 1)
			return false;
		else {
			boolean result = false;
			for (HotelCommentDraftEntity hotelInfo : commentHotelInfos) {
				if (!StringUtils.isEmpty(hotelInfo.getHotelComment().OrderId)
						&& hotelInfo.getHotelComment().OrderId.equals(orderId)) {
					// Removing inside the for-each is only safe because the loop breaks right
					// after.
					commentHotelInfos.remove(hotelInfo);
					result = true;
					break;
				}
			}
			// Saves even when nothing matched.
			saveToCache();
			return result;
		}
	}

	/**
	 * 向数组中加入数据
	 * 
	 * @param hotelInfo
	 *            HotelCommentDraftEntity 实体对象
	 * @return
	 */
	public boolean add(HotelCommentDraftEntity hotelInfo) {
		if (commentHotelInfos == null)
			return false;
		// Dropping any draft with the same order id first keeps at most one draft per order; this
		// match is case-sensitive.
		remove(hotelInfo.getHotelComment().OrderId);
		boolean result = commentHotelInfos.add(hotelInfo);
		saveToCache();
		return result;
	}

	/**
	 * 根据订单号 获取查询
	 * 
	 * @param orderID
	 *            单号
	 * @return
	 */
	public HotelCommentDraftEntity get(String orderID) {
		HotelCommentDraftEntity hotelInfo = null;
		// The first draft whose OrderId matches ignoring case is returned, or null if none
		// matches.
		for (HotelCommentDraftEntity tempHotelInfo : commentHotelInfos) {
			if (tempHotelInfo.getHotelComment().OrderId
					.equalsIgnoreCase(orderID)) {
				hotelInfo = tempHotelInfo;
				break;
			}
		}
		return hotelInfo;
	}

	/**
	 * 根据会员卡号，获取订单数据
	 * 
	 * @param cardNo
	 *            会员卡号
	 * @return
	 */
	public List<HotelCommentDraftEntity> getCommentHotelInfos(String cardNo) {
		// Returns a new list, but the entities in it are the same objects as in the cache, so
		// changes to them show up in the cache.
		List<HotelCommentDraftEntity> draftEntities = new ArrayList<HotelCommentDraftEntity>();
		for (HotelCommentDraftEntity draftEntity : commentHotelInfos) {
			if (draftEntity.getHotelComment().CardNo
					.equalsIgnoreCase(cardNo)) {
				draftEntities.add(draftEntity);
			}
		}
		return draftEntities;
	}

	/**
	 * 读取草稿箱数据
	 */
	private static void readDraftData() {
		SharedPreferences preferences = getDefaultSharedPreferences();
		try {
			String json = preferences.getString(TAG, "");
			if (!TextUtils.isEmpty(json)) {
				commentHotelInfos = JSONArray.parseArray(json,
						HotelCommentDraftEntity.class);
			} else {
				commentHotelInfos = null;
			}
		} catch (Exception e) {
			// On a parse failure, the list keeps whatever value it had before.
			MyElongLog.log(TAG, e.getMessage(), e);
		}
	}

	private static SharedPreferences getDefaultSharedPreferences() {
		return context.getSharedPreferences(getDefaultSharedPreferencesName(),
				getDefaultSharedPreferencesMode());
	}

	private static String getDefaultSharedPreferencesName() {
		// Uses the same name as Android's default shared preferences, so the drafts share that
		// file with other default preferences.
		return context.getPackageName() + "_preferences";
	}

	private static int getDefaultSharedPreferencesMode() {
		return Context.MODE_PRIVATE;
	}

	private void saveToCache() {
		SharedPreferences preferences = getDefaultSharedPreferences();
		try {
			// Serializes the full list each time; commit writes synchronously, and its boolean
			// result is ignored.
			String jsonStr = JSONObject.toJSONString(commentHotelInfos);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(TAG, jsonStr);
			editor.commit();
		} catch (Exception e) {
			LogWriter.logException(TAG, "", e);
		}
	}
}
