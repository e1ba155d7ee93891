/*
 * Saves and restores the hosted activities' state through one bundle key, and every lifecycle
 * method uses the manager that onCreate creates, so none may run before it.
 */
package com.velralio.go.fragment;

import android.app.LocalActivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A fragment that owns a LocalActivityManager and passes its own lifecycle on to the activities
 * that it hosts.
 */
public class LocalActivityManagerFragment extends Fragment
{
    private static final String KEY_STATE = "localActivityManagerState";

    private LocalActivityManager mLocalActivityManager;

    protected LocalActivityManager getLocalActivityManager()
    {
        return mLocalActivityManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle state = savedInstanceState != null ? savedInstanceState.getBundle(KEY_STATE) : null;
        // True puts the manager in single mode, where one hosted activity is active at a time.
        mLocalActivityManager = new LocalActivityManager(getActivity(), true);
        mLocalActivityManager.dispatchCreate(state);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The manager's state is nested under KEY_STATE, which onCreate reads back after
        // recreation.
        outState.putBundle(KEY_STATE, mLocalActivityManager.saveInstanceState());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mLocalActivityManager.dispatchResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Passing isFinishing tells the hosted activities whether the host activity is finishing,
        // not just pausing.
        mLocalActivityManager.dispatchPause(getActivity().isFinishing());
    }

    @Override
    public void onStop()
    {
        super.onStop();
        mLocalActivityManager.dispatchStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mLocalActivityManager.dispatchDestroy(getActivity().isFinishing());
    }
}
