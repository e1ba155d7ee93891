/*
 * Extends the journey activity, and before each superclass call hands the plugin name constant to
 * SimpleActivityHelper. The helper supplies the base context, theme, view inflate factory, and the
 * intents used to start activities and start or bind services. Each override then passes the
 * helper's result on to the superclass.
 */
package com.velralio.mobile.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.velralio.android.journey.activity.JourneyActivity;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

/**
 * Host-side stub activity for the JourneyActivity plugin; routes context,
 * theme, inflation, activity and service calls through SimpleActivityHelper.
 */
public final class baseactivity extends JourneyActivity
{
  /**
   * Key passed to every helper call; it equals the superclass's fully qualified name.
   */
  public static final String _pulginName = "com.velralio.android.journey.activity.JourneyActivity";

  public void startActivityForResult(Intent intent, int requestCode)
  {
    // Options is null here, unlike the three-argument overload.
    intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, null);
    super.startActivityForResult(intent, requestCode);
  }

  protected void attachBaseContext(Context context)
  {
    // The context argument is ignored; the base context comes only from the helper's lookup by
    // plugin name.
    Context baseContext = SimpleActivityHelper.overrideAttachBaseContext(_pulginName);
    super.attachBaseContext(baseContext);
  }

  public boolean bindService(Intent intent, ServiceConnection connection, int flags)
  {
    // Only the intent is replaced; connection and flags pass through unchanged.
    Intent serviceIntent = SimpleActivityHelper.overrideBindService(this, _pulginName, intent);
    return super.bindService(serviceIntent, connection, flags);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // Theme and inflate factory are set before the superclass's onCreate runs.
    SimpleActivityHelper.onCreateSetTheme(_pulginName, this);
    SimpleActivityHelper.setCustomViewInflateFactory(_pulginName, this);
    super.onCreate(savedInstanceState);
  }

  public void startActivityForResult(Intent intent, int requestCode, Bundle options)
  {
    intent = SimpleActivityHelper.overrideStartActivityForResult(this, _pulginName, intent, requestCode, options);
    super.startActivityForResult(intent, requestCode, options);
  }

  public ComponentName startService(Intent intent)
  {
    intent = SimpleActivityHelper.overrideStartService(this, _pulginName, intent);
    return super.startService(intent);
  }
}
