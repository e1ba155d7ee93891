/*
 * Runs an existing activity as a plugin host: before the superclass acts, each hook and each
 * outgoing service or activity request goes through SimpleActivityHelper, keyed by the plugin
 * class name.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.mobile.plugin.utils.SimpleActivityHelper;
import com.velralio.usercenter.activity.MyElongHongBaoActiveActivity;

public final class baseactivity extends MyElongHongBaoActiveActivity {

  /**
   * Passed as the key to every helper call; it matches the superclass's fully qualified name.
   */
  public final static String _pulginName = "com.velralio.usercenter.activity.MyElongHongBaoActiveActivity";

  @Override
  public void onCreate(Bundle savedInstanceState) {
      // Both run before super.onCreate, since Android applies a theme or LayoutInflater factory
      // only to views inflated afterwards.
      SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
      SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
      super.onCreate(savedInstanceState);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
      // newBase is dropped; the helper's context for this plugin becomes the base context instead.
      super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
  }

  @Override
  public ComponentName startService(Intent service) {
      return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, service));
  }

  @Override
  public boolean bindService(Intent service, ServiceConnection conn,
          int flags) {
      return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, service), conn, flags);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
      // The rewritten intent keeps the caller's requestCode, and the helper gets null options in
      // this two-argument form.
      super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null), requestCode);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
      super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options), requestCode, options);
  }
}
