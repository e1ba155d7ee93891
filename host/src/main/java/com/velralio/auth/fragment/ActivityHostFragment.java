/*
 * Embeds an activity inside a fragment. onCreateView starts the activity through the local
 * activity manager under one fixed tag, and returns that activity window's decor view as the
 * fragment's own view. Subclasses name the target in one of two ways: as a full intent from
 * getActivityIntent, which wins when it is not null, or as a class from getActivityClass. When
 * both are null, the fragment gets no view.
 */
package com.velralio.auth.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import com.velralio.go.fragment.LocalActivityManagerFragment;

/**
 * @description 承载Activity的Fragment
 */

public abstract class ActivityHostFragment extends LocalActivityManagerFragment {

    private static final String ACTIVITY_TAG = "hosted";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intent intent = getActivityIntent();

        if (null == intent) {
            Class<? extends Activity> cls = getActivityClass();
            if (null == cls) {
                return null;
            }
            intent = new Intent(getActivity(), cls);
        }

        final Window w = getLocalActivityManager().startActivity(
                ACTIVITY_TAG, intent);
        final View wd = w != null ? w.getDecorView() : null;

        if (wd != null) {
            // The decor view may still be attached to a parent from an earlier creation. It is
            // detached first because Android refuses to add a view that already has a parent, so
            // the fragment could not attach it to its container.
            ViewParent parentObj = wd.getParent();
            if (parentObj != null) {
                ViewGroup parent = (ViewGroup) parentObj;
                parent.removeView(wd);
            }
            wd.setVisibility(View.VISIBLE);
            wd.setFocusableInTouchMode(true);
            // With FOCUS_AFTER_DESCENDANTS, the views inside the hosted window get focus first,
            // and the decor view takes focus only if none of them wants it.
            if (wd instanceof ViewGroup) {
                ((ViewGroup) wd)
                        .setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
        }
        return wd;
    }

    protected abstract Class<? extends Activity> getActivityClass();

    protected Intent getActivityIntent() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
