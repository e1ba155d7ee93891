/*
 * A final activity subclass that sends its inherited activity's context setup, creation and
 * intent-launching calls through SimpleActivityHelper, always keyed by the constant plugin name.
 * The base context is swapped before attachment. Theme and inflate factory are set before the
 * superclass onCreate. Each outgoing service or activity intent is replaced by the helper's result
 * before being passed on.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongBankCardInfoActivity;

/**
 * baseActivity
 * <p/>
 * <pre>
 * 1、 attachBaseContext() 重写
 * 2、 onCreate() 重写，设置主题和自定义布局加载
 * 3、 bindService()、startService()、startActivityForResult() 重写，交由插件处理 Intent
 * </pre>
 */
public final class baseactivity extends MyElongBankCardInfoActivity {
    //插件名称id
    public static final String _pulginName = "com.velralio.usercenter.activity.MyElongBankCardInfoActivity";

    @Override
    protected void attachBaseContext(Context base) {
        // The incoming base is discarded, so only the helper's context, looked up by plugin name,
        // reaches the superclass.
        base = SimpleActivityHelper.overrideAttachBaseContext(_pulginName);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and factory are applied before super.onCreate, since the superclass may inflate
        // its layout there.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean bindService(Intent i, ServiceConnection conn, int flags) {
        i = SimpleActivityHelper.overrideBindService(this, _pulginName, i);
        return super.bindService(i, conn, flags);
    }

    @Override
    public ComponentName startService(Intent i) {
        i = SimpleActivityHelper.overrideStartService(this, _pulginName, i);
        return super.startService(i);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // This overload passes null options to the helper, matching the three-argument overload
        // below.
        intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options);
        super.startActivityForResult(intent, requestCode, options);
    }
}
