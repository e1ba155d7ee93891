/*
 * Title bar view that looks up three child TextViews by id once inflation finishes and reports
 * clicks on the left and right ones to a single listener as side codes. The left and right slots
 * show either text or an icon, and each setter clears the other form so both never show at once.
 * The setters use fields assigned in onFinishInflate, so they must be called after the layout has
 * been inflated.
 */
package com.velralio.auth.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.auth.R;

/**
 * 描述：本地的顶部控件。
 */
public class TopBarLayout extends RelativeLayout implements View.OnClickListener {

    private final static String EMPTY_TEXT = "";

    /**
     * The center title gets no click listener, so only these two codes are ever delivered.
     */
    public interface OnTopBarClickListener {
        public static int TYPE_LEFT = 0;
        public static int TYPE_RIGHT = 1;

        public void onTopBarClick(int direction);
    }

    private TextView mLeft;
    private TextView mRight;
    private TextView mCenter;

    private OnTopBarClickListener onTopBarClickListener;

    public TopBarLayout(Context context) {
        super(context);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTopBarClickListener(OnTopBarClickListener onTopBarClickListener) {
        this.onTopBarClickListener = onTopBarClickListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The inflated children must carry these ids; otherwise the fields stay null and the
        // setOnClickListener calls below throw.
        mLeft = (TextView) this.findViewById(R.id.leftText);
        mRight = (TextView) this.findViewById(R.id.rightText);
        mCenter = (TextView) this.findViewById(R.id.title);

        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);
    }

    public void setLeftText(String text) {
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
        mLeft.setText(EMPTY_TEXT);
        mLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setRightIcon(Drawable drawable) {
        mRight.setText(EMPTY_TEXT);
        mRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void onClick(View v) {
        if (onTopBarClickListener != null) {
            // Matches by view identity, so a click from any other view reaches no callback, and
            // with no listener set every click is dropped.
            if (v == mLeft) {
                onTopBarClickListener.onTopBarClick(OnTopBarClickListener.TYPE_LEFT);
            } else if (v == mRight) {
                onTopBarClickListener.onTopBarClick(OnTopBarClickListener.TYPE_RIGHT);
            }
        }
    }
}
