package com.velralio.framework.trip.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velralio.framework.trip.R;

/**
 * A vertical container of a loading header and a refreshable view. The header sits above the top
 * edge; when the refreshable view is scrolled to its start, pulling down shows it at half the
 * finger's speed, and releasing past its height refreshes: the header stays open and the
 * OnRefreshListener is called, until onRefreshComplete closes it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {

		public void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final float FRICTION = 2.0f;

	private T mRefreshableView;

	private View mHeaderProgress;

	private TextView mHeaderText;

	private int mHeaderHeight;

	private int mTouchSlop;

	private float mInitialMotionY;

	private boolean mIsBeingDragged;

	private boolean mRefreshing;

	private OnRefreshListener<T> mOnRefreshListener;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		View header = LayoutInflater.from(context).inflate(R.layout.framework_pull_to_refresh_header_vertical, this, false);
		mHeaderProgress = header.findViewById(R.id.pull_to_refresh_progress);
		mHeaderText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		mHeaderHeight = header.getLayoutParams().height;
		addView(header);

		mRefreshableView = createRefreshableView(context);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The header is laid out above the top edge and only shows when the content is scrolled down.
		setPadding(0, -mHeaderHeight, 0, 0);
		showHeaderState(R.string.pull_to_refresh_pull_label, false);
	}

	/**
	 * Creates the view that is pulled, e.g. an ExpandableListView.
	 */
	protected abstract T createRefreshableView(Context context);

	/**
	 * True when the refreshable view shows its first item at its top, so a pull down may start.
	 */
	protected abstract boolean isReadyForPull();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	/**
	 * Closes the header after a refresh.
	 */
	public void onRefreshComplete() {
		mRefreshing = false;
		scrollTo(0, 0);
		showHeaderState(R.string.pull_to_refresh_pull_label, false);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mInitialMotionY = event.getY();
			mIsBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mRefreshing && event.getY() - mInitialMotionY > mTouchSlop && isReadyForPull()) {
				mIsBeingDragged = true;
			}
			break;
		}
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Reached when the refreshable view takes no touches, e.g. while it is empty.
			mInitialMotionY = event.getY();
			return !mRefreshing && isReadyForPull();
		case MotionEvent.ACTION_MOVE:
			if (!mRefreshing && event.getY() - mInitialMotionY > mTouchSlop) {
				mIsBeingDragged = true;
			}
			if (mIsBeingDragged) {
				int pull = Math.max(0, Math.round((event.getY() - mInitialMotionY) / FRICTION));
				scrollTo(0, -pull);
				showHeaderState(pull >= mHeaderHeight ? R.string.pull_to_refresh_release_label
						: R.string.pull_to_refresh_pull_label, false);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mIsBeingDragged) {
				mIsBeingDragged = false;
				if (-getScrollY() >= mHeaderHeight) {
					mRefreshing = true;
					scrollTo(0, -mHeaderHeight);
					showHeaderState(R.string.pull_to_refresh_refreshing_label, true);
					if (mOnRefreshListener != null) {
						mOnRefreshListener.onRefresh(this);
					}
				} else {
					scrollTo(0, 0);
				}
			}
			return true;
		}
		return false;
	}

	private void showHeaderState(int labelResId, boolean refreshing) {
		mHeaderText.setText(labelResId);
		mHeaderProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
	}
}
