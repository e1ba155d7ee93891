/*
 * Routes this activity subclass's base context, theme, view inflation, service binding and
 * starting, and activity launches through helper calls keyed by one fixed class-name string,
 * passing each helper result to the superclass method.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.android.bus.payment.creditcard.BusCreditCardPayImpl;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

public final class baseactivity extends BusCreditCardPayImpl {
  /**
   * Key passed to every helper call below; it equals the superclass's fully qualified name.
   */
  public final static String _pulginName = "com.velralio.android.bus.payment.creditcard.BusCreditCardPayImpl" ;
  @Override protected void attachBaseContext(Context base) {
    // The incoming base context is discarded; the helper builds the context from the key alone.
    super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName)) ;
  }

  @Override public boolean bindService(Intent service, ServiceConnection conn, int flags) {
    return super.bindService(SimpleActivityHelper.overrideBindService(this , _pulginName ,service), conn, flags);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Theme and inflate factory are set before super.onCreate runs.
    SimpleActivityHelper.onCreateSetTheme(_pulginName ,this);
    SimpleActivityHelper.setCustomViewInflateFactory(_pulginName,this) ;
    super.onCreate(savedInstanceState);
  }

  @Override public void startActivityForResult(Intent intent, int requestCode) {
    // This overload passes null options to the helper.
    super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this , _pulginName ,intent , requestCode ,null) , requestCode);
  }

  @Override public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
    super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this , _pulginName ,intent , requestCode ,options ) , requestCode ,options);
  }

  @Override public ComponentName startService(Intent service) {
    return super.startService(SimpleActivityHelper.overrideStartService(this ,_pulginName ,service));
  }
}
