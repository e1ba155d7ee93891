package com.velralio.usercenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velralio.infrastructure.ui.LetterSelectedListener;

/**
 * Vertical index of letters beside a list. Touching or sliding over a letter scrolls the list to
 * the first row the LetterSelectedListener gives for it (none when it gives a negative position)
 * and shows the letter in the TextView until the finger lifts.
 */
public class SideBar extends View {

	private String[] mLetters = new String[0];
	private ListView mListView;
	private LetterSelectedListener mLetterSelectedListener;
	private TextView mTextView;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mMaxTextSize;

	public SideBar(Context context) {
		this(context, null);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.GRAY);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				context.getResources().getDisplayMetrics());
	}

	public void setLetterList(String[] letters) {
		mLetters = letters;
		invalidate();
	}

	public void setListView(ListView listView, LetterSelectedListener listener) {
		mListView = listView;
		mLetterSelectedListener = listener;
	}

	/** The view that shows the touched letter; it is hidden while nothing is touched. */
	public void setTextView(TextView textView) {
		mTextView = textView;
		mTextView.setVisibility(View.GONE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mLetters.length == 0) {
			return;
		}
		float cell = (float) getHeight() / mLetters.length;
		mPaint.setTextSize(Math.min(mMaxTextSize, cell * 0.8f));
		for (int i = 0; i < mLetters.length; i++) {
			canvas.drawText(mLetters[i], getWidth() / 2f, cell * i + (cell + mPaint.getTextSize()) / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (mLetters.length > 0 && getHeight() > 0) {
				int index = (int) (event.getY() / getHeight() * mLetters.length);
				selectLetter(mLetters[Math.max(0, Math.min(mLetters.length - 1, index))]);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mTextView != null) {
				mTextView.setVisibility(View.GONE);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private void selectLetter(String letter) {
		if (mTextView != null) {
			mTextView.setText(letter);
			mTextView.setVisibility(View.VISIBLE);
		}
		if (mListView != null && mLetterSelectedListener != null) {
			int position = mLetterSelectedListener.getPositionForSection(letter);
			if (position >= 0) {
				mListView.setSelection(position);
			}
		}
	}
}
