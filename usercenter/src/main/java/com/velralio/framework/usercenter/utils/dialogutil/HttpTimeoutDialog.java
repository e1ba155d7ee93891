/*
 * Timeout prompt with preset continue and cancel labels and a preset message. Continue hands the
 * bound request to onHttpContinue, cancel cancels the request, and both then dismiss.
 */
package com.velralio.framework.usercenter.utils.dialogutil;

import android.content.Context;
import android.view.View;

import com.velralio.framework.R;

public class HttpTimeoutDialog extends NomalMessageDialog implements
		View.OnClickListener {
	private IHttpErrorConfirmListener confirmlistener;

	public HttpTimeoutDialog(Context context) {
		super(context);

		mainView.findViewById(R.id.dialog_positive_button).setOnClickListener(
				this);
		mainView.findViewById(R.id.dialog_negative_button).setOnClickListener(
				this);

		setPositiveText("继续");
		setNegativeText("取消");
		setMessage("网络不给力");
	}

	/**
	 * Other clicks, such as the neutral button or the close icon, are ignored here, and the
	 * listener from setListener is never called.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.dialog_positive_button) {
			if (confirmlistener != null) {
				confirmlistener.onHttpContinue(request);
			}

			dismiss();
		} else if (id == R.id.dialog_negative_button) {
			if (request != null) {
				request.cancel();
			}

			dismiss();
		}
	}

	/**
	 * Returns this for call chaining.
	 */
	public HttpTimeoutDialog bindHttpErrorConfirmListener(
			IHttpErrorConfirmListener l) {
		confirmlistener = l;
		return this;
	}
}
