/*
 * Text view that keeps a value string beside its displayed text, with an optional converter that
 * translates between the two. setValueText converts a value into display text and passes it to
 * setText. setText converts display text back and stores the result as the value. The listener
 * hears of every setText call, with the old and the new display text.
 */
package com.velralio.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PreferenceTextView extends TextView
{
	private String         m_valueText;
	private TextConverter  m_textConverter;
	private OnPreferenceChangedListener m_listener;

	/**
	 * 设置首选项改变的监听器
	 */
	public void setOnPreferenceChangedListener(OnPreferenceChangedListener listener)
	{
		m_listener= listener;
	}
	
	/**
	 * <p>
	 * 设置文本转换器
	 * <p>
	 * 转换器一般用以将选中的值(getValueText)转换为要显示的文本(getText)<br>
	 * 以及实现相反的转换过程。
	 */
	public void setTextConverter(TextConverter c)
	{
		m_textConverter= c;
	}

	@Override
	public void setText(CharSequence text, BufferType type)
	{
		// Read before super.setText, so the listener receives the text as it was before the
		// change.
		CharSequence oldText= getText();
		// The converter result, or the text itself, is stored as a String.
		if (null!=m_textConverter)
			m_valueText= toValueString(m_textConverter.convertText(text, TextConverter.TYPE_DISPLAY2VALUE));
		else
			m_valueText= toValueString(text);

		super.setText(text, type);
		
		if (null!=m_listener)
			m_listener.onPreferenceChanged(this, oldText, text);
	}

	private static String toValueString(CharSequence s)
	{
		return null==s ? null : s.toString();
	}

	public PreferenceTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * 获取与当前选择对应的值
	 * @return 当前选择
	 */
	public String getValueText()
	{
		// Before any value is stored, the displayed text is returned instead. The cast requires
		// getText to hold a String.
		return null==m_valueText ? (String) getText() : m_valueText;
	}

	/**
	 * 通知文本显示器应显示指定选择对应的字符串表示
	 * @param text
	 */
	public void setValueText(String text)
	{
		// This value is overwritten at once, because setText below recomputes it from the display
		// text. With a converter, the stored value is the result of converting value to display
		// and then back again.
		m_valueText= text;
		if (null!=m_textConverter)
			setText(m_textConverter.convertText(text, TextConverter.TYPE_VALUE2DISPLAY));

		else
			setText(m_valueText);
	}

	/**
	 * Two-way converter whose direction is chosen by the type constant passed to convertText.
	 */
	public interface TextConverter
	{
		/**
		 * 从当前值到显示文本
		 */
		public static final int TYPE_VALUE2DISPLAY= 0;
		/**
		 * 从显示文本到当前值
		 */
		public static final int TYPE_DISPLAY2VALUE= 1;

		/**
		 * 将已转换的文本用于显示。<br>
		 * 类型为{@link TextConverter#TYPE_VALUE2DISPLAY}时，转换把当前值变为其显示字符串表示。
		 * 类型为{@link TextConverter#TYPE_DISPLAY2VALUE}时，必须转为实际选择值。
		 * @return 结果显示文本
		 */
		public CharSequence convertText(CharSequence src, int type);
	}

	public interface OnPreferenceChangedListener
	{
		public void onPreferenceChanged(PreferenceTextView node, CharSequence oldSelName, CharSequence newSelName);
	}
}
