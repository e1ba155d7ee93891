/*
 * Makes a LinearLayout act as a Checkable by forwarding isChecked, setChecked and toggle to the
 * first Checkable found among its descendants. When no descendant is Checkable, isChecked reports
 * false and the other two calls do nothing.
 */
package com.velralio.usercenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableContainer extends LinearLayout implements Checkable{

	public CheckableContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isChecked() {
		Checkable checkable = findFirstCheckable(CheckableContainer.this);
		if(checkable!=null){
			return checkable.isChecked();
		}
		return false;
	}

	@Override
	public void setChecked(boolean checked) {
		Checkable checkable = findFirstCheckable(CheckableContainer.this);
		if(checkable !=null){
			checkable.setChecked(checked);
		}
	}

	@Override
	public void toggle() {
		Checkable checkable = findFirstCheckable(CheckableContainer.this);
		if(checkable !=null){
			checkable.toggle();
		}		
	}
	
	/**
	 * Depth-first search in child order: a Checkable child is returned before any later sibling is
	 * looked at, and a nested ViewGroup is searched completely before the next sibling. A
	 * Checkable that is itself a ViewGroup is returned without searching inside it.
	 */
	private static final Checkable findFirstCheckable(ViewGroup parent){
		final int len = parent.getChildCount();
		Checkable result;
		for(int i =0;i<len;i++){
			View v = parent.getChildAt(i);
			if(v instanceof Checkable){
				result = (Checkable)v;
				return result;
			}else if(v instanceof ViewGroup){
				result = findFirstCheckable((ViewGroup)v);
				if(result!=null){
					return result;
				}
			}
		}
		return null;
	}

}
