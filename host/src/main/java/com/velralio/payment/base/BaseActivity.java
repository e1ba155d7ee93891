package com.velralio.payment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Base of the payment screens that make no server call. onCreate runs initContentView, then
 * initViewByLocalData; the back key goes through back().
 */
public abstract class BaseActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView();
		initViewByLocalData();
	}

	protected abstract void initContentView();

	protected void initViewByLocalData() {
	}

	public void back() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
