/*
 * Sends the bonus eligibility request through the calling activity and parses the JSON reply into
 * a HongbaoEntity. It also keeps one boolean flag in a private SharedPreferences file. The save
 * and get methods share the file name and key, so the get method reads what the save method wrote,
 * or false if nothing was saved.
 */
package com.velralio.auth.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.velralio.auth.activity.BaseVolleyActivity;
import com.velralio.auth.entity.HongbaoEntity;
import com.velralio.auth.entity.request.CheckEligibleForBonusReq;
import com.velralio.framework.netmid.api.IHusky;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.usermanager.User;

public class HongbaoUtils {
	public static final int FLAG_ALL = 0; // 所有
	public static final int FLAG_NO_ACTIVE = 1; // 未激活
	public static final int FLAG_HAS_ACTIVED = 2; // 已激活

	/**
	 * 获取红包信息
	 * 
	 * @param activity
	 * @param husky
	 * @param requestFlag
	 *            0:全部,1:未激活,2:已激活
	 * @param isShowLoadingDialog
	 *            是否显示loading框
	 */
	public static void requestBonus(
			BaseVolleyActivity<IResponse<?>> activity, IHusky husky,
			int requestFlag, boolean isShowLoadingDialog) {
		CheckEligibleForBonusReq checkEligibleForBonusReq = new CheckEligibleForBonusReq();
		User user = User.getInstance();
		// When no user is logged in, the request is still sent, with cardNo and flag left at the
		// values CheckEligibleForBonusReq starts with.
		if (user.isLogin()) {
			checkEligibleForBonusReq.cardNo = User.getInstance().getCardNo();
			checkEligibleForBonusReq.flag = requestFlag;
		}
		// The reply is requested as a StringResponse, and its body is what handleBonus expects to
		// parse.
		activity.requestHttp(checkEligibleForBonusReq, husky,
				StringResponse.class, isShowLoadingDialog);
	}

	/**
	 * 将返回结果转为获取红包的Entity
	 * 
	 * @param body
	 */
	public static HongbaoEntity handleBonus(Object body) {
		// Parses body.toString() with fastjson, so a null body throws before any parsing.
		HongbaoEntity hongbaoEntity = JSON.parseObject(body.toString(),
				HongbaoEntity.class);
		return hongbaoEntity;
	}

	/**
	 * 保存个人中心红包是否变化的标记
	 * 
	 * @param context
	 * @param haveChanged
	 */
	public static void saveHongBaoActivedAmtChange(Context context,
			boolean haveChanged) {
		SharedPreferences sp = context.getSharedPreferences(
				"File_HongbaoUtils", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("HongBaoActivedAmtChange", haveChanged);
		// commit writes before returning, so a following getHongBaoActivedAmtChange sees the new
		// value.
		editor.commit();
	}

	/**
	 * 获取个人中心红包是否变化的标记
	 * 
	 * @param context
	 */
	public static boolean getHongBaoActivedAmtChange(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"File_HongbaoUtils", Context.MODE_PRIVATE);
		return sp.getBoolean("HongBaoActivedAmtChange", false);
	}

}
