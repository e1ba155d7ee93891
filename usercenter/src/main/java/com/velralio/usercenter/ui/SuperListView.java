package com.velralio.usercenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velralio.usercenter.R;

/**
 * ListView that pages. Reaching the end of a list that holds rows asks the OnLoadMoreListener for
 * the next page, once for each length of the list: the next ask comes when the list has grown
 * (or after a pull-down refresh), and none after setLastPage until cancelLastPage. The footer
 * shows a progress bar while a page loads and the text given to setFooterStyle. Pulling the
 * first row down past the header's height and letting go asks the OnPullDownRefreshListener to
 * refresh; onRefreshComplete closes the header again.
 */
public class SuperListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	public interface OnPullDownRefreshListener {
		void onRefresh();
	}

	private OnLoadMoreListener mOnLoadMoreListener;
	private OnPullDownRefreshListener mOnRefreshListener;

	private LinearLayout mHeader;
	private ProgressBar mHeaderProgress;
	private TextView mHeaderText;
	private int mHeaderHeight;

	private LinearLayout mFooter;
	private ProgressBar mFooterProgress;
	private TextView mFooterText;

	private boolean mLastPage;
	private boolean mAutoLoad = true;
	private boolean mClickToLoad;
	/** List length (getCount) when the last page was asked for; -1 = none asked since a refresh. */
	private int mLoadMoreAt = -1;

	private boolean mRefreshing;
	private boolean mPulling;
	private float mDownY;

	public SuperListView(Context context) {
		this(context, null);
	}

	public SuperListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeader = newBar(context);
		mHeaderProgress = (ProgressBar) mHeader.getChildAt(0);
		mHeaderText = (TextView) mHeader.getChildAt(1);
		mHeaderProgress.setVisibility(View.GONE);
		mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mHeaderHeight = mHeader.getMeasuredHeight();
		setHeaderPadding(-mHeaderHeight);
		addHeaderView(mHeader, null, false);

		mFooter = newBar(context);
		mFooterProgress = (ProgressBar) mFooter.getChildAt(0);
		mFooterText = (TextView) mFooter.getChildAt(1);
		mFooterProgress.setVisibility(View.GONE);
		mFooter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mClickToLoad) {
					askForNextPage();
				}
			}
		});
		addFooterView(mFooter, null, false);
		setOnScrollListener(this);
	}

	/** A centred row of a small progress bar and a text. */
	private static LinearLayout newBar(Context context) {
		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		bar.setPadding(padding, padding, padding, padding);
		bar.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
		TextView text = new TextView(context);
		text.setPadding(padding, 0, 0, 0);
		bar.addView(text);
		return bar;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		mOnLoadMoreListener = listener;
	}

	public void setOnRefreshListener(OnPullDownRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	/**
	 * Footer text (a string resource), whether a tap on the footer asks for the next page, and
	 * whether reaching the end does.
	 */
	public void setFooterStyle(int textRes, boolean clickToLoad, boolean autoLoad) {
		mFooterText.setText(textRes);
		mClickToLoad = clickToLoad;
		mAutoLoad = autoLoad;
	}

	/** No page follows: the footer hides and nothing more is asked for. */
	public void setLastPage() {
		mLastPage = true;
		mFooter.setVisibility(View.GONE);
	}

	public void cancelLastPage() {
		mLastPage = false;
		mFooter.setVisibility(View.VISIBLE);
	}

	/** The asked page has arrived (or failed): the footer stops its progress. */
	public void onLoadMoreComplete() {
		mFooterProgress.setVisibility(View.GONE);
	}

	/** The refresh has ended: the header closes and the list may page again from its end. */
	public void onRefreshComplete() {
		mRefreshing = false;
		mHeaderProgress.setVisibility(View.GONE);
		setHeaderPadding(-mHeaderHeight);
		mLoadMoreAt = -1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
		if (mAutoLoad && rows > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			askForNextPage();
		}
	}

	private void askForNextPage() {
		if (mOnLoadMoreListener == null || mLastPage || mRefreshing || getCount() == mLoadMoreAt) {
			return;
		}
		mLoadMoreAt = getCount();
		mFooterProgress.setVisibility(View.VISIBLE);
		mOnLoadMoreListener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mOnRefreshListener != null && !mRefreshing) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = ev.getY();
				mPulling = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float pulled = (ev.getY() - mDownY) / 2;
				if (getFirstVisiblePosition() == 0 && (mPulling || pulled > 0)) {
					mPulling = true;
					int top = (int) Math.max(0, pulled) - mHeaderHeight;
					setHeaderPadding(top);
					mHeaderText.setText(top > 0 ? R.string.pull_to_refresh_release_label
							: R.string.pull_to_refresh_pull_label);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mPulling) {
					mPulling = false;
					if (mHeader.getPaddingTop() > 0) {
						mRefreshing = true;
						setHeaderPadding(0);
						mHeaderProgress.setVisibility(View.VISIBLE);
						mHeaderText.setText(R.string.pull_to_refresh_refreshing_label);
						mOnRefreshListener.onRefresh();
					} else {
						setHeaderPadding(-mHeaderHeight);
					}
				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void setHeaderPadding(int top) {
		mHeader.setPadding(mHeader.getPaddingLeft(), top, mHeader.getPaddingRight(), mHeader.getPaddingBottom());
	}
}
