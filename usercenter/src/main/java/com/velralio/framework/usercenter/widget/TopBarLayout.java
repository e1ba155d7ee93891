/*
 * Wires the three text views of an inflated top bar. The left and right views act as buttons that
 * report 0 or 1 to a single listener, and the center view shows the title. Each side shows either
 * text or an icon, because each setter clears the other.
 */
package com.velralio.framework.usercenter.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.framework.R;

public class TopBarLayout extends RelativeLayout implements View.OnClickListener{
	
	private static final String EMPTY_TEXT = "";

	private TextView mLeft;
	private TextView mRight;
	private TextView mCenter;
	
	private OnTopBarClickListener onTopBarClickListener;
	
	public interface OnTopBarClickListener {
		static int TYPE_LEFT = 0;
		static int TYPE_RIGHT = 1;
		
		void onTopBarClick(int type);
	}
	
	public TopBarLayout(Context context) {
		super(context);
	}

	public TopBarLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TopBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setOnTopBarClickListener(OnTopBarClickListener listener){
		onTopBarClickListener = listener;
	}
	
	/**
	 * Views are resolved only after inflation, so the layout must contain leftText, rightText and
	 * title, and the setters work only after this has run.
	 */
	protected void onFinishInflate() {
		super.onFinishInflate();
		mLeft = (TextView) findViewById(R.id.leftText);
		mRight = (TextView) findViewById(R.id.rightText);
		mCenter = (TextView) findViewById(R.id.title);
		mLeft.setOnClickListener(this);
		mRight.setOnClickListener(this);
	}
	
	public void setLeftText(String text){
		// Clears any icon so that a side never shows an icon and text together.
		mLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		mLeft.setText(text);
	}
	
	public void setRightText(String text){
		mRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		mRight.setText(text);
	}
	
	public void setCenterText(String text){
		mCenter.setText(text);
	}
	
	public void setLeftIcon(Drawable drawable){
		// Empties the text so that only the drawable remains, placed at the start of the view.
		mLeft.setText(EMPTY_TEXT);
		mLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	public void setRightIcon(Drawable drawable){
		mRight.setText(EMPTY_TEXT);
		mRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	@Override
	public void onClick(View v) {
		// The center title has no click listener, so only the two sides reach here; 0 and 1 match
		// TYPE_LEFT and TYPE_RIGHT.
		if(onTopBarClickListener != null){
			if(v == mLeft){
				onTopBarClickListener.onTopBarClick(0);
			}else if(v == mRight){
				onTopBarClickListener.onTopBarClick(1);
			}
		}
	}
	

}
