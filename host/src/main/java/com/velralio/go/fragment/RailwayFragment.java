/*
 * Hosts the railway plugin's search screen by asking Mantis for that plugin's main intent, which
 * the base fragment then starts and embeds as its view.
 */
package com.velralio.go.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.velralio.myelong.ActivityConfig;
import com.velralio.myelong.mantis.Mantis;

/**
 * 火车票
 */
public class RailwayFragment extends ActivityHostFragment
{
    @Override
    protected Class<? extends Activity> getActivityClass()
    {
        // Returning null forces the base class to use only the plugin intent.
        return null;
    }

    protected Intent getActivityIntent()
    {
        Intent intent = null;
        try
        {
            intent = Mantis.getPluginMainIntent(getActivity(),
                    ActivityConfig.RailwaySearchActicvity.getPackageName(), ActivityConfig.RailwaySearchActicvity.getAction());
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // A missing plugin package leaves the intent null, so onCreateView returns no view.
            e.printStackTrace();
        }

        return intent;
    }
}
