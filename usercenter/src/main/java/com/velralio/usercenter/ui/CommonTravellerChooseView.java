/*
 * Shows one labelled option row inflated from a layout, with a caption, a content text, a trailing
 * icon and a divider, all seeded from XML styled attributes. Each change to the content text,
 * whether it comes from setCustomerOptionContent, setCustomerOptionHint or the initial attributes,
 * passes through this view's own TextWatcher. Once a listener has been set with
 * setTextChangeListener, afterTextChanged forwards the new text to it.
 */
package com.velralio.usercenter.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.usercenter.R;
import com.velralio.usercenter.activity.MyElongCommonTravellerInformationControlActivity;

public class CommonTravellerChooseView extends RelativeLayout implements TextWatcher{
	private TextView mOptionName;
	private TextView mOptionContent;
	private ImageView mOptionIcon;
	private View line;
	/**
	 * Receives the content text after each change; stays null until setTextChangeListener is
	 * called, so changes made during construction reach no one.
	 */
	private MyElongCommonTravellerInformationControlActivity.onContentChangeListener contentListener;
	public CommonTravellerChooseView(Context context) {
		super(context);
		initView(context, null);
	}

	public CommonTravellerChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public CommonTravellerChooseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		inflate(context, R.layout.common_travel_choose, this);
		mOptionName = (TextView) findViewById(R.id.option_name);
		mOptionContent = (TextView) findViewById(R.id.option_content);
		// Registered before the attributes are applied, so setting the initial content also runs
		// afterTextChanged, which at that point finds no listener.
		mOptionContent.addTextChangedListener(this);
		mOptionIcon = (ImageView) findViewById(R.id.option_icon);
		line = findViewById(R.id.isShow);
		// Index 0 is the caption, 2 the initial content, 3 the icon resource with a right-arrow
		// default, and 4 whether the divider shows, which defaults to shown.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTravellerChooseStyleable);
		mOptionName.setText(ta.getString(0));
		mOptionContent.setText(ta.getString(2));
		mOptionIcon.setBackgroundResource(ta.getResourceId(3, R.drawable.arrow_button_right_light));
		line.setVisibility(ta.getBoolean(4, true)?View.VISIBLE:View.GONE);
		ta.recycle();
	}

	/**
	 * 设置选择框内容，用法同setText
	 */
	public void setCustomerOptionContent(String content) {
		// Resets the colour to dark grey on every call, whatever colour the content had before.
		mOptionContent.setTextColor(Color.DKGRAY);
		mOptionContent.setText(content);
	}

	public String getCustomerOptionContent() {
		return mOptionContent.getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(contentListener != null){
			contentListener.onContentChange(s);
		}
	}
	public void setTextChangeListener(MyElongCommonTravellerInformationControlActivity.onContentChangeListener listener){
		this.contentListener = listener;
	}

	/**
	 * Sets the string as the content text in dark grey, the same as setCustomerOptionContent, so
	 * getCustomerOptionContent returns it afterwards and any listener is notified.
	 */
	public void setCustomerOptionHint(String hint) {
		mOptionContent.setTextColor(Color.DKGRAY);
		mOptionContent.setText(hint);
	}

}
