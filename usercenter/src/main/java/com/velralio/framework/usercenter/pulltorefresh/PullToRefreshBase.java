/*
 * Lays a header and a subclass-made refreshable view out vertically and hides the header by giving
 * this layout a top padding of minus the header's height; a negative scrollY pulls it back into
 * sight. onInterceptTouchEvent decides from the down point whether a downward drag starts, and
 * onTouchEvent then turns finger travel into scroll and state. Both share mInitialY,
 * mIsBeingDragged and mState. setState repaints the header for each state and scrollSmoothlyTo
 * animates the scroll. The subclass's createRefreshableView runs inside this constructor, before
 * the subclass's own fields are assigned.
 */
package com.velralio.framework.usercenter.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velralio.framework.R;

/**
 * A view (the refreshable view, e.g. a ListView) under a hidden header. Pulling down while the
 * refreshable view is at its top reveals the header (framework_pull_to_refresh_header_vertical);
 * released past the header's height it stays open, shows its progress and calls the
 * OnRefreshListener; onRefreshComplete closes it. Attributes read: ptrRefreshableViewBackground,
 * ptrHeaderBackground, ptrHeaderTextColor, ptrHeaderSubTextColor and ptrDrawable.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Finger travel per pixel of header shown. */
    private static final float FRICTION = 2.0f;

    private static final int STATE_RESET = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    private final T mRefreshableView;
    private final View mHeader;
    private final ImageView mHeaderImage;
    private final View mHeaderProgress;
    private final TextView mHeaderText;
    private final int mHeaderHeight;
    private final int mTouchSlop;

    private OnRefreshListener<T> mOnRefreshListener;
    private int mState = STATE_RESET;
    private boolean mIsBeingDragged;
    private float mInitialY;
    private float mInitialX;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Inflated with this as parent so its layout attributes resolve, but not attached; it is
        // added as the first child further down.
        mHeader = LayoutInflater.from(context).inflate(R.layout.framework_pull_to_refresh_header_vertical, this, false);
        mHeaderImage = (ImageView) mHeader.findViewById(R.id.pull_to_refresh_image);
        mHeaderProgress = mHeader.findViewById(R.id.pull_to_refresh_progress);
        mHeaderText = (TextView) mHeader.findViewById(R.id.pull_to_refresh_text);
        TextView subText = (TextView) mHeader.findViewById(R.id.pull_to_refresh_sub_text);
        // Called from the base constructor, so an override must not read fields of its own class,
        // which are still unset.
        mRefreshableView = createRefreshableView(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        if (a.hasValue(R.styleable.PullToRefresh_ptrRefreshableViewBackground)) {
            mRefreshableView.setBackgroundDrawable(a.getDrawable(R.styleable.PullToRefresh_ptrRefreshableViewBackground));
        }
        if (a.hasValue(R.styleable.PullToRefresh_ptrHeaderBackground)) {
            mHeader.setBackgroundDrawable(a.getDrawable(R.styleable.PullToRefresh_ptrHeaderBackground));
        }
        if (a.hasValue(R.styleable.PullToRefresh_ptrHeaderTextColor)) {
            mHeaderText.setTextColor(a.getColorStateList(R.styleable.PullToRefresh_ptrHeaderTextColor));
        }
        if (a.hasValue(R.styleable.PullToRefresh_ptrHeaderSubTextColor)) {
            subText.setTextColor(a.getColorStateList(R.styleable.PullToRefresh_ptrHeaderSubTextColor));
        }
        if (a.hasValue(R.styleable.PullToRefresh_ptrDrawable)) {
            mHeaderImage.setImageDrawable(a.getDrawable(R.styleable.PullToRefresh_ptrDrawable));
        }
        // Every attribute is read before the array is recycled; reading after this point is not
        // allowed.
        a.recycle();

        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the refreshable view fill whatever height remains below the
        // header.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        // The header sits above the top edge; scrolling this view up by its height shows it.
        mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Measured once with unspecified specs, so this is the header's natural height. The hiding
        // padding, the release threshold and the refreshing scroll all use it, and it is never
        // updated if the header's content later grows.
        mHeaderHeight = mHeader.getMeasuredHeight();
        setPadding(getPaddingLeft(), -mHeaderHeight, getPaddingRight(), getPaddingBottom());
        // Puts the header views in their starting look: progress gone, arrow shown upright, pull
        // label.
        setState(STATE_RESET);
    }

    /**
     * Creates the view that is pulled, from this view's own attributes.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the refreshable view shows its very top, so a pull may start.
     */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    /**
     * Closes the header after a refresh; it changes nothing when no refresh is showing.
     */
    public void onRefreshComplete() {
        // Only a showing refresh is closed, so an extra call does not start a needless scroll
        // animation.
        if (mState == STATE_REFRESHING) {
            setState(STATE_RESET);
            scrollSmoothlyTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mInitialX = event.getX();
                // Each new gesture starts undragged, measured from where the finger went down.
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                // A pull starts only when no refresh is showing, the child is at its top, and the
                // finger has gone down past the touch slop and more down than sideways. For
                // example, with a slop of 16, dy 30 and dx 10 start a drag, while dy 30 and dx 40
                // do not. An upward move has a negative dy and never qualifies.
                if (mState != STATE_REFRESHING && isReadyForPull() && dy > mTouchSlop
                        && dy > Math.abs(event.getX() - mInitialX)) {
                    mIsBeingDragged = true;
                }
                break;
            default:
                // Up, cancel and any other action end the interception.
                mIsBeingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child, so the following moves
        // reach onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsBeingDragged) {
            // Touches that reach this view without an intercepted drag are left unhandled.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Travel is measured from the down point, slop included, and halved by FRICTION.
                // Moving above the start clamps to 0. With a 120 px header, 250 px of travel gives
                // 125, so the state is release; 200 px gives 100, so the state is pull.
                int pulled = Math.round(Math.max(0, event.getY() - mInitialY) / FRICTION);
                scrollTo(0, -pulled);
                // Re-chosen on every move, so sliding back above the threshold returns to the pull
                // state before release.
                setState(pulled >= mHeaderHeight ? STATE_RELEASE_TO_REFRESH : STATE_PULL_TO_REFRESH);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                if (mState == STATE_RELEASE_TO_REFRESH) {
                    setState(STATE_REFRESHING);
                    // However far the header was pulled, it settles at exactly its own height
                    // while refreshing.
                    scrollSmoothlyTo(-mHeaderHeight);
                    if (mOnRefreshListener != null) {
                        // The state is already refreshing here, so an onRefreshComplete called
                        // from inside the listener closes the header at once.
                        mOnRefreshListener.onRefresh(this);
                    }
                } else {
                    // A release short of the threshold closes the header without calling the
                    // listener.
                    setState(STATE_RESET);
                    scrollSmoothlyTo(0);
                }
                return true;
            default:
                // Other actions of an intercepted gesture are consumed too, so they never reach
                // the child.
                return true;
        }
    }

    /**
     * Runs on every move of a drag, so it must only set view properties and stay cheap.
     */
    private void setState(int state) {
        mState = state;
        boolean refreshing = state == STATE_REFRESHING;
        mHeaderProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        mHeaderImage.setVisibility(refreshing ? View.INVISIBLE : View.VISIBLE);
        // The arrow turns over once a release would refresh.
        mHeaderImage.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180f : 0f);
        mHeaderText.setText(refreshing ? R.string.pull_to_refresh_refreshing_label
                : state == STATE_RELEASE_TO_REFRESH ? R.string.pull_to_refresh_release_label
                : R.string.pull_to_refresh_pull_label);
    }

    private void scrollSmoothlyTo(int y) {
        // Starts from the current scroll, so a close that begins mid-pull animates from wherever
        // the header is.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), y);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt animates boxed Integer values; each step scrolls this whole layout, header
                // and child together.
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
