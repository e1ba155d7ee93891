/*
 * Hosts ReserveActivity, an activity in this app, so the base fragment builds a plain explicit
 * Intent from the returned class.
 */
package com.velralio.go.fragment;

import android.app.Activity;

import com.velralio.go.activity.ReserveActivity;

/**
 * 预订fragment
 */
public class ReserveFragment extends ActivityHostFragment
{
    @Override
    protected Class<? extends Activity> getActivityClass()
    {
        return ReserveActivity.class;
    }
}
