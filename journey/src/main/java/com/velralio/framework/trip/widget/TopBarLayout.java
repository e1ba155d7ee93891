/*
 * Title bar that finds its left, right and title TextViews by id among children inflated from XML.
 * Taps on the left and right views go to one listener as TYPE_LEFT or TYPE_RIGHT. Each side shows
 * either text or an icon, because setting one clears the other. The setters need onFinishInflate
 * to have run first, so the bar must be inflated from a layout containing those ids.
 */
package com.velralio.framework.trip.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.framework.trip.R;

/**
 * 自定义的 {@link TopBarLayout} 使用RelativeLayout
 * <p>
 * <p>
 * Custom {@link TopBarLayout}
 */
public class TopBarLayout extends RelativeLayout implements View.OnClickListener {

	private static final String EMPTY_TEXT = "";

	private TextView mLeft;

	private TextView mRight;

	private TextView mCenter;

	private OnTopBarClickListener onTopBarClickListener;

	public interface OnTopBarClickListener {

		/**
		 * Interface fields are implicitly public, static and final.
		 */
		static int TYPE_LEFT = 0;

		static int TYPE_RIGHT = 1;

		public void onTopBarClick(int type);
	}

	public TopBarLayout(Context context) {
		super(context);
	}

	public TopBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TopBarLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnTopBarClickListener(OnTopBarClickListener listener) {
		this.onTopBarClickListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// findViewById returns null when an id is absent, so the listener calls below would throw
		// for a layout missing these children.
		mLeft = (TextView) findViewById(R.id.leftText);
		mRight = (TextView) findViewById(R.id.rightText);
		mCenter = (TextView) findViewById(R.id.title);
		mLeft.setOnClickListener(this);
		mRight.setOnClickListener(this);
	}

	public void setLeftText(String text) {
		// Resource id 0 means no drawable, so any icon is removed before the text is shown.
		mLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		mLeft.setText(text);
	}

	public void setRightText(String text) {
		mRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		mRight.setText(text);
	}

	public void setCenterText(String text) {
		mCenter.setText(text);
	}

	public void setLeftIcon(Drawable drawable) {
		// Text is blanked so only the icon, placed at the view's left edge, is visible.
		mLeft.setText(EMPTY_TEXT);
		mLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
				null);
	}

	public void setRightIcon(Drawable drawable) {
		mRight.setText(EMPTY_TEXT);
		mRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
				null);
	}

	@Override
	public void onClick(View v) {
		if (onTopBarClickListener != null) {
			// Views are matched by identity, so clicks from any other view are ignored.
			if (v == mLeft) {
				onTopBarClickListener
						.onTopBarClick(OnTopBarClickListener.TYPE_LEFT);
			} else if (v == mRight) {
				onTopBarClickListener
						.onTopBarClick(OnTopBarClickListener.TYPE_RIGHT);
			}
		}
	}

}
