/*
 * Callbacks from error and timeout dialogs, each given the bound request.
 */
package com.velralio.myelong.utils.dialogutil;

import com.velralio.framework.netmid.ElongRequest;

public interface IHttpErrorConfirmListener {
	public void onHttpErrorConfirm(ElongRequest request);
	public void onHttpContinue(ElongRequest request);

}
