/*
 * Builds and sends a bonus-eligibility request through a Volley-based activity, parses a
 * response's string form into a HongbaoEntity with fastjson, and keeps one boolean flag in a
 * private SharedPreferences file. The save and get methods share the same file name and key.
 */
package com.velralio.usercenter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.myelong.usermanager.User;
import com.velralio.usercenter.MyElongAPI;
import com.velralio.usercenter.base.BaseVolleyActivity;
import com.velralio.usercenter.entity.HongbaoEntity;
import com.velralio.usercenter.entity.request.CheckEligibleForBonusReq;

/**
 * 红包工具类
 */
public class HongbaoUtils {

	/**
	 * 获取查询红包接口，所有红包流程
	 */
	public static final int FLAG_ALL = 0;
	/**
	 * 获取查询红包接口，未激活红包流程
	 */
	public static final int FLAG_NO_ACTIVE = 1;
	/**
	 * 获取查询红包接口，已激活红包流程
	 */
	public static final int FLAG_HAS_ACTIVED = 2;

	/**
	 * Takes one of the FLAG_* values; when no user is logged in, cardNo and flag keep the
	 * request's defaults but the request is still sent.
	 */
	public static void requestBonus(BaseVolleyActivity<IResponse<?>> activity, int flag, boolean isTxzStyle) {
		CheckEligibleForBonusReq reqEntity = new CheckEligibleForBonusReq();
		User user = User.getInstance();
		if(user.isLogin()){
			// Appending to a StringBuilder turns the card number into a String.
			reqEntity.cardNo = new StringBuilder().append(User.getInstance().getCardNo())
					.toString();
			reqEntity.flag = flag;
		}
		activity.requestHttp(reqEntity, 
				MyElongAPI.checkEligibleForBonus,
				StringResponse.class, isTxzStyle);
	}
	
	/**
	 * Parses res.toString(), so a null res throws NullPointerException.
	 */
	public static HongbaoEntity handleBonus(Object res){
		return JSON.parseObject(res.toString(), HongbaoEntity.class);
	}

	/**
	 * 保存 优惠券激活额度是否改变的状态
	 *
	 * @param context
	 * @param hongBaoActivedAmtChange
	 */
	public static void saveHongBaoActivedAmtChange(Context context, boolean hongBaoActivedAmtChange) {
		// Mode 0 is MODE_PRIVATE, so only this app can read the file.
		SharedPreferences preferences = context.getSharedPreferences("File_HongbaoUtils", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("HongBaoActivedAmtChange", hongBaoActivedAmtChange);
		// commit() writes to disk synchronously before returning.
		editor.commit();
	}


	/**
	 * 获取优惠券激活额度是否改变的状态
	 *
	 * @param context
	 * @return
	 */
	public static boolean getHongBaoActivedAmtChange(Context context) {

		SharedPreferences preferences = context.getSharedPreferences("File_HongbaoUtils", 0);
		// Returns false until a value has been saved.
		return preferences.getBoolean("HongBaoActivedAmtChange", false);
	}

}
