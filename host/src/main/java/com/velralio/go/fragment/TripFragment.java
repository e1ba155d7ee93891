/*
 * Hosts the journey plugin's main screen, fetched from Mantis by package name and action, and
 * started and embedded by the inherited onCreateView.
 */
package com.velralio.go.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.mantis.Mantis;

/**
 * 旅行fragment
 */
public class TripFragment extends ActivityHostFragment
{
    @Override
    protected Class<? extends Activity> getActivityClass()
    {
        // Null here means the fragment depends wholly on getActivityIntent.
        return null;
    }

    protected Intent getActivityIntent()
    {
        Intent intent = null;
        try
        {
            intent = Mantis.getPluginMainIntent(getActivity(),
                    ActivityConfig.JourneyActivity.getPackageName(), ActivityConfig.JourneyActivity.getAction());
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // When the package is not installed, null comes back and the fragment shows nothing.
            e.printStackTrace();
        }

        return intent;
    }

}
