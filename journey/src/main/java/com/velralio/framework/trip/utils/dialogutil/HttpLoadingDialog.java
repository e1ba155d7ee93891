/*
 * Loading dialog whose close button cancels the bound request, dismisses the dialog, and then
 * notifies the IHttpLoadingCloseListener with that request.
 */
package com.velralio.framework.trip.utils.dialogutil;

import android.content.Context;
import android.view.View;

import com.velralio.framework.trip.R;

/**
 * 网络请求时，可以使用本dialog显示加载状态
 */
public class HttpLoadingDialog extends BaseHttpDialog {

	private IHttpLoadingCloseListener closelistener;

	public HttpLoadingDialog(Context context) {
		super(context);
		mainView.findViewById(R.id.dialog_close_button).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener is notified only after cancel has been called and the
						// dialog dismissed; with no bound request the dialog simply closes.
						if (HttpLoadingDialog.this.request != null) {
							HttpLoadingDialog.this.request.cancel();
						}
						HttpLoadingDialog.this.dismiss();
						if (null != closelistener) {
							closelistener.onHttpClose(request);
						}

					}
				});

	}


	@Override
	public void setParentView() {
		parentViewId = R.layout.framework_dialog_loading;
	}

	public void bindOnCloseListener(IHttpLoadingCloseListener closelistener) {
		this.closelistener = closelistener;
	}
}
