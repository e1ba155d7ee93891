/*
 * Stores WX login and payment state in one private SharedPreferences file: boolean flags for pay
 * mode, login origin, result-screen entry and pay result, plus the token, refresh token and
 * authorization code strings. Each public setter or getter binds one fixed key to a private typed
 * helper. That helper checks that context and key are non-null, opens the file by FILE_NAME, and
 * then either reads with a default or writes and commits. The object holds no data beyond the
 * singleton reference, so values live only in the file and outlast the calling screen.
 */
package com.velralio.auth.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class WXSharedPreferencesTools {
    /**
     * Private so callers go through getInstance; the class has no per-instance fields, so every
     * reference acts on the same stored file.
     */
    private WXSharedPreferencesTools() {
    }

    private static WXSharedPreferencesTools instance;//单例模式

    /**
     * Synchronized so two threads that both find instance null cannot each build an object; the
     * first call creates it and later calls return that same one.
     */
    public static synchronized WXSharedPreferencesTools getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new WXSharedPreferencesTools();
            return instance;
        }
    }

    private static final String wxKey = "WX.weixin_status";//是否进入支付成功的界面
    private static final String wxiSWeiXinPay = "WX.weixin_pay";//是否是微信支付
    private static final String wxiSFromLogin = "WX.from_login";//是否是登录//
    private static final String wxToken = "WX.token";//微信登录Token//
    private static final String wxRefreshToken = "WX.refrsh_token";//微信登录RefreshToken//
    private static final String wxResult = "WX.weixin_result";//微信支付的结果
    private static final String wxcode = "WX.code";//微信登录code//
    private static final String wxOpenId = "WX.openId";//微信登录openId//
    /**
     * Name of the preferences file every helper opens; renaming it would make all previously saved
     * keys unreadable through this class.
     */
    private static final String FILE_NAME = "WXSharedPreferencesTools";

    /**
     * 设置是否是手机微信支付方式
     * @param context
     * @param isWXPay
     */
    public void setIsWeiXinPay(Context context, boolean isWXPay) {
        saveBoolean(context, wxiSWeiXinPay, isWXPay);
    }

    /**
     * 获取是否是手机微信支付
     * @param context
     * @return
     */
    public boolean isWeiXinPay(Context context) {
        return getBoolean(context, wxiSWeiXinPay);
    }

    /**
     * 设置是否是手机微信登录
     * @param context
     * @param isFromLogin
     */
    public void setIsFromLogin(Context context, boolean isFromLogin) {
        saveBoolean(context, wxiSFromLogin, isFromLogin);
    }

    /**
     * 获取是否是微信登录
     * @param context
     * @return
     */
    public boolean isFromLogin(Context context) {
        return getBoolean(context, wxiSFromLogin);
    }

    /**
     * 保存token
     *
     * @param context
     * @param token
     */
    public void saveToken(Context context, String token) {
        saveString(context, wxToken, token);
    }

    /**
     * 保存refresh token
     *
     * @param context
     * @param refreshToken
     */
    public void saveRefreshToken(Context context, String refreshToken) {
        saveString(context, wxRefreshToken, refreshToken);
    }

    /**
     * 获取保存的token
     *
     * @return
     */
    public String getToken(Context context) {
        // Returns null when no token has been saved, or after saveToken was called with null.
        return getString(context, wxToken, null);
    }

    /**
     * 获取保存的refresh token
     *
     * @return
     */
    public String getRefreshToken(Context context) {
        return getString(context, wxRefreshToken, null);
    }

    /**
     * 获取是否切换到了微信支付界面
     *
     * @return
     */
    public boolean isWXResult(Context context) {
        // Reads the screen-entry flag under wxKey, not the payment outcome, which isWXPaySuccess
        // reads under wxResult; both default to false.
        return getBoolean(context, wxKey);

    }

    /**
     * 设置是否切换到了微信支付界面
     *
     * @param context
     * @param isWXPay
     */
    public void setIsWX(Context context, boolean isWXPay) {
        saveBoolean(context, wxKey, isWXPay);
    }

    /**
     * 微信支付的结果
     *
     * @param context
     * @return
     */
    public boolean isWXPaySuccess(Context context) {
        return getBoolean(context, wxResult);
    }

    /**
     * 设置支付的结果
     *
     * @param context
     * @param isSuccess
     */
    public void setWXPayResult(Context context, boolean isSuccess) {
        saveBoolean(context, wxResult, isSuccess);
    }

    /**
     * 保存用户WX登陆的授权码
     *
     * @param code
     */
    public void saveWXCode(Context context, String code) {
        saveString(context, wxcode, code);
    }

    /**
     * 获取用户WX登陆的授权码
     */
    public String getWXCode(Context context) {
        return getString(context, wxcode, null);
    }

    /**
     * commit writes to disk synchronously on the calling thread, and its boolean result is not
     * passed on to callers.
     */
    private void saveBoolean(Context context, String key, boolean value) {
        if (context == null || key == null) {
            throw new IllegalArgumentException(
                    "SharePreferedTools.saveBoolean context or key is null");
        }
        SharedPreferences settings = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private boolean getBoolean(Context context, String key, boolean value) {

        if (context == null || key == null) {
            throw new IllegalArgumentException(
                    "SharePreferedTools.getInt context or key is null");
        }
        SharedPreferences settings = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        // Reading a key that was stored as another type throws ClassCastException, so each key
        // must keep one value type across all writes.
        return settings.getBoolean(key, value);
    }

    private boolean getBoolean(Context context, String key) {
        // Missing keys read as false; for example, isFromLogin on a fresh install returns false
        // until setIsFromLogin(context, true) has been committed.
        return getBoolean(context, key, false);
    }

    private int getInt(Context context, String key, int value) {

        if (context == null || key == null) {
            throw new IllegalArgumentException(
                    "SharePreferedTools.getInt context or key is null");
        }
        SharedPreferences settings = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        return settings.getInt(key, value);
    }

    private int getInt(Context context, String key) {
        // Missing int keys read as 0, after the same null checks as the boolean path.
        return getInt(context, key, 0);
    }

    private void saveInt(Context context, String key, int value) {
        if (context == null || key == null) {
            throw new IllegalArgumentException(
                    "SharePreferedTools.saveInt context or key is null");
        }
        SharedPreferences settings = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private String getString(Context context, String key, String value) {

        if (context == null || key == null) {
            throw new IllegalArgumentException(
                    "SharePreferedTools.getString context or key is null");
        }
        SharedPreferences settings = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, value);
    }

    private String getString(Context context, String key) {
        return getString(context, key, null);
    }

    private void saveString(Context context, String key, String value) {
        if (context == null || key == null) {
            throw new IllegalArgumentException(
                    "SharePreferedTools.saveString context or key is null");
        }
        SharedPreferences settings = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // A null value removes the key, so a later getString returns the caller's default, which
        // is null for every public getter here.
        editor.putString(key, value);
        editor.commit();
    }
}
