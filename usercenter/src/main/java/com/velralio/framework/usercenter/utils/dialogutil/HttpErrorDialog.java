package com.velralio.framework.usercenter.utils.dialogutil;

import android.content.Context;
import android.view.View;

import com.velralio.framework.R;
import com.velralio.framework.netmid.ElongRequest;

/**
 * The positive button hands the bound request to the confirm listener. Positive and negative
 * clicks skip the parent's DialogInterface listener.
 */
public class HttpErrorDialog extends NomalMessageDialog implements
		View.OnClickListener {
	private IHttpErrorConfirmListener errConfirmListener;

	public HttpErrorDialog(Context context) {
		super(context);

		mainView.findViewById(R.id.dialog_positive_button).setOnClickListener(
				this);
		mainView.findViewById(R.id.dialog_negative_button).setOnClickListener(
				this);
	}

	/**
	 * This overrides the parent's handler. The neutral and close buttons also arrive here and go
	 * on to the parent.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.dialog_positive_button) {
			if (errConfirmListener != null) {
				errConfirmListener.onHttpErrorConfirm(request);
			}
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

	public void setErrConfirmListener(IHttpErrorConfirmListener err) {
		errConfirmListener = err;
	}

	/**
	 * 显示httperror对话框， 申明为静态方法，可以直接调用，不用创建对象
	 */
	public static void ShowConfirmWithDail(Context context,
			ElongRequest request, String ErrorMessage,
			IHttpErrorConfirmListener errConfirmListener) {
		HttpErrorDialog dialog = new HttpErrorDialog(context);
		dialog.setErrConfirmListener(errConfirmListener);
		dialog.bindRequest(request);
		dialog.setMessage(ErrorMessage);
		// Only the positive text is set, so the negative button stays hidden unless a caller sets
		// it.
		dialog.setPositiveText("确定");
		dialog.show();
	}
}
