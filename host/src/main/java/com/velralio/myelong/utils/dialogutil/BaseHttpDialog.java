/*
 * Base for dialogs that inflate a layout chosen by the subclass and keep an ElongRequest for their
 * buttons to act on. Construction builds a titleless, transparent, non-cancelable window.
 */
package com.velralio.myelong.utils.dialogutil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.velralio.framework.netmid.ElongRequest;

public abstract class BaseHttpDialog extends Dialog {
	protected int parentViewId;
	protected View mainView;

	protected BaseHttpDialog(Context context) {
		super(context);
		init(context);
	}

	protected ElongRequest request;

	protected void init(Context context) {
		// This runs from the constructor before subclass fields are initialized, so overrides
		// should only set parentViewId.
		setParentView();
		// This must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));

		LayoutInflater inflater = LayoutInflater.from(context);
		mainView = inflater.inflate(parentViewId, null);
		setContentView(mainView);
		setCancelable(false);

	}

	public void bindRequest(ElongRequest request) {
		this.request = request;
	}

	public abstract void setParentView();

}
