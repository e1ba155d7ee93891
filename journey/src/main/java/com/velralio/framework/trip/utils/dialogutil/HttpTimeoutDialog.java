/*
 * Timeout prompt with fixed continue and cancel texts. Continue hands the bound request to the
 * listener's onHttpContinue, and cancel calls cancel on the request; both then dismiss.
 */
package com.velralio.framework.trip.utils.dialogutil;

import android.content.Context;
import android.view.View;

import com.velralio.framework.trip.R;

public class HttpTimeoutDialog extends NomalMessageDialog implements android.view.View.OnClickListener {

	private IHttpErrorConfirmListener confirmlistener;

	public HttpTimeoutDialog(Context context) {
		super(context);

		mainView.findViewById(R.id.dialog_positive_button).setOnClickListener(this);
		mainView.findViewById(R.id.dialog_negative_button).setOnClickListener(this);

		setPositiveText("继续");
		setNegativeText("取消");
		setMessage("网络不给力");

	}

	/**
	 * Clicks on any other view, such as the neutral button, do nothing here because the parent's
	 * onClick is not called.
	 */
	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.dialog_positive_button) {
			if (confirmlistener != null) {
				confirmlistener.onHttpContinue(request);
			}
			dismiss();
		} else if (i == R.id.dialog_negative_button) {
			if (request != null) {
				request.cancel();
			}
			dismiss();
		}

	}

	/**
	 * Returns this so the binding can be chained before show.
	 */
	public HttpTimeoutDialog bindHttpErrorConfirmListener(IHttpErrorConfirmListener listener) {
		this.confirmlistener = listener;
		return this;
	}

}
