/*
 * A broadcast receiver that forwards each intent it receives, with its context, to the
 * ReceiverManager singleton's sendReceive method.
 */
package com.velralio.mobile.plugin.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 注册接收
 */
public class HostReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ReceiverManager.getInstance().sendReceive(context, intent);
    }
}
