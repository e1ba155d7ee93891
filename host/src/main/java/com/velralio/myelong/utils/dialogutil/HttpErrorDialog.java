/*
 * A message dialog for HTTP errors whose positive and negative buttons report to an
 * IHttpErrorConfirmListener, passing the bound request, instead of to the DialogInterface
 * listener. The static helpers create the dialog, bind the listener and request, set the text and
 * show it.
 */
package com.velralio.myelong.utils.dialogutil;

import android.content.Context;
import android.view.View;

import com.velralio.framework.netmid.ElongRequest;
import com.velralio.myelong.R;
import com.velralio.myelong.utils.StringUtils;

public class HttpErrorDialog extends NomalMessageDialog implements
		View.OnClickListener {

	public HttpErrorDialog(Context context) {
		super(context);

		mainView.findViewById(R.id.dialog_positive_button).setOnClickListener(
				this);
		mainView.findViewById(R.id.dialog_negative_button).setOnClickListener(
				this);

	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();

		// Positive notifies the listener with the request before dismissing. Neutral and
		// close-icon clicks fall through to the base handling.
		if (id == R.id.dialog_positive_button) {
			if (errConfirmListener != null)
				errConfirmListener.onHttpErrorConfirm(request);
			dismiss();
		} else if (id == R.id.dialog_negative_button) {
			dail();
			dismiss();
		} else {
			super.onClick(v);
		}
	}

	private void dail() {

	}

	private IHttpErrorConfirmListener errConfirmListener;

	public void setErrConfirmListener(
			IHttpErrorConfirmListener errConfirmListener) {
		this.errConfirmListener = errConfirmListener;
	}

	// ///////////////////////////////static methord for show simple dialog
	public static void ShowConfirmWithDail(Context con, ElongRequest req,
			String errMsg, IHttpErrorConfirmListener listener) {

		// No negative text is set, so only the positive button is shown.
		final HttpErrorDialog dialog = new HttpErrorDialog(con);
		dialog.setErrConfirmListener(listener);
		dialog.bindRequest(req);
		dialog.setMessage(errMsg);
		dialog.setPositiveText("确定");
		dialog.show();
	}

	public static void ShowConfirmEx(Context con, ElongRequest req,
			String errMsg, String BtnText, String NegativeText,
			IHttpErrorConfirmListener listener) {

		final HttpErrorDialog dialog = new HttpErrorDialog(con);
		dialog.setErrConfirmListener(listener);
		dialog.bindRequest(req);
		dialog.setMessage(errMsg);
		// Empty texts are skipped, so a missing NegativeText gives a positive-only dialog.
		if (!StringUtils.isEmpty(BtnText)) {
			dialog.setPositiveText(BtnText);
		}
		if (!StringUtils.isEmpty(NegativeText)) {
			dialog.setNegativeText(NegativeText);
		}
		dialog.show();
	}
}
