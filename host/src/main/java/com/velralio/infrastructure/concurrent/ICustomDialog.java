/*
 * Dialog abstraction that callers can show, dismiss and query, and configure by resource id and
 * listener: message, positive, negative and close buttons, and cancelability. getDialog returns
 * the underlying platform Dialog.
 */
package com.velralio.infrastructure.concurrent;

import android.app.Dialog;
import android.content.DialogInterface;

/***
 * 对话框接口
 */
public interface ICustomDialog {

	public abstract boolean isShowing();

	public abstract void show();

	public abstract void dismiss();

	public abstract void setMessage(int messageResourceId);

	public abstract void setPositiveButton(int positiveResourceId, DialogInterface.OnClickListener _positiveListener);

	public abstract void setNegativeButton(int negativeResourceId, DialogInterface.OnClickListener _negativeListener);

	public abstract void setCancelable(boolean cancelable);

	public abstract void setCloseButton(DialogInterface.OnClickListener _closeListener);

	public abstract Dialog getDialog();

}
