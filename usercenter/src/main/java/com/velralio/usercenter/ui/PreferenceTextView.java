/*
 * Keeps two forms of its text: the displayed text and a stored value string. An optional
 * TextConverter maps between them in either direction. Every setText call records the value form,
 * updates the display and then reports the old and new display text to an optional listener.
 * setValueText goes the other way and turns a value into display text.
 */
package com.velralio.usercenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PreferenceTextView extends TextView {

	public interface TextConverter {
		public static final int TYPE_VALUE2DISPLAY = 0;
		public static final int TYPE_DISPLAY2VALUE = 1;

		CharSequence convertText(CharSequence input, int type);
	}

	public interface OnPreferenceChangedListener {
		void onPreferenceChanged(PreferenceTextView preference,
				CharSequence oldText, CharSequence newText);
	}

	private String m_valueText;

	private OnPreferenceChangedListener m_listener;

	private TextConverter m_textConverter;

	public PreferenceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPreferenceChangedListener(
			OnPreferenceChangedListener listener) {
		m_listener = listener;
	}

	public void setTextConverter(TextConverter converter) {
		m_textConverter = converter;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Captured before super.setText so the listener receives the text shown before this
		// change.
		CharSequence old = getText();

		if (m_textConverter != null) {
			m_valueText = toValueString(m_textConverter.convertText(text,
					TextConverter.TYPE_DISPLAY2VALUE));
		} else {
			m_valueText = toValueString(text);
		}
		super.setText(text, type);

		if (m_listener != null) {
			m_listener.onPreferenceChanged(this, old, text);
		}
	}

	private static String toValueString(CharSequence s) {
		return s == null ? null : s.toString();
	}

	public String getValueText() {
		// Falls back to the displayed text when no value string is stored.
		return m_valueText == null ? (String) getText() : m_valueText;
	}

	public void setValueText(String text) {
		// The setText call below overwrites this with the converter's display-to-value result, or
		// with the same string when no converter is set.
		m_valueText = text;

		if (m_textConverter != null) {
			setText(m_textConverter.convertText(text,
					TextConverter.TYPE_VALUE2DISPLAY));
		}

		if (m_textConverter == null) {
			setText(m_valueText);
		}
	}
}
