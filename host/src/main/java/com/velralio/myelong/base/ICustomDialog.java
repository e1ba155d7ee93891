/*
 * Wraps a dialog behind show, dismiss and cancel controls, message and button setters that take
 * int ids with click listeners, and access to the underlying Android Dialog.
 */
package com.velralio.myelong.base;

import android.app.Dialog;
import android.content.DialogInterface;

public interface ICustomDialog {

    public void setMessage(int id);

    public void show();

    public void dismiss();

    public boolean isShowing();

    public void setPositiveButton(int id, DialogInterface.OnClickListener listener);

    public void setNegativeButton(int id, DialogInterface.OnClickListener listener);

    public void setCloseButton(DialogInterface.OnClickListener listener);

    public void setCancelable(boolean cancelable);

    public Dialog getDialog();
    
}
