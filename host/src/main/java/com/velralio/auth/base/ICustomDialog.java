/*
 * A dialog abstraction that the task listener supplies for loading and timeouts: it exposes the
 * Android Dialog, show and dismiss, and sets messages and button labels by string resource id.
 */
package com.velralio.auth.base;

import android.app.Dialog;
import android.content.DialogInterface;

public interface ICustomDialog {
	Dialog getDialog();

	void show();

	void dismiss();

	void setCancelable(boolean cancelable);

	void setMessage(int resid);

	boolean isShowing();

	void setCloseButton(DialogInterface.OnClickListener listener);

	void setPositiveButton(int resid, DialogInterface.OnClickListener listener);

	void setNegativeButton(int resid, DialogInterface.OnClickListener listener);
}
