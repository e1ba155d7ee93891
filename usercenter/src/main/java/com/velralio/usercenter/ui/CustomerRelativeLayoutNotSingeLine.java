package com.velralio.usercenter.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Input field like CustomRelativeLayout whose text wraps onto more lines (e.g. a street address).
 */
public class CustomerRelativeLayoutNotSingeLine extends CustomRelativeLayout {

	public CustomerRelativeLayoutNotSingeLine(Context context) {
		this(context, null);
	}

	public CustomerRelativeLayoutNotSingeLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		getEditText().setSingleLine(false);
	}
}
