/*
 * Base dialog that, during construction, asks the subclass for a layout id through setParentView,
 * inflates it into mainView and installs it as a titleless, non-cancelable window with a
 * transparent background. The request stored by bindRequest is shared with subclasses for their
 * button handlers.
 */
package com.velralio.framework.usercenter.utils.dialogutil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.velralio.framework.netmid.ElongRequest;

public abstract class BaseHttpDialog extends Dialog {
	protected int parentViewId;
	protected View mainView;
	protected ElongRequest request;

	protected BaseHttpDialog(Context context) {
		super(context);

		init(context);
	}

	protected void init(Context context) {
		// This runs inside the superclass constructor, before any subclass field initializers, so
		// overrides should only assign parentViewId.
		setParentView();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window dialogWindow = getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));

		LayoutInflater inflater = LayoutInflater.from(context);

		mainView = inflater.inflate(parentViewId, null);
		setContentView(mainView);

		setCancelable(false);
	}

	public abstract void setParentView();

	public void bindRequest(ElongRequest request) {
		this.request = request;
	}
}
