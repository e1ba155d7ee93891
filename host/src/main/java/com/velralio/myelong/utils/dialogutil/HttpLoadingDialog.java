/*
 * A loading dialog that cancels the bound request and tells an IHttpLoadingCloseListener when the
 * user closes it, either with the close button or with back.
 */
package com.velralio.myelong.utils.dialogutil;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.velralio.myelong.R;

public class HttpLoadingDialog extends BaseHttpDialog {
	public HttpLoadingDialog(Context context) {
		super(context);

		mainView.findViewById(R.id.dialog_close_button).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (request != null)
							request.cancel();
						// dismiss() does not fire the cancel listener, so the close listener is
						// called here explicitly and runs once per close.
						dismiss();
						if (closelistener != null) {
							closelistener.onHttpClose(request);
						}
					}
				});
		// This overrides the base non-cancelable setting, so back cancels the dialog and triggers
		// the listener below.
		setCancelable(true);
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (request != null)
					request.cancel();
				if (closelistener != null) {
					closelistener.onHttpClose(request);
				}
			}
		});
	}

	private IHttpLoadingCloseListener closelistener;

	public void bindOnCloseListener(IHttpLoadingCloseListener closelistener) {
		this.closelistener = closelistener;
	}

	@Override
	public void setParentView() {
		parentViewId = R.layout.sdk_dialog_loading;
	}
}
