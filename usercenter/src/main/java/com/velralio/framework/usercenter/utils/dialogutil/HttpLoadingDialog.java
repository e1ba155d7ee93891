/*
 * Loading dialog that lets the user abort the bound request. The close button and a back cancel
 * both cancel the request if one is bound, then pass it, possibly null, to the close listener. The
 * handlers read request and closelistener at event time, so binding them after construction works.
 */
package com.velralio.framework.usercenter.utils.dialogutil;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.velralio.framework.R;

public class HttpLoadingDialog extends BaseHttpDialog {
	private IHttpLoadingCloseListener closelistener;

	/**
	 * 约定，任何一个Dialog构造函数中的context必须为当前Activity：因为dialog不是做为application或者activitygroup
	 * 的窗口来创建,而是做为自己的窗口来创建,所以一定要用它所依托的那个activity。 dialog一般是用来弹提示框的，
	 * 一般都是中途弹,用的是强提示，所以跟的也一般是当前整个activity，而不是activitygroup里面的一个 view。
	 * 所以context一定要是当前activity
	 * 
	 * @param context
	 */
	public HttpLoadingDialog(final Context context) {
		super(context);

		// The close button dismisses rather than cancels, so the cancel listener below does not
		// fire as well and the close listener is notified once.
		mainView.findViewById(R.id.dialog_close_button).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (request != null) {
							request.cancel();
						}
						dismiss();

						if (closelistener != null) {
							closelistener.onHttpClose(request);
						}
					}
				});

		// Overrides the non-cancelable default from BaseHttpDialog so that back triggers onCancel.
		setCancelable(true);
		setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

				if (request != null) {
					request.cancel();
				}

				if (closelistener != null) {
					closelistener.onHttpClose(request);
				}
			}
		});
	}

	@Override
	public void setParentView() {
		parentViewId = R.layout.framework_dialog_loading;
	}

	public void bindOnCloseListener(IHttpLoadingCloseListener l) {
		closelistener = l;
	}
}
