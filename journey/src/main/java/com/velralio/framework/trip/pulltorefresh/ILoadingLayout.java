/*
 * Declares the setters a pull-to-refresh loading header or footer exposes: labels for the
 * last-updated, pull, release and refreshing states, the loading drawable, and the typeface for
 * its text.
 */
package com.velralio.framework.trip.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout
{

    public abstract void setLastUpdatedLabel( CharSequence charsequence );

    public abstract void setLoadingDrawable( Drawable drawable );

    public abstract void setPullLabel( CharSequence charsequence );

    public abstract void setReleaseLabel( CharSequence charsequence );

    public abstract void setRefreshingLabel( CharSequence charsequence );

    public abstract void setTextTypeface( Typeface typeface );
}
