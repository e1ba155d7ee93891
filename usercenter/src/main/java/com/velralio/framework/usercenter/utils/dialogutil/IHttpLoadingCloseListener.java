/*
 * Callback that receives the bound request after a loading dialog closes or is cancelled.
 */
package com.velralio.framework.usercenter.utils.dialogutil;

import com.velralio.framework.netmid.ElongRequest;

public interface IHttpLoadingCloseListener {
	public void onHttpClose(ElongRequest request);
}
