/*
 * Keeps the WX login and pay flags, tokens and code in one private SharedPreferences file named by
 * FILE_NAME. A lazily created singleton exposes typed setters and getters that delegate to private
 * saveX and getX helpers. Each helper opens the file by name on every call, so the object caches
 * nothing. Every write uses commit, which writes synchronously on the calling thread. Booleans
 * default to false and strings to null, and a null context or key throws IllegalArgumentException.
 */
package com.velralio.myelong.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 
 *微信登录业务需要记录首选项信息的地方
 */
public class WXSharedPreferencesTools {
	/**
	 * Holds no state of its own; it only gives callers a shared handle.
	 */
	private static WXSharedPreferencesTools instance;
	
	//支付成功与否的状态
	private static final String wxResult = "WX.weixin_result";
	
	
	private static final String wxCode = "WX.code";
	
	/**
	 * Backs setIsWX and isWXResult; the pay-success flag is kept separately under wxResult.
	 */
	private static final String wxKey = "WX.weixin_status";
	
	private static final String wxToken = "WX.token";
	
	private static final String wxRefreshToken = "WX.refrsh_token";
	
	//是否是微信支付
	private static final String wxiSWeiXinPay = "WX.weixin_pay";
	
	//是否是从登录页面去微信登录
	private static final String wxiSFromLogin = "WX.from_login";
	
	//微信OpenId
	private static final String wxOpenId  = "WX.openId";
	
	//首选项文件名
	private static final String FILE_NAME = "WXSharedPreferencesTools";

	
	/**
	 *构造函数，不允许实例化这个类
	 */
	private WXSharedPreferencesTools() {
		
	}
	
	/**
	 * 静态工厂方法，用于单例化这个类
	 * @return
	 */
	public synchronized static WXSharedPreferencesTools getInstance() {
		// synchronized makes the null check and the creation atomic, so concurrent first calls get
		// the same instance.
		if (instance != null) {
			return instance;
		} else {
			instance = new WXSharedPreferencesTools();
			return instance;
		}
	}
	
	/**
	 * 设置是否是微信支付
	 * @param context
	 * @param isWXPay
	 */
	public void setIsWeiXinPay(Context context, boolean isWXPay){
		saveBoolean(context, wxiSWeiXinPay, isWXPay);
	}
	
	/**
	 * 是否是微信支付
	 * @param context
	 */
	public boolean isWeiXinPay(Context context){
		return getBoolean(context, wxiSWeiXinPay);
	}
	
	/**
	 * 设置是否是从登录页面去微信登录
	 * @param context
	 * @param isFromLogin
	 */
	public void setIsFromLogin(Context context,boolean isFromLogin) {
		saveBoolean(context, wxiSFromLogin, isFromLogin);
	}
	
	/**
	 * 是否是从登录页面去的微信
	 * @param context
	 * @return
	 */
	public boolean isFromLogin(Context context) {
		return getBoolean(context, wxiSFromLogin);
	}
	
	/**
	 * 保存token
	 * @param context
	 * @param token
	 */
	public void saveToken(Context context, String token) {
		saveString(context, wxToken, token);
	}
	
	/**
	 * 保存refresh token
	 * @param context
	 * @param token
	 */
	public void saveRefreshToken(Context context,String token) {
		saveString(context, wxRefreshToken, token);
	}
	
	/**
	 * 获取token 
	 * @param context
	 * @return
	 */
	public String getToken(Context context) {
		return getString(context, wxToken,null);
	}
	
	/**
	 * 获取reresh token
	 * @param context
	 * @return
	 */
	public String getRefreshToken(Context context){
		return getString(context, wxRefreshToken, null);
	}
	
	/**
	 * 是否是来自微信的支付
	 * @param context
	 * @return
	 */
	public boolean isWXResult(Context context) {
		// Reads wxKey, the flag written by setIsWX, not the pay result kept under wxResult.
		return getBoolean(context, wxKey);
	}
	
	/**
	 * 改变是否来自微信支付的状态
	 * @param context
	 * @param
	 *boolean 是否是微信支付的状态
	 *
	 */
	public void setIsWX(Context context,boolean status) {
		saveBoolean(context, wxKey, status);
	}
	
	/**
	 * 支付是否成功
	 * @param context
	 * @return
	 */
	public boolean isWXPaySuccess(Context context) {
		// Reads wxResult, written by setWXPayResult; false until a result has been saved.
		return getBoolean(context, wxResult);
	}
	
	/**
	 * 设置支付结果
	 * @param context
	 * @param
	 * boolean 支付结果
	 */
	public void setWXPayResult(Context context, boolean status) {
		saveBoolean(context, wxResult, status);
	}
	
	/**
	 * 保存ticket
	 * @param context
	 * @param code
	 */
	public void saveWXCode(Context context, String code) {
		saveString(context, wxCode, code);
	}
	
	/**
	 * 获取Ticket
	 * @param context
	 * @return
	 */
	public String getWXCode(Context context) {
		return getString(context, wxCode, null);
	}
	/**
	 * 保存boolean值
	 */
	@SuppressWarnings("unused")
	private void saveBoolean(Context context,String textKey,boolean b) {
		if (context == null || textKey == null){
			throw new IllegalArgumentException(
					"SharePreferedTools.saveBoolean context or key is null");
		}
		// MODE_PRIVATE limits the file to this app; commit blocks until written and its boolean
		// result is not checked here.
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(textKey, b);
		editor.commit();
	}
	/**
	 * 获取boolean值
	 * 
	 * @param context
	 * @param textKey
	 * @param defaultValue
	 * 默认值
	 * @return
	 * boolean 从SP获取的值
	 */
	private boolean getBoolean(Context context, String textKey, boolean defaultValue){
		if (context == null || textKey == null){
			throw new IllegalArgumentException(
					"SharePreferedTools.getInt context or key is null");
		}
		SharedPreferences preferences = context.getSharedPreferences(
				FILE_NAME, Context.MODE_PRIVATE);
		// A key stored with a non-boolean value makes getBoolean throw ClassCastException instead
		// of returning the default.
		return preferences.getBoolean(textKey, defaultValue);
	}

	
	/**
	 * 获取boolean值
	 */
	private boolean getBoolean(Context context, String key) {
		return getBoolean(context, key, false);
	}
	
	/**
	 * 获取int值
	 * 
	 * @param context
	 * @param textKey
	 * @param defaultValue
	 * @return
	 */
	@SuppressWarnings("unused")
	private int getInt(Context context, String textKey, int defaultValue) {
		if (context == null || textKey == null) {
			throw new IllegalArgumentException(
					"SharePreferedTools.getInt context or key is null");
		}

		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);

		return preferences.getInt(textKey, defaultValue);
	}

	/**
	 * 获取int值
	 * 
	 * @param context
	 * @param textKey
	 * @return
	 */
	private int getInt(Context context, String textKey) {
		// Keys never saved read as 0.
		return getInt(context, textKey, 0);
	}
	
	/**
	 * 存放int值
	 * 
	 * @param context
	 * @param textKey
	 * @param textValue
	 */
	@SuppressWarnings("unused")
	private void saveInt(Context context, String textKey, int textValue) {
		if (context == null || textKey == null){
			throw new IllegalArgumentException(
					"SharePreferedTools.saveInt context or key is null");
		}
		SharedPreferences preferences = context.getSharedPreferences(
				FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(textKey, textValue);
		editor.commit();
	}

	
	/**
	 * 获取String静态类,将保存的文本内容取出
	 */
	private String getString(Context context, String key) {
		return getString(context, key, null);
	}
	
	/**
	 * 获取String静态类,将保存的文本内容取出
	 */

    private String getString(Context context, String textKey, String defaultString) {
        if (context == null || textKey == null) {
            throw new IllegalArgumentException("SharePreferedTools.getString context or key is null");
        }
        SharedPreferences preferences = context.getSharedPreferences(
        		FILE_NAME, Context.MODE_PRIVATE);

        // Returns defaultString for a key never saved; getToken, getRefreshToken and getWXCode
        // pass null here.
        return preferences.getString(textKey, defaultString);
    }


	/**
	 * String静态类，将文本内容保存
	 * 
	 * @param context
	 *            可以是project或是activity
	 * @param textKey
	 *            文本key值
	 * @param textValue
	 *            文本内容
	 */
    private void saveString(Context context, String textKey, String textValue){
        if (context == null || textKey == null) {
            throw new IllegalArgumentException(
                    "SharePreferedTools.saveString context or key is null");
        }
        SharedPreferences preferences = context.getSharedPreferences(
        		FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null textValue makes the editor remove the key, so a later read returns the default.
        editor.putString(textKey, textValue);
        editor.commit();
    }
	
	
}
