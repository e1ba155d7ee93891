package com.velralio.myelong.interactive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * A receiver for messages between the host and its plugins; it names the actions it wants in
 * getIntentFilter, which its owner registers it with.
 */
public abstract class BaseSdkBroadcastReceiver extends BroadcastReceiver {

    /**
     * @param context the context the receiver is registered with
     */
    public BaseSdkBroadcastReceiver(Context context) {
    }

    public abstract IntentFilter getIntentFilter();
}
