/*
 * Wraps the railway customer activity so that its base context, theme, view inflation, activity
 * starts, service binds and service starts all go through SimpleActivityHelper. Each helper call
 * is keyed by _pulginName. Each outgoing intent is replaced by the one the helper returns before
 * the superclass receives it.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.android.railway.activity.RailwayAdd12306CustomerActivity;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

public  final class baseactivity extends RailwayAdd12306CustomerActivity {
	@Override
	protected void attachBaseContext(Context newBase) {
		// The superclass gets the helper's context for _pulginName, and newBase is not used.
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Theme and inflate factory are applied before super.onCreate runs the superclass's own
		// creation.
		SimpleActivityHelper.onCreateSetTheme(_pulginName,this);
		SimpleActivityHelper.setCustomViewInflateFactory(_pulginName,this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public  void startActivityForResult(Intent intent, int requestCode) {
        // Null options let both overloads share the same helper call, and requestCode is passed
        // through unchanged.
        Intent _intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null);
        super.startActivityForResult(_intent, requestCode);
	}

	@Override
	public  void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        Intent _intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options);
        super.startActivityForResult(_intent, requestCode,options);
	}

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // Only the intent is rewritten, while conn and flags reach the superclass as given.
        Intent _intent = SimpleActivityHelper.overrideBindService(this,_pulginName,service);
	    return super.bindService(_intent, conn, flags);
    }

    @Override
    public ComponentName startService(Intent service) {
        Intent _intent = SimpleActivityHelper.overrideStartService(this,_pulginName,service);
	    return super.startService(_intent);
    }

    /**
     * This key is passed to every helper call and equals the superclass's fully qualified name.
     */
    public final  static String _pulginName = "com.velralio.android.railway.activity.RailwayAdd12306CustomerActivity";
}
