package com.velralio.usercenter.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * One-line input field: a RelativeLayout holding an EditText that fills it. android:hint,
 * android:text and android:inputType given in a layout go to the EditText.
 */
public class CustomRelativeLayout extends RelativeLayout {

	/** Sorted by attribute id, as obtainStyledAttributes needs. */
	private static final int[] ATTRS = { android.R.attr.text, android.R.attr.hint, android.R.attr.inputType };

	private final EditText mEditText;

	public CustomRelativeLayout(Context context) {
		this(context, null);
	}

	public CustomRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mEditText = new EditText(context);
		mEditText.setSingleLine(true);
		TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
		mEditText.setText(a.getText(0));
		mEditText.setHint(a.getText(1));
		if (a.hasValue(2)) {
			mEditText.setInputType(a.getInt(2, 0));
		}
		a.recycle();
		addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public EditText getEditText() {
		return mEditText;
	}

	public void setHint(String hint) {
		mEditText.setHint(hint);
	}

	public void setText(String text) {
		mEditText.setText(text);
	}

	/** The text typed, never null. */
	public String getText() {
		return mEditText.getText().toString();
	}
}
