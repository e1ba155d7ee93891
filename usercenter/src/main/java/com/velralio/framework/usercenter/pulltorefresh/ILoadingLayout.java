package com.velralio.framework.usercenter.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Setters for the text, image and typeface of a pull-to-refresh loading layout. The pull, release
 * and refreshing labels each belong to one stage of the gesture. The last-updated label is set
 * separately.
 */
public interface ILoadingLayout {

	/**
	 * Set the text shown as the last updated label.
	 * 
	 * @param lastUpdatedLabel
	 *            - Label to set
	 */
	public void setLastUpdatedLabel(CharSequence lastUpdatedLabel);

	/**
	 * Set the Drawable used in the loading layout. This can be called multiple
	 * times with different Drawables if required, eg: if you have a modified
	 * Drawable which you want to display when refreshing.
	 * 
	 * @param imageDrawable
	 *            - Drawable to display.
	 */
	public void setLoadingDrawable(Drawable imageDrawable);

	/**
	 * Set the label shown when the user has not pulled this Layout far enough
	 * to refresh
	 * 
	 * @param pullLabel
	 *            - Label to set
	 */
	public void setPullLabel(CharSequence pullLabel);

	/**
	 * Set the label shown when the is currently refreshing
	 * 
	 * @param refreshingLabel
	 *            - Label to set
	 */
	public void setRefreshingLabel(CharSequence refreshingLabel);

	/**
	 * Set the label shown when the user has pulled this Layout far enough to
	 * refresh when they release
	 * 
	 * @param releaseLabel
	 *            - Label to set
	 */
	public void setReleaseLabel(CharSequence releaseLabel);

	/**
	 * Set the Typeface for the text.
	 * 
	 * @param typeface
	 *            - Typeface to set
	 */
	public void setTextTypeface(Typeface typeface);

}
