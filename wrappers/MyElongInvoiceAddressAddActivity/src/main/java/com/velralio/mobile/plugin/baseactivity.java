/*
 * Subclasses a user-center activity so that its creation, base context, service binding and
 * starting, and activity launches all go through SimpleActivityHelper, keyed by one plugin name.
 * Each override hands the helper's returned intent or context to the matching superclass method in
 * place of the caller's.
 */
package com.velralio.mobile.plugin;

import android.content.Context;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongInvoiceAddressAddActivity;

/**
 * 可继承的activity类
 */
@SuppressWarnings("all")
public final class baseactivity extends MyElongInvoiceAddressAddActivity {

    /**
     * Key passed to every helper call, holding the superclass's fully qualified name.
     */
    public static final String _pulginName = "com.velralio.usercenter.activity.MyElongInvoiceAddressAddActivity";

    public baseactivity() {
        super();
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        // Both helper calls run before super.onCreate, so their theme and inflate factory are in
        // place when the superclass's onCreate runs.
        SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
        super.onCreate(bundle);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // newBase is ignored; the superclass attaches the context the helper builds from the
        // plugin name alone.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }

    @Override
    public boolean bindService(android.content.Intent service, android.content.ServiceConnection conn, int flags) {
        return super.bindService(SimpleActivityHelper.overrideBindService(this,_pulginName,service),
                conn, flags);
    }
    @Override
    public void startActivityForResult(android.content.Intent intent, int requestCode) {
        // This overload passes null options to the helper, while requestCode still reaches the
        // superclass unchanged.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent,requestCode,null),
                requestCode);
    }
    @Override
    public void startActivityForResult(android.content.Intent intent, int requestCode, android.os.Bundle options) {
            super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent,requestCode,options),
                    requestCode,options);
    }
    @Override
    public android.content.ComponentName startService(android.content.Intent service) {
        // The service is started with the helper's returned intent, not the caller's.
        return super.startService(SimpleActivityHelper.overrideStartService(this,_pulginName,service));
    }


}
