/*
 * Subclasses IElongChooseCountryActivity so that intents sent through startActivityForResult,
 * startService and bindService first pass through SimpleActivityHelper, keyed by _pulginName, and
 * super receives the returned intent. The base context, theme and view inflate factory also come
 * from the helper under that key, with theme and factory applied before the superclass's onCreate.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.IElongChooseCountryActivity;

public final class baseactivity extends IElongChooseCountryActivity {
  /**
   * Key for every helper call; it equals the superclass's fully qualified name.
   */
  public static final String _pulginName = "com.velralio.usercenter.activity.IElongChooseCountryActivity";

  @Override
  protected void attachBaseContext(Context newBase) {
    // The base context comes from the helper keyed by plugin name alone; newBase is not passed on.
    super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
  }

  @Override
  public boolean bindService(Intent service, ServiceConnection conn,
      int flags) {
    return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service),
        conn, flags);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Theme and inflate factory must be set before super.onCreate, which may inflate views.
    SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
    SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    // This overload has no options, so null goes to the helper, while requestCode reaches super
    // unchanged.
    super.startActivityForResult(
        SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null),
        requestCode);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode,
      Bundle options) {
    super.startActivityForResult(
        SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options),
        requestCode, options);
  }

  @Override
  public ComponentName startService(Intent service) {
    // Only the intent is rewritten; super's ComponentName is returned as is.
    return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, service));
  }
}
