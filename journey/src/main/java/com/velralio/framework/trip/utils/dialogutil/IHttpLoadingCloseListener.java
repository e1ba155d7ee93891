/*
 * Callback fired after the loading dialog's close button cancels the request and dismisses.
 */
package com.velralio.framework.trip.utils.dialogutil;

import com.velralio.framework.netmid.ElongRequest;

/**
 * 点击关闭按钮时调用
 */
public interface IHttpLoadingCloseListener {

	public void onHttpClose(ElongRequest request);

}
