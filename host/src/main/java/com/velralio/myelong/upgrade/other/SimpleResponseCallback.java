/*
 * Implements every IResponseCallback method with an empty body, so subclasses override only the
 * callbacks they need; Upgrader overrides just onTaskPost and onTaskError, leaving ready, doing,
 * cancel and timeout notices ignored.
 */
package com.velralio.myelong.upgrade.other;

import com.velralio.framework.net.error.NetFrameworkError;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.response.IResponse;
import com.velralio.framework.netmid.response.IResponseCallback;

public abstract class SimpleResponseCallback implements IResponseCallback {

	@Override
	public void onTaskReady(ElongRequest arg0) {

	}

	@Override
	public void onTaskDoing(ElongRequest arg0) {

	}

	@Override
	public void onTaskCancel(ElongRequest arg0) {

	}

	@Override
	public void onTaskPost(ElongRequest arg0, IResponse<?> arg1) {

	}

	@Override
	public void onTaskError(ElongRequest arg0, NetFrameworkError arg1) {

	}

	@Override
	public void onTaskTimeoutMessage(ElongRequest arg0) {

	}

}
