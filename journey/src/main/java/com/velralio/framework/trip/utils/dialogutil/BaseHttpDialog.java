/*
 * Base dialog that inflates a layout chosen by the subclass and shows it untitled over a
 * transparent window. It can also hold an ElongRequest for its buttons to act on. The constructor
 * runs init, which asks setParentView for the layout id before inflating it into mainView, so
 * subclasses can look up their views as soon as super(context) returns.
 */
package com.velralio.framework.trip.utils.dialogutil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.velralio.framework.netmid.ElongRequest;

/**
 * 在网络请求过程中, 可以选取使用"BaseHttpDialog",服用网络实时状态
 */
public abstract class BaseHttpDialog extends Dialog {

	protected View mainView;

	protected int parentViewId;

	protected ElongRequest request;

	protected BaseHttpDialog(Context context) {
		super(context);
		init(context);
	}

	/**
	 * setParentView runs during the superclass constructor, before subclass field initializers
	 * run, so an override should only assign parentViewId and not read the subclass's own fields.
	 */
	protected void init(Context context) {
		setParentView();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = this.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));

		LayoutInflater inflater = LayoutInflater.from(context);
		mainView = inflater.inflate(parentViewId, null);
		setContentView(mainView);
		setCancelable(false);
	}

	/**
	 * 绑定请求
	 * 
	 * @param request
	 */
	public void bindRequest(ElongRequest request) {
		this.request = request;
	}

	public abstract void setParentView();
}
