/*
 * Wraps the order list activity so that its base context, theme, view inflation, service binds and
 * starts, and activity starts for result all pass through SimpleActivityHelper, each call keyed by
 * one class-name string. Each override hands the helper this activity and its arguments, then
 * forwards the intent the helper returns to the superclass.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongOrderListActivity;

public final class baseactivity extends MyElongOrderListActivity {

    /**
     * Key passed to every helper call here; it equals the fully qualified name of the superclass.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.MyElongOrderListActivity";

    @Override
    protected void attachBaseContext(Context newBase) {
        // newBase is not passed on; the superclass receives only the context the helper returns
        // for this key.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection conn, int flags) {
        // The caller's intent is replaced, so the superclass binds using whatever intent the
        // helper returns.
        intent = SimpleActivityHelper.overrideBindService(this, _pulginName, intent);
        return super.bindService(intent, conn, flags);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 必须放在super.onCreate之前来调用
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Passes null options because this overload has no Bundle; the three-argument overload
        // passes its own.
        intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public ComponentName startService(Intent service) {
        // As with binding, the superclass starts the service the helper's returned intent
        // describes.
        service = SimpleActivityHelper.overrideStartService(this, _pulginName, service);
        return super.startService(service);
    }
    
}
