/*
 * Opens the fixed "journey" preference file in private mode and keeps it in the protected
 * mSharedPreferences for subclasses.
 */
package com.velralio.android.base.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The plugin's own preference file.
 */
public class BaseSharedPreferences {

	private static final String NAME = "journey";

	protected SharedPreferences mSharedPreferences;

	public BaseSharedPreferences(Context context) {
		mSharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}
}
