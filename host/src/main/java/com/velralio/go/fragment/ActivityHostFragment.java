/*
 * Embeds another activity's window inside a fragment. onCreateView takes the Intent from
 * getActivityIntent, or else builds an explicit Intent from getActivityClass, and starts it
 * through the fragment's local activity manager. It then returns that activity's decor view as the
 * fragment's own view, so subclasses only choose what to launch.
 */
package com.velralio.go.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

public abstract class ActivityHostFragment extends LocalActivityManagerFragment
{
    /**
     * The id under which the local activity manager tracks the embedded activity, so every start
     * reuses the same slot.
     */
    private static final String ACTIVITY_TAG = "hosted";

    protected abstract Class<? extends Activity> getActivityClass();

    protected Intent getActivityIntent()
    {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intent i = getActivityIntent();
        if (i == null)
        {
            Class<? extends Activity> c = getActivityClass();
            if (c == null)
            {
                // With neither an intent nor a class, the fragment has no view.
                return null;
            }
            i = new Intent(getActivity(), c);
        }

        // The returned window may be null, so the decor view is read only when it exists.
        Window w = getLocalActivityManager().startActivity(ACTIVITY_TAG, i);
        View wd = w != null ? w.getDecorView() : null;

        if (wd != null)
        {
            // The decor view may still be attached to an earlier parent; Android refuses to add a
            // view that already has a parent, so it is detached first.
            ViewParent parent = wd.getParent();
            if (parent != null)
            {
                ((ViewGroup) parent).removeView(wd);
            }

            wd.setVisibility(View.VISIBLE);

            // Lets the embedded activity's views take focus from touch.
            wd.setFocusableInTouchMode(true);
            if (wd instanceof ViewGroup)
            {
                ((ViewGroup) wd).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
        }

        return wd;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

}
