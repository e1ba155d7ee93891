package com.velralio.android.railway.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.velralio.android.railway.R;
import com.velralio.mobile.plugin.utils.SimpleActivityHelper;

/**
 * Stand-in for the railway plugin's train ticket search screen (the railway plugin package is not
 * part of this program): a plain screen that says what it is. Like the program's plugin wrappers,
 * it takes its context from the host's plugin platform, so the plugin's own resources show.
 */
public class RailwaySearchActivity extends Activity {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(SimpleActivityHelper.overrideAttachBaseContext(RailwaySearchActivity.class.getName()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.standin_screen);
		((TextView) findViewById(R.id.standin_text)).setText(R.string.railway_search);
	}
}
