/*
 * Callbacks that receive the bound request when the error or timeout dialog's positive button is
 * clicked.
 */
package com.velralio.framework.usercenter.utils.dialogutil;

import com.velralio.framework.netmid.ElongRequest;

public interface IHttpErrorConfirmListener {
	public void onHttpErrorConfirm(ElongRequest request);

	public void onHttpContinue(ElongRequest request);
}
