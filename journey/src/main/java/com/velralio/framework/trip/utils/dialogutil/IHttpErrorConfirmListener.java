/*
 * Callbacks used by the error and timeout dialogs, each given the request bound to that dialog.
 */
package com.velralio.framework.trip.utils.dialogutil;

import com.velralio.framework.netmid.ElongRequest;

/**
 * 请求错误时点击确定按钮时调用
 */
public interface IHttpErrorConfirmListener {

	public void onHttpErrorConfirm(ElongRequest request);
	
	public void onHttpContinue(ElongRequest request);

}
