/*
 * Invisible hand-off screen that opens a plugin screen. It reads the "package" and "action"
 * extras, gets the plugin intent from Mantis and copies all extras into it. It adds single-top and
 * clear-top when that plugin screen is already on top. It starts HomeTabActivity if it is not
 * alive, starts the plugin screen and finishes itself, with transition animations turned off.
 */
package com.velralio.go.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.myelong.mantis.Mantis;

/***
 * 进行插件跳转的中转Activity
 */
public class PluginTransitCenterActivity extends Activity {

	private static final String TAG = PluginTransitCenterActivity.class
			.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Intent intent = getIntent();

		String pkg = intent.getStringExtra("package");
		String action = intent.getStringExtra("action");

		if (pkg != null && action != null) {
			Intent pluginIntent = null;
			try {
				pluginIntent = Mantis.getPluginIntent(this, pkg, action);
				pluginIntent.putExtras(intent.getExtras());
				if (Mantis.isIntentPluginOnTop(this, pkg, action)) {
					pluginIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
			} catch (PackageManager.NameNotFoundException e) {
				LogWriter.logException(TAG, -2, e);
			}
			// The home screen is started before the plugin screen so it sits beneath it in the
			// task.
			if (HomeTabActivity.s_instance == null
					|| HomeTabActivity.s_instance.isFinishing()) {
				Intent tabHome = new Intent(this, HomeTabActivity.class);
				this.startActivity(tabHome);
			}

			if (pluginIntent != null) {
				startActivity(pluginIntent);
			}
		}

		finish();
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);

		// On SDK levels above 4, both the start and finish transitions are set to no animation.
		if (Integer.valueOf(Build.VERSION.SDK_INT).intValue() > 4) {
			this.overridePendingTransition(0, 0);
		}
	}

	@Override
	public void finish() {
		super.finish();

		if (Integer.valueOf(Build.VERSION.SDK_INT).intValue() > 4) {
			this.overridePendingTransition(0, 0);
		}
	}
}
