/*
 * Abstract item source for a tab layout that notifies its registered observers when its data
 * changes.
 */
package com.velralio.framework.usercenter.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.Observable;

public abstract class BaseTabAdapter extends Observable {

    public abstract Object getItem(int position);

    public abstract int getCount();

    public abstract View getView(ViewGroup parent, int viewType);

    public boolean isEnable(int viewType) {
        return true;
    }

    public void notifyData() {
        // Without setChanged, notifyObservers sends nothing.
        setChanged();
        notifyObservers();
    }
}
