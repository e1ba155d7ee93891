/*
 * Error prompt built on NomalMessageDialog whose positive button hands the bound request to an
 * IHttpErrorConfirmListener. The static ShowConfirmWithDail creates, configures and shows it in
 * one call. It sets only a positive text, so the negative button stays hidden unless
 * setNegativeText is called before show.
 */
package com.velralio.framework.trip.utils.dialogutil;

import android.content.Context;
import android.view.View;

import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.trip.R;

/**
 * 网络请求错误时的提示框
 *
 */
public class HttpErrorDialog extends NomalMessageDialog implements
        android.view.View.OnClickListener {

    private IHttpErrorConfirmListener errConfirmListener;

    public HttpErrorDialog(Context context) {
        super(context);

        // Registers this for both buttons; because onClick is overridden, their clicks land here,
        // while the neutral button and close icon fall through to the parent's handling.
        mainView.findViewById(R.id.dialog_positive_button).setOnClickListener(this);
        mainView.findViewById(R.id.dialog_negative_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_positive_button) {
            if (errConfirmListener != null) {
                errConfirmListener.onHttpErrorConfirm(request);
            }
            dismiss();
        } else if(id == R.id.dialog_negative_button){
            dail();
            dismiss();
        } else {
            super.onClick(v);
        }

    }

    private void dail() {

    }

    public void setErrConfirmListener(IHttpErrorConfirmListener errConfirmListener) {
        this.errConfirmListener = errConfirmListener;
    }

    /**
     * 显示错误确认对话框
     *
     * @param errConfirmListener
     */
    public static void ShowConfirmWithDail(Context context, ElongRequest request, String ErrorMessage, IHttpErrorConfirmListener errConfirmListener) {
        HttpErrorDialog dialog = new HttpErrorDialog(context);
        dialog.setErrConfirmListener(errConfirmListener);
        dialog.bindRequest(request);
        dialog.setMessage(ErrorMessage);
        dialog.setPositiveText("确定");
        dialog.show();
    }

}
