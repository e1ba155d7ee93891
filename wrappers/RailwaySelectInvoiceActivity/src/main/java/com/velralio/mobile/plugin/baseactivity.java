/*
 * Wraps the plugin's invoice-selection activity as a concrete host activity, where each overridden
 * hook hands the plugin class name to SimpleActivityHelper and forwards the helper's result to the
 * superclass. Contexts and intents are thus replaced or rewritten before the framework sees them.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.android.railway.activity.RailwaySelectInvoiceActivity;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

// Host-side stub that routes context, theme, service and activity calls through the plugin helper.
public final class baseactivity
  extends RailwaySelectInvoiceActivity
{
  /**
   * Identifies the wrapped plugin class to each helper call, and equals the superclass's fully
   * qualified name.
   */
  public static final String _pulginName = "com.velralio.android.railway.activity.RailwaySelectInvoiceActivity";
  
  protected void attachBaseContext(Context context)
  {
    // The base context comes wholly from the helper, looked up by plugin name.
    super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(_pulginName));
  }
  
  public boolean bindService(Intent intent, ServiceConnection connection, int flags)
  {
    return super.bindService(SimpleActivityHelper.overrideBindService(this, _pulginName, intent), connection, flags);
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    // Theme and inflate factory are set before super.onCreate, so they are already in place when
    // the superclass's onCreate runs.
    SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
    SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
    super.onCreate(savedInstanceState);
  }
  
  public void startActivityForResult(Intent intent, int requestCode)
  {
    // The two-argument form passes null options to the helper, so both overloads share one rewrite
    // path.
    super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null), requestCode);
  }
  
  public void startActivityForResult(Intent intent, int requestCode, Bundle options)
  {
    super.startActivityForResult(SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options), requestCode, options);
  }
  
  public ComponentName startService(Intent intent)
  {
    // The helper rewrites the intent before the service start is handed to the superclass.
    return super.startService(SimpleActivityHelper.overrideStartService(this, _pulginName, intent));
  }
}
