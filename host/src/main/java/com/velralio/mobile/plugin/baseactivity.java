/*
 * Acts as a pass-through screen: on creation it resets the tracked activity stack, opens the home
 * tab activity, then finishes itself.
 */
package com.velralio.mobile.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velralio.mobile.plugin.hr.ActivityStackManager;

public class baseactivity extends Activity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Clearing also persists the now-empty list whenever a context was set.
		ActivityStackManager.getInstance().clear();
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClassName(getPackageName(), "com.velralio.go.activity.HomeTabActivity");
		startActivity(intent);
		finish();
	}
}
