package com.velralio.go.widget;

import android.support.v4.view.ViewPager;

/**
 * Indicator bound to a ViewPager that also listens for its page changes.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener
{
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

}
