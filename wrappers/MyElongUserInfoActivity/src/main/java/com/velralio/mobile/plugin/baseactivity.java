/*
 * Subclasses MyElongUserInfoActivity so that its theme, view inflation, base context, activity
 * starts and service calls each pass through SimpleActivityHelper, keyed by one plugin class name,
 * before reaching the superclass.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongUserInfoActivity;

public final class baseactivity extends MyElongUserInfoActivity{
  /**
   * Key passed to every SimpleActivityHelper call in this class.
   */
  public static final String _pulginName = "com.velralio.usercenter.activity.MyElongUserInfoActivity";
  @Override
  public void onCreate(Bundle paramBundle) {
    //set activity theme
    SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
    //set Factory provide custom view inflate instance instead of the class in plugin project.
    SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
    // The theme and inflate factory are set first so they are in place when the superclass
    // onCreate may inflate views.
    super.onCreate(paramBundle);
  }
  
  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
  }
  
  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    // The helper gets the original intent, request code and null options, and its returned intent
    // is what gets started.
    super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent, requestCode, null), requestCode);
  }
  
  @Override
  public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
    super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this,_pulginName,intent, requestCode, options), requestCode,options);
  }
  
  @Override
  public boolean bindService(Intent service, ServiceConnection conn,int flags) {
    // The helper may return a rewritten intent, which is the one bound.
    return super.bindService(SimpleActivityHelper.overrideBindService(this,_pulginName,service), conn, flags);
  }
  
  @Override
  public ComponentName startService(Intent service) {
    return super.startService(SimpleActivityHelper.overrideStartService(this,_pulginName,service));
  }
}
