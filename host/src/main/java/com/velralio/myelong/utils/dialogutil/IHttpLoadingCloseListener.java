/*
 * Told when a loading dialog closes, with its bound request.
 */
package com.velralio.myelong.utils.dialogutil;

import com.velralio.framework.netmid.ElongRequest;

public interface IHttpLoadingCloseListener {
	public void onHttpClose(ElongRequest request);

}
