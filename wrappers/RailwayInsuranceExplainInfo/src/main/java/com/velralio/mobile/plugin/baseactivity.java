/*
 * Subclasses an existing activity so that its base context, theme, view inflation, service
 * binding, service starts and activity launches each go through SimpleActivityHelper first, keyed
 * by one fixed class-name string. Each override passes the helper's return value to the superclass
 * method, so the parent's logic runs on the rewritten argument.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.android.railway.activity.RailwayInsuranceExplainInfo;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

public final class baseactivity extends RailwayInsuranceExplainInfo
{
	/**
	 * Helper key; equals the fully qualified name of the superclass.
	 */
	public final static String _pulginName = "com.velralio.android.railway.activity.RailwayInsuranceExplainInfo";
	
    @Override
    protected void attachBaseContext(Context newBase) {
        // newBase is ignored; the helper builds the base context from the name alone.
        super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
    }
    
    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags);
    }    

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        // Both calls come before super.onCreate so they take effect before the parent inflates any
        // layout.
        SimpleActivityHelper.onCreateSetTheme(_pulginName,this);
        SimpleActivityHelper.setCustomViewInflateFactory(_pulginName,this);    
        super.onCreate(savedInstanceState);
    }
     
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // This overload has no options, so the helper receives null for them.
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent,requestCode,null), requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent,requestCode,options), requestCode,
                options);
    }
       
    @Override
    public ComponentName startService(Intent service) {
        return super.startService(SimpleActivityHelper.overrideStartService(this,_pulginName,service));
    }
}
