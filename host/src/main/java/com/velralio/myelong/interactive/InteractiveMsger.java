/*
 * Passes tab-switch requests through Android broadcasts. regist creates and registers one receiver
 * filtered on the ChangeTabMsg action and stores the callback. sendChangeTabMsger packs the
 * indices into a ChangeTabMsg and broadcasts it under that action. When the receiver gets the
 * message, it reads it back and hands it to the callback. unRegist releases the receiver, after
 * which regist can register again.
 */
package com.velralio.myelong.interactive;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velralio.myelong.interactive.msg.ChangeTabMsg;

/**
 *SDK处交互
 *
 **/
public class InteractiveMsger {


    BaseSdkBroadcastReceiver receiver;

    Context mContext;

    private IInteractiveMsgerCallBack callback;

    public InteractiveMsger(Context context) {
        this.mContext = context;
    }

    /**
     * A second call while a receiver is registered only replaces the callback and keeps the single
     * receiver.
     */
    public void regist(IInteractiveMsgerCallBack callBack) {
        if (receiver == null) {
            receiver = new BaseSdkBroadcastReceiver(mContext) {

                @Override
                public void onReceive(Context context, Intent intent) {
                    parseReceive(intent);
                }

                @Override
                public IntentFilter getIntentFilter() {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(new ChangeTabMsg().action);
                    return filter;
                }
            };
            mContext.registerReceiver(receiver, receiver.getIntentFilter());
        }
        callback = callBack;
    }

    public void unRegist() {
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
            // allow a later regist() to register again
            receiver = null;
        }
    }

    private void parseReceive(Intent intent) {
        if (intent != null) {
            // The action string doubles as the extra key, matching how sendChangeTabMsger stores
            // the message.
            ChangeTabMsg msg = (ChangeTabMsg) intent.getSerializableExtra(new ChangeTabMsg().action);
            if (msg != null && callback != null) {
                callback.onChangeTabCallback(msg);
            }
        }
    }

    public void sendChangeTabMsger(int tabIndex, int subIndx) {
        ChangeTabMsg msg = new ChangeTabMsg();
        msg.tabIdex = tabIndex;
        msg.subTabIdx = subIndx;
        Intent intent = new Intent(msg.action);
        intent.putExtra(msg.action, msg);
        mContext.sendBroadcast(intent);
    }


    public interface IInteractiveMsgerCallBack {
        void onChangeTabCallback(ChangeTabMsg msg);
    }
}
