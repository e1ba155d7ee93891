/*
 * Abstract tab data source built on Observable: subclasses supply count, items and views, and
 * notifyData marks the object changed so notifyObservers actually reaches observers.
 */
package com.velralio.framework.trip.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.Observable;

public abstract class BaseTabAdapter extends Observable {

	public abstract int getCount();

	public abstract Object getItem(int position);

	public abstract View getView(ViewGroup parent, int position);

	public boolean isEnable(int position) {
		return true;
	}

	public void notifyData() {
		setChanged();
		notifyObservers();
	}
}
