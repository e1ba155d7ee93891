package com.velralio.usercenter.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number typed into an EditText in groups of four digits, e.g. "6222 0000 1234 5";
 * readers take the spaces out again.
 */
public class BankCardTextWatcher implements TextWatcher {

	private final EditText mEditText;
	private boolean mFormatting;

	public BankCardTextWatcher(EditText editText) {
		mEditText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (mFormatting) {
			return;
		}
		String digits = s.toString().replace(" ", "");
		StringBuilder grouped = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % 4 == 0) {
				grouped.append(' ');
			}
			grouped.append(digits.charAt(i));
		}
		if (grouped.toString().equals(s.toString())) {
			return;
		}
		// The cursor keeps its place among the digits.
		int selection = mEditText.getSelectionEnd();
		int digitsBefore = s.subSequence(0, Math.min(selection, s.length())).toString().replace(" ", "").length();
		int cursor = digitsBefore + (digitsBefore > 0 ? (digitsBefore - 1) / 4 : 0);
		mFormatting = true;
		s.replace(0, s.length(), grouped);
		mFormatting = false;
		mEditText.setSelection(Math.min(cursor, s.length()));
	}
}
