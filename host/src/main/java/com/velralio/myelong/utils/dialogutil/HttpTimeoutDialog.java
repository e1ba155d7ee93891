/*
 * A timeout prompt with fixed texts. Its positive button asks the listener to continue the bound
 * request, and its negative button cancels the request.
 */
package com.velralio.myelong.utils.dialogutil;

import android.content.Context;
import android.view.View;

import com.velralio.myelong.R;

public class HttpTimeoutDialog extends NomalMessageDialog implements
		View.OnClickListener {

	public HttpTimeoutDialog(Context con) {
		super(con);
		mainView.findViewById(R.id.dialog_positive_button).setOnClickListener(
				this);
		mainView.findViewById(R.id.dialog_negative_button).setOnClickListener(
				this);
		setPositiveText("继续");
		setNegativeText("取消");
		setMessage("网络不给力");
	}

	private IHttpErrorConfirmListener confirmlistener;

	@Override
	public void onClick(View v) {
		final int id = v.getId();

		// Only these two ids are handled; other clicks, such as the close icon when it is shown,
		// do nothing.
		if (id == R.id.dialog_positive_button) {
			if (confirmlistener != null)
				confirmlistener.onHttpContinue(request);
			dismiss();
		} else if (id == R.id.dialog_negative_button) {
			if (request != null)
				request.cancel();
			dismiss();
		}
	}

	public HttpTimeoutDialog bindHttpErrorConfirmListener(
			IHttpErrorConfirmListener listener) {
		this.confirmlistener = listener;
		// Returns this so the call can be chained after construction.
		return this;
	}

}
