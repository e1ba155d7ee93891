package com.velralio.android.bus.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.velralio.android.bus.R;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

/**
 * Stand-in for the bus plugin's main screen, bus ticket search (the bus plugin package is not part
 * of this program): a plain screen that says what it is. Like the program's plugin wrappers, it
 * takes its context from the host's plugin platform, so the plugin's own resources show.
 */
public class MainFragmentActivity extends Activity {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(MainFragmentActivity.class.getName()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.standin_screen);
		((TextView) findViewById(R.id.standin_text)).setText(R.string.bus_main);
	}
}
